/*
 * Routes calls that arrive for a local sni_class_inherit_node_model to the wrapped implementation.
 * acceptCall picks the method by id, runs it and returns a fresh ParamMarshaller holding the
 * resulting array as the reply.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/**
 * Implementation adapter for sni_class_inherit_node_model
 *
 */
class sni_class_inherit_node_modelImplAdapter implements IOrbImplAdapter {
	private sni_class_inherit_node_model _ref;

	protected sni_class_inherit_node_modelImplAdapter(
		sni_class_inherit_node_model obj) {
		this._ref = obj;
	}

	public IOrbObject getReference() {
		return this._ref;
	}

	public ParamMarshaller acceptCall(
		MethodID methodID,
		ParamDemarshaller demarshaller)
		throws OrbException {
		ParamMarshaller marshaller = new ParamMarshaller();
		if (methodID.equals("get_children")) {
			// Neither method takes parameters, so the demarshaller is finished before the
			// implementation runs. Both branches marshal the result with the same element
			// descriptor.
			demarshaller.done();
			sn_class_inherit_node_info[] ret = this._ref.get_children();
			marshaller.putDataList(
				ret,
				sn_class_inherit_node_info.DESCRIPTOR);
		} else if (methodID.equals("get_ancestors")) {
			demarshaller.done();
			sn_class_inherit_node_info[] ret = this._ref.get_ancestors();
			marshaller.putDataList(
				ret,
				sn_class_inherit_node_info.DESCRIPTOR);
		} else {
			// Any id other than the two interface methods ends the call with an OrbException that
			// names that id.
			throw new OrbException(
				"Orb internal error: Accepted unknown method '"
					+ methodID.toString()
					+ "()'");
		}
		return marshaller;
	}
}
