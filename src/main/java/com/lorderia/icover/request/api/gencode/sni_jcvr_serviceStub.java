/*
 * Proxies a remote service object named by its ObjectID. Each method writes its arguments in
 * declaration order into a ParamMarshaller and sends them under the method's name. Methods with a
 * result or confirmation use callRemote, read the reply in the order the service adapter writes
 * it, and finish with done(). show_source and the listener methods use notifyRemote and read no
 * reply.
 */
package com.lorderia.icover.request.api.gencode;

import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jcvr_serviceStub implements sni_jcvr_service {
    private ObjectID _oid;

    protected sni_jcvr_serviceStub(ObjectID oid) {
        this._oid = oid;
    }

    protected ObjectID getObjectID() {
        return(this._oid);
    }

    public int
    new_cross_item(sn_jcvr_id_path[] type_id_path, sn_jcvr_cross_interval interval) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        // The id path list goes first and the interval second, and the adapter reads them in that
        // order; swapping them would misread the call.
        upParams.putDataList(type_id_path, sn_jcvr_id_path.DESCRIPTOR);
        upParams.putData(interval, sn_jcvr_cross_interval.DESCRIPTOR);
        ParamDemarshaller retParams = OrbSender.callRemote(this._oid, MethodID.create("new_cross_item"), upParams);
        int return_value;
        // The reply holds only the new item id, as an int.
        return_value = retParams.getInt();
        retParams.done();
        return(return_value);
    }

    public void
    discard_cross_item(int item_id) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        upParams.putInt(item_id);
        ParamDemarshaller retParams = OrbSender.callRemote(this._oid, MethodID.create("discard_cross_item"), upParams);
        // No value comes back, but callRemote still yields a reply, which is closed with done().
        retParams.done();
        return;
    }

    public boolean
    report_cross_item(int item_id, String cross_name, int fopt, int cpsf_true, int hits) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        // Five parameters go out as int, string, int, int, int, and the adapter reads them with
        // matching getters in the same order.
        upParams.putInt(item_id);
        upParams.putString(cross_name);
        upParams.putInt(fopt);
        upParams.putInt(cpsf_true);
        upParams.putInt(hits);
        ParamDemarshaller retParams = OrbSender.callRemote(this._oid, MethodID.create("report_cross_item"), upParams);
        boolean return_value;
        // The boolean result is the only field in the reply.
        return_value = retParams.getBool();
        retParams.done();
        return(return_value);
    }

    public void
    write_cover_file(String path, boolean gen_intervals) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        upParams.putString(path);
        upParams.putBool(gen_intervals);
        ParamDemarshaller retParams = OrbSender.callRemote(this._oid, MethodID.create("write_cover_file"), upParams);
        retParams.done();
        return;
    }

    public void
    show_source(sn_jcvr_id_path id_path) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        upParams.putData(id_path, sn_jcvr_id_path.DESCRIPTOR);
        // Sent with notifyRemote, so no reply or result is read for this call.
        OrbSender.notifyRemote(this._oid, MethodID.create("show_source"), upParams);
    }

    public void
    add_change_listener(sni_jcvr_change_listener listener) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        // The listener is marshalled as an ORB object through its descriptor, not as plain data.
        upParams.putOrbObject(listener, sni_jcvr_change_listener.DESCRIPTOR);
        OrbSender.notifyRemote(this._oid, MethodID.create("add_change_listener"), upParams);
    }

    public void
    remove_change_listener(sni_jcvr_change_listener listener) throws OrbException {
        ParamMarshaller upParams = new ParamMarshaller();
        upParams.putOrbObject(listener, sni_jcvr_change_listener.DESCRIPTOR);
        OrbSender.notifyRemote(this._oid, MethodID.create("remove_change_listener"), upParams);
    }

}
