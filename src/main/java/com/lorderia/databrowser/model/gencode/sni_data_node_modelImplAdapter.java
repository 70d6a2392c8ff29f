/*
 * Server-side dispatcher for sni_data_node_model. It takes the method name and the argument reader
 * from the orb, calls the matching method on the wrapped implementation and returns a marshaller
 * holding the result. get_children is the only name it accepts.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_data_node_modelImplAdapter
    implements IOrbImplAdapter
{
    private sni_data_node_model _ref;

    protected sni_data_node_modelImplAdapter(sni_data_node_model _x)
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
        if (methodID.equals("get_children")) {
            // get_children takes no arguments, so done is called straight away, before the
            // implementation runs.
            refProps.done();
            sn_data_node_info [] _ret = _ref.get_children();
            // The array goes out as a data list, each element packed with the sn_data_node_info
            // descriptor.
            refRet.putDataList( _ret, sn_data_node_info.DESCRIPTOR);
            return refRet;
        }
        else {
            // Any other method name ends in an OrbException carrying that name.
            throw new OrbException("Orb internal error: Accepted unknown method '" + methodID.toString() + "()'");
        }
    }
}
