/*
 * Lets the ORB sort and wrap sni_japplet_service objects. It tests whether an object implements
 * the interface or is the client stub, builds stubs from object IDs, reads a stub's ID back, and
 * wraps local implementations in a server adapter. Every type test goes through a cast helper that
 * turns ClassCastException into null.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_japplet_serviceDescriptor extends OrbInterfaceDescriptor
{
  //! test instance
  public boolean isInstance(IOrbObject arg)
  {
    return (toInstance(arg) == null) ? false : true;
  }

  //! test for stub
  protected boolean isStub(IOrbObject arg)
  {
    return (toStubInstance(arg) == null) ? false : true;
  }

  //! create stub instance
  protected IOrbObject createStub(ObjectID objectID)
  {
    return new sni_japplet_serviceStub(objectID);
  }

  //! get stub ObjectID
  protected ObjectID getStubObjectID(IOrbObject arg)
  {
    // Only stubs carry an ObjectID, so a local implementation gives null here.
    return !isStub(arg) ? null :
      toStubInstance(arg).getObjectID();
  }

  //! is impl adapter interface
  protected IOrbImpl createImplAdapter(IOrbObject arg)
  {
    if (!isInstance(arg))
      return null;
    sni_japplet_service
      impl = toInstance(arg);
    return new sni_japplet_serviceImplAdapter(impl);
  }

  //! create array of given size
  protected IOrbObject[] createArray(int size)
  {
    return new sni_japplet_service[size];
  }

  //! convert to instance
  private sni_japplet_service toInstance(IOrbObject arg)
  {
    try
    {
      // A null arg casts without error and comes back as null, so isInstance reports false for
      // null.
      return (sni_japplet_service)arg;
    }
    catch (ClassCastException ex)
    {
      return null;
    }
  }

  //! convert to stub instance
  private sni_japplet_serviceStub toStubInstance(IOrbObject arg)
  {
    try
    {
      return (sni_japplet_serviceStub)arg;
    }
    catch (ClassCastException ex)
    {
      return null;
    }
  }
}
