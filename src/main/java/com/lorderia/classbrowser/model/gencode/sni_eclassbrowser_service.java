/*
 * Declares the remote class-browser query service: class content and inheritance lookups, an
 * existence check, source retrieval and display, class-name matching and a boolean config setter.
 * Every method can throw OrbException because the stub in this package forwards each call through
 * the orb. The DESCRIPTOR links the interface to its stub and its adapter.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public
interface  sni_eclassbrowser_service
  extends IOrbObject
{
    /**
     * Interface fields are implicitly public static final, so every user of the interface shares
     * this one descriptor object, which creates the stubs and implementation adapters for
     * sni_eclassbrowser_service.
     */
    static final OrbInterfaceDescriptor DESCRIPTOR = new sni_eclassbrowser_serviceDescriptor();


    //
    // Interface definition
    //

    public sn_class_content_node_info get_class_content_node(
                                                             String p_class_name,
                                                             boolean p_is_include_overloaded
        ) 
      throws OrbException;

    public sn_class_inherit_node_info get_class_inherit_node(
                                                             String p_class_name,
                                                             boolean p_by_ancestor
        ) 
      throws OrbException;

    public boolean is_class_exists(
                                   String p_class_name
        ) 
      throws OrbException;

    public sn_class_inherit_node_info get_top_class_inherit(
                                                            ) 
      throws OrbException;

    public String[] get_source(
                               int p_type
        ) 
      throws OrbException;

    public void show_source(
                            int p_row
        ) 
      throws OrbException;

    public sn_class_list get_matching_classes(
                                              String p_filter,
                                              int p_limit
        ) 
      throws OrbException;

    public void set_config_bool(
                                String p_section,
                                String p_key,
                                boolean p_val
        ) 
      throws OrbException;
}
