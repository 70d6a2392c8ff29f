/*
 * Runs on the serving side: it takes a demarshalled call for a wrapped sni_service_repository,
 * invokes the matching method and marshals the result into the reply.
 */
package com.lorderia.utils.snorb.services;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_service_repositoryImplAdapter implements IOrbImplAdapter {
    // sni_service_repository reference
    private sni_service_repository _ref;

    // Constructor...
    protected sni_service_repositoryImplAdapter(sni_service_repository i_inst_in) {
        _ref = i_inst_in;
    }

    @Override
	public IOrbObject getReference() {
        // Get the inner object that this instance is an implementation of...
        return _ref;
    }

    @Override
	public ParamMarshaller acceptCall(MethodID mit_in, ParamDemarshaller di_in)
            throws OrbException {
        sn_object_id_data r;

        ParamMarshaller pm = new ParamMarshaller();

        // Only a call whose id equals "lookup" is handled: it reads one name string and writes the
        // result, which may be null, with the data descriptor. Any other call gets back an empty
        // marshaller.
        if (mit_in.equals("lookup")) {
            String s_name_in = di_in.getString();
            r = _ref.lookup(s_name_in);
            pm.putData(r, sn_object_id_data.DESCRIPTOR);
            // Success
        }

        return pm;
    }
}
