/*
 * Declares one remote call that maps a registered name to object id data; its descriptor gives the
 * orb the stub and implementation adapter for this interface.
 */
package com.lorderia.utils.snorb.services;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_service_repository extends IOrbObject {
    // Constant defining the information about this interface...
    public static final OrbInterfaceDescriptor DESCRIPTOR =
            new sni_service_repositoryDescriptor();

    public sn_object_id_data lookup(String s_name_in) throws OrbException;
}
