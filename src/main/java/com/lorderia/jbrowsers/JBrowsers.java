/*
 * Looks up the remote EBROWSERS service through Snorb and keeps the result in a static field, so
 * later calls reuse the first successful lookup.
 */
package com.lorderia.jbrowsers;

import com.lorderia.jbrowsers.model.gencode.sni_ebrowsers_service;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;

public class JBrowsers
    implements IDebugMode
{
    private static sni_ebrowsers_service __ebrowsers_service;

    public final static String E_SERVICE_NAME = "EBROWSERS";

    /**
     * If the lookup yields null, the field stays null. The next call then retries the lookup
     * before the assertion checks the value again.
     */
    public static sni_ebrowsers_service getEBrowsersService() {
        if ( __ebrowsers_service == null ) {
            __ebrowsers_service = (sni_ebrowsers_service)
                Snorb.lookupService( sni_ebrowsers_service.DESCRIPTOR,
                                     JBrowsers.E_SERVICE_NAME );
        }
        Assert.assert__2( __ebrowsers_service != null,
                          "Can't find service EBROWSERS" );
        return __ebrowsers_service;
    }
}
