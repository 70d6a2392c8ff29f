package com.lorderia.icover.request.api.gencode;

import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jcvr_serviceImplAdapter implements IOrbImplAdapter {
    private sni_jcvr_service _ref;

    protected sni_jcvr_serviceImplAdapter(sni_jcvr_service ref) {
        this._ref = ref;
    }

    public IOrbObject getReference() {
        return(this._ref);
    }

    /**
     * Server-side dispatch. Each branch reads parameters in exactly the order the stub writes
     * them, calls done() before invoking the target, then writes any result. Changing the read
     * order on one side only shifts every later value.
     */
    public ParamMarshaller acceptCall(MethodID method_id, ParamDemarshaller in_params) throws OrbException {
        ParamMarshaller out_params = new ParamMarshaller();
        if (method_id.equals("new_cross_item")) {
            //IDL gen: method: new_cross_item
            sn_jcvr_id_path[] type_id_path;
            // The cast throws ClassCastException unless the list built for
            // sn_jcvr_id_path.DESCRIPTOR has that runtime array type.
            type_id_path = (sn_jcvr_id_path[]) in_params.getDataList(sn_jcvr_id_path.DESCRIPTOR);
            //IDL gen: param sn_jcvr_cross_interval interval, in
            sn_jcvr_cross_interval interval;
            interval = (sn_jcvr_cross_interval) in_params.getData(sn_jcvr_cross_interval.DESCRIPTOR);
            in_params.done();
            int result0;
            result0 = this._ref.new_cross_item(type_id_path, interval);
            //IDL gen: result: long item_id, return
            out_params.putInt(result0);
        }
        else if (method_id.equals("discard_cross_item")) {
            //IDL gen: method: discard_cross_item
            //IDL gen: param long item_id, in
            int item_id;
            item_id = in_params.getInt();
            in_params.done();
            this._ref.discard_cross_item(item_id);
        }
        else if (method_id.equals("report_cross_item")) {
            //IDL gen: method: report_cross_item
            //IDL gen: param long item_id, in
            int item_id;
            // Reads five values in this order: int, string, int, int, int. This matches the puts
            // in the stub's report_cross_item.
            item_id = in_params.getInt();
            //IDL gen: param string cross_name, in
            String cross_name;
            cross_name = in_params.getString();
            //IDL gen: param long fopt, in
            int fopt;
            fopt = in_params.getInt();
            //IDL gen: param long cpsf_true, in
            int cpsf_true;
            cpsf_true = in_params.getInt();
            //IDL gen: param long hits, in
            int hits;
            hits = in_params.getInt();
            in_params.done();
            boolean result0;
            result0 = this._ref.report_cross_item(item_id, cross_name, fopt, cpsf_true, hits);
            //IDL gen: result: bool, return
            out_params.putBool(result0);
        }
        else if (method_id.equals("write_cover_file")) {
            //IDL gen: method: write_cover_file
            //IDL gen: param string path, in
            String path;
            path = in_params.getString();
            //IDL gen: param bool gen_intervals, in
            boolean gen_intervals;
            gen_intervals = in_params.getBool();
            in_params.done();
            // Void methods leave out_params empty; the stub still calls done() on the reply.
            this._ref.write_cover_file(path, gen_intervals);
        }
        else if (method_id.equals("show_source")) {
            //IDL gen: method: show_source
            //IDL gen: param sn_jcvr_id_path id_path, in
            sn_jcvr_id_path id_path;
            id_path = (sn_jcvr_id_path) in_params.getData(sn_jcvr_id_path.DESCRIPTOR);
            in_params.done();
            this._ref.show_source(id_path);
        }
        else if (method_id.equals("add_change_listener")) {
            //IDL gen: method: add_change_listener
            //IDL gen: param sni_jcvr_change_listener listener, in
            sni_jcvr_change_listener listener;
            // The listener is read as an ORB object reference through the listener descriptor, the
            // same one the stub passes to putOrbObject.
            listener = (sni_jcvr_change_listener) in_params.getOrbObject(sni_jcvr_change_listener.DESCRIPTOR);
            in_params.done();
            this._ref.add_change_listener(listener);
        }
        else if (method_id.equals("remove_change_listener")) {
            //IDL gen: method: remove_change_listener
            //IDL gen: param sni_jcvr_change_listener listener, in
            sni_jcvr_change_listener listener;
            listener = (sni_jcvr_change_listener) in_params.getOrbObject(sni_jcvr_change_listener.DESCRIPTOR);
            in_params.done();
            this._ref.remove_change_listener(listener);
        }
        else
            throw new OrbException("Orb internal error: Accepted unknown method '" + method_id.toString() + "()'");
        return(out_params);
    }
}
