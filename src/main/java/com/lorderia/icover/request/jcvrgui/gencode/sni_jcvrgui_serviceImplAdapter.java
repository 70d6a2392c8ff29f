/*
 * Receives incoming calls for a local sni_jcvrgui_service. acceptCall matches the method name,
 * reads the parameters in the order the stub writes them, calls done on the demarshaller and then
 * invokes the wrapped service. The returned ParamMarshaller is never written to, since every
 * method is void.
 */
package com.lorderia.icover.request.jcvrgui.gencode;

import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jcvrgui_serviceImplAdapter implements IOrbImplAdapter {
    
    private sni_jcvrgui_service _ref;
    
    protected sni_jcvrgui_serviceImplAdapter(sni_jcvrgui_service ref) {
        _ref = ref;
    }
    
    public IOrbObject getReference() {
        return _ref;
    }
    
    public ParamMarshaller acceptCall(MethodID mid, ParamDemarshaller in) throws OrbException {
        ParamMarshaller retdata = new ParamMarshaller();
        // Each name here must match the string the stub passes to MethodID.create.
        if (mid.equals("show"))
        {
            int mode = in.getInt();
            // All parameters are read and done is called before the service runs.
            in.done();
            _ref.show(mode);
        }
        else if (mid.equals("show_selection"))
        {
            // Path first, then mode, matching putData then putInt in the stub's show_selection.
            sn_jcvr_id_path path  = (sn_jcvr_id_path)in.getData(sn_jcvr_id_path.DESCRIPTOR);
            int mode = in.getInt();
            in.done();
            _ref.show_selection(path, mode);
        }
        else if (mid.equals("show_postrun"))
        {
            in.done();
            _ref.show_postrun();
        }
        else if (mid.equals("show_postrun_def"))
        {
            // The list must be read before the interval, the order in which the stub puts them.
            sn_jcvr_id_path[] path  = (sn_jcvr_id_path[])in.getDataList(sn_jcvr_id_path.DESCRIPTOR);
            sn_jcvr_cross_interval interval  = (sn_jcvr_cross_interval)in.getData(sn_jcvr_cross_interval.DESCRIPTOR);
            in.done();
            _ref.show_postrun_def(path, interval);
        }
        else if (mid.equals("refresh_data"))
        {
            in.done();
            // The stub sends this call with notifyRemote, so the empty reply is not read back
            // there.
            _ref.refresh_data();
        }
        else {
            // A name with no branch raises OrbException instead of returning an empty reply.
            throw new OrbException("Orb internal error: Accepted unknown method '" +
                    mid.toString() + "()'");
        }
        return retdata;
    }
}
