/*
 * Tells the orb layer how to handle sni_specman_command objects. It casts to the interface or its
 * stub to test types, builds stubs from ObjectIDs and returns a stub's ObjectID. It also wraps
 * local implementations in an adapter that dispatches incoming calls.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_specman_commandDescriptor extends OrbInterfaceDescriptor {

    sni_specman_commandDescriptor() {}

    public boolean isInstance(IOrbObject object) {
        if (toInstance(object) == null) {
            return false;
        } else {
            return true;
        }
    }

    protected IOrbObject createStub(ObjectID objID) {
        return new sni_specman_commandStub(objID);
    }

    protected boolean isStub(IOrbObject object) {
        if (toStubInstance(object) == null) {
            return false;
        } else {
            return true;
        }
    }

    protected ObjectID getStubObjectID(IOrbObject stub) {
        if (!isStub(stub)) {
            return null;
        }

        return toStubInstance(stub).getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inner) {
        // Only an object implementing the interface gets an adapter. Anything else yields null,
        // including null itself, because the cast in toInstance either fails or passes null
        // through.
        if (!isInstance(inner)) {
            return null;
        }

        return new sni_specman_commandImplAdapter(toInstance(inner));
    }

    protected IOrbObject[] createArray(int size) {
        return new sni_specman_command[size];
    }

    private sni_specman_command toInstance(IOrbObject inner) {

        try {
            // A ClassCastException is turned into null, so callers can test the result instead of
            // handling an exception.
            return (sni_specman_command )inner;
        } catch(ClassCastException e) {
            return null;
        }
    }

    private sni_specman_commandStub toStubInstance(IOrbObject stub) {
        try {
            return (sni_specman_commandStub )stub;
        } catch(ClassCastException e) {
            return null;
        }
    }
}
