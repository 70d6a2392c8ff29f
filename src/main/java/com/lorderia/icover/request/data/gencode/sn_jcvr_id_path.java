/*
 * Message type holding a path as an int array, which JcvrGuiService wraps in an IdPath to look up
 * a cover element under the category root.
 */
package com.lorderia.icover.request.data.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_jcvr_id_path implements IOrbObject {
    public int[] path;
    
    public static final OrbDataDescriptor DESCRIPTOR =
        new sn_jcvr_id_pathDescriptor();
    
    public sn_jcvr_id_path() {}
    public sn_jcvr_id_path(int[] _path) {
        path = _path;
    }
}
