/*
 * Declares the remote type-walker contract: look up a type by name, register a named type, and
 * ping with a caller-supplied IPinger that returns an int. DESCRIPTOR links the interface to its
 * stub and adapter.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface ITypeWalker extends IOrbObject
{
    public static final OrbInterfaceDescriptor DESCRIPTOR = new ITypeWalkerDescriptor();

    public ITypeInfo  resolveType(String  name) throws OrbException;
    public boolean  createType(String  name, ITypeInfo type) throws OrbException;
    public int  ping(IPinger pnger) throws OrbException;

}
