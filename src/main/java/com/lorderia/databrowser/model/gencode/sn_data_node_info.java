package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/**
 * Plain data record for one node, sent by value through sn_data_node_infoPacker. A field added
 * here must also be written in pack and read in unpack at the same position, or every later field
 * on the stream shifts.
 */
public class sn_data_node_info
    implements IOrbObject
{
    /** The data node model of the node. **/
    public sni_data_node_model p_node_model;
    /** The expression of the node. **/
    public String p_s_exp;
    /** The value of the node. **/
    public String p_s_value;
    /** The member name of the node. **/
    public String p_s_member;
    /** The type of the node. **/
    public String p_s_type;
    /** Set to true if the node is a list. **/
    public boolean p_f_list;
    /** Set to true if the node is a leaf. **/
    public boolean p_f_leaf;
    /** Set to true if the node is a when member. **/
    public boolean p_f_when;
    /** The kind of the node. **/
    public int p_n_kind;
    /** Source reference of the node. **/
    public int p_n_source_ref;
    /** Source reference of the member of the node. **/
    public int p_n_member_source_ref;
    /** The size of the node. **/
    public int p_n_size;
    /** Set to true if the data value is null. **/
    public boolean p_f_null;
    /** The description of the node. **/
    public String p_s_description;

    /** {@.descriptor The OrbDataDescriptor instance for this IOrbObject.} **/
    public static final OrbDataDescriptor DESCRIPTOR = new sn_data_node_infoDescriptor();

    /**
     * Leaves every field at its Java default: null strings and model, false flags, zero numbers.
     * The packer's unpack starts from this state.
     */
    public sn_data_node_info()
    {
    }

    /**
     * Stores each argument as given with no checks; null strings and a null model are kept.
     */
    public sn_data_node_info(sni_data_node_model p_node_model,
                                   String p_s_exp,
                                   String p_s_value,
                                   String p_s_member,
                                   String p_s_type,
                                   boolean p_f_list,
                                   boolean p_f_leaf,
                                   boolean p_f_when,
                                   int p_n_kind,
                                   int p_n_source_ref,
                                   int p_n_member_source_ref,
                                   int p_n_size,
                                   boolean p_f_null,
                                   String p_s_description)
    {
        this.p_node_model = p_node_model; 
        this.p_s_exp = p_s_exp; 
        this.p_s_value = p_s_value; 
        this.p_s_member = p_s_member; 
        this.p_s_type = p_s_type; 
        this.p_f_list = p_f_list; 
        this.p_f_leaf = p_f_leaf; 
        this.p_f_when = p_f_when; 
        this.p_n_kind = p_n_kind; 
        this.p_n_source_ref = p_n_source_ref; 
        this.p_n_member_source_ref = p_n_member_source_ref; 
        this.p_n_size = p_n_size; 
        this.p_f_null = p_f_null;
        this.p_s_description = p_s_description;
    }
}
