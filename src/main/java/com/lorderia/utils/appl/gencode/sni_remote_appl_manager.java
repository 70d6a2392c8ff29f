/*
 * Declares the remote manager interface, whose add, remove and get_appl calls are keyed by a name
 * string and may each fail with OrbException, plus the DESCRIPTOR the ORB uses for objects of this
 * type.
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public abstract interface sni_remote_appl_manager extends IOrbObject
{
    public static OrbInterfaceDescriptor DESCRIPTOR =
        new sni_remote_appl_managerDescriptor();
    
    public abstract void add(sni_remote_appl appl, String name)
        throws OrbException;
    
    public abstract boolean remove(String name)
        throws OrbException;
    
    public abstract sni_remote_appl get_appl(String name)
        throws OrbException;
}
