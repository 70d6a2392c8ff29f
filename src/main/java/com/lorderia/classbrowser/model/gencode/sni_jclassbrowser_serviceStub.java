/*
 * Client proxy for sni_jclassbrowser_service, addressed by the ObjectID fixed at construction.
 * open_class_browser sends the class name through callRemote and calls done() on the empty reply.
 * refresh_class is sent through notifyRemote instead.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamMarshaller;

/* stubs */

class sni_jclassbrowser_serviceStub
  implements sni_jclassbrowser_service
{
    private ObjectID _oid;
    
    protected sni_jclassbrowser_serviceStub(
                                            ObjectID p_oid
        ) {
        _oid = p_oid;
    }
    protected ObjectID getObjectID() { 
        return _oid;
    }
    
    //
    // open_class_browser(
    //
    public void open_class_browser(
                                   String p_class_name
    )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        // The single String argument; the adapter reads it with getString.
        p_marshaller.putString(p_class_name);



        (OrbSender.callRemote(
                _oid,
                MethodID.create("open_class_browser"),
p_marshaller)).done();
    }
    //
    // refresh_class( (oneway)
    //
    public void refresh_class(
                              )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        // notifyRemote gives back no ParamDemarshaller, so there is no result to read and no
        // done() to call; the adapter's refresh_class branch also writes nothing.
        OrbSender.notifyRemote(_oid,
                               MethodID.create("refresh_class"),
p_marshaller);
    }




}
