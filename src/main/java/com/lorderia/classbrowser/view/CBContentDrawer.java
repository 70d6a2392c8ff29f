/*
 * Supplies names, tool tips and icons for class-content tree cells through the ISnCellDrawer
 * methods, with one shared instance returned by getInstance. getCellName and getToolTip both read
 * the name from a ClassContentNodeModel and fall back to toString for other objects. getCellIcon
 * tests the node's kind flags in a fixed order, then picks among that kind's icons by the list,
 * when, null and backpointer flags. Every icon is loaded once, during class initialization,
 * through getIcon. getIcon loads the UI class by name on first use and keeps it in uiClass for the
 * later icon loads.
 */
package com.lorderia.classbrowser.view;

import com.lorderia.classbrowser.model.ClassContentNodeModel;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnCellDrawer;

import javax.swing.ImageIcon;

class CBContentDrawer implements ISnCellDrawer, IDebugMode
{
    private CBContentDrawer() {}

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static CBContentDrawer getInstance()
    {
        if (__instance == null) {
            __instance = new CBContentDrawer();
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

        if (p_object instanceof ClassContentNodeModel) {
            ClassContentNodeModel cnm = (ClassContentNodeModel)p_object;
            ret_s = cnm.getName();
        } else {
            // We do not know the input object. So, just try to get some info string to display.
            ret_s = p_object.toString();
        }

        return ret_s;
    }

    /**
     * The icon depends only on p_object. The kind tests run from top to bottom and the first true
     * one decides, so a node that reports more than one kind gets the icon of the earliest test.
     * For example, a struct node with neither list nor when set, but with backpointer set, gets
     * _structRefIcon. The same node with when set gets _structWhenIcon, and its backpointer flag
     * is never read.
     */
    public ImageIcon getCellIcon(Object p_object, boolean p_sel, boolean p_bExpand,
                                 boolean p_bLeaf, boolean p_bFocus, String p_metrics)
    {
        ImageIcon retIcon = null;

        if (p_object instanceof ClassContentNodeModel)
        {
            ClassContentNodeModel cnmodel = (ClassContentNodeModel)p_object;
            boolean flagList = cnmodel.isList();
            boolean flagWhen = cnmodel.isWhen();

            // Method nodes split into regular and other methods, and each of these uses its own
            // separate icon when the node reports isNull.
            if (cnmodel.isMethod())
            {
                if (cnmodel.isRegularMethod())
                {
                    if (cnmodel.isNull() == true) {
                        retIcon = _methodEmpIcon;
                    } else {
                        retIcon = _methodIcon;
                    }

                } else { // tcm node
                    if (cnmodel.isNull() == true) {
                        retIcon = _tcmEmpIcon;
                    } else {
                        retIcon = _tcmIcon;
                    }
                }
            } else if (cnmodel.isEvent())
            {
                retIcon = _eventIcon;

            } else if (cnmodel.isConstraint())
            {
                retIcon = _constraintIcon;

            } else if (cnmodel.isCovergroup())
            {
                retIcon = _covergroupIcon;

            } else if (cnmodel.isCoveritem())
            {
                retIcon = _coveritemIcon;

            } else if (cnmodel.isUnitInstance())
            {
                // Unit instances, unit refs and structs each choose among four icons by the list
                // and when flags, and the list flag is tested first.
                if (flagList) {
                    retIcon = flagWhen ? _unitListWhenIcon : _unitListIcon;
                } else {
                    retIcon = flagWhen ? _unitWhenIcon     : _unitIcon;
                }

            } else if (cnmodel.isUnitRef())
            {
                if (flagList) {
                    retIcon = flagWhen ? _unitrefListWhenIcon : _unitrefListIcon;
                } else {
                    retIcon = flagWhen ? _unitrefWhenIcon     : _unitrefIcon;
                }

            } else if (cnmodel.isStruct())
            {
                if (flagList) {
                    retIcon = flagWhen ? _structListWhenIcon : _structListIcon;
                } else {
                    if (flagWhen) {
                        retIcon = _structWhenIcon;
                    } else {
                        retIcon = cnmodel.isBackpointer() ? _structRefIcon : _structIcon;
                    }
                }

            } else // all other scalar types (int, bool, etc)
            {
                retIcon = flagList ? _scalarListIcon : _scalarIcon;
            }
        } else { // unknown object
            // Objects that are not a ClassContentNodeModel, null included, get the struct icon.
            retIcon = _structIcon;
        }

        return retIcon;
    }

    // --- private methods ---
    private static ImageIcon getIcon(String name)
    {
        ImageIcon retIcon = null;

        // The assignment inside the call stores the loaded class in uiClass, so Class.forName runs
        // only for the first icon. The class object is then passed together with the file name to
        // UI.newImageIcon.
        retIcon = UI.newImageIcon(uiClass=(uiClass==null?loadClass("com.lorderia.utils.ui.UI"):uiClass),name);
        return retIcon;
    }
    static Class loadClass(String className)
    {
        Class retClass = null;
        try {
            retClass = Class.forName(className);
        } catch (ClassNotFoundException exp) {
            // A missing class is rethrown as NoClassDefFoundError. That is an Error, so it escapes
            // the static initializers that call getIcon and the class fails to initialize.
            throw new NoClassDefFoundError(exp.getMessage());
        }
        return retClass;
    }
    /**
     * These initializers run in declaration order when the class is first initialized, and each
     * one calls getIcon with its file name.
     */
    private static ImageIcon _structIcon = getIcon("icon_small_struct_inst.gif");
    private static ImageIcon _structRefIcon = getIcon("icon_small_struct_ref_inst.gif");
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
    private static ImageIcon _methodIcon = getIcon("icon_small_method.gif");
    private static ImageIcon _methodEmpIcon = getIcon("icon_small_emp_method.gif");
    private static ImageIcon _tcmIcon = getIcon("icon_small_tcm.gif");
    private static ImageIcon _tcmEmpIcon = getIcon("icon_small_emp_tcm.gif");
    private static ImageIcon _eventIcon = getIcon("icon_small_event.gif");
    private static ImageIcon _constraintIcon = getIcon("icon_small_constraint.gif");
    private static ImageIcon _covergroupIcon = getIcon("icon_small_covergroup.gif");
    private static ImageIcon _coveritemIcon = getIcon("icon_small_coveritem.gif");

    private static CBContentDrawer __instance = null;

    /**
     * It has no initializer, so the class cached here by the icon initializers above is not reset
     * to null when static initialization reaches this declaration.
     */
    static Class uiClass;
}
