/*
 * Remote interface for the coverage GUI. Callers hold either the local JcvrGuiService or a
 * sni_jcvrgui_serviceStub that forwards each method by name, and DESCRIPTOR lets Snorb build stubs
 * and adapters for it. Every method returns void and may throw OrbException.
 */
package com.lorderia.icover.request.jcvrgui.gencode;

import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jcvrgui_service extends IOrbObject {
    
    public static final OrbInterfaceDescriptor DESCRIPTOR=
            new sni_jcvrgui_serviceDescriptor();
    
    public void show(int mode) throws OrbException;
    public void show_selection(sn_jcvr_id_path path, int mode) throws OrbException;
    public void show_postrun() throws OrbException;
    public void show_postrun_def(sn_jcvr_id_path[] path, sn_jcvr_cross_interval interval) throws OrbException;
    public void refresh_data() throws OrbException;
    
}
