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

public abstract class OrbDataDescriptor implements IDebugMode
{
  /**
   * Return true if the passed object is an instance about this orbdatadescriptor.
   */
  public abstract boolean isInstance(IOrbObject sndata);
  /**
   * Descriptors are predefined nondynamic instances so we can compare them
   * by reference unless a descriptor needs to do more.
   */
  public boolean compare(OrbDataDescriptor orb)
  {
    // Identity comparison: two distinct descriptor instances are unequal even of the same class,
    // unless a subclass overrides compare.
    if (this != orb)
    {
      return false;
    }
    return true;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof OrbDataDescriptor))
    {
      return false;
    }

    // equals delegates to compare, so a subclass that widens compare widens equals too.
    return compare((OrbDataDescriptor)obj);
  }

  public String toString()
  {
    return "DataDescriptor:" + getClass();
  }

  /**
   * readData reads the stream into this class and casts the result to IOrbDataPacker.
   */
  abstract protected Class getUnpackerClass();  // data object
  abstract protected IOrbPackable makePacker(IOrbObject obj);
  /**
   * Lets readDataList return an array of the concrete data type.
   */
  abstract protected IOrbObject[] createArray(int nNbrOfElem);  // data object array
}
