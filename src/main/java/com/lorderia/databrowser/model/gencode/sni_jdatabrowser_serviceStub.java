/*
 * Client-side proxy for a remote sni_jdatabrowser_service that keeps the target's ObjectID.
 * open_data_browser goes out through OrbSender.callRemote and its reply is finished with done.
 * refresh_data goes through OrbSender.notifyRemote and reads nothing back.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jdatabrowser_serviceStub
    implements sni_jdatabrowser_service
{
    private ObjectID _oid;

    protected sni_jdatabrowser_serviceStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    public void open_data_browser(String v_exp)
        throws OrbException
    {
        ParamMarshaller refProps = new ParamMarshaller();
        // The expression is the only argument; the adapter reads it with getString.
        refProps.putString(v_exp);
        ParamDemarshaller refRet = OrbSender.callRemote(_oid, MethodID.create("open_data_browser"), refProps);
        // No result to read, so done closes the reply at once.
        refRet.done();
    }

    public void refresh_data()
        throws OrbException
    {
        ParamMarshaller refProps = new ParamMarshaller();
        // Sent with notifyRemote instead of callRemote; no reply is read here, and its return
        // value, if any, is ignored.
        OrbSender.notifyRemote(_oid, MethodID.create("refresh_data"), refProps);
    }
}
