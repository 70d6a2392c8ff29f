/*
 * Exposes the data browser to a Snorb service registry and keeps a shared registry of data node
 * models. start registers the single instance under SERVICE_NAME, and its two service calls
 * forward to static DatabrowserWindow methods. getEDataBrowserService looks up the peer service
 * under E_SERVICE_NAME on first use and caches it. The model registry maps each node expression to
 * the last model registered for it, and the class lock guards it.
 */
package com.lorderia.databrowser;

import com.lorderia.databrowser.model.DataNodeModel;
import com.lorderia.databrowser.model.gencode.sni_edatabrowser_service;
import com.lorderia.databrowser.model.gencode.sni_jdatabrowser_service;
import com.lorderia.databrowser.view.DatabrowserWindow;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;

import java.util.Hashtable;

public class JDataBrowserService implements sni_jdatabrowser_service, IDebugMode
{
    private static JDataBrowserService __instance = null;
    private static sni_edatabrowser_service __edatabrowser_service;

    public static void start()
    {
        //register the service
        System.out.println("Registering Service: " + SERVICE_NAME);
        // getInstance creates the singleton on first use, so start needs no earlier setup.
        Snorb.registerService(getInstance(), sni_jdatabrowser_service.DESCRIPTOR, SERVICE_NAME);
    }

    private JDataBrowserService()
    {

    }

    public static JDataBrowserService getInstance()
    {
        if (__instance == null) {
            __instance = new JDataBrowserService();
        }

        return __instance;
    }

    public void refresh_data()
    {
        DatabrowserWindow.refresh_data();
    }

    public void open_data_browser(String p_exp)
    {
        DatabrowserWindow.openWindow(p_exp);
    }

    public static sni_edatabrowser_service getEDataBrowserService() 
    {
        // The lookup result is kept only when it is non-null; a null result leaves the field
        // empty, and the next call looks up again.
        if (__edatabrowser_service == null) {
            Object rawobj = Snorb.lookupService(sni_edatabrowser_service.DESCRIPTOR, E_SERVICE_NAME);

            __edatabrowser_service = (sni_edatabrowser_service)rawobj;
        }

        return __edatabrowser_service;
    }

    /**
     * Keyed by expression string; 100 is only the starting capacity.
     */
    private static Hashtable __hashOfModelRegistry = new Hashtable(100);

    public static synchronized void registerModel(DataNodeModel p_model)
    {
        // A model whose expression is already present replaces the earlier one. Hashtable rejects
        // null keys and values, so p_model and its expression must be non-null.
        __hashOfModelRegistry.put(p_model.getExp(), p_model);
    }

    public static synchronized DataNodeModel findModelInRegistry(String p_key)
    {
        // Returns null when nothing is registered under p_key.
        DataNodeModel ret = null;
        Object rawobj = __hashOfModelRegistry.get(p_key);

        if (rawobj != null) {
            ret = (DataNodeModel)rawobj;
        }

        return ret;
    }

    public static synchronized void resetRegistry()
    {
        __hashOfModelRegistry.clear();
    }

    // Key Constants
    public final static String SERVICE_NAME = "JDATABROWSER";
    public final static String E_SERVICE_NAME = "EDATABROWSER";

    // Kind Constants
    public final static int KIND_UNIT_INSTANCE = 1;
    /**
     * These values are compared with the kind a DataNodeModel receives from its remote node info
     * record.
     */
    public final static int KIND_UNIT_REF = 2;
    public final static int KIND_STRUCT = 3;
    public final static int KIND_SCALAR = 4;
}
