/*
 * Client-side proxy for sni_jspecview_service that turns each call into a message for the remote
 * object named by _oid. Parameters are marshalled in declaration order. The three void methods are
 * sent with notifyRemote and read no reply, while start_class uses callRemote and reads its string
 * result back.
 */
package com.lorderia.jspecview.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jspecview_serviceStub implements sni_jspecview_service {

    private ObjectID _oid;

    protected sni_jspecview_serviceStub(ObjectID oid) {
        _oid = oid;
    }

    protected ObjectID getObjectID() {
        return _oid;
    }

    public void notify_busy(boolean fBusy)
        throws OrbException
    {
        ParamMarshaller marsh = new ParamMarshaller();

        marsh.putBool(fBusy);

        OrbSender.notifyRemote(_oid, MethodID.create("notify_busy"), marsh);
    }

    public void exit()
        throws OrbException
    {
        ParamMarshaller marsh = new ParamMarshaller();

        OrbSender.notifyRemote(_oid, MethodID.create("exit"), marsh);
    }

    public void specman_is_awake()
        throws OrbException
    {
        ParamMarshaller marsh = new ParamMarshaller();

        OrbSender.notifyRemote(_oid, MethodID.create("specman_is_awake"), marsh);
    }

    public String start_class(String class_file_name)
        throws OrbException
    {
        String o0;
        ParamMarshaller marsh = new ParamMarshaller();
        ParamDemarshaller demarsh;

        marsh.putString(class_file_name);

        // The reply must hold one string, read before done() closes the demarshaller. The name
        // start_class has to match the one tested for in the adapter's acceptCall.
        demarsh = OrbSender.callRemote(_oid, MethodID.create("start_class"), marsh);
        o0 = demarsh.getString();
        demarsh.done();

        return o0;
    }

}
