/*
 * Declares the remote command service used by SpecmanCommandModel. It runs a command string,
 * fetches the status record, posts an int sequence notice and reads an environment symbol, and
 * each of these can throw OrbException.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_specman_command extends IOrbObject {

    public final OrbInterfaceDescriptor DESCRIPTOR = new sni_specman_commandDescriptor();

    String run_command(String commandString) throws OrbException;

    sn_specman_status get_specman_status() throws OrbException;

    void post_comm_sequence_notifier(int i) throws OrbException;

    String get_env_symbol(String s) throws OrbException;
}
