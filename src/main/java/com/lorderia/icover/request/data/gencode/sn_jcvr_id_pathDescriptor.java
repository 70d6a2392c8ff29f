/*
 * Describes sn_jcvr_id_path to the snorb layer: an instanceof type test, packer creation for an
 * existing object, typed arrays, and a cached by-name lookup of sn_jcvr_id_pathPacker. makePacker
 * checks isInstance before it casts.
 */
package com.lorderia.icover.request.data.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_jcvr_id_pathDescriptor extends OrbDataDescriptor {
    public boolean isInstance(IOrbObject obj) {
        return (obj instanceof sn_jcvr_id_path);
    }
    
    /**
     * Null until the first getUnpackerClass call, then reused.
     */
    static Class sn_jcvr_id_pathPackerClass;
    
    protected Class getUnpackerClass() {
        if (sn_jcvr_id_pathPackerClass!=null)
            return sn_jcvr_id_pathPackerClass;
        sn_jcvr_id_pathPackerClass = loadClass("com.lorderia.icover.request.data.gencode.sn_jcvr_id_pathPacker");

        return sn_jcvr_id_pathPackerClass;
    }
    
    protected IOrbPackable makePacker(IOrbObject obj) {
        // Other types and null yield no packer.
        if (!isInstance(obj))
            return null;
        return new sn_jcvr_id_pathPacker((sn_jcvr_id_path)obj);
    }
    
    protected IOrbObject[] createArray(int size) {
        // An array of the concrete type, which a cast to sn_jcvr_id_path[], such as the one in
        // sni_jcvrgui_serviceImplAdapter, needs at run time.
        return new sn_jcvr_id_path[size];
    }
    
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an unchecked Error.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
