/*
 * Static gateway to the remote SPECMAN_COMMAND service. The stub is looked up lazily on first use
 * and cached. init fetches the status record once, and the flag queries then read from it.
 * Commands, sequence notices and environment lookups are passed straight through. Each
 * OrbException is caught and printed, so callers get false or null instead of an exception.
 */
package com.lorderia.specman.model;

import com.lorderia.specman.model.gencode.sn_specman_status;
import com.lorderia.specman.model.gencode.sni_specman_command;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.Snorb;

public abstract class SpecmanCommandModel implements IDebugMode
{
    private static sni_specman_command __specmanCommandServer;

    private static sni_specman_command getService() {
        // Lookup runs only while no stub is cached, so later calls reuse the first result.
        if (__specmanCommandServer == null) {
            __specmanCommandServer = 
                (sni_specman_command )Snorb.lookupService(sni_specman_command.DESCRIPTOR,
                                                          "SPECMAN_COMMAND");
        }

        return __specmanCommandServer;
    }

    private static boolean _initialized;
    private static sn_specman_status _specman_status = null;

    public static synchronized void init() {
        if (_initialized) {
            return;
        }

        try {
            _specman_status = getService().get_specman_status();
            // The flag is set only after a successful fetch. A failed call leaves it false, so the
            // next query calls init again and retries.
            _initialized = true;
        }
        catch(OrbException e) {
            System.err.println("orb exception !");
        }
    }

    public static boolean isSimulatorExists() {
        init();
        // Returns false whenever the status could not be fetched, because _specman_status then
        // stays null.
        return _specman_status != null && _specman_status.f_simulator_exists;
    }


    public static boolean isSpecviewGui() {
        init();
        return _specman_status != null && _specman_status.f_specview_gui;
    }

    private static boolean _fSimulatorExists;

    public static void postCommSequence(int iSeq)
    {
        try {
            getService().post_comm_sequence_notifier(iSeq);
        }
        catch(OrbException e) {
            System.err.println("orb exception !");
        }
    }

    public static String getEnvSymbol(String symName)
    {
        sni_specman_command proxy = getService();

        String val = null;

        try {
            val = proxy.get_env_symbol(symName);
        }
        catch(OrbException e) {
            System.err.println("orb exception !");
        }

        return val;

    }

    /**
     * Both this method and init are static synchronized, so they share the class lock. Commands
     * therefore run one at a time and never overlap init. Returns null if the remote call fails.
     */
    public static synchronized String runSpecmanCommand(String cmdStr)
    {
        String s = null;
        Assert.print("In SpecmanCommandModel: Running Specman command: " + cmdStr);

        sni_specman_command proxy = getService();

        try {
            s = proxy.run_command(cmdStr);
        }
        catch(OrbException e) {
            System.err.println("orb exception !");
        }

        return s;
    }
}
