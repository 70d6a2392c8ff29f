/*
 * Connects ITypeWalker to the ORB. It reports whether a reference is an ITypeWalker or an
 * ITypeWalkerStub, gives a stub for a remote ObjectID, wraps a local implementation in
 * ITypeWalkerImplAdapter and makes ITypeWalker arrays. A failed cast is caught and turned into
 * null, and every check then tests for null.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class ITypeWalkerDescriptor extends OrbInterfaceDescriptor
{
    public boolean isInstance(IOrbObject ref)
    {

        if (toInstance(ref) == null)
            return false;
        else return true;
    }

    protected IOrbObject createStub(ObjectID objid)
    {
        return new ITypeWalkerStub(objid);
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
            // A local implementation, or any other non-stub, has no ObjectID to report, so callers
            // receive null.
            return null;
        }
        ITypeWalkerStub stub = toStubInstance(ref);
        return stub.getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inst)
    {
        if (!isInstance(inst))
        {
            return null;
        }
        return new ITypeWalkerImplAdapter(toInstance(inst));
    }

    protected IOrbObject[] createArray(int size)
    {
        return new ITypeWalker[size];
    }

    private ITypeWalker toInstance(IOrbObject inst)
    {
        try
        {
            ITypeWalker ret = (ITypeWalker) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        // Reached only after a ClassCastException; a null inst instead returns null from the cast
        // itself.
        return null;
    }

    private ITypeWalkerStub toStubInstance(IOrbObject inst)
    {
        try
        {
            ITypeWalkerStub ret = (ITypeWalkerStub) inst;
            return ret;
        }
        catch (ClassCastException e)
        {
        }
        return null;
    }
}
