/*
 * Describes sn_pair_int_props to the snorb data layer. It checks type membership, wraps matching
 * objects in a sn_pair_int_propsPacker, finds that packer class by name once and caches it, and
 * creates typed arrays.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_pair_int_propsDescriptor extends OrbDataDescriptor {
    /**
     * Stays null until getUnpackerClass first runs, and then holds the loaded packer class.
     */
    static Class s_packerClass;

    
    public boolean isInstance(IOrbObject inst)
    {
        return inst instanceof sn_pair_int_props;
    }

    protected Class getUnpackerClass()
    {
        if (s_packerClass != null)
            return s_packerClass;

        return s_packerClass = classForName("com.lorderia.utils.jform.model.gencode.sn_pair_int_propsPacker");
    }

  
    protected IOrbPackable makePacker(IOrbObject obj)
    {
        // Returns null for objects that are not sn_pair_int_props, rather than failing the cast.
        if (!isInstance(obj))
            return null;

        return new sn_pair_int_propsPacker((sn_pair_int_props)obj);
    }

    protected IOrbObject[] createArray(int count)
    {
        return new sn_pair_int_props[count];
    }

    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an unchecked error that keeps the
            // same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
