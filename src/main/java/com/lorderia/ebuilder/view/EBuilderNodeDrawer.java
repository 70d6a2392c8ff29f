package com.lorderia.ebuilder.view;

import com.lorderia.ebuilder.model.EBuilderNodeModel;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnCellDrawer;

import javax.swing.ImageIcon;

/**
 * Cell drawer for the e-builder tree. Chooses a status icon for each
 * EBuilderNodeModel node and uses the node's name as its text.
 */
public class EBuilderNodeDrawer implements ISnCellDrawer, IDebugMode
{   private static ImageIcon _partialListIcon = getIcon("icon_form_partial_list.gif");
    private static ImageIcon _fullIcon = getIcon("icon_form_full.gif");
    private static ImageIcon _fullListIcon = getIcon("icon_form_full_list.gif");
    private static ImageIcon _emptyIcon = getIcon("icon_form_empty.gif");
    private static ImageIcon _emptyListIcon = getIcon("icon_form_empty_list.gif");
    private static EBuilderNodeDrawer __instance = null;

    private EBuilderNodeDrawer()
    { super();
    }

    /** Gets the singelton instance. */
    static public EBuilderNodeDrawer getInstance()
    {	if (__instance == null)
        {   __instance = new EBuilderNodeDrawer();
        }
        // Created lazily on first call; every later call returns the same drawer.
        return __instance;
    }

// //////////////////////////////////////////////////////////////////////////
// TreeCellDrawer methods
// //////////////////////////////////////////////////////////////////////////
    public ImageIcon getCellIconForMetrics(String metrics)
    {
        // The metrics argument is ignored; the full icon is always returned.
        return _fullIcon;
    }

    /** Gets the value to display for the tree node
     * @param object The tree node value.
     * @return tooltip contents.
     */
    public String getToolTip(Object object)
    {
        // The tooltip is the same text as the cell name, with no transaction name.
        return getCellName(object, null);
    }
    
    /** Gets the value to display for the tree node
     * @param object The tree node value.
     * @param strTransObj
     * @return SN Navigator viewable item name.
     */
    public String getCellName(Object object, String strTransObj)
    {
        if (object instanceof EBuilderNodeModel)
        {   EBuilderNodeModel nodeDescriptor = (EBuilderNodeModel)object;
            return nodeDescriptor.getName();
        }
            else
        {
            // Objects other than node models show their toString; a null object throws
            // NullPointerException here.
            return object.toString();
        }
    }        

    /** Get the node's icon.
     * @param object The tree node value.
     * @param fSelected figure out if the node is selected.
     * @param fExpanded figure out if the node is expanded.
     * @param fLeaf figure out if the node is a leaf.
     * @param fHasFocus figure out if the node has focus.
     * @param transactionName Transaction name if relevant.
     * @return The icon.
     */
    public ImageIcon getCellIcon(Object object, boolean fSelected, boolean fExpanded, boolean fLeaf, boolean fHasFocus, String transactionName)
    {
        if (object instanceof EBuilderNodeModel)
        {
            EBuilderNodeModel nodeDescriptor = (EBuilderNodeModel)object;
            int nStatus = nodeDescriptor.getStatus();
            boolean isList = nodeDescriptor.isList();

            // status 1: full, status 0: empty, anything else: partial
            if (nStatus == 1)
                return (isList) ? _fullListIcon : _fullIcon;
            // Any status other than 0 or 1 gets the partial list icon, even for non-list nodes.
            if (nStatus == 0)
                return (isList) ? _emptyListIcon : _emptyIcon;
            else
                return _partialListIcon;
        }
        // Objects that are not node models get the plain empty icon.
        return _emptyIcon;
    }

    /**
     * Searches for the specified icon in the classpath
     * @param fName path to the icon
     * @return image icon if found
     */
    static private Class uiClass;
    /**
     * uiClass is looked up by name on the first call and reused; having no initializer, it keeps
     * the value set by the icon fields initialized above it.
     */
    static private ImageIcon getIcon(String fName)
    {
        return UI.newImageIcon((uiClass!=null) ? uiClass : (uiClass=classForName("com.lorderia.utils.ui.UI")),  fName);
    }
    static Class classForName(String name)
    {
        // Rethrown as an unchecked error so the static icon initializers need no checked-exception
        // handling.
        try { return Class.forName(name); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }                
}
