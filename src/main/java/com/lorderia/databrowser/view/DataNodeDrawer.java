/*
 * Supplies the icon, display name and tooltip for each tree cell that shows a DataNodeModel. All
 * 26 icons are loaded once at class load and shared through a single drawer that getInstance
 * creates on first use. getCellIcon chooses a node's family by testing its kind in a fixed order:
 * unit instance, then unit reference, then struct, with everything else treated as scalar. Within
 * a family, the list, when and null flags pick the variant. Values that are not DataNodeModel, and
 * every call to getCellIconForMetrics, get the plain struct icon.
 */
package com.lorderia.databrowser.view;

import com.lorderia.databrowser.model.DataNodeModel;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnCellDrawer;

import javax.swing.ImageIcon;

/**
 * Implement a cell drawer (using the ISnCellDrawer
 * interface) so that the members in the tree can show
 * the appropriate icons.
 */
public class DataNodeDrawer implements ISnCellDrawer, IDebugMode {

  /**
   * Each of the struct, unit and unitref families has eight icons, one for every combination of
   * the list, when and empty (null) flags that getCellIcon tests.
   */
  private static ImageIcon _structIcon;
  private static ImageIcon _structListIcon;
  private static ImageIcon _structWhenIcon;
  private static ImageIcon _structListWhenIcon;
  private static ImageIcon _structEmpIcon;
  private static ImageIcon _structListEmpIcon;
  private static ImageIcon _structEmpWhenIcon;
  private static ImageIcon _structListEmpWhenIcon;

  private static ImageIcon _unitIcon; 
  private static ImageIcon _unitListIcon;
  private static ImageIcon _unitWhenIcon;
  private static ImageIcon _unitListWhenIcon;
  private static ImageIcon _unitEmpIcon;
  private static ImageIcon _unitListEmpIcon;
  private static ImageIcon _unitEmpWhenIcon;
  private static ImageIcon _unitListEmpWhenIcon;

  private static ImageIcon _unitrefIcon;
  private static ImageIcon _unitrefListIcon;
  private static ImageIcon _unitrefWhenIcon;
  private static ImageIcon _unitrefListWhenIcon;
  private static ImageIcon _unitrefEmpIcon;
  private static ImageIcon _unitrefListEmpIcon;
  private static ImageIcon _unitrefEmpWhenIcon;
  private static ImageIcon _unitrefListEmpWhenIcon;

  /**
   * Scalars have only two variants because the scalar branch checks the list flag alone and
   * ignores the when and null flags.
   */
  private static ImageIcon _scalarIcon;
  private static ImageIcon _scalarListIcon;

  /**
   * Set by the first getInstance call and returned unchanged on every later call.
   */
  private static DataNodeDrawer __instance;

  static {
    // Runs once when the class loads, before any instance exists, so every caller of getInstance
    // sees the same loaded icons.
    _structIcon = getIcon("icon_small_struct_inst.gif");
    _structListIcon = getIcon("icon_small_struct_list_inst.gif");
    _structWhenIcon = getIcon("icon_small_struct_when_inst.gif");
    _structListWhenIcon = getIcon("icon_small_struct_list_when_inst.gif");
    _structEmpIcon = getIcon("icon_small_struct_emp_inst.gif");
    _structListEmpIcon = getIcon("icon_small_struct_list_emp_inst.gif");
    _structEmpWhenIcon = getIcon("icon_small_struct_emp_when_inst.gif");
    _structListEmpWhenIcon = getIcon("icon_small_struct_list_emp_when_inst.gif");

    _unitIcon = getIcon("icon_small_unit_inst.gif");
    _unitListIcon = getIcon("icon_small_unit_list_inst.gif");
    _unitWhenIcon = getIcon("icon_small_unit_when_inst.gif");
    _unitListWhenIcon = getIcon("icon_small_unit_list_when_inst.gif");
    _unitEmpIcon = getIcon("icon_small_unit_emp_inst.gif");
    _unitListEmpIcon = getIcon("icon_small_unit_list_emp_inst.gif");
    _unitEmpWhenIcon = getIcon("icon_small_unit_emp_when_inst.gif");
    _unitListEmpWhenIcon = getIcon("icon_small_unit_list_emp_when_inst.gif");

    _unitrefIcon = getIcon("icon_small_unitref_inst.gif");
    _unitrefListIcon = getIcon("icon_small_unitref_list_inst.gif");
    _unitrefWhenIcon = getIcon("icon_small_unitref_when_inst.gif");
    _unitrefListWhenIcon = getIcon("icon_small_unitref_list_when_inst.gif");
    _unitrefEmpIcon = getIcon("icon_small_unitref_emp_inst.gif");
    _unitrefListEmpIcon = getIcon("icon_small_unitref_list_emp_inst.gif");
    _unitrefEmpWhenIcon = getIcon("icon_small_unitref_emp_when_inst.gif");
    _unitrefListEmpWhenIcon = getIcon("icon_small_unitref_list_emp_when_inst.gif");

    _scalarIcon = getIcon("icon_small_scalar_inst.gif");
    _scalarListIcon = getIcon("icon_small_scalar_list_inst.gif");
  }

  /**
   * Private so that getInstance is the only way to obtain a drawer.
   */
  private DataNodeDrawer() {
  }

