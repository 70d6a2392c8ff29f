/*
 * Forwards IPinger calls to the remote object named by _oid. Each method sends an empty argument
 * list through OrbSender and reads back a single reply value.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class IPingerStub implements IPinger
{
    /**
     * Identifies the remote object; the descriptor reads it back through getObjectID.
     */
    private ObjectID _oid;

    protected IPingerStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    public int pong() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("pong"), mar);
        // The reply is read with the same type the adapter wrote, and done() closes it before the
        // value is returned.
        int ret = dem.getInt();
        dem.done();
        return ret;
    }

    public boolean done() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("done"), mar);
        boolean ret = dem.getBool();
        dem.done();
        return ret;
    }

}
