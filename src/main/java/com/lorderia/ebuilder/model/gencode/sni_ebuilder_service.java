/*
 * Declares the remote EBUILDER operations, which this process reaches through the proxy that
 * JEBuilderService.getEBuilderService looks up. Five navigation-style calls return a
 * sn_ebuilder_new_state, build and ebuilder_closed return nothing, and every call can throw
 * OrbException. DESCRIPTOR ties the interface to its stub and its server adapter.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_jform_page_input;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_ebuilder_service extends IOrbObject
    {
      public sn_ebuilder_new_state move_to_node(
    
      String p_node_id,
      sn_jform_page_input curPageData)
throws OrbException
    ;
      public sn_ebuilder_new_state move_to_next(
      sn_jform_page_input curPageData)
throws OrbException
    ;
      public sn_ebuilder_new_state reset()
    
throws OrbException
    ;
      public sn_ebuilder_new_state apply(
      sn_jform_page_input curPageData)
throws OrbException
    ;
      public void build()
    
throws OrbException
    ;
      public sn_ebuilder_new_state fill_defaults(
      sn_jform_page_input curPageData)
throws OrbException
    ;
      public void ebuilder_closed()
    
throws OrbException
    ;
      /**
       * EBuilderNodeModel.getJFormPageModel calls this when a node carries no embedded page props.
       * An OrbException from it leaves that model's result null.
       */
      public sn_jform_page_props get_jform_page(
      String nodeId)
throws OrbException
    ;
      public String item_value_changed(
    
      String p_name,
      String p_value)
throws OrbException
    ;
    
      public static final OrbInterfaceDescriptor DESCRIPTOR = new sni_ebuilder_serviceDescriptor();
    
    }
