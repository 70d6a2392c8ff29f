/*
 * Tells the ORB how to handle IPinger references. It tests whether an object is an IPinger or an
 * IPingerStub, builds stubs for remote ObjectIDs, wraps local implementations in an adapter that
 * dispatches calls, and allocates typed arrays. Each type test goes through one of two private
 * casts that swallow ClassCastException and return null, so every check reduces to a null test.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class IPingerDescriptor extends OrbInterfaceDescriptor
{
    public boolean isInstance(IOrbObject ref)
    {

        // A null ref casts to null in Java, so a null reference also reports false here.
        if (toInstance(ref) == null)
            return false;
        else return true;
    }

    protected IOrbObject createStub(ObjectID objid)
    {
        return new IPingerStub(objid);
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
            // Only stubs carry an ObjectID; null tells the caller the object is not a stub.
            return null;
        }
        IPingerStub stub = toStubInstance(ref);
        return stub.getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inst)
    {
        if (!isInstance(inst))
        {
            return null;
        }
        return new IPingerImplAdapter(toInstance(inst));
    }

    protected IOrbObject[] createArray(int size)
    {
        return new IPinger[size];
    }

    private IPinger toInstance(IOrbObject inst)
    {
        try
        {
            IPinger ret = (IPinger) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }

    private IPingerStub toStubInstance(IOrbObject inst)
    {
        try
        {
            IPingerStub ret = (IPingerStub) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }
}
