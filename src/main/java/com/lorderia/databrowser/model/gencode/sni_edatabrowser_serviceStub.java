/*
 * Client-side proxy for a remote sni_edatabrowser_service. Each method puts its expression string
 * into a marshaller, calls the remote method by name through OrbSender using the stored ObjectID,
 * and reads the single reply value. Argument and reply order must match what
 * sni_edatabrowser_serviceImplAdapter reads and writes.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_edatabrowser_serviceStub
    implements sni_edatabrowser_service
{
    private ObjectID _oid;

    protected sni_edatabrowser_serviceStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    public sn_data_node_info get_data_node(String v_exp)
        throws OrbException
    {
        ParamMarshaller refProps = new ParamMarshaller();
        // The expression is the only argument; the adapter reads it with getString.
        refProps.putString(v_exp);
        ParamDemarshaller refRet = OrbSender.callRemote(_oid, MethodID.create("get_data_node"), refProps);
        // Decoded with the same descriptor the adapter used for putData.
        sn_data_node_info _ret = (sn_data_node_info) refRet.getData( sn_data_node_info.DESCRIPTOR);
        refRet.done();
        return _ret;
    }
    
    public boolean is_legal_exp(String v_exp)
        throws OrbException
    {
        ParamMarshaller refProps = new ParamMarshaller();
        refProps.putString(v_exp);
        ParamDemarshaller refRet = OrbSender.callRemote(_oid, MethodID.create("is_legal_exp"), refProps);
        // Matches the adapter's putBool; done follows once the reply has been read.
        boolean _ret = refRet.getBool();
        refRet.done();
        return _ret;
    }
}
