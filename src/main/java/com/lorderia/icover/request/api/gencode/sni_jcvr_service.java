/*
 * Declares the remote operations of a service that hands out integer item ids from new_cross_item,
 * which discard_cross_item and report_cross_item then take. It also covers writing a cover file,
 * showing source for an id path, and adding or removing change listeners.
 */
package com.lorderia.icover.request.api.gencode;

import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jcvr_service extends IOrbObject {
    public OrbInterfaceDescriptor DESCRIPTOR = new sni_jcvr_serviceDescriptor();
    int
    new_cross_item(sn_jcvr_id_path[] type_id_path, sn_jcvr_cross_interval interval) throws OrbException ;

    void
    discard_cross_item(int item_id) throws OrbException ;

    boolean
    report_cross_item(int item_id, String cross_name, int fopt, int cpsf_true, int hits) throws OrbException ;

    void
    write_cover_file(String path, boolean gen_intervals) throws OrbException ;

    void
    show_source(sn_jcvr_id_path id_path) throws OrbException ;

    /**
     * Listeners are passed as ORB objects, so the service can call them back.
     */
    void
    add_change_listener(sni_jcvr_change_listener listener) throws OrbException ;

    void
    remove_change_listener(sni_jcvr_change_listener listener) throws OrbException ;

}
