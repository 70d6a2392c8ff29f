package com.lorderia.utils.snorb.services;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/**
 * Recognizes implementations and stubs of this interface, and creates stubs for remote ids and
 * adapters for local objects.
 */
class sni_service_repositoryDescriptor extends OrbInterfaceDescriptor {

    /**
     * Any implementation counts as an instance, stubs included. Null does not.
     */
    @Override
	public boolean isInstance(IOrbObject ao_in) {
        // Figure out if ao_in is of the right type...
        if (toInstance(ao_in) == null) {
            return false;
        }
        return true;
    }

    @Override
	protected IOrbObject createStub(ObjectID oid_in) {
        // Create a stub instance of this type...
        return new sni_service_repositoryStub(oid_in);
    }

    @Override
	protected boolean isStub(IOrbObject ao_in) {
        // Returns true if ao_in is a stub of this type
        if (toStubInstance(ao_in) == null) {
            return false;
        }
        return true;
    }

    /**
     * Anything that is not a stub of this interface gives null.
     */
    @Override
	protected ObjectID getStubObjectID(IOrbObject ao_in) {
        // Returns the object identifier that this stub represents
        if (!isStub(ao_in)) {
            return null;
        }
        return toStubInstance(ao_in).getObjectID();
    }

    @Override
	protected IOrbImpl createImplAdapter(IOrbObject ao_in) {
        // Create an implementation adapter class...
        if (!isInstance(ao_in)) {
            return null;
        }
        return new sni_service_repositoryImplAdapter(toInstance(ao_in));
    }

    @Override
	protected IOrbObject[] createArray(int s_size_in) {
        // Create an array of the right type...
        return new sni_service_repository[s_size_in];
    }

    /**
     * A failed cast gives null instead of throwing ClassCastException. A null input also gives
     * null.
     */
    private sni_service_repository toInstance(IOrbObject ao_in) {
        // Converts the IOrbObject type to the correct type or returns null if the type is wrong
        try {
            return (sni_service_repository) ao_in;
        } catch (ClassCastException cce) {
            return null;
        }
    }

    private sni_service_repositoryStub toStubInstance(IOrbObject ao_in) {
        // Converts the IOrbObject type to the correct type or returns null if the type is wrong
        try {
            return (sni_service_repositoryStub) ao_in;
        } catch (ClassCastException cce) {
            return null;
        }
    }
}
