/*
 * Declares one remote call that carries a command string, plus the shared descriptor the ORB uses
 * to build its stubs and adapters.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

//! interface for commands from japplet plugin
public interface sni_japplet_command extends IOrbObject
{
  public static final OrbInterfaceDescriptor DESCRIPTOR =
    new sni_japplet_commandDescriptor();

  public void command_from_japplet(
      String
      p_s_command
      )
    throws OrbException;
}
