/*
 * Supplies the ORB with ITypeInfo-specific handling: type tests for instances and stubs, stub
 * creation from an ObjectID, adapter creation around a local object, and allocation of arrays with
 * the right element type. Both tests go through private casts that turn ClassCastException into
 * null, so null and wrong-typed references give the same false answer.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class ITypeInfoDescriptor extends OrbInterfaceDescriptor
{
    public boolean isInstance(IOrbObject ref)
    {

        if (toInstance(ref) == null)
            return false;
        else return true;
    }

    protected IOrbObject createStub(ObjectID objid)
    {
        return new ITypeInfoStub(objid);
    }

    protected boolean isStub(IOrbObject ref)
    {

        if (toStubInstance(ref) == null)
            return false;
        else return true;
    }

    protected ObjectID getStubObjectID(IOrbObject ref)
    {
        if (!isStub(ref))
        {
            return null;
        }
        ITypeInfoStub stub = toStubInstance(ref);
        return stub.getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inst)
    {
        if (!isInstance(inst))
        {
            return null;
        }
        // After the isInstance check, toInstance returns the same non-null object here, typed as
        // ITypeInfo.
        return new ITypeInfoImplAdapter(toInstance(inst));
    }

    protected IOrbObject[] createArray(int size)
    {
        // Returns an array whose runtime element type is ITypeInfo, so it can be cast to
        // ITypeInfo[]; its entries start as null.
        return new ITypeInfo[size];
    }

    private ITypeInfo toInstance(IOrbObject inst)
    {
        try
        {
            ITypeInfo ret = (ITypeInfo) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }

    private ITypeInfoStub toStubInstance(IOrbObject inst)
    {
        try
        {
            ITypeInfoStub ret = (ITypeInfoStub) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }
}
