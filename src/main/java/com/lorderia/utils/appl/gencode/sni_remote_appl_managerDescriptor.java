/*
 * Tells the ORB how to handle sni_remote_appl_manager objects, in the same way
 * sni_remote_applDescriptor does for applications. Implementations are wrapped in
 * sni_remote_appl_managerImplAdapter, ObjectIDs become sni_remote_appl_managerStub instances, and
 * type checks are casts in which a ClassCastException means no match.
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_remote_appl_managerDescriptor extends OrbInterfaceDescriptor
{
    public boolean isInstance(IOrbObject object)
    {
        if (toInstance(object) == null) return false;
        else return true;
    }
    
    protected IOrbObject createStub(ObjectID objectID)
    {
        return new sni_remote_appl_managerStub(objectID);
    }
    
    protected boolean isStub(IOrbObject object)
    {
        if (toStubInstance(object) == null) return false;
        else return true;
    }
    
    /**
     * A non-stub object, such as a local manager, has no ObjectID here, so the result is null.
     */
    protected ObjectID getStubObjectID(IOrbObject stub)
    {
        if (isStub(stub) == false) return null;
        else return toStubInstance(stub).getObjectID();
    }
    
    /**
     * Returns null unless the object passes isInstance.
     */
    protected IOrbImpl createImplAdapter(IOrbObject obj)
    {
        if (isInstance(obj) == false) return null;
        else return new sni_remote_appl_managerImplAdapter(toInstance(obj));
    }
    
    /**
     * The array's runtime type is sni_remote_appl_manager[], so only objects of that type can be
     * stored in it.
     */
    protected IOrbObject[] createArray(int length)
    {
        return new sni_remote_appl_manager[length];
    }
    
    /**
     * Since a null object casts cleanly, toInstance(null) returns null, which makes
     * isInstance(null) false.
     */
    private sni_remote_appl_manager toInstance(IOrbObject object)
    {
        try
        {
            return (sni_remote_appl_manager) object;
        } catch (ClassCastException cExc)
        {
            return null;
        }
    }
    
    private sni_remote_appl_managerStub toStubInstance(IOrbObject object)
    {
        try
        {
            return (sni_remote_appl_managerStub) object;
        } catch (ClassCastException cExc)
        {
            return null;
        }
    }
}
