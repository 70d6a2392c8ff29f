package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/** ORB-Interface Type definition -- do not edit manually */
class sn_jcvr_externalDescriptor extends OrbDataDescriptor {
  public boolean isInstance(IOrbObject object) {
    return object instanceof sn_jcvr_external;
  }

  protected Class getUnpackerClass() {
    return com.lorderia.icover.model.gencode.sn_jcvr_externalPacker.class;
  }

  protected IOrbPackable makePacker(IOrbObject object) {
    if (!isInstance(object))
      return null;
    return new com.lorderia.icover.model.gencode.sn_jcvr_externalPacker((com.lorderia.icover.model.gencode.sn_jcvr_external) object);
  }

  protected IOrbObject[] createArray(int length) {
    return new com.lorderia.icover.model.gencode.sn_jcvr_external[length];
  }
}
