package com.lorderia.icover.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/** ORB Interface definition -- do not edit manually */
class sni_e_jcvr_external_serviceStub implements sni_e_jcvr_external_service {
  private ObjectID _oid;

  protected  sni_e_jcvr_external_serviceStub(ObjectID oid) {
    _oid = oid;
  }

  protected ObjectID getObjectID() {
    return _oid;
  }

  /** ORB Interface definition -- do not edit manually */
  public com.lorderia.icover.model.gencode.sn_jcvr_external get_external_coverage() throws OrbException {
    ParamMarshaller marshaller = new ParamMarshaller();
    ParamDemarshaller demarshaller = OrbSender.callRemote(_oid, MethodID.create("get_external_coverage"), marshaller);
    com.lorderia.icover.model.gencode.sn_jcvr_external result = (com.lorderia.icover.model.gencode.sn_jcvr_external) demarshaller.getData(com.lorderia.icover.model.gencode.sn_jcvr_external.DESCRIPTOR);
    demarshaller.done();
    return result;
  }

  /** ORB Interface definition -- do not edit manually */
  public void invoke(
    int in_cb_id,
    String in_short_description,
    String in_detailed_description
    ) throws OrbException {
    ParamMarshaller marshaller = new ParamMarshaller();
    marshaller.putInt(in_cb_id);
    marshaller.putString(in_short_description);
    marshaller.putString(in_detailed_description);
    OrbSender.callRemote(_oid, MethodID.create("invoke"), marshaller).done();
  }
}
