/*
 * Lets the orb framework recognise, wrap and rebuild sni_class_content_node_model references.
 * isInstance and isStub test an object by casting it. createStub builds a client proxy from an
 * ObjectID, and createImplAdapter wraps a local implementation so that incoming calls reach it.
 * getStubObjectID gives an id only for stubs.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImpl;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/**
 * Descriptor for sni_class_content_node_model
 *
 */
class sni_class_content_node_modelDescriptor
	extends OrbInterfaceDescriptor {
	public boolean isInstance(IOrbObject obj) {
		return this.toInstance(obj) != null;
	}

	protected IOrbObject createStub(ObjectID oid) {
		return new sni_class_content_node_modelStub(oid);
	}

	protected boolean isStub(IOrbObject obj) {
		return this.toStubInstance(obj) != null;
	}

	protected ObjectID getStubObjectID(IOrbObject obj) {
		if (!this.isStub(obj)) {
			return null;
		}
		sni_class_content_node_modelStub nativeObj =
			this.toStubInstance(obj);
		return nativeObj.getObjectID();
	}

	protected IOrbImpl createImplAdapter(IOrbObject obj) {
		if (!this.isInstance(obj)) {
			return null;
		}
		return new sni_class_content_node_modelImplAdapter(
			this.toInstance(obj));
	}

	protected IOrbObject[] createArray(int size) {
		return new sni_class_content_node_model[size];
	}

	/**
	 * A failed cast yields null instead of an exception. A null obj also casts to null, so
	 * isInstance(null) is false.
	 */
	private sni_class_content_node_model toInstance(IOrbObject obj) {
		try {
			return (sni_class_content_node_model) obj;
		} catch (ClassCastException e) {
			return null;
		}
	}

	private sni_class_content_node_modelStub toStubInstance(
		IOrbObject obj) {
		try {
			return (sni_class_content_node_modelStub) obj;
		} catch (ClassCastException e) {
			return null;
		}
	}
}
