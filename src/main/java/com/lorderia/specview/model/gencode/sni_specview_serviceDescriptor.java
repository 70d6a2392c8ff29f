/*
 * Tells the orb layer how to handle sni_specview_service objects. It type-tests objects, wraps an
 * ObjectID in a client stub, reads the ObjectID back out of a stub, and wraps a local
 * implementation in an adapter that dispatches incoming calls. The type tests rely on casts that
 * yield null on failure, so each query answers null or false instead of throwing.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_specview_serviceDescriptor extends OrbInterfaceDescriptor {
    public boolean isInstance(IOrbObject object) {
        if (toInstance(object) == null) {
            return false;
        } else {
            return true;
        }
    }

    protected IOrbObject createStub(ObjectID oid) {
        return new sni_specview_serviceStub(oid);
    }

    protected boolean isStub(IOrbObject object) {
        if (toStubInstance(object) == null) {
            return false;
        } else {
            return true;
        }
    }

    protected ObjectID getStubObjectID(IOrbObject object) {
        // Objects that are not stubs, such as local implementations, carry no ObjectID, so null is
        // returned.
        if (!isStub(object)) {
            return null;
        } else {
            sni_specview_serviceStub stub = toStubInstance(object);
            return stub.getObjectID();
        }
    }

    protected IOrbImpl createImplAdapter(IOrbObject object) {
        if (!isInstance(object)) {
            return null;
        } else {
            return new sni_specview_serviceImplAdapter(toInstance(object));
        }
    }

    protected IOrbObject[] createArray(int size) {
        return new sni_specview_service[size];
    }

    /**
     * A null object casts without error and stays null, so isInstance(null) reports false.
     */
    private sni_specview_service toInstance(IOrbObject object) {
        try {
            return (sni_specview_service) object;
        } catch (ClassCastException e) {
            return null;
        }
    }

    private sni_specview_serviceStub toStubInstance(IOrbObject object) {
        try {
            return (sni_specview_serviceStub) object;
        } catch (ClassCastException e) {
            return null;
        }
    }

}
