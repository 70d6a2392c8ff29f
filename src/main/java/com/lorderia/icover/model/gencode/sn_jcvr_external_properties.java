package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/** ORB-Interface Type definition -- do not edit manually */
public class sn_jcvr_external_properties implements IOrbObject {
  public int id;
  public String name;
  public String short_description;
  public String detailed_description;

  public static final OrbDataDescriptor DESCRIPTOR = new sn_jcvr_external_propertiesDescriptor();

  /** ORB-Interface Type definition -- do not edit manually */
  public sn_jcvr_external_properties(){}

  /** ORB-Interface Type definition -- do not edit manually */
  public sn_jcvr_external_properties(
    int in_id,
    String in_name,
    String in_short_description,
    String in_detailed_description
    ){
    this.id = in_id;
    this.name = in_name;
    this.short_description = in_short_description;
    this.detailed_description = in_detailed_description;
  }
}
