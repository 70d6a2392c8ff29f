/*
 * Receives incoming calls for a local listener and forwards each one by method name to the wrapped
 * object. Neither method takes parameters or returns a value, so the reply marshaller always stays
 * empty.
 */
package com.lorderia.icover.request.api.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jcvr_change_listenerImplAdapter implements IOrbImplAdapter {
    private sni_jcvr_change_listener _ref;

    protected sni_jcvr_change_listenerImplAdapter(sni_jcvr_change_listener ref) {
        this._ref = ref;
    }

    public IOrbObject getReference() {
        return(this._ref);
    }

    public ParamMarshaller acceptCall(MethodID method_id, ParamDemarshaller in_params) throws OrbException {
        ParamMarshaller out_params = new ParamMarshaller();
        if (method_id.equals("data_changed_all")) {
            // The input carries no arguments, and done() closes reading before the listener runs.
            in_params.done();
            //IDL gen: method: data_changed_all
            this._ref.data_changed_all();
        }
        else if (method_id.equals("structure_changed_all")) {
            in_params.done();
            //IDL gen: method: structure_changed_all
            this._ref.structure_changed_all();
        }
        else
            throw new OrbException("Orb internal error: Accepted unknown method '" + method_id.toString() + "()'");
        return(out_params);
    }
}
