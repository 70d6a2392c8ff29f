package com.lorderia.databrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

/**
 * Both calls return nothing: open_data_browser gets a reply its stub closes, refresh_data goes by
 * notifyRemote and its stub reads none.
 */
public interface sni_jdatabrowser_service
    extends IOrbObject
{
    /** {@.descriptor The OrbInterfaceDescriptor instance for this IOrbObject.} **/
    public static final OrbInterfaceDescriptor DESCRIPTOR = new sni_jdatabrowser_serviceDescriptor();

    /**  {@.f{<h3>Open data browser with a given expression.</h3>} 
     *  {@.param v_exp Expression.}
     */
    public void open_data_browser(String v_exp)
        throws OrbException;

    /**  {@.f{<h3>Refresh data browser.</h3>} 
     */
    public void refresh_data()
        throws OrbException;
}
