/*
 * Tells the orb how to handle the sni_jdatabrowser_service interface. Local implementations are
 * wrapped in a sni_jdatabrowser_serviceImplAdapter so remote callers can reach them, and remote
 * references become stubs built from an ObjectID. Each type test is a cast, with a
 * ClassCastException mapped to null, so the checks never throw.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jdatabrowser_serviceDescriptor
    extends OrbInterfaceDescriptor
{
    public boolean isInstance(IOrbObject object)
    {
        // Any implementation of the interface passes, stubs included.
        if (toInstance(object) == null) return false;
        return true;
    }

    protected IOrbObject createStub(ObjectID objectID)
    {
        // The stub routes both service methods to the object named by objectID.
        return(new sni_jdatabrowser_serviceStub(objectID));
    }

    protected boolean isStub(IOrbObject object)
    {
        if (toStubInstance(object) == null) return false;
        return true;
    }

    protected ObjectID getStubObjectID(IOrbObject object)
    {
        // Only stubs have an ObjectID here; other objects give null.
        if (!isStub(object)) return null;
        return toStubInstance(object).getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject object)
    {
        // Objects that do not implement the service give null.
        if (!isInstance(object)) return null;
        return(new sni_jdatabrowser_serviceImplAdapter(toInstance(object)));
    }

    protected IOrbObject[] createArray(int length)
    {
        return(new sni_jdatabrowser_service[length]);
    }

    private sni_jdatabrowser_service toInstance(IOrbObject object)
    {
        try {
            // A null argument casts without error and returns null, making isInstance(null) false.
            return (sni_jdatabrowser_service) object;
        }
        catch(ClassCastException e) {
            return null;
        }
    }

    private sni_jdatabrowser_serviceStub toStubInstance(IOrbObject object)
    {
        try {
            return (sni_jdatabrowser_serviceStub) object;
        }
        catch(ClassCastException e) {
            return null;
        }
    }
}
