/*
 * Tells the orb layer how to handle sni_jspecview_service objects. It tests an object against the
 * interface or against its stub by casting, builds a stub around a remote ObjectID, and reads that
 * ObjectID back out of a stub. It also wraps a local implementation in an adapter that dispatches
 * incoming calls.
 */
package com.lorderia.jspecview.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jspecview_serviceDescriptor extends OrbInterfaceDescriptor {

    sni_jspecview_serviceDescriptor() {}

    public boolean isInstance(IOrbObject object) {
        // A failed cast makes toInstance return null, so any object that does not implement the
        // interface gives false. A null argument also casts to null and gives false.
        if (toInstance(object) == null) {
            return false;
        } else {
            return true;
        }
    }

    protected IOrbObject createStub(ObjectID objID) {
        return new sni_jspecview_serviceStub(objID);
    }

    protected boolean isStub(IOrbObject object) {
        if (toStubInstance(object) == null) {
            return false;
        } else {
            return true;
        }
    }

    protected ObjectID getStubObjectID(IOrbObject stub) {
        // Only stubs carry an ObjectID, so any other object, including a local implementation,
        // yields null.
        if (!isStub(stub)) {
            return null;
        }

        return toStubInstance(stub).getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inner) {
        if (!isInstance(inner)) {
            return null;
        }

        return new sni_jspecview_serviceImplAdapter(toInstance(inner));
    }

    protected IOrbObject[] createArray(int size) {
        return new sni_jspecview_service[size];
    }

    private sni_jspecview_service toInstance(IOrbObject inner) {

        try {
            return (sni_jspecview_service )inner;
        } catch(ClassCastException e) {
            return null;
        }
    }

    private sni_jspecview_serviceStub toStubInstance(IOrbObject stub) {
        try {
            return (sni_jspecview_serviceStub )stub;
        } catch(ClassCastException e) {
            return null;
        }
    }
}