  /**
   * Get this single instance of the drawer.
   */
  public static DataNodeDrawer getInstance() {
    // The first call creates the drawer, and later calls reuse it.
    if (__instance == null) {
      __instance = new DataNodeDrawer();
    }
    return __instance;
  }

  /**
   * This implementation always returns the struct icon,
   * regardless of the aspect passed.
   *
   * @param centralAspect central aspect
   * @return the struct icon
   */
  public ImageIcon getCellIconForMetrics(String centralAspect) {
    return _structIcon;
  }

  /**
   * Returns the tooltip for a node, which is its cell name.
   *
   * @param objCell The object to convert to string.
   * @return The string representation of the node (for tooltip).
   */
  public String getToolTip(Object objCell) {
    // Passes a null central aspect, which getCellName does not read.
    return getCellName(objCell,null);
  }

  /**
   * Returns the node name for DataNodeModel objects and
   * the objCell.toString() result for arbitrary objects.
   *
   * @param objCell The object to convert to string.
   * @return The string representation of the node.
   */
  public String getCellName(Object objCell, String centralAspect) {
    // The centralAspect argument is ignored. Any object that is not a DataNodeModel falls back to
    // toString, so a null objCell throws NullPointerException here.
    if (objCell instanceof DataNodeModel) {
      return ((DataNodeModel)objCell).getName();
    }
    else {
      return objCell.toString();
    }
  }

  //
  //-----------------------------  JTree methods -----------------------------
  //
  /**
   * Return the icon which should be displayed in the tree next to 
   * the tree node for the given value.
   * The icon is selected according to the value of the object passed.
   */
  public ImageIcon getCellIcon(Object  objCell,
                               boolean selected,
                               boolean expanded,
                               boolean inner,
                               boolean hasFocus,
                               String  textPassedInParam) {
    // Values of any other type skip every branch and reach the struct-icon fallback at the end.
    if (objCell instanceof DataNodeModel) {
      // Find the icon for this module.
      DataNodeModel dnm = (DataNodeModel)objCell;

      // Get the data
      boolean isList = dnm.isList();
      boolean isWhen = dnm.isWhen();
      // The node's isNull result selects the "emp" icon variants.
      boolean isEmp = dnm.isNull();

      // The order of the kind tests matters, because a node matching several kinds takes the first
      // branch that matches. For example, a unit instance with isList true, isWhen true and isNull
      // false returns _unitListWhenIcon, even if isStruct is also true.
      if (dnm.isUnitInstance()) {
        if (isList) {
          if (isWhen) {
            if (isEmp) {
              return _unitListEmpWhenIcon;
            }
            else {
              return _unitListWhenIcon;
            }
          }
          else {
            if (isEmp) {
              return _unitListEmpIcon;
            }
            else {
              return _unitListIcon;
            }
          }
        }
        else { // !isList
          if (isWhen) {
            if (isEmp) {
              return _unitEmpWhenIcon;
            }
            else {
              return _unitWhenIcon;
            }
          }
          else {
            if (isEmp) {
              return _unitEmpIcon;
            }
            else {
              return _unitIcon;
            }
          }
        } // !isList
      }
      else {
        // Reached only when the node is not a unit instance. The nesting mirrors the unit branch:
        // list first, then when, then empty.
        if (dnm.isUnitRef()) {
          if (isList) {
            if (isWhen) {
              if (isEmp) {
                return _unitrefListEmpWhenIcon;
              }
              else {
                return _unitrefListWhenIcon;
              }
            }
            else {
              if (isEmp) {
                return _unitrefListEmpIcon;
              }
              else {
                return _unitrefListIcon;
              }
            }
          }
          else { // !isList
            if (isWhen) {
              if (isEmp) {
                return _unitrefEmpWhenIcon;
              }
              else {
                return _unitrefWhenIcon;
              }
            }
            else {
              if (isEmp) {
                return _unitrefEmpIcon;
              }
              else {
                return _unitrefIcon;
              }
            }
          } // !isList
        }
        else {
          // Reached only when the node is neither a unit instance nor a unit reference.
          if (dnm.isStruct()) {
            if (isList) {
              if (isWhen) {
                if (isEmp) {
                  return _structListEmpWhenIcon;
                }
                else {
                  return _structListWhenIcon;
                }
              }
              else {
                if (isEmp) {
                  return _structListEmpIcon;
                }
                else {
                  return _structListIcon;
                }
              }
            }
            else { // !isList
              if (isWhen) {
                if (isEmp) {
                  return _structEmpWhenIcon;
                }
                else {
                  return _structWhenIcon;
                }
              }
              else {
                if (isEmp) {
                  return _structEmpIcon;
                }
                else {
                  return _structIcon;
                }
              }
            } // !isList
          }
          else { // Scalar 
            // Covers any node that matched none of the three kind tests. Here only the list flag
            // changes the icon.
            if (isList) {
              return _scalarListIcon;
            }
            else {
              return _scalarIcon;
            }
          }
        }
      }
    }

    // Reached only for objects that are not DataNodeModel, because every DataNodeModel path
    // returns inside the branches above.
    return _structIcon;
  }

  /**
   * Passes UI.class, not this class, as the anchor class along with the gif file name, so all icon
   * lookups use the same anchor.
   */
  private static ImageIcon getIcon(String imgFileName) {
    return UI.newImageIcon(UI.class, imgFileName);
  }

}// Class End.
