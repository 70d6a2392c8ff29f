/*
 * Converts a sn_ebuilder_node_data and its whole subtree to and from a Snorb stream. The child
 * list goes first and is written through this same record's descriptor, so one pack call covers
 * every descendant. Form page props are delegated to their own descriptor.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_ebuilder_node_dataPacker implements IOrbDataPacker {

    private sn_ebuilder_node_data _data;

    protected sn_ebuilder_node_dataPacker(sn_ebuilder_node_data obj) {
      _data = obj;
    }

    public sn_ebuilder_node_dataPacker() {
    }

    public IOrbObject getInner() {
      return _data;
    }

    public int pack(IDataOutputStream output) throws IOException {
    
      // The children are written first and recursively, through the descriptor of this same type.
      // unpack reads them back first for the same reason, so moving this line in either method
      // breaks the field order.
      DataHelper.writeDataList(output, _data.p_children, sn_ebuilder_node_data.DESCRIPTOR);
    output.snWriteString(_data.p_s_id);
    output.snWriteString(_data.p_s_inst_name);
    output.snWriteString(_data.p_s_name);
    output.snWriteInt(_data.p_n_status);
    output.snWriteBoolean(_data.p_f_list);
      // The page props may be absent on a node. The model then fetches them remotely, and this
      // packer passes the value unchanged to DataHelper.
      DataHelper.writeData(output, _data.p_jform_page, sn_jform_page_props.DESCRIPTOR);
    output.snWriteString(_data.p_s_explain_page);
      return 0;
    }

    public int unpack(IDataInputStream input) throws EOFException, IOException {
         // Always starts from a new record and fills the fields in the same order pack wrote them.
         _data = new sn_ebuilder_node_data();
    
      _data.p_children = (sn_ebuilder_node_data[])DataHelper.readDataList(input, sn_ebuilder_node_data.DESCRIPTOR);
    _data.p_s_id = input.snReadString();
    _data.p_s_inst_name = input.snReadString();
    _data.p_s_name = input.snReadString();
    _data.p_n_status = input.snReadInt();
    _data.p_f_list = input.snReadBoolean();
      _data.p_jform_page = (sn_jform_page_props)DataHelper.readData(input, sn_jform_page_props.DESCRIPTOR);
    _data.p_s_explain_page = input.snReadString();
      return 0;
    }

    public boolean isNull() {
      return false;
    }

  }
