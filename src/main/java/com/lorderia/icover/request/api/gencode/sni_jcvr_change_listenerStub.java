/*
 * Stands in for a remote listener, identified by the ObjectID it was built with. Each callback
 * packs an empty parameter set and sends it with notifyRemote, reading no reply.
 */
package com.lorderia.icover.request.api.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jcvr_change_listenerStub implements sni_jcvr_change_listener {
    private ObjectID _oid;

    protected sni_jcvr_change_listenerStub(ObjectID oid) {
        this._oid = oid;
    }

    protected ObjectID getObjectID() {
        return(this._oid);
    }

    public void
    data_changed_all() throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        // This method name string must match the one the impl adapter dispatches on.
        OrbSender.notifyRemote(this._oid, MethodID.create("data_changed_all"), upParams);
    }

    public void
    structure_changed_all() throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        OrbSender.notifyRemote(this._oid, MethodID.create("structure_changed_all"), upParams);
    }

}
