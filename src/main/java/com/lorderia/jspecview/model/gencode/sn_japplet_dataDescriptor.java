package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_japplet_dataDescriptor extends OrbDataDescriptor
{
  //! test for exact type
  public boolean isInstance(IOrbObject arg)
  {
    return (arg instanceof sn_japplet_data);
  }

  //! get class of ORB Packer class
  static Class unpackerClass;
  protected Class getUnpackerClass()
  {
    // Resolved by name on the first call, then cached in the static field; later calls skip the
    // lookup.
    return (unpackerClass != null) ? unpackerClass :
      (unpackerClass =
        classForName(
          "com.lorderia.jspecview.model.gencode.sn_japplet_dataPacker"));
  }

  //! create ORB packer instance for given data instance
  protected IOrbPackable makePacker(IOrbObject arg)
  {
    // Yields null rather than throwing when arg is not an sn_japplet_data, including when arg is
    // null.
    return
      !isInstance(arg) ? null :
        new sn_japplet_dataPacker((sn_japplet_data)arg);
  }

  //! create array of given size
  protected IOrbObject[] createArray(int size)
  {
    return new sn_japplet_data[size];
  }

  //! load class by name
  static Class classForName(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (java.lang.ClassNotFoundException ex)
    {
      // Rethrown as an unchecked Error so callers need no checked handling; only the message is
      // kept, not the cause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
