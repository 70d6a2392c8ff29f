/*
 * Client-side proxy for sni_service_repository that holds only the remote object's id and forwards
 * each lookup through OrbSender.
 */
package com.lorderia.utils.snorb.services;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_service_repositoryStub implements sni_service_repository {

    private ObjectID _oid;

    protected sni_service_repositoryStub(ObjectID oid_in) {
        // Construct a stub from an object id
        _oid = oid_in;
    }

    protected ObjectID getObjectID() {
        // Get the object id for this stub
        return _oid;
    }

    @Override
	public sn_object_id_data lookup(String s_name_in) throws OrbException {
        ParamMarshaller pm = new ParamMarshaller();

        // The arguments written here must match what the implementation adapter reads: a single
        // string.
        pm.putString(s_name_in);
        ParamDemarshaller dm =
                OrbSender.callRemote(_oid,
                                     MethodID.create("lookup"),
                                     pm);
        sn_object_id_data r =
                (sn_object_id_data) dm.getData(sn_object_id_data.DESCRIPTOR);
        // done() is called only after the result has been read from the reply.
        dm.done();
        return r;
    }

}
