package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/** ORB Interface definition -- do not edit manually */
class sni_e_jcvr_external_serviceImplAdapter implements IOrbImplAdapter {
  private sni_e_jcvr_external_service _ref;

  protected  sni_e_jcvr_external_serviceImplAdapter(sni_e_jcvr_external_service ref) {
    _ref = ref;
  }

  public IOrbObject getReference() {
    return _ref;
  }

  /** ORB Interface definition -- do not edit manually */
  public ParamMarshaller acceptCall(MethodID methodID, ParamDemarshaller demarshaller) throws OrbException {
    ParamMarshaller marshaller = new ParamMarshaller();
    if(methodID.equals("get_external_coverage")) {
      demarshaller.done();
      com.lorderia.icover.model.gencode.sn_jcvr_external result = _ref.get_external_coverage();
      marshaller.putData(result, com.lorderia.icover.model.gencode.sn_jcvr_external.DESCRIPTOR);
      return marshaller;
    }
    if(methodID.equals("invoke")) {
      int in_cb_id = demarshaller.getInt();
      String in_short_description = demarshaller.getString();
      String in_detailed_description = demarshaller.getString();
      demarshaller.done();
      _ref.invoke(
        in_cb_id,
        in_short_description,
        in_detailed_description
          );
      return marshaller;
    }
    throw new OrbException("Orb internal error: "
        + "Accepted unknown method '" + methodID.toString() + "()'");
  }
}
