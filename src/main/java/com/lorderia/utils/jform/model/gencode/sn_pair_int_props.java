/*
 * Plain holder for two ints, n1 and n2. Its static DESCRIPTOR ties the type to the descriptor and
 * packer that move it through the snorb layer.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public  class  sn_pair_int_props implements IOrbObject
{
    public int   n1;
    public int   n2;

    public sn_pair_int_props() { }
    public sn_pair_int_props(int _n1, int _n2)
    {
        n1 = _n1;
        n2 = _n2;
    }

    public static final OrbDataDescriptor DESCRIPTOR = new sn_pair_int_propsDescriptor();
}
