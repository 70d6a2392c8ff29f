/*
 * Forwards ITypeWalker calls to the remote object _oid. Each method writes its arguments into a
 * ParamMarshaller in declaration order, sends them through OrbSender.callRemote, reads one reply
 * value and closes the reply with done().
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class ITypeWalkerStub implements ITypeWalker
{
    private ObjectID _oid;

    protected ITypeWalkerStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    public ITypeInfo resolveType(String name) throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        mar.putString(name);
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("resolveType"), mar);
        ITypeInfo ret = (ITypeInfo) dem.getOrbObject(ITypeInfo.DESCRIPTOR);
        dem.done();
        return ret;
    }

    public boolean createType(String name, ITypeInfo type) throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        mar.putString(name);
        // The type is sent as an ORB object through its descriptor, after the name, to match the
        // adapter's read order.
        mar.putOrbObject(type, ITypeInfo.DESCRIPTOR);
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("createType"), mar);
        boolean ret = dem.getBool();
        dem.done();
        return ret;
    }

    public int ping(IPinger pnger) throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        // Passed through IPinger.DESCRIPTOR, the same descriptor the adapter uses to read it back.
        mar.putOrbObject(pnger, IPinger.DESCRIPTOR);
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("ping"), mar);
        int ret = dem.getInt();
        dem.done();
        return ret;
    }

}
