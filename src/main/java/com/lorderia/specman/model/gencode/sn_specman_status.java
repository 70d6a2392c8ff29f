/*
 * Plain data record of two status flags exchanged with the remote command service. DESCRIPTOR
 * links it to the packer that writes the fields in declaration order. The no-argument constructor
 * leaves both flags false.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_specman_status implements IOrbObject {

    public final static OrbDataDescriptor DESCRIPTOR = new sn_specman_statusDescriptor();
    public boolean f_simulator_exists;
    public boolean f_specview_gui;

    public sn_specman_status() {}

    public sn_specman_status(boolean f_simulator_exists, boolean f_specview_gui) {
        this.f_simulator_exists = f_simulator_exists;
        this.f_specview_gui = f_specview_gui;
    }
}
