/*
 * Holds one member as a data record, with its full name and its type as an ITypeInfo; DESCRIPTOR
 * marshals it.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class MemberData implements IOrbObject
{
    public String sFullName;
    public ITypeInfo type;
    public static final OrbDataDescriptor DESCRIPTOR = new MemberDataDescriptor();

}
