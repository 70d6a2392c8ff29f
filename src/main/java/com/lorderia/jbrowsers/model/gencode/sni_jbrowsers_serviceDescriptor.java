/*
 * Lets the Snorb layer recognise, proxy and dispatch sni_jbrowsers_service objects. isInstance and
 * isStub test types by trying a cast. createStub wraps a remote ObjectID in
 * sni_jbrowsers_serviceStub, and createImplAdapter wraps a local implementation such as
 * JBrowsersService so that incoming calls reach it.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

class sni_jbrowsers_serviceDescriptor
    extends OrbInterfaceDescriptor
{

  public boolean isInstance(IOrbObject obj)
  {
    if (toInstance(obj) == null) {
      return false;

    } else {
      return true;

    }
  }

  protected IOrbObject createStub(ObjectID oid)
  {
    return new sni_jbrowsers_serviceStub(oid);

  }

  protected boolean isStub(IOrbObject obj)
  {
    if (toStubInstance(obj) == null) {
      return false;

    } else {
      return true;

    }
  }

  protected ObjectID getStubObjectID(IOrbObject obj)
  {
    if (isStub(obj)) {
      return toStubInstance(obj).getObjectID();

    } else {
      return null;

    }
  }

  /**
   * Returns null rather than throwing when ref does not implement the interface, so callers must
   * check the result for null.
   */
  protected IOrbImpl createImplAdapter(IOrbObject ref)
  {
    if (isInstance(ref)) {
      return new sni_jbrowsers_serviceImplAdapter(toInstance(ref));

    } else {
      return null;

    }
  }

  /**
   * Makes an array typed to the interface, so its elements can only be stored as
   * sni_jbrowsers_service objects.
   */
  protected IOrbObject[] createArray(int size)
  {
    return new sni_jbrowsers_service[size];

  }

  private sni_jbrowsers_service toInstance(IOrbObject obj)
  {
    try {
      return (sni_jbrowsers_service) obj;

    } catch (java.lang.ClassCastException e) {
      return null;

    }
  }

  private sni_jbrowsers_serviceStub toStubInstance(IOrbObject obj)
  {
    try {
      return (sni_jbrowsers_serviceStub) obj;

    } catch (java.lang.ClassCastException e) {
      return null;

    }
  }

}
