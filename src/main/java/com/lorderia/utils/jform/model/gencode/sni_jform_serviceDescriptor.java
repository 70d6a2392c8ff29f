/*
 * Tells the snorb interface layer how to handle sni_jform_service. It separates real
 * implementations from local stubs, wraps a remote ObjectID in a new stub, and wraps an
 * implementation in an ImplAdapter that dispatches incoming calls. The two private helpers return
 * null instead of throwing, and every public check is derived from whether they return null.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jform_serviceDescriptor extends OrbInterfaceDescriptor {
    public boolean isInstance(IOrbObject inst)
    {
        // A stub also implements sni_jform_service, so stubs count as instances here too.
        return ((toInstance(inst) == null) ? false : true);
    }

    protected IOrbObject createStub(ObjectID oid)
    {
        return new sni_jform_serviceStub(oid);
    }

    protected boolean isStub(IOrbObject inst)
    {
        return ((toStubInstance(inst) == null) ? false : true);
    }
    
    protected ObjectID getStubObjectID(IOrbObject inst)
    {
        // Non-stubs have no remote id, and null signals that.
        if (!isStub(inst))
            return null;

        return toStubInstance(inst).getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject inst)
    {
        // Any sni_jform_service passes this check, including a stub.
        if (!isInstance(inst))
            return null;

        return new sni_jform_serviceImplAdapter(toInstance(inst));
    }

    protected IOrbObject[] createArray(int count)
    {
        return new sni_jform_service[count];
    }

    /**
     * Acts as a safe cast: the result is null when inst is null or of another type.
     */
    private sni_jform_service toInstance(IOrbObject inst)
    {
        if (inst instanceof sni_jform_service)
            return (sni_jform_service)inst;
        else
            return null;
    }

    private sni_jform_serviceStub toStubInstance(IOrbObject inst)
    {
        if (inst instanceof sni_jform_serviceStub)
            return (sni_jform_serviceStub)inst;
        else
            return null;
    }
}
