/*
 * Converts an sn_data_node_info record to and from the stream format. Field by field, pack writes
 * the record and unpack reads it back in exactly the same order, so that order is the wire layout.
 * The node model field goes through OrbObjectHelper with the sni_data_node_model descriptor, so it
 * travels as an orb object reference and not as a plain value. The rest use the stream's typed
 * string, boolean and int methods.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbObjectHelper;

import java.io.EOFException;
import java.io.IOException;

public class sn_data_node_infoPacker
    implements IOrbDataPacker
{
    /**
     * The record being packed, set by the protected constructor, or the record built by the latest
     * unpack.
     */
    private sn_data_node_info _data;

    protected sn_data_node_infoPacker(sn_data_node_info _x)
    {
        _data = _x;
    }

    /**
     * Leaves _data null, so unpack must run before getInner or pack gives a usable record.
     */
    public sn_data_node_infoPacker()
    {
    }

    public IOrbObject getInner()
    {
        return _data;
    }

    public int pack(IDataOutputStream refProps)
        throws IOException
    {
        // Order is model, four strings, three booleans, four ints, one boolean, one string; unpack
        // reads the same sequence, so any new field must sit at the same position in both methods.
        OrbObjectHelper.writeOrbObject(refProps, _data.p_node_model, sni_data_node_model.DESCRIPTOR);
        refProps.snWriteString(_data.p_s_exp);
        refProps.snWriteString(_data.p_s_value);
        refProps.snWriteString(_data.p_s_member);
        refProps.snWriteString(_data.p_s_type);
        refProps.snWriteBoolean(_data.p_f_list);
        refProps.snWriteBoolean(_data.p_f_leaf);
        refProps.snWriteBoolean(_data.p_f_when);
        refProps.snWriteInt(_data.p_n_kind);
        refProps.snWriteInt(_data.p_n_source_ref);
        refProps.snWriteInt(_data.p_n_member_source_ref);        
        refProps.snWriteInt(_data.p_n_size);
        refProps.snWriteBoolean(_data.p_f_null);
        refProps.snWriteString(_data.p_s_description);
        // Always 0; no status is reported.
        return 0;
    }

    public int unpack(IDataInputStream refProps)
        throws EOFException, IOException
    {
        // Each unpack builds a new record, so a record returned earlier by getInner is left
        // unchanged.
        _data = new sn_data_node_info();
        _data.p_node_model = (sni_data_node_model) OrbObjectHelper.readOrbObject(refProps, sni_data_node_model.DESCRIPTOR);
        _data.p_s_exp = refProps.snReadString();
        _data.p_s_value = refProps.snReadString();
        _data.p_s_member = refProps.snReadString();
        _data.p_s_type = refProps.snReadString();
        _data.p_f_list = refProps.snReadBoolean();
        _data.p_f_leaf = refProps.snReadBoolean();
        _data.p_f_when = refProps.snReadBoolean();
        _data.p_n_kind = refProps.snReadInt();
        _data.p_n_source_ref = refProps.snReadInt();
        _data.p_n_member_source_ref = refProps.snReadInt();        
        _data.p_n_size = refProps.snReadInt();
        _data.p_f_null = refProps.snReadBoolean();
        _data.p_s_description = refProps.snReadString();
        return 0;
    }

    public boolean isNull()
    {
        // Always false: this packer never stands for a null value.
        return false;
    }
}
