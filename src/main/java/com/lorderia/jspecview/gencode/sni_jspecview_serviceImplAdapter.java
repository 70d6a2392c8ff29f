/*
 * Server-side dispatcher for sni_jspecview_service. acceptCall matches the incoming method name,
 * reads the parameters from the demarshaller in the order the stub wrote them, calls the wrapped
 * implementation and returns a marshaller carrying any result.
 */
package com.lorderia.jspecview.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jspecview_serviceImplAdapter implements IOrbImplAdapter {

    private sni_jspecview_service _ref;

    protected sni_jspecview_serviceImplAdapter(sni_jspecview_service ref) {
        _ref = ref;
    }

    public IOrbObject getReference() {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID methodID, ParamDemarshaller demarsh)
        throws OrbException
    {
        String o0;
        ParamMarshaller marsh = new ParamMarshaller();

        if (methodID.equals("notify_busy")) {
            boolean p0 = demarsh.getBool();
            // Parameters are fully read and closed with done() before the implementation runs. The
            // void methods return the marshaller empty.
            demarsh.done();
            _ref.notify_busy(p0);
        }
        else if (methodID.equals("exit")) {
            demarsh.done();
            _ref.exit();
        }
        else if (methodID.equals("specman_is_awake")) {
            demarsh.done();
            _ref.specman_is_awake();
        }
        else if (methodID.equals("start_class")) {
            String p0 = demarsh.getString();
            demarsh.done();
            o0 = _ref.start_class(p0);
            marsh.putString(o0);
        }
        else {
            // A name outside the four interface methods ends the call with an OrbException.
            throw new OrbException("Orb internal error: Accepted unknown method '" +
                                                    methodID.toString() + "()'");
        }

        return marsh;
    }
}
