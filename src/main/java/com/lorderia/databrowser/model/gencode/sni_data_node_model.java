package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/**
 * Orb interface carried inside each sn_data_node_info; calls made through sni_data_node_modelStub
 * go to the remote object by its id.
 */
public interface sni_data_node_model
    extends IOrbObject
{
    /** {@.descriptor The OrbInterfaceDescriptor instance for this IOrbObject.} **/
    public static final OrbInterfaceDescriptor DESCRIPTOR = new sni_data_node_modelDescriptor();

    /* {@.f{<h3>The Children of the Node.</h3>} 
     * @return               Children of the node.
     */
    public sn_data_node_info [] get_children() 
        throws OrbException;
}
