/*
 * Dispatches incoming ITypeInfo calls to a local implementation. acceptCall matches the method
 * name, closes the argument stream, calls the wrapped object and marshals the result with a writer
 * chosen by its type. Plain values use putString and putBool, records go through putData or
 * putDataList with the record's descriptor, and the base type is written as an ORB object. The
 * stub reads each reply with the matching getter, so the two sides must change together.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class ITypeInfoImplAdapter implements IOrbImplAdapter
{
    private ITypeInfo _ref;

    protected ITypeInfoImplAdapter(ITypeInfo ref)
    {
        _ref = ref;
    }

    public IOrbObject getReference()
    {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID method, ParamDemarshaller params) throws OrbException
    {
        ParamMarshaller marshaller = new ParamMarshaller();

        if (method.equals("getName"))
        {

            // All six methods take no arguments, so each branch only closes the argument stream.
            params.done();
            // Construct the return value
            String ret = _ref.getName();
            marshaller.putString(ret);
        }

        else if (method.equals("getData"))
        {

            params.done();
            // Construct the return value
            TypeData ret = _ref.getData();
            marshaller.putData(ret, TypeData.DESCRIPTOR);
        }

        else if (method.equals("getBaseType"))
        {

            params.done();
            // Construct the return value
            ITypeInfo ret = _ref.getBaseType();
            marshaller.putOrbObject(ret, ITypeInfo.DESCRIPTOR);
        }

        else if (method.equals("hasBaseType"))
        {

            params.done();
            // Construct the return value
            boolean ret = _ref.hasBaseType();
            marshaller.putBool(ret);
        }

        else if (method.equals("getAllMethods"))
        {

            params.done();
            // Construct the return value
            MethodData[] ret = _ref.getAllMethods();
            // The array is written as a list using the element descriptor; the stub reads it back
            // with getDataList and the same descriptor.
            marshaller.putDataList(ret, MethodData.DESCRIPTOR);
        }

        else if (method.equals("getAllMembers"))
        {

            params.done();
            // Construct the return value
            MemberData[] ret = _ref.getAllMembers();
            marshaller.putDataList(ret, MemberData.DESCRIPTOR);
        }

        else
        {
            throw new OrbException("Orb internal error: " +
                                   "Accepted unknown method '" +
                                   method.toString() + "()'");
        }

        return marshaller;
    }

}
