package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/** ORB Interface definition -- do not edit manually */
class sni_e_jcvr_external_serviceDescriptor extends OrbInterfaceDescriptor {
  public boolean isInstance(IOrbObject object) {
    if (toInstance(object) == null)
      return false;
    return true;
  }

  protected IOrbObject createStub(ObjectID objectID) {
    return new com.lorderia.icover.model.gencode.sni_e_jcvr_external_serviceStub(objectID);
  }

  protected boolean isStub(IOrbObject object) {
    if (toStubInstance(object) == null)
      return false;
    return true;
  }

  protected ObjectID getStubObjectID(IOrbObject object) {
    if (!isStub(object))
      return null;
    return toStubInstance(object).getObjectID();
  }

  protected IOrbImpl createImplAdapter(IOrbObject object) {
    if (!isInstance(object))
      return null;
    return new com.lorderia.icover.model.gencode.sni_e_jcvr_external_serviceImplAdapter(toInstance(object));
  }

  protected IOrbObject[] createArray(int length) {
    return new com.lorderia.icover.model.gencode.sni_e_jcvr_external_service[length];
  }

  private com.lorderia.icover.model.gencode.sni_e_jcvr_external_service toInstance(IOrbObject object) {
    try {
      return (com.lorderia.icover.model.gencode.sni_e_jcvr_external_service) object;
    } catch (ClassCastException e) {
      return null;
    }
  }

  private com.lorderia.icover.model.gencode.sni_e_jcvr_external_serviceStub toStubInstance(IOrbObject object) {
    try {
      return (com.lorderia.icover.model.gencode.sni_e_jcvr_external_serviceStub) object;
    } catch (ClassCastException e) {
      return null;
    }
  }
}
