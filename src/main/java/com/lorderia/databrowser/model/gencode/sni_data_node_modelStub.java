/*
 * Client-side proxy for a remote sni_data_node_model. It keeps the remote object's ObjectID and
 * turns get_children into a remote call whose reply is decoded into node records.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_data_node_modelStub
    implements sni_data_node_model
{
    private ObjectID _oid;

    protected sni_data_node_modelStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }
    public sn_data_node_info [] get_children()
        throws OrbException
    {
        // Left empty because get_children has no arguments and the adapter reads none.
        ParamMarshaller refProps = new ParamMarshaller();
        ParamDemarshaller refRet = OrbSender.callRemote(_oid, MethodID.create("get_children"), refProps);
        // The list is decoded with the same descriptor the adapter used to encode it.
        sn_data_node_info [] _ret = (sn_data_node_info []) refRet.getDataList( sn_data_node_info.DESCRIPTOR);
        // done runs after the single result has been read.
        refRet.done();
        return _ret;
    }
}
