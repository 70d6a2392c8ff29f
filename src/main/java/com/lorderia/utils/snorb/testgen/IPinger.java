/*
 * Declares the remote pinger contract with two no-argument calls; DESCRIPTOR links the interface
 * to its stub and adapter factory.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface IPinger extends IOrbObject
{
    public static final OrbInterfaceDescriptor DESCRIPTOR = new IPingerDescriptor();

    public int  pong() throws OrbException;
    public boolean  done() throws OrbException;

}
