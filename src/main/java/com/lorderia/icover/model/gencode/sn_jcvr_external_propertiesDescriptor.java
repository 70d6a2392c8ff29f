package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/** ORB-Interface Type definition -- do not edit manually */
class sn_jcvr_external_propertiesDescriptor extends OrbDataDescriptor {
  public boolean isInstance(IOrbObject object) {
    return object instanceof sn_jcvr_external_properties;
  }

  protected Class getUnpackerClass() {
    return com.lorderia.icover.model.gencode.sn_jcvr_external_propertiesPacker.class;
  }

  protected IOrbPackable makePacker(IOrbObject object) {
    if (!isInstance(object))
      return null;
    return new com.lorderia.icover.model.gencode.sn_jcvr_external_propertiesPacker((com.lorderia.icover.model.gencode.sn_jcvr_external_properties) object);
  }

  protected IOrbObject[] createArray(int length) {
    return new com.lorderia.icover.model.gencode.sn_jcvr_external_properties[length];
  }
}
