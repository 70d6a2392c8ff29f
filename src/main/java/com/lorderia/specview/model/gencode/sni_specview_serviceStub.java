/*
 * Client-side proxy that forwards each sni_specview_service call to the remote object identified
 * by _oid. Arguments go into a ParamMarshaller in declaration order. The two queries use
 * OrbSender.callRemote and decode a typed result with the matching DESCRIPTOR. The two void
 * commands use OrbSender.notifyRemote and read no reply. The descriptor creates these stubs and
 * reads their ObjectID back through getObjectID.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_specview_serviceStub implements sni_specview_service {
    private ObjectID _oid;

    protected sni_specview_serviceStub(ObjectID oid) {
        _oid = oid;
    }

    protected ObjectID getObjectID() {
        return _oid;
    }

    public sn_gui_resources get_gui_resources() throws OrbException {
        // This query takes no arguments, so the marshaller is sent empty.
        ParamMarshaller marshaller = new ParamMarshaller();
        ParamDemarshaller demarshaller =
                OrbSender.callRemote(_oid,
                MethodID.create("get_gui_resources"),
                marshaller);
        sn_gui_resources _result = (sn_gui_resources) demarshaller.
                getData(sn_gui_resources.DESCRIPTOR);
        // done() follows the single getData, closing the reply once its only value has been read.
        demarshaller.done();
        return _result;
    }

    public void show_config_window(
            String win) throws OrbException {
        ParamMarshaller marshaller = new ParamMarshaller();

        marshaller.putString(win);
        OrbSender.notifyRemote(_oid,
                MethodID.create("show_config_window"),
                marshaller);
    }

    public void show_help_browser(
            String bookmark_name,
            String config_name) throws OrbException {
        ParamMarshaller marshaller = new ParamMarshaller();

        // The order matters here: the adapter reads bookmark_name first, then config_name.
        marshaller.putString(bookmark_name);
        marshaller.putString(config_name);
        OrbSender.notifyRemote(_oid,
                MethodID.create("show_help_browser"),
                marshaller);
    }

    public sn_specview_socket_data get_specview_specview_socket_data() throws OrbException {
        ParamMarshaller marshaller = new ParamMarshaller();
        ParamDemarshaller demarshaller =
                OrbSender.callRemote(_oid,
                MethodID.create("get_specview_specview_socket_data"),
                marshaller);
        sn_specview_socket_data _result = (sn_specview_socket_data) demarshaller.
                getData(sn_specview_socket_data.DESCRIPTOR);
        demarshaller.done();
        return _result;
    }

}
