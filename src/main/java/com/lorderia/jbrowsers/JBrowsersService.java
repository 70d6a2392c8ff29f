/*
 * Registers one JBrowsersService object with Snorb under the name JBROWSERS, so remote callers
 * reach it through the sni_jbrowsers_service interface. start must run before any call can arrive,
 * and it creates the instance on first use via getInstance.
 */
package com.lorderia.jbrowsers;

import com.lorderia.jbrowsers.model.gencode.sni_jbrowsers_service;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;

public class JBrowsersService
    implements sni_jbrowsers_service,
               IDebugMode
{
    private static JBrowsersService __instance = null;
    public final static String SERVICE_NAME = "JBROWSERS";

    public static void start() {
        System.out.println( "Registering Service: "+SERVICE_NAME );
        Snorb.registerService( getInstance(), sni_jbrowsers_service.DESCRIPTOR,
                               SERVICE_NAME );

    }

    private JBrowsersService() {
    }

    // ------------------------------------------------------------
    // Implementation of IDL-generated sni_jbrowsers_service interface.
    // ------------------------------------------------------------

    public void dummy() {
    }

    // ------------------------------------------------------------

    public static JBrowsersService getInstance() {
        // The private constructor makes this the only way to get an instance, so start and every
        // other caller share one object.
        if ( __instance == null ) {
            __instance = new JBrowsersService();
        }
        return __instance;
    }

}
