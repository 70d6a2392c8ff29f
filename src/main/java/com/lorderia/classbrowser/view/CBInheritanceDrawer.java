/*
 * Supplies names, tool tips and icons for inheritance tree cells through ISnCellDrawer, with one
 * shared instance from getInstance. Names come from ClassInheritNodeModel, and other objects use
 * toString. Icons are chosen for any IClassElement from its unit and when flags only. Icons are
 * loaded once, at class initialization, through getIcon, which loads the UI class on first use and
 * caches it in uiClass.
 */
package com.lorderia.classbrowser.view;

import com.lorderia.classbrowser.model.ClassInheritNodeModel;
import com.lorderia.classbrowser.model.IClassElement;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnCellDrawer;

import javax.swing.ImageIcon;

public class CBInheritanceDrawer implements ISnCellDrawer, IDebugMode
{
    private CBInheritanceDrawer() {}

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static CBInheritanceDrawer getInstance()
    {
        if (__instance == null) {
            __instance = new CBInheritanceDrawer();
        }

        return __instance;
    }

    public ImageIcon getCellIconForMetrics(String p_metrics)
    {
        // Metrics cells reuse the struct icon.
        return _structIcon;
    }

    public String getToolTip(Object p_object)
    {
        // The tool tip shows the same name info as the cell.
        return getCellName(p_object, null);
    }

    public String getCellName(Object p_object, String p_metrics)
    {
        // The name info for 'p_object' is displayed regardless of 'p_metrics'.
        String ret_s = null;

        if (p_object instanceof ClassInheritNodeModel) {
            ClassInheritNodeModel cinm = (ClassInheritNodeModel)p_object;
            ret_s = cinm.getName();
        } else {
            // We do not know the input object. So, just try to get some info string to display.
            ret_s = p_object.toString();
        }

        return ret_s;
    }

    public ImageIcon getCellIcon(Object p_object, boolean p_sel, boolean p_bExpand,
                                 boolean p_bLeaf, boolean p_bFocus, String p_metrics)
    {
        ImageIcon retIcon = null;

        // Any IClassElement is accepted here, a wider test than getCellName's
        // ClassInheritNodeModel check. Only isUnit and isWhen are read, giving one of four icons;
        // for example, a unit with when set gets _unitWhenIcon.
        if (p_object instanceof IClassElement)
        {
            IClassElement cnmodel = (IClassElement)p_object;
            boolean flagWhen = cnmodel.isWhen();

            if (cnmodel.isUnit())
            {
                retIcon = flagWhen ? _unitWhenIcon : _unitIcon;

            } else // all other struct types
            {
                retIcon = flagWhen ? _structWhenIcon : _structIcon;
            }
        } else { // unknown object
            // Other objects, null included, get the struct icon.
            retIcon = _structIcon;
        }

        return retIcon;
    }

    // --- private methods ---
    private static ImageIcon getIcon(String name)
    {
        ImageIcon retIcon = null;

        // The assignment caches the loaded class in uiClass, so Class.forName runs only while
        // loading the first icon.
        retIcon = UI.newImageIcon(uiClass=(uiClass==null?loadClass("com.lorderia.utils.ui.UI"):uiClass),name);
        return retIcon;
    }
    static Class loadClass(String className)
    {
        Class retClass = null;
        try {
            retClass = Class.forName(className);
        } catch (ClassNotFoundException exp) {
            // Rethrown as an Error, so a missing class makes the static icon initializers, and
            // with them this class, fail to initialize.
            throw new NoClassDefFoundError(exp.getMessage());
        }
        return retClass;
    }
    /**
     * These run in declaration order at class initialization, each loading its file through
     * getIcon.
     */
    private static ImageIcon _structIcon = getIcon("icon_small_struct_inst.gif");
    private static ImageIcon _structListIcon = getIcon("icon_small_struct_list_inst.gif");
    private static ImageIcon _structWhenIcon = getIcon("icon_small_struct_when_inst.gif");
    private static ImageIcon _structListWhenIcon = getIcon("icon_small_struct_list_when_inst.gif");
    private static ImageIcon _unitIcon = getIcon("icon_small_unit_inst.gif");
    private static ImageIcon _unitListIcon = getIcon("icon_small_unit_list_inst.gif");
    private static ImageIcon _unitWhenIcon = getIcon("icon_small_unit_when_inst.gif");
    private static ImageIcon _unitListWhenIcon = getIcon("icon_small_unit_list_when_inst.gif");
    private static ImageIcon _unitrefIcon = getIcon("icon_small_unitref_inst.gif");
    private static ImageIcon _unitrefListIcon = getIcon("icon_small_unitref_list_inst.gif");
    private static ImageIcon _unitrefWhenIcon = getIcon("icon_small_unitref_when_inst.gif");
    private static ImageIcon _unitrefListWhenIcon = getIcon("icon_small_unitref_list_when_inst.gif");
    private static ImageIcon _scalarIcon = getIcon("icon_small_scalar_inst.gif");
    private static ImageIcon _scalarListIcon = getIcon("icon_small_scalar_list_inst.gif");

    private static CBInheritanceDrawer __instance = null;

    /**
     * It has no initializer, so the value cached by the icon initializers above survives the rest
     * of static initialization.
     */
    static Class uiClass;
}
