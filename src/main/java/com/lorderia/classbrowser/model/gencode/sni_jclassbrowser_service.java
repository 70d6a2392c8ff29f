/*
 * Declares the browser-side service with two calls: open_class_browser, which takes a class name,
 * and refresh_class, which takes no arguments.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public
interface  sni_jclassbrowser_service
  extends IOrbObject
{
    /**
     * One shared descriptor that creates this interface's stubs and adapters.
     */
    static final OrbInterfaceDescriptor DESCRIPTOR = new sni_jclassbrowser_serviceDescriptor();


    //
    // Interface definition
    //

    public void open_class_browser(
                                   String p_class_name
        ) 
      throws OrbException;

    public void refresh_class(
                              ) 
      throws OrbException;

}
