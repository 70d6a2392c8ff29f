package com.lorderia.utils.tree;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnCellDrawer;

import javax.swing.ImageIcon;

/**
 * Implementation of ISnCellDrawer to be used as the drawer for the SnTree class
 */
public class TestTreeDrawerComp implements ISnCellDrawer, IDebugMode
	{
	private static ImageIcon _nodeIcon	= UI.newImageIcon(UI.class, "icon_node.gif");
	private static ImageIcon _leafIcon   = UI.newImageIcon(UI.class, "icon_leaf.gif");
	private static ImageIcon _rootIcon	= UI.newImageIcon(UI.class, "icon_root.gif");

	private static TestTreeDrawerComp __instance = null;

	private TestTreeDrawerComp()
		{
		}

	/**
	 * Get an instance of TestTreeDrawerComp
	 * @return TestTreeDrawerComp
	 */
	public static TestTreeDrawerComp getInstance()
		{
		// The instance is created on the first call and every later call returns that same object.
		if (__instance == null)
			__instance = new TestTreeDrawerComp();
		return __instance;
		}

	public ImageIcon getCellIconForMetrics(String metricsKey) { return _nodeIcon; }

	/**
	 * Returns the cell name.
	 * @param cell a TestTreeModel node.
	 * @return String is the cell name.
	 */
	public String getToolTip(Object cell) { return getCellName(cell, null); }

	/**
	 * Returns the cell name.
	 * @param obj a TestTreeModel node.
	 * @param metricsKey not used.
	 * @return String is the cell name.
	 */
	public String getCellName(Object obj, String metricsKey)
		{
		// Only TestTreeModel cells are accepted: any other type throws ClassCastException here,
		// and a null cell fails on getName.
		TestTreeModel model = (TestTreeModel) obj;

		return "N: " + model.getName();
		}

	/**
	 * Gets the icon for the tree cell
	 * @param selected is cell currently selected?
	 * @param expanded is cell currently expanded?
	 * @param leaf     is cell a leaf item?
	 * @param hasFocus does the cell have the focus?
	 * @param metricsKey not used.
	 * @return ImageIcon to draw the cell with.
	 */
	public ImageIcon getCellIcon(Object obj, boolean selected, boolean expanded, boolean leaf, boolean hasFocus,
								String metricsKey)
		{
		TestTreeModel model = (TestTreeModel) obj;

		// The root test comes before the leaf test, so a root with no children still gets the root
		// icon.
		if (model.getParent() == null)
			return _rootIcon;

		// Only the leaf flag and the root test pick the icon.
		return (leaf == true) ? _leafIcon : _nodeIcon;
		}
	} // TestTreeDrawerComp
