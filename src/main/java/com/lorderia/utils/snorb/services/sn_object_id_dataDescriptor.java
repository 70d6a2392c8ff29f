package com.lorderia.utils.snorb.services;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

/**
 * Descriptor that lets the orb test, pack and build arrays of sn_object_id_data.
 */
class sn_object_id_dataDescriptor extends OrbDataDescriptor {

    @Override
	public boolean isInstance(IOrbObject ao_in) {
        // Figure out if ao_in is of the right type...
        return ao_in instanceof sn_object_id_data;
    }

    // Returns the IOrbDataPacker class for this type...
    static Class unpackerClass;
    /**
     * Loads the packer class by name once and keeps it in a static field. A missing class surfaces
     * as NoClassDefFoundError.
     */
    @Override
	protected Class getUnpackerClass() {
        // Return the packer class...
        if (unpackerClass != null) {
            return unpackerClass;
        }
        unpackerClass = classForName("com.lorderia.utils.snorb.services.sn_object_id_dataPacker");
        return unpackerClass;
    }

    /**
     * Objects of any other type give null.
     */
    @Override
	protected IOrbPackable makePacker(IOrbObject object) {
        // Returns a IOrbPackable of the right type...
        if (!isInstance(object)) {
            return null;
        }
        return new sn_object_id_dataPacker((sn_object_id_data) object);
    }

    @Override
	protected IOrbObject[] createArray(int s_size_in) {
        // Create an array of the right type...
        return new sn_object_id_data[s_size_in];
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked error, so callers need no throws
     * clause.
     */
    static Class classForName(String sClass) {
        try {
            return Class.forName(sClass);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
