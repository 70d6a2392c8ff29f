/*
 * Server-side dispatcher for sni_edatabrowser_service. The method name chooses a branch that reads
 * that method's arguments, calls the wrapped implementation and writes the result into the
 * returned marshaller. get_data_node replies with one sn_data_node_info record and is_legal_exp
 * with a boolean; any other name throws.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_edatabrowser_serviceImplAdapter
    implements IOrbImplAdapter
{
    private sni_edatabrowser_service _ref;

    protected sni_edatabrowser_serviceImplAdapter(sni_edatabrowser_service _x)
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
        if (methodID.equals("get_data_node")) {
            // One string argument, read in the order the stub wrote it, then done before the call.
            String v_exp = refProps.getString();
            refProps.done();
            sn_data_node_info _ret = _ref.get_data_node( v_exp);
            // Sent as a single record packed with the sn_data_node_info descriptor.
            refRet.putData( _ret, sn_data_node_info.DESCRIPTOR);
        }
        else if (methodID.equals("is_legal_exp")) {
            String v_exp = refProps.getString();
            refProps.done();
            boolean _ret = _ref.is_legal_exp( v_exp);
            // Written with putBool, which the stub reads back with getBool.
            refRet.putBool( _ret);
        }
        else {
            // Unknown names give an OrbException carrying the name.
            throw new OrbException("Orb internal error: Accepted unknown method '" + methodID.toString() + "()'");
        }
        return refRet;
    }
}
