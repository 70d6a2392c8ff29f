package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/** ORB Interface definition -- do not edit manually */
public interface sni_e_jcvr_external_service extends IOrbObject {
  /** ORB Interface definition -- do not edit manually */
  public static final OrbInterfaceDescriptor DESCRIPTOR = new com.lorderia.icover.model.gencode.sni_e_jcvr_external_serviceDescriptor();

  /** ORB Interface definition -- do not edit manually */
  public com.lorderia.icover.model.gencode.sn_jcvr_external get_external_coverage() throws OrbException;

  /** ORB Interface definition -- do not edit manually */
  public void invoke(
    int in_cb_id,
    String in_short_description,
    String in_detailed_description
    ) throws OrbException;
}
