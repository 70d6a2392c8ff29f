/*
 * Runs incoming IPinger calls on the server side. acceptCall picks a branch by method name, closes
 * the argument stream, invokes the wrapped object and writes its result into a fresh marshaller
 * that is returned as the reply.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class IPingerImplAdapter implements IOrbImplAdapter
{
    private IPinger _ref;

    protected IPingerImplAdapter(IPinger ref)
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

        if (method.equals("pong"))
        {

            // Neither method takes arguments, so the stream is closed at once, before the call
            // runs.
            params.done();
            // Construct the return value
            int ret = _ref.pong();
            marshaller.putInt(ret);
        }

        else if (method.equals("done"))
        {

            params.done();
            // Construct the return value
            boolean ret = _ref.done();
            marshaller.putBool(ret);
        }

        else
        {
            // Any name other than these two ends the call with an exception instead of an empty
            // reply.
            throw new OrbException("Orb internal error: " +
                                   "Accepted unknown method '" +
                                   method.toString() + "()'");
        }

        return marshaller;
    }

}
