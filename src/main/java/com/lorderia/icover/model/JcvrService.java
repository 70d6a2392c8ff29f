package com.lorderia.icover.model;

import com.lorderia.icover.request.api.gencode.sni_jcvr_service;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.Snorb;

public class JcvrService implements IDebugMode {

  /**
   * Return the static instance of the jcvr service.
   * @return an instance of sni_jcvr_service
   * @throws OrbException when Specman has no such service
   */  
  public static sni_jcvr_service getInstance() throws OrbException
   {
    if(__service == null) {
      getService();
    }
    if(__service == null) throw new OrbException("No JCOVER service");
    return __service;
   }

  /**
   * Looks up the jcvr service through Snorb.
   */
  private static void getService()
   {
    __service = (sni_jcvr_service)Snorb.lookupService(sni_jcvr_service.DESCRIPTOR, "JCOVER");
   }

  /**
   * The cached jcvr service instance.
   */
  private static sni_jcvr_service __service = null;
}
