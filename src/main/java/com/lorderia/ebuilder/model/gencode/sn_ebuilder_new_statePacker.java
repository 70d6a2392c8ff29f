/*
 * Converts a sn_ebuilder_new_state to and from a Snorb stream. pack writes from the wrapped
 * object, while unpack replaces it with a newly read one that getInner then returns. The nested
 * root node tree is handled by its own descriptor.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.DataHelper;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_ebuilder_new_statePacker implements IOrbDataPacker {

    private sn_ebuilder_new_state _data;

    protected sn_ebuilder_new_statePacker(sn_ebuilder_new_state obj) {
      _data = obj;
    }

    public sn_ebuilder_new_statePacker() {
    }

    public IOrbObject getInner() {
      return _data;
    }

    public int pack(IDataOutputStream output) throws IOException {
    
    // Only values are written, in the order status, error, root node, selected id. unpack must
    // read them in exactly this order.
    output.snWriteInt(_data.n_status);
    output.snWriteString(_data.s_err);
      DataHelper.writeData(output, _data.new_root_node, sn_ebuilder_node_data.DESCRIPTOR);
    output.snWriteString(_data.s_new_selected_id);
      return 0;
    }

    public int unpack(IDataInputStream input) throws EOFException, IOException {
         // Always builds a fresh object, replacing any object this packer already wraps.
         _data = new sn_ebuilder_new_state();
    
    _data.n_status = input.snReadInt();
    _data.s_err = input.snReadString();
      _data.new_root_node = (sn_ebuilder_node_data)DataHelper.readData(input, sn_ebuilder_node_data.DESCRIPTOR);
    _data.s_new_selected_id = input.snReadString();
      return 0;
    }

    public boolean isNull() {
      return false;
    }

  }
