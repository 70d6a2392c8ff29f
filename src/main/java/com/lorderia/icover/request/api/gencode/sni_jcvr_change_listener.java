/*
 * Declares the two no-argument callbacks that a peer can fire on a listener; DESCRIPTOR links the
 * interface to its stub and adapter factory.
 */
package com.lorderia.icover.request.api.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jcvr_change_listener extends IOrbObject {
    public OrbInterfaceDescriptor DESCRIPTOR = new sni_jcvr_change_listenerDescriptor();
    void
    data_changed_all() throws OrbException ;

    void
    structure_changed_all() throws OrbException ;

}
