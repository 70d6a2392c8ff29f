/*
 * Passes incoming ITypeWalker calls to a local implementation. acceptCall matches the method name,
 * reads the arguments in the order the stub wrote them, closes the argument stream, calls the
 * wrapped object and marshals its result. Object arguments are read through their interface
 * descriptors, so an ITypeInfo or IPinger arrives typed as its interface.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class ITypeWalkerImplAdapter implements IOrbImplAdapter
{
    private ITypeWalker _ref;

    protected ITypeWalkerImplAdapter(ITypeWalker ref)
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

        if (method.equals("resolveType"))
        {
            String name_m = params.getString();
            params.done();
            // Construct the return value
            ITypeInfo ret = _ref.resolveType(name_m);
            marshaller.putOrbObject(ret, ITypeInfo.DESCRIPTOR);
        }

        else if (method.equals("createType"))
        {
            String name_m = params.getString();
            // Read second because the stub writes the name first and the type after it; changing
            // the order on either side misreads the stream.
            ITypeInfo type_m = (ITypeInfo) params.getOrbObject(ITypeInfo.DESCRIPTOR);
            params.done();
            // Construct the return value
            boolean ret = _ref.createType(name_m, type_m);
            marshaller.putBool(ret);
        }

        else if (method.equals("ping"))
        {
            IPinger pnger_m = (IPinger) params.getOrbObject(IPinger.DESCRIPTOR);
            params.done();
            // Construct the return value
            int ret = _ref.ping(pnger_m);
            marshaller.putInt(ret);
        }

        else
        {
            // Only the three names above are dispatched; any other ends the call with an
            // OrbException.
            throw new OrbException("Orb internal error: " +
                                   "Accepted unknown method '" +
                                   method.toString() + "()'");
        }

        return marshaller;
    }

}
