/*
 * Plain data holder for a method's full name and return type, serialised through its DESCRIPTOR.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class MethodData implements IOrbObject
{
    public static final OrbDataDescriptor DESCRIPTOR = new MethodDataDescriptor();
    public String sFullName;
    public ITypeInfo typeReturn;

}
