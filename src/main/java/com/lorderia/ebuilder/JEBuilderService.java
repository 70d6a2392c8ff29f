/*
 * Exposes a single window-control object to remote callers through Snorb under the name JEBUILDER.
 * start registers the singleton, and open_ebuilder_window builds a fresh model tree from the given
 * root data and opens a window on it. The other instance methods forward to whatever window
 * KCWindow.getWinInstance returns, and do nothing when there is none, returning null or false.
 * getEBuilderService fetches the remote EBUILDER service in the opposite direction, and the model
 * code uses it to fetch missing form pages.
 */
package com.lorderia.ebuilder;

import com.lorderia.ebuilder.model.EBuilderNodeModel;
import com.lorderia.ebuilder.model.gencode.sn_ebuilder_node_data;
import com.lorderia.ebuilder.model.gencode.sni_ebuilder_service;
import com.lorderia.ebuilder.model.gencode.sni_jebuilder_service;
import com.lorderia.kc.view.KCWindow;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.snorb.Snorb;

public class JEBuilderService implements sni_jebuilder_service, IDebugMode
{
    /**
     * Filled by the first getInstance call. The constructor is private, so start always registers
     * this one object.
     */
    private static JEBuilderService      __instance;

    /**
     * Set by the first getEBuilderService call and never cleared. A null lookup result is not
     * kept, so the lookup runs again on the next call.
     */
    private static sni_ebuilder_service __ebuilder_service;

    public static final String          SERVICE_NAME   = "JEBUILDER";
    public static final String          E_SERVICE_NAME = "EBUILDER";
    public static final int            EB_STATUS_ERROR     = 1;
    public static final int            EB_STATUS_OK        = 2;
    public static final int            EB_STATUS_COMPLETED = 3;

    public static final int STATUS_EMPTY   = 0;// no node are used

    public static final int STATUS_FULL    = 1;// ALL its children were used

    public static final int STATUS_PARTIAL = 2;// some of its children where used

    /**
     * Must run before remote callers can reach this object. It pairs the singleton with the
     * interface descriptor and SERVICE_NAME.
     */
    public static void start()
    {
        System.out.println("Registering Service: " + SERVICE_NAME);
        Snorb.registerService(getInstance(), sni_jebuilder_service.DESCRIPTOR,
            SERVICE_NAME);
    }

    private JEBuilderService()
    {

    }

    public static JEBuilderService getInstance()
    {
        if (__instance == null)
        {
            __instance = new JEBuilderService();
        }
        return __instance;
    }

    public void open_ebuilder_window(sn_ebuilder_node_data root, String title)
    {
        // createRootModel clears the model registry and then builds and registers every node of
        // the tree before the window opens.
        KCWindow.openWindow(EBuilderNodeModel.createRootModel(root), root.p_s_id);
    }

    public void raise_window()
    {
        if (KCWindow.getWinInstance() != null)
            KCWindow.getWinInstance().raiseWindow();
    }

    public sn_item_properties[] get_items_properties(String[] p_names)
    {
        // Like the other forwarding methods, this reads the current window anew on each call, so a
        // window closed between calls is simply skipped.
        if (KCWindow.getWinInstance() != null)
            return KCWindow.getWinInstance().getLstItemProps(p_names);
        
        return null;
        
    }

    public void set_items_properties(sn_item_properties[] p_values)
    {
        if (KCWindow.getWinInstance() != null)
            KCWindow.getWinInstance().setLstItemProps(p_values);
    }

    public sn_key_val[] get_all_values()
    {
        if (KCWindow.getWinInstance() != null)
            return KCWindow.getWinInstance().getAllUserInput();
        
        return null;
    }

    public String get_value(String p_name)
    {
        if (KCWindow.getWinInstance() != null)
            return KCWindow.getWinInstance().getInputForItem(p_name);
        
        return null;
    }

    public boolean is_modified()
    {
        // With no window open this reports false, meaning not modified.
        if (KCWindow.getWinInstance() != null)
            return KCWindow.getWinInstance().isFormModified();
        
        return false;
    }

    public void reset()
    {
        if (KCWindow.getWinInstance() != null)
            KCWindow.getWinInstance().resetForm();
    }

    public void show_error(sn_key_val p_item_error)
    {
        if (KCWindow.getWinInstance() != null)
            KCWindow.getWinInstance().setFormItemError(p_item_error);
    }
    
   public static sni_ebuilder_service  getEBuilderService()
   {
       if (__ebuilder_service == null)
       {
           __ebuilder_service = ( sni_ebuilder_service ) Snorb.lookupService( sni_ebuilder_service.DESCRIPTOR , E_SERVICE_NAME );
       }
       return __ebuilder_service;
   }
}
