/*
 * Supplies icons, display names and tool tips for cells. An icon is chosen either from a node type
 * string or from the object plus its selection, focus, expansion and leaf state.
 */
package com.lorderia.utils.ui.model;

import javax.swing.ImageIcon;

/**
 * A provider of cell rendering.
 */

public interface ISnCellDrawer {

    public ImageIcon getCellIconForMetrics(String nodeType);

    public ImageIcon getCellIcon(Object obj,
                                 boolean selected,
                                 boolean hasFocus,
                                 boolean expanded,
                                 boolean leaf,
                                 String type);

    public String getCellName(Object obj, String sType);

    public String getToolTip(Object obj);

}
