/*
 * Declares a remote service that runs a server on a requested port and returns a port, host name
 * and host address, and that turns debug output on or off.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

//! interface for java plugin service
public interface sni_japplet_service extends IOrbObject
{
  public static final OrbInterfaceDescriptor DESCRIPTOR =
    new sni_japplet_serviceDescriptor();

  //! run the JSpecView server
  public sn_japplet_data runServer(
      int
      p_n_port
      )
    throws OrbException;

  //! debug messages
  public void debug(
      boolean
      p_b_onoff
      )
    throws OrbException;
}
