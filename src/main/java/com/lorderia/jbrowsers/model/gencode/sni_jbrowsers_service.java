/*
 * Declares the remote interface of the JBROWSERS service, which offers one call, dummy, with no
 * arguments; it may throw OrbException.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jbrowsers_service
    extends IOrbObject
{
  public final static OrbInterfaceDescriptor DESCRIPTOR =
      new sni_jbrowsers_serviceDescriptor();

  void dummy() throws OrbException;

}
