/*
 * Tells Snorb how to handle the EBUILDER interface. On the calling side it wraps a remote ObjectID
 * in sni_ebuilder_serviceStub. On the serving side it wraps a local implementation in
 * sni_ebuilder_serviceImplAdapter. Type tests work by attempting a cast, so a wrong type yields
 * null rather than an exception.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_ebuilder_serviceDescriptor extends OrbInterfaceDescriptor {

    public boolean isInstance(IOrbObject obj) {
      return (toInstance(obj) != null);
    }

    protected IOrbObject createStub(ObjectID objectID) {
      return new sni_ebuilder_serviceStub(objectID);
    }

    protected boolean isStub(IOrbObject obj) {
      return (toStubInstance(obj) != null);
    }

    protected ObjectID getStubObjectID(IOrbObject obj) {
      // Non-stub objects yield null here. Only a stub carries a remote object id.
      if (!isStub(obj)) return null;
      else return toStubInstance(obj).getObjectID();
    }

    protected IOrbImpl createImplAdapter(IOrbObject service) {
      // Anything that does not implement the interface gets no adapter and yields null.
      if (!isInstance(service)) return null;
      else return new sni_ebuilder_serviceImplAdapter(toInstance(service));
    }

    protected IOrbObject[] createArray(int count) {
      return new sni_ebuilder_service[count];
    }

    private sni_ebuilder_service toInstance(IOrbObject obj) {
      // A failed cast returns null, which lets isInstance serve as a plain type test.
      try { return (sni_ebuilder_service)obj; }
      catch (ClassCastException e) { return null; }
    }

    private sni_ebuilder_serviceStub toStubInstance(IOrbObject obj) {
      try { return (sni_ebuilder_serviceStub)obj; }
      catch (ClassCastException e) { return null; }
    }

}
