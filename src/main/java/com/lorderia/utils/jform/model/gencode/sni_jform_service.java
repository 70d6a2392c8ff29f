/*
 * Remote interface with a single void call, create_jform_window, which takes page properties and
 * an int. DESCRIPTOR lets the snorb layer build stubs and dispatch adapters for it.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jform_service extends IOrbObject {
    public static final OrbInterfaceDescriptor DESCRIPTOR = new sni_jform_serviceDescriptor();

    /**
     * Declared to throw OrbException because callers may hold a stub that forwards the call
     * remotely.
     */
    void create_jform_window( 
        sn_jform_page_props arg_0, 
        int arg_1)
        throws OrbException;

   
}
