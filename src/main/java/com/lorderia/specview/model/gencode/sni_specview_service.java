/*
 * Declares a remotely callable service with two queries that return data objects and two commands
 * that take strings; any call can fail with OrbException.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_specview_service extends IOrbObject {
    /**
     * Descriptor instance whose methods create client stubs and call adapters for this interface.
     */
    public static final OrbInterfaceDescriptor DESCRIPTOR =
        new sni_specview_serviceDescriptor();

    sn_gui_resources get_gui_resources() throws OrbException;

    void show_config_window(
        String win) throws OrbException;

    void show_help_browser(
        String bookmark_name,
        String config_name) throws OrbException;

    sn_specview_socket_data get_specview_specview_socket_data() throws OrbException;
}
