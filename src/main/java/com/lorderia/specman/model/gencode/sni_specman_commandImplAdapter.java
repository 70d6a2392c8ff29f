/*
 * Server-side dispatcher for sni_specman_command. acceptCall picks the branch by method name and
 * reads the parameters in the order the stub wrote them. It then finishes the demarshaller with
 * done(), calls the implementation and marshals any result.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_specman_commandImplAdapter implements IOrbImplAdapter {

    private sni_specman_command _ref;

    protected sni_specman_commandImplAdapter(sni_specman_command ref) {
        _ref = ref;
    }

    public IOrbObject getReference() {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID methodID, ParamDemarshaller demarsh)
        throws OrbException
    {
        String o0;
        sn_specman_status o1;
        ParamMarshaller marsh = new ParamMarshaller();

        if (methodID.equals("run_command")) {
            String p0 = demarsh.getString();
            demarsh.done();
            o0 = _ref.run_command(p0);
            marsh.putString(o0);
        }
        else if (methodID.equals("get_specman_status")) {
            demarsh.done();
            o1 = _ref.get_specman_status();
            // The status record is written through its descriptor, which supplies the packer. This
            // matches the stub's getData call, which uses the same descriptor.
            marsh.putData(o1, sn_specman_status.DESCRIPTOR);
        }
        else if (methodID.equals("post_comm_sequence_notifier")) {
            int p0 = demarsh.getInt();
            demarsh.done();
            // No value is put for this void method, but the empty marshaller is still returned as
            // the reply.
            _ref.post_comm_sequence_notifier(p0);
        }
        else if (methodID.equals("get_env_symbol")) {
            String p0 = demarsh.getString();
            demarsh.done();
            o0 = _ref.get_env_symbol(p0);
            marsh.putString(o0);
        }
        else {
            // Names outside the four interface methods throw OrbException.
            throw new OrbException("Orb internal error: Accepted unknown method '" +
                                                    methodID.toString() + "()'");
        }

        return marsh;
    }
}
