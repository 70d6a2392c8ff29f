/*
 * Value object for an interval between two id paths plus a flag, sent over snorb by way of its
 * DESCRIPTOR and sn_jcvr_cross_intervalPacker; JcvrGuiService reads it to set the interval of a
 * post-run cross.
 */
package com.lorderia.icover.request.data.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jcvr_cross_interval implements IOrbObject {
    public sn_jcvr_id_path id_path_start;
    /**
     * May be null; JcvrGuiService then sets the interval with no end group.
     */
    public sn_jcvr_id_path id_path_end;
    public boolean f_simultaneous;
    
    /**
     * Shared descriptor that DataHelper and ParamMarshaller calls take to read or write this type.
     */
    public static final OrbDataDescriptor DESCRIPTOR =
        new sn_jcvr_cross_intervalDescriptor();
    
    public sn_jcvr_cross_interval() {}
    public sn_jcvr_cross_interval(sn_jcvr_id_path _id_path_start, sn_jcvr_id_path _id_path_end, boolean _f_simultaneous) {
        id_path_start = _id_path_start;
        id_path_end = _id_path_end;
        f_simultaneous = _f_simultaneous;
    }
}
