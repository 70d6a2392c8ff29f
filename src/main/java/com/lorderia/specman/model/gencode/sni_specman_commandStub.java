/*
 * Client-side proxy for sni_specman_command. Each method marshals its argument, sends the call
 * with callRemote to the object named by _oid, reads the typed result from the returned
 * demarshaller and closes it with done(). The method name strings must match those tested in the
 * adapter's acceptCall.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_specman_commandStub implements sni_specman_command {

    private ObjectID _oid;

    protected sni_specman_commandStub(ObjectID oid) {
        _oid = oid;
    }

    protected ObjectID getObjectID() {
        return _oid;
    }

    public String run_command(String commandString)
        throws OrbException
    {
        String o0;
        ParamMarshaller marsh = new ParamMarshaller();
        ParamDemarshaller demarsh;

        marsh.putString(commandString);

        demarsh = OrbSender.callRemote(_oid, MethodID.create("run_command"), marsh);
        o0 = demarsh.getString();
        demarsh.done();

        return o0;
    }

    public sn_specman_status get_specman_status()
        throws OrbException
    {
        sn_specman_status o0;
        ParamMarshaller marsh = new ParamMarshaller();
        ParamDemarshaller demarsh;

        demarsh = OrbSender.callRemote(_oid, MethodID.create("get_specman_status"), marsh);
        // getData with the record's descriptor unpacks the two flags through
        // sn_specman_statusPacker, and the cast restores the concrete type.
        o0 = (sn_specman_status )demarsh.getData(sn_specman_status.DESCRIPTOR);
        demarsh.done();

        return o0;
    }

    public void post_comm_sequence_notifier(int i)
        throws OrbException
    {
        ParamMarshaller marsh = new ParamMarshaller();

        marsh.putInt(i);

        // This void call still goes through callRemote rather than notifyRemote. done() is called
        // on the reply without reading anything from it.
        OrbSender.callRemote(_oid, MethodID.create("post_comm_sequence_notifier"), marsh).done();
    }

    public String get_env_symbol(String s)
        throws OrbException
    {
        String o0;
        ParamMarshaller marsh = new ParamMarshaller();
        ParamDemarshaller demarsh;

        marsh.putString(s);

        demarsh = OrbSender.callRemote(_oid, MethodID.create("get_env_symbol"), marsh);
        o0 = demarsh.getString();
        demarsh.done();

        return o0;
    }

}
