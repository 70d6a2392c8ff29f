/*
 * Client-side proxy for sni_jcvrgui_service that turns each method into a message to the remote
 * object named by _oid. Each method packs its arguments into a ParamMarshaller in a fixed order
 * and sends them with the method name. Calls sent with callRemote check the reply with done;
 * refresh_data alone goes through notifyRemote and reads no reply. Method names and argument order
 * must match sni_jcvrgui_serviceImplAdapter.
 */
package com.lorderia.icover.request.jcvrgui.gencode;

import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jcvrgui_serviceStub implements sni_jcvrgui_service {
    
    /**
     * Identifies the remote service; the descriptor reads it through getObjectID.
     */
    private ObjectID _oid;
    
    protected sni_jcvrgui_serviceStub(ObjectID oid) {
        _oid = oid;
    }
    
    protected ObjectID getObjectID() {
        return _oid;
    }
    
    public void show(int mode) throws OrbException
    {
        ParamMarshaller packed_params = new ParamMarshaller();
        // The one argument, read back with getInt on the receiving side.
        packed_params.putInt(mode);
        ParamDemarshaller retdata  = OrbSender.callRemote(
                _oid,
                MethodID.create("show"),
                packed_params);
        // The reply carries no values; done is still called on it.
        retdata.done();
    }
    
    public void show_selection(sn_jcvr_id_path path, int mode) throws OrbException
    {
        ParamMarshaller packed_params = new ParamMarshaller();
        // Path before mode; the adapter reads them in this order.
        packed_params.putData(path, sn_jcvr_id_path.DESCRIPTOR);
        packed_params.putInt(mode);
        ParamDemarshaller retdata  = OrbSender.callRemote(
                _oid,
                MethodID.create("show_selection"),
                packed_params);
        retdata.done();
    }
    
    public void show_postrun() throws OrbException
    {
        ParamMarshaller packed_params = new ParamMarshaller();
        ParamDemarshaller retdata  = OrbSender.callRemote(
                _oid,
                MethodID.create("show_postrun"),
                packed_params);
        retdata.done();
    }
    
    public void show_postrun_def(sn_jcvr_id_path[] path, sn_jcvr_cross_interval interval) throws OrbException
    {
        ParamMarshaller packed_params = new ParamMarshaller();
        // The list goes before the interval, the order the adapter reads them.
        packed_params.putDataList(path, sn_jcvr_id_path.DESCRIPTOR);
        packed_params.putData(interval, sn_jcvr_cross_interval.DESCRIPTOR);
        ParamDemarshaller retdata  = OrbSender.callRemote(
                _oid,
                MethodID.create("show_postrun_def"),
                packed_params);
        retdata.done();
    }
    
    public void refresh_data() throws OrbException
    {
        ParamMarshaller packed_params = new ParamMarshaller();
        // No reply is read for this call, unlike the other methods.
        OrbSender.notifyRemote(
                _oid,
                MethodID.create("refresh_data"),
                packed_params);
        return ;
    }
}
