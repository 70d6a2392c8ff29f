/*
 * Describes sn_jcvr_cross_interval to the snorb layer: an instanceof type test, packer creation
 * for an existing object, typed arrays, and a lazy by-name lookup of the packer class through
 * getUnpackerClass. makePacker and getUnpackerClass both resolve to sn_jcvr_cross_intervalPacker,
 * and makePacker relies on isInstance before casting.
 */
package com.lorderia.icover.request.data.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_jcvr_cross_intervalDescriptor extends OrbDataDescriptor {
    public boolean isInstance(IOrbObject obj) {
        return (obj instanceof sn_jcvr_cross_interval);
    }
    
    /**
     * Null until the first getUnpackerClass call, then reused for every later call.
     */
    static Class sn_jcvr_cross_intervalPackerClass;
    
    protected Class getUnpackerClass() {
        if (sn_jcvr_cross_intervalPackerClass!=null)
            return sn_jcvr_cross_intervalPackerClass;
        // Looked up by name; a missing class surfaces as NoClassDefFoundError from loadClass.
        sn_jcvr_cross_intervalPackerClass = loadClass("com.lorderia.icover.request.data.gencode.sn_jcvr_cross_intervalPacker");

        return sn_jcvr_cross_intervalPackerClass;
    }
    
    protected IOrbPackable makePacker(IOrbObject obj) {
        // Any other type, and null (instanceof is false for null), gets no packer.
        if (!isInstance(obj))
            return null;
        return new sn_jcvr_cross_intervalPacker((sn_jcvr_cross_interval)obj);
    }
    
    protected IOrbObject[] createArray(int size) {
        // An array of the concrete type, so a cast of the result to sn_jcvr_cross_interval[]
        // succeeds at run time.
        return new sn_jcvr_cross_interval[size];
    }
    
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an unchecked Error, so getUnpackerClass declares
            // nothing.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
