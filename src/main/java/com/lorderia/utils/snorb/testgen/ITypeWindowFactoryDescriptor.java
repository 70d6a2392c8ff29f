/*
 * Gives the ORB the ITypeWindowFactory-specific pieces: instance and stub tests, stub construction
 * from an ObjectID, adapter construction around a local factory, and array allocation. The tests
 * rely on private casts that return null on ClassCastException, so a wrong type and a null
 * reference give the same negative answer.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class ITypeWindowFactoryDescriptor extends OrbInterfaceDescriptor
{
    public boolean isInstance(IOrbObject ref)
    {

        if (toInstance(ref) == null)
            return false;
        else return true;
    }

    protected IOrbObject createStub(ObjectID objid)
    {
        return new ITypeWindowFactoryStub(objid);
    }

    protected boolean isStub(IOrbObject ref)
    {

        if (toStubInstance(ref) == null)
            return false;
        else return true;
    }

    /**
     * Returns the remote ObjectID only for stubs; for a local factory the answer is null.
     */
    protected ObjectID getStubObjectID(IOrbObject ref)
    {
        if (!isStub(ref))
        {
            return null;
        }
        ITypeWindowFactoryStub stub = toStubInstance(ref);
        return stub.getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inst)
    {
        if (!isInstance(inst))
        {
            // Objects that are not factories get no adapter, and the null return tells the caller
            // so.
            return null;
        }
        return new ITypeWindowFactoryImplAdapter(toInstance(inst));
    }

    protected IOrbObject[] createArray(int size)
    {
        // The array's entries start as null.
        return new ITypeWindowFactory[size];
    }

    private ITypeWindowFactory toInstance(IOrbObject inst)
    {
        try
        {
            ITypeWindowFactory ret = (ITypeWindowFactory) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }

    private ITypeWindowFactoryStub toStubInstance(IOrbObject inst)
    {
        try
        {
            ITypeWindowFactoryStub ret = (ITypeWindowFactoryStub) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }
}
