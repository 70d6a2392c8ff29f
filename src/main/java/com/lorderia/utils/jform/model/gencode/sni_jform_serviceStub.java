/*
 * Client-side proxy for sni_jform_service that holds the ObjectID of the remote object. Each call
 * marshals its arguments and sends them through OrbSender, where the ImplAdapter on the other side
 * reads them back.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jform_serviceStub implements sni_jform_service {
    private ObjectID _oid;

    protected sni_jform_serviceStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    
    public void create_jform_window( 
        sn_jform_page_props arg_0, 
        int arg_1)
        throws OrbException
    {
        // Arguments are added in the order the ImplAdapter reads them, page properties first and
        // then the int. Changing this order breaks dispatch.
        ParamMarshaller m = new ParamMarshaller();
            m.putData(arg_0,
                sn_jform_page_props.DESCRIPTOR
                );
            m.putInt(arg_1);

        // done() is called on the reply without reading any values, since the method returns
        // nothing.
        OrbSender.callRemote(_oid, MethodID.create("create_jform_window"), m).done();

      
    }
}
