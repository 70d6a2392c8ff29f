/*
 * Lets the Orb recognise, proxy and serve sni_jebuilder_service objects: it builds stubs from
 * object ids, wraps local implementations in adapters, and recovers the id from an existing stub.
 * Type checks rely on casts that turn a ClassCastException into null.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jebuilder_serviceDescriptor extends OrbInterfaceDescriptor {
   
   public boolean isInstance(IOrbObject obj)
   {
      // Casting null succeeds without an exception, so a null obj gives false here.
      return ((toInstance(obj) != null)) ? true : false;
   }
   

   protected IOrbObject createStub(ObjectID oid)
   {
      return new sni_jebuilder_serviceStub(oid);
   }
   
   
   protected boolean isStub(IOrbObject obj)
   {
      return ((toStubInstance(obj) != null)) ? true : false;
   }


   protected ObjectID getStubObjectID(IOrbObject obj)
   {
      return (!isStub(obj)) ? null : toStubInstance(obj).getObjectID();
   }
   
   
   protected IOrbImpl createImplAdapter(IOrbObject obj)
   {
      // Stubs also implement the interface, so they pass this check and can be wrapped in an
      // adapter too.
      return (!isInstance(obj)) ? null : new sni_jebuilder_serviceImplAdapter(toInstance(obj));
   }


   protected IOrbObject[] createArray(int size)
   {
      // The runtime element type is the interface itself, not IOrbObject.
      return new sni_jebuilder_service[size];
   }


   private sni_jebuilder_service toInstance(IOrbObject obj)
   {
      try
      {
         return (sni_jebuilder_service) obj;
      }
      catch (ClassCastException e)
      {
         return null;
      }
   }


   private sni_jebuilder_serviceStub toStubInstance(IOrbObject obj)
   {
      try
      {
         return (sni_jebuilder_serviceStub) obj;
      }
      catch (ClassCastException e)
      {
         return null;
      }
   }

}
