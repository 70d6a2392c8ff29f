package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/**
 * Both methods send the expression string as is; the stub and adapter must agree on the method
 * names declared here.
 */
public interface sni_edatabrowser_service
    extends IOrbObject
{
    /** {@.descriptor The OrbInterfaceDescriptor instance for this IOrbObject.} **/
    public static final OrbInterfaceDescriptor DESCRIPTOR = new sni_edatabrowser_serviceDescriptor();

    /* {@.f{<h3>Get Data Node.</h3>} 
     * @param v_exp             An expression of desired data.
     * @return data_node_info   A node of data.
     */    
    public sn_data_node_info get_data_node(String v_exp) 
        throws OrbException;

    /* {@.f{<h3>Is it a legal expression.</h3>} 
     * @param v_exp             An expression of variable.
     * @return bool             Legal(true)  or illegal(false)
     */    
    public boolean  is_legal_exp(String v_exp) 
        throws OrbException;    
}
