/*
 * Describes sn_specman_status to the orb layer. It checks types with instanceof and wraps a record
 * in a packer for sending. For receiving, it supplies the packer class, which is loaded by name
 * and cached.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_specman_statusDescriptor extends OrbDataDescriptor {

    static Class unpackerClass = null;

    sn_specman_statusDescriptor() {}

    public boolean isInstance(IOrbObject object) {
        if (!(object instanceof sn_specman_status)) {
            return false;
        } else {
            return true;
        }

    }

    protected Class getUnpackerClass() {
        if (unpackerClass != null) {
            return unpackerClass;
        }

        // The class is resolved by name the first time and kept in the static field. A missing
        // class surfaces as NoClassDefFoundError rather than a checked exception.
        unpackerClass = loadClass("com.lorderia.specman.model.gencode.sn_specman_statusPacker");

        return unpackerClass;
    }

    protected IOrbPackable makePacker(IOrbObject object) {
        if (!isInstance(object)) {
            return null;
        }

        return new sn_specman_statusPacker((sn_specman_status )object);
    }

    protected IOrbObject[] createArray(int size) {
        return new sn_specman_status[size];
    }

    static Class loadClass(String cname) {
        try {
            return java.lang.Class.forName(cname);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
