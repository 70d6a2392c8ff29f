/*
 * Plain data holder for a type's full name, file name, method and member counts and type info,
 * serialised through DESCRIPTOR.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class TypeData implements IOrbObject
{
    public static final OrbDataDescriptor DESCRIPTOR = new TypeDataDescriptor();
    public String sFullName;
    public String sFileName;
    public int nMethodCount;
    public int nMemberCount;
    public ITypeInfo typeinfo;

}
