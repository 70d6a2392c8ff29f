/*
 * Server-side dispatcher for sni_jdatabrowser_service. It matches the method name, reads that
 * method's arguments, calls the wrapped implementation and returns a marshaller. Neither method
 * returns a value, so the returned marshaller is always empty; unknown names throw.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jdatabrowser_serviceImplAdapter
    implements IOrbImplAdapter
{
    private sni_jdatabrowser_service _ref;

    protected sni_jdatabrowser_serviceImplAdapter(sni_jdatabrowser_service _x)
    {
        _ref = _x;
    }

    public IOrbObject getReference()
    {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID methodID, ParamDemarshaller refProps)
        throws OrbException
    {
        ParamMarshaller refRet = new ParamMarshaller();
        if (methodID.equals("open_data_browser")) {
            // The expression is the single argument, read before done.
            String v_exp = refProps.getString();
            refProps.done();
            // Nothing is written to refRet, as the method returns nothing.
            _ref.open_data_browser( v_exp);
        }
        else if (methodID.equals("refresh_data")) {
            // No arguments to read, so done comes first.
            refProps.done();
            _ref.refresh_data();
        }
        else {
            // Any other method name gives an OrbException carrying the name.
            throw new OrbException("Orb internal error: Accepted unknown method '" + methodID.toString() + "()'");
        }
        return refRet;
    }
}
