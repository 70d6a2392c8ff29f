/*
 * Describes sn_data_node_info to the orb layer. It recognises instances, wraps one in a packer for
 * sending, creates typed arrays for lists, and resolves the packer class by name on first use. Its
 * public DESCRIPTOR instance is the one the packer and the adapters pass when reading and writing
 * node records.
 */
package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_data_node_infoDescriptor
    extends OrbDataDescriptor
{
    public boolean isInstance(IOrbObject object)
    {
        return object instanceof sn_data_node_info;
    }

    /**
     * Cached result of getUnpackerClass; null until the first lookup.
     */
    static Class unpackerClass;

    protected Class getUnpackerClass()
    {
        if (unpackerClass != null) return unpackerClass;
        // Class lookup by name; a ClassNotFoundException is rethrown as the unchecked
        // NoClassDefFoundError.
        unpackerClass = loadClass("com.lorderia.databrowser.model.gencode.sn_data_node_infoPacker");
        return unpackerClass;
    }

    protected IOrbPackable makePacker(IOrbObject object)
    {
        // Objects of any other type give null rather than an exception.
        if (!isInstance(object)) return null;
        return(new sn_data_node_infoPacker((sn_data_node_info) object));
    }

    protected IOrbObject[] createArray(int length)
    {
        return(new sn_data_node_info[length]);
    }

    static Class loadClass(String name)
    {
        try {
            return(Class.forName(name));
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
