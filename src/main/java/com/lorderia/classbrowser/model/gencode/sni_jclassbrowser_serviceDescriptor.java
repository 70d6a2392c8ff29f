/*
 * Orb descriptor for sni_jclassbrowser_service. It tells whether an object implements the service
 * or is the client stub, creates stubs for remote ObjectIDs, and creates adapters that dispatch
 * incoming calls to a local implementation. Every type test goes through a cast-and-catch helper
 * that returns null instead of throwing, and the public and protected checks are built on those
 * helpers.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/* descriptor */

class sni_jclassbrowser_serviceDescriptor
  extends OrbInterfaceDescriptor
{
    public
      boolean isInstance(
                         IOrbObject p_object
        )
    {
        // A null argument also gives false: casting null succeeds and yields null.
        if (toInstance(p_object) == null)
            return false;
        return true;
    }
    
    protected 
      IOrbObject createStub(
                            ObjectID p_oid
        )
    {
        return new sni_jclassbrowser_serviceStub(p_oid);
    }
    
    protected 
      boolean isStub(
                     IOrbObject p_object
        )
    {
        if (toStubInstance(p_object) == null)
            return false;
        return true;
    }
    
    protected 
      ObjectID getStubObjectID(
                               IOrbObject p_object
        )
    {
        // An object that implements the interface but is not the stub has no ObjectID, so null is
        // returned instead of an address.
        if (!isStub(p_object))
            return null;
        return (toStubInstance(p_object)).getObjectID();
    }
    
    protected
      IOrbImpl createImplAdapter(
                                 IOrbObject p_object
        )
    {
        // Returns null instead of throwing when the object does not implement the service.
        if (!isInstance(p_object))
            return null;
        
        return new sni_jclassbrowser_serviceImplAdapter(toInstance(p_object));
    }
    
    protected 
      IOrbObject[] createArray(
                               int p_size
        )
    {
        // The element type is the service interface, so the array can hold only
        // sni_jclassbrowser_service objects.
        return new sni_jclassbrowser_service[p_size];
    }
    
    private
      sni_jclassbrowser_service toInstance(
                                           IOrbObject p_object
        )
    {
        try {
            return (sni_jclassbrowser_service)p_object;
        }
        catch (ClassCastException e) {
        }
        
        return null;
    }
    
    private 
      sni_jclassbrowser_serviceStub toStubInstance(
                                                   IOrbObject p_object
        )
    {
        try {
            return (sni_jclassbrowser_serviceStub)p_object;
        }
        catch (ClassCastException e) {
        }
        return null;
    }
}
