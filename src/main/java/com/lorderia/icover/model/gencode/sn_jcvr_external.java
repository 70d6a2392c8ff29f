package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/** ORB-Interface Type definition -- do not edit manually */
public class sn_jcvr_external implements IOrbObject {
  public com.lorderia.icover.model.gencode.sn_jcvr_external_properties[] lst_external_coverage;

  public static final OrbDataDescriptor DESCRIPTOR = new sn_jcvr_externalDescriptor();

  /** ORB-Interface Type definition -- do not edit manually */
  public sn_jcvr_external(){}

  /** ORB-Interface Type definition -- do not edit manually */
  public sn_jcvr_external(
    com.lorderia.icover.model.gencode.sn_jcvr_external_properties[] in_lst_external_coverage
    ){
    this.lst_external_coverage = in_lst_external_coverage;
  }
}
