/*
 * Declares a remote factory with one call that takes a type name and returns nothing; DESCRIPTOR
 * supplies its stub and adapter.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface ITypeWindowFactory extends IOrbObject
{
    public static final OrbInterfaceDescriptor DESCRIPTOR = new ITypeWindowFactoryDescriptor();

    public void  openTypeWindow(String  name) throws OrbException;

}
