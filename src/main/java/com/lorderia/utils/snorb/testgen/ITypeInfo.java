/*
 * Declares the remote type-description contract: a name, a TypeData record, a base type guarded by
 * hasBaseType, and method and member lists as arrays of data records. DESCRIPTOR supplies the
 * matching stub and adapter factory.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface ITypeInfo extends IOrbObject
{
    public static final OrbInterfaceDescriptor DESCRIPTOR = new ITypeInfoDescriptor();

    public String  getName() throws OrbException;
    public TypeData  getData() throws OrbException;
    public ITypeInfo  getBaseType() throws OrbException;
    public boolean  hasBaseType() throws OrbException;
    public MethodData[]  getAllMethods() throws OrbException;
    public MemberData[]  getAllMembers() throws OrbException;

}
