/*
 * Declares the remote application interface: a single get_name() call that may fail with
 * OrbException, plus the DESCRIPTOR that the ORB uses to handle objects of this type.
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public abstract interface sni_remote_appl extends IOrbObject
{
    public static OrbInterfaceDescriptor DESCRIPTOR =
        new sni_remote_applDescriptor();
    
    public abstract String get_name()
        throws OrbException;
}
