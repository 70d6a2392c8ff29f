/*
 * A plain record for one tree node, with its child records nested in p_children, exchanged through
 * Snorb by way of DESCRIPTOR. EBuilderNodeModel wraps each record, and the packer writes every
 * public field. Adding a field therefore means updating both pack and unpack.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_ebuilder_node_data implements IOrbObject
    {
    /**
     * The model's createChildren gives each entry its array position as its index in parent, and
     * it expects this array to be non-null.
     */
    public sn_ebuilder_node_data[] p_children ;
      public String p_s_id ;
      public String p_s_inst_name ;
      public String p_s_name ;
      public int p_n_status ;
      public boolean p_f_list ;
      public sn_jform_page_props p_jform_page ;
      public String p_s_explain_page ;
    
      /**
       * Used by the packer's unpack before it fills the fields one by one.
       */
      public sn_ebuilder_node_data() {
      }
      public sn_ebuilder_node_data(
        sn_ebuilder_node_data[] p_children,
        String p_s_id,
        String p_s_inst_name,
        String p_s_name,
        int p_n_status,
        boolean p_f_list,
        sn_jform_page_props p_jform_page,
        String p_s_explain_page)
      {
        this.p_children =         p_children;
        this.p_s_id =         p_s_id;
        this.p_s_inst_name =         p_s_inst_name;
        this.p_s_name =         p_s_name;
        this.p_n_status =         p_n_status;
        this.p_f_list =         p_f_list;
        this.p_jform_page =         p_jform_page;
        this.p_s_explain_page =         p_s_explain_page;
      }
    
      public static final OrbDataDescriptor DESCRIPTOR = new sn_ebuilder_node_dataDescriptor();
    }
