/*
 * Holds the result that the EBUILDER service returns from its navigation calls: a status number,
 * an error string, a replacement root node tree and a selected node id. The fields are public and
 * are moved through Snorb by DESCRIPTOR.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_ebuilder_new_state implements IOrbObject
    {
    
      public int n_status ;
      public String s_err ;
      public sn_ebuilder_node_data new_root_node ;
      public String s_new_selected_id ;
    
      /**
       * The packer's unpack uses this empty constructor and then sets each field itself.
       */
      public sn_ebuilder_new_state() {
      }
    public sn_ebuilder_new_state(
      int n_status,
      String s_err,
      sn_ebuilder_node_data new_root_node,
      String s_new_selected_id) {
        this.n_status =         n_status;
        this.s_err =         s_err;
        this.new_root_node =         new_root_node;
        this.s_new_selected_id =         s_new_selected_id;
    }
    
      public static final OrbDataDescriptor DESCRIPTOR = new sn_ebuilder_new_stateDescriptor();
    }
