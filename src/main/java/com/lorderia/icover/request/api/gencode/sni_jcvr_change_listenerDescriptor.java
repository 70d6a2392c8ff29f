/*
 * Lets the generic ORB layer recognise listener objects and build the proxy pieces that match
 * them. Local implementations are wrapped in an impl adapter for incoming calls, and stubs carry
 * the ObjectID of a remote listener. Type tests rely on casts that yield null on a mismatch.
 */
package com.lorderia.icover.request.api.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jcvr_change_listenerDescriptor extends OrbInterfaceDescriptor {
    public boolean isInstance(IOrbObject object) {
        if (this.toInstance(object) == null)
            return(false);
        else
            return(true);
    }


    protected IOrbObject createStub(ObjectID oid) {
        return(new sni_jcvr_change_listenerStub(oid));
    }


    protected boolean isStub(IOrbObject object) {
        if (this.toStubInstance(object) == null)
            return(false);
        else
            return(true);
    }

    protected ObjectID getStubObjectID(IOrbObject object) {
        // Non-stubs, including local implementations, have no ObjectID here and give null.
        if (!this.isStub(object))
            return(null);
        else
            return(this.toStubInstance(object).getObjectID());
    }

    protected IOrbImpl createImplAdapter(IOrbObject object) {
        if (!this.isInstance(object))
            return(null);
        else
            return(new sni_jcvr_change_listenerImplAdapter(this.toInstance(object)));
    }

    protected IOrbObject[] createArray(int n) {
        // The array element type is the interface, so both stubs and local implementations fit in
        // it.
        return(new sni_jcvr_change_listener[n]);
    }

    private sni_jcvr_change_listener toInstance(IOrbObject object) {
        try {
            // A null object casts without error, so null yields null and isInstance reports false
            // for it.
            return((sni_jcvr_change_listener)object);
        }
        catch (ClassCastException e) {
            return(null);
        }
    }

    private sni_jcvr_change_listenerStub toStubInstance(IOrbObject object) {
        try {
            return((sni_jcvr_change_listenerStub)object);
        }
        catch (ClassCastException e) {
            return(null);
        }
    }
}
