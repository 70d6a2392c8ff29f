package com.lorderia.utils.snorb;

import com.lorderia.utils.debugmode.IDebugMode;

/**
  A OrbDataDescriptor object is used to describe the data that is accepted
  as parameters or returned as result in a remote method call (As such it is
  private to the Orb, i.e. never sent to the 'user').
  This describing includes methods/functionallity needed for
  marshalling/demarshalling the data as well.

  Note: This is needed since this Orb does not depend or dynamic invocation.

  A OrbInterfaceDescriptor object is used to describe an interface that an
  Orb's users can either accept/implement or create/use it. In this case
  the Orb itself only must know about the actual object in certain cases.
  Other than this the Orb doesn't interact with these objects.

  Note: This is the usual Orb stuff that is done in most modern Orbs including
  CORBA.
 */
public abstract class OrbInterfaceDescriptor implements IDebugMode
{
  /**
   * Return true if the passed object is an instance about this orbinterfacedescriptor.
   */
  public abstract boolean isInstance(IOrbObject sninterface);
  /**
   * Descriptors are predefined nondynamic instances so we can compare them
   * by reference unless a descriptor needs to do more.
   */
  public boolean compare(OrbInterfaceDescriptor orb)
  {
    // Only the same instance compares equal, unless a subclass overrides compare.
    if (this != orb)
    {
      return false;
    }
    return true;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof OrbInterfaceDescriptor))
    {
      return false;
    }

    return compare((OrbInterfaceDescriptor)obj);
  }

  public String toString()
  {
    return "InterfaceDescriptor:" + getClass();
  }

  /**
   * Builds a stub standing for the given object ID.
   */
  abstract protected IOrbObject createStub(ObjectID oid); // interface
  abstract protected boolean isStub(IOrbObject obj);

  /**
   * Gives back the ID that a stub stands for.
   */
  abstract protected ObjectID getStubObjectID(IOrbObject stub);

  /**
   * Wraps a local user object so incoming calls can be dispatched to it; ImplAdapterFactory caches
   * the result per object.
   */
  abstract protected IOrbImpl createImplAdapter(IOrbObject sninterface); // interface
  /**
   * Lets readOrbObjectList return an array of the concrete interface type.
   */
  abstract protected IOrbObject[] createArray(int nNbrOfElem);  // interface arrays
}
