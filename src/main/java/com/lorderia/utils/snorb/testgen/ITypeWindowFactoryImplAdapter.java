/*
 * Hands incoming openTypeWindow calls to a local factory: acceptCall reads the name argument,
 * closes the argument stream and invokes the factory. The call has no result.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class ITypeWindowFactoryImplAdapter implements IOrbImplAdapter
{
    private ITypeWindowFactory _ref;

    protected ITypeWindowFactoryImplAdapter(ITypeWindowFactory ref)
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

        if (method.equals("openTypeWindow"))
        {
            String name_m = params.getString();
            params.done();
            // Construct the return value
            _ref.openTypeWindow(name_m);
        }

        else
        {
            // Any other method name is rejected with an OrbException.
            throw new OrbException("Orb internal error: " +
                                   "Accepted unknown method '" +
                                   method.toString() + "()'");
        }

        // With no return value the marshaller stays empty, yet it is still returned as the reply.
        return marshaller;
    }

}
