/*
 * Declares a remote-callable content model whose get_children returns an array of
 * sn_class_content_node_info. DESCRIPTOR ties the interface to its stub and adapter factory.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/**
 * Generated interface class.
 *
 */
public interface sni_class_content_node_model extends IOrbObject {
	/**
	* Descriptor information of the interface class.
	*/
	OrbInterfaceDescriptor DESCRIPTOR =
		new sni_class_content_node_modelDescriptor();

	sn_class_content_node_info[] get_children() throws OrbException;
}
