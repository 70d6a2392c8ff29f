/*
 * Server-side dispatcher that turns an incoming call into a call on a local sni_specview_service.
 * acceptCall matches the method name and reads the arguments from the demarshaller in the same
 * order the stub wrote them. It calls done() once all arguments are read, invokes the target, and
 * writes any result into a fresh marshaller that goes back to the caller. Commands with no result
 * return an empty marshaller.
 */
package com.lorderia.specview.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_specview_serviceImplAdapter implements IOrbImplAdapter {
    private sni_specview_service _ref;

    protected sni_specview_serviceImplAdapter(sni_specview_service ref) {
        _ref = ref;
    }

    public IOrbObject getReference() {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID method_id,
                                      ParamDemarshaller demarshaller)
                               throws OrbException {
        ParamMarshaller marshaller = new ParamMarshaller();

        if (method_id.equals("get_gui_resources")) {
            demarshaller.done();
            sn_gui_resources _result = _ref.get_gui_resources();
            marshaller.putData(_result, sn_gui_resources.DESCRIPTOR);
        } else if (method_id.equals("show_config_window")) {
            String win = demarshaller.getString();
            demarshaller.done();
            _ref.show_config_window(
                win);
        } else if (method_id.equals("show_help_browser")) {
            // The read order must mirror the stub's putString order: bookmark_name first, then
            // config_name.
            String bookmark_name = demarshaller.getString();
            String config_name = demarshaller.getString();
            demarshaller.done();
            _ref.show_help_browser(
                bookmark_name, config_name);
        } else if (method_id.equals("get_specview_specview_socket_data")) {
            demarshaller.done();
            sn_specview_socket_data _result = _ref.get_specview_specview_socket_data();
            marshaller.putData(_result, sn_specview_socket_data.DESCRIPTOR);
        } else {
            // A method name other than the four dispatched here is reported as an OrbException
            // rather than being ignored.
            throw new OrbException("Orb internal error: " +
                    "Accepted unknown method '" + method_id.toString() + "()'");
        }

        return marshaller;
    }
}
