/*
 * Tells Snorb how to handle sni_jcvrgui_service: it tests objects by cast, wraps a remote ObjectID
 * in a new stub, and wraps a local implementation in an ImplAdapter that dispatches incoming
 * calls. The private toInstance and toStubInstance helpers return null on a failed cast, and
 * isInstance, isStub, getStubObjectID and createImplAdapter all build on them.
 */
package com.lorderia.icover.request.jcvrgui.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jcvrgui_serviceDescriptor extends OrbInterfaceDescriptor {
    public boolean isInstance(IOrbObject obj) {
        // A null obj casts without error and yields null, so it counts as no instance.
        if (toInstance(obj)==null)
            return false;
        return true;
    }
    protected IOrbObject createStub(ObjectID oid) {
        return new sni_jcvrgui_serviceStub(oid);
    }
    
    protected boolean isStub(IOrbObject obj) {
        if (toStubInstance(obj)==null)
            return false;
        return true;
    }
    protected ObjectID getStubObjectID(IOrbObject obj) {
        // Objects that are not stubs, local implementations included, get null.
        if (!isStub(obj))
            return null;
        return toStubInstance(obj).getObjectID();
    }
    
    protected IOrbImpl createImplAdapter(IOrbObject obj) {
        // Other types get no adapter.
        if (!isInstance(obj))
            return null;
        return new sni_jcvrgui_serviceImplAdapter(toInstance(obj));
    }
    protected IOrbObject[] createArray(int size) {
        return new sni_jcvrgui_service[size];
    }
    
    /**
     * A failed cast is caught and returned as null, not thrown.
     */
    private sni_jcvrgui_service toInstance(IOrbObject obj) {
        try {
            return (sni_jcvrgui_service)obj;
        } catch (ClassCastException ex) {
            return null;
        }
    }
    private sni_jcvrgui_serviceStub toStubInstance(IOrbObject obj) {
        try {
            return (sni_jcvrgui_serviceStub)obj;
        } catch (ClassCastException ex) {
            return null;
        }
    }
}
