/*
 * Client-side proxy for a remote sni_class_content_node_model identified by an ObjectID. Each call
 * sends an empty parameter set through OrbSender.callRemote and decodes the reply.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/**
 * Generated stub class.
 *
 */
class sni_class_content_node_modelStub
	implements sni_class_content_node_model {
	private ObjectID _oid;

	protected sni_class_content_node_modelStub(ObjectID oid) {
		this._oid = oid;
	}

	protected ObjectID getObjectID() {
		return this._oid;
	}

	public sn_class_content_node_info[] get_children()
		throws OrbException {
		ParamMarshaller marshaller = new ParamMarshaller();
		ParamDemarshaller demarshaller =
			OrbSender.callRemote(
				this._oid,
				MethodID.create("get_children"),
				marshaller);
		// The reply list is read with the element descriptor, and done() is called only after that
		// read, before the array is returned.
		sn_class_content_node_info[] ret =
			(sn_class_content_node_info[]) demarshaller.getDataList(
				sn_class_content_node_info.DESCRIPTOR);
		demarshaller.done();
		return ret;
	}
}
