/*
 * Declares the remote jspecview service. The DESCRIPTOR constant ties the interface to its stub
 * and adapter creation, and any of its methods may throw OrbException when a call cannot be
 * carried.
 */
package com.lorderia.jspecview.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jspecview_service extends IOrbObject {

    public final OrbInterfaceDescriptor DESCRIPTOR = new sni_jspecview_serviceDescriptor();

    void notify_busy(boolean fBusy) throws OrbException;

    void exit() throws OrbException;

    void specman_is_awake() throws OrbException;

    String start_class(String class_file_name) throws OrbException;
}
