/*
 * Forwards ITypeInfo calls to the remote object named by _oid. Every method sends an empty
 * argument list through OrbSender.callRemote and decodes one reply value. Each reader mirrors the
 * adapter's writer, and records and references are decoded through their descriptors and cast back
 * from the general type the demarshaller returns. done() is called on the reply after the read and
 * before the value is returned.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class ITypeInfoStub implements ITypeInfo
{
    private ObjectID _oid;

    protected ITypeInfoStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    public String getName() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("getName"), mar);
        String ret = dem.getString();
        dem.done();
        return ret;
    }

    public TypeData getData() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("getData"), mar);
        // getData returns a general object, so this cast relies on TypeData.DESCRIPTOR having
        // built a TypeData.
        TypeData ret = (TypeData) dem.getData(TypeData.DESCRIPTOR);
        dem.done();
        return ret;
    }

    public ITypeInfo getBaseType() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("getBaseType"), mar);
        ITypeInfo ret = (ITypeInfo) dem.getOrbObject(ITypeInfo.DESCRIPTOR);
        dem.done();
        return ret;
    }

    public boolean hasBaseType() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("hasBaseType"), mar);
        boolean ret = dem.getBool();
        dem.done();
        return ret;
    }

    public MethodData[] getAllMethods() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("getAllMethods"), mar);
        // The array cast needs the list to have MethodData as its runtime element type; a plain
        // Object[] would throw ClassCastException here.
        MethodData[] ret = (MethodData[]) dem.getDataList(MethodData.DESCRIPTOR);
        dem.done();
        return ret;
    }

    public MemberData[] getAllMembers() throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        ParamDemarshaller dem = OrbSender.callRemote(_oid, MethodID.create("getAllMembers"), mar);
        MemberData[] ret = (MemberData[]) dem.getDataList(MemberData.DESCRIPTOR);
        dem.done();
        return ret;
    }

}
