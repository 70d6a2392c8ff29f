package com.lorderia.utils.tree;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.ISnCellDrawer;
import com.lorderia.utils.ui.view.SnToolTip;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * JTree that takes its tooltip text from a cell drawer and places the tooltip at the hovered cell.
 */
public class SnJTree extends JTree implements IDebugMode
{

	//
	// Members
	//
	private ISnCellDrawer _cellDrawer;
	/**
	 * Shared widget from SnToolTip, handed out for every tooltip this tree shows.
	 */
	private JToolTip _toolTipWidget;
	// When this is true the tooltip is shown only if the cell drawer's
	// tooltip text needs completion (e.g. the cell's text is not
	// fully displayed in the cell because of lack of space).
	private boolean _fTooltipCompletionMode = false;

	//
	// C'tor
	//
	public SnJTree() { init(); }

	public SnJTree(Hashtable value) 
	{
		super(value);
		init();
	}   

	public SnJTree(java.lang.Object[] value) 
	{
		super(value);
		init();
	}   

	public SnJTree(TreeModel newModel) {
	super(newModel); 

	init();
	}

	public SnJTree(TreeNode root) { super(root); init(); }

	public SnJTree(TreeNode root, boolean asksAllowsChildren) {
	super(root, asksAllowsChildren);

	init();
	}


	public SnJTree(Vector value) 
	{
		super(value);
		init();
	}    

	//
	// Inner Operations
	//
	private void init()
	{
		//
		// Get the tool tip widget
		//
		_toolTipWidget = SnToolTip.getToolTip();

		// Without this registration, Swing never asks this tree for its tooltip text.
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	public void setTooltipCompletionMode(boolean fSet) 
	{
		_fTooltipCompletionMode = fSet;
	}

	public void setCellDrawer(ISnCellDrawer cellDrawer)
	{
		
		_cellDrawer = cellDrawer;
	}

	//
	// JTree Overridden Methods
	//
	public JToolTip createToolTip()
	{
		// The same shared instance is returned every time, not a new tooltip.
		return _toolTipWidget;
	}

	// Tooltip text of the node closest to the mouse location
    public String getToolTipText(MouseEvent e) 
    {
		String sTip = null;

		//
		// Get the closest tree path
		//
		TreePath path = getClosestPathForLocation(e.getX(), e.getY());

		// The closest path is used, so hovering below the last row still shows that row's tip. The
		// path is null only when the tree has no rows, and null text means no tooltip.
		if ( path != null )
		{
			//
			// Get the last path component
			//
			Object obj = path.getLastPathComponent();

			//
			// Use the cell drawer, if available, to
			// see whether this tooltip is needed
			//
			if ( _cellDrawer != null )
			{
				//
				// Check if that node has a tip
				//
				if ( _fTooltipCompletionMode )
				{
					//
					// Get the location for the tooltip test
					//
					Point p = getToolTipRealLocation(e);

					//
					// If we don't need a tooltip to this cell -> DIE
					//
					sTip = _cellDrawer.getToolTip(obj);

					// In completion mode the tip is shown only when the drawer's text does not fit
					// at the cell's location inside the visible area.
					if ( !SnToolTip.needTooltipCompletion(p, sTip, getVisibleRect()) )
						return null;
				}

				sTip = _cellDrawer.getToolTip(obj);
			}
			else
				sTip = obj.toString();
		}

		return sTip;
	}

	// Tooltip location, kept inside the visible area
	public Point getToolTipLocation(MouseEvent e) 
	{
		Point p = getToolTipRealLocation(e);

		// Null leaves the placement to Swing's default.
		if ( p == null )
			return null;

		Rectangle visibleRect = getVisibleRect();

		// Keep the tooltip inside the visible area
		p.x = Math.max(p.x, visibleRect.x);
		// Only the left and top edges are clamped. For example, a cell at x=-20 in a view starting
		// at x=0 gives x=0.
		p.y = Math.max(p.y, visibleRect.y);

		return p;
	}

	/**
	 * @return The bounds of the tree path closest to the Mouse event location
	 * (it can be null)
	 */
	private Rectangle getBounds(MouseEvent e) 
	{
		//
		// Get the closest tree path
		//
		TreePath path = getClosestPathForLocation (e.getX(), e.getY());

		if ( path != null )
			return getPathBounds(path);

		return null;
	}

	public Point getToolTipRealLocation(MouseEvent e) 
	{
		//
		// Get the bounds of the tree path
		//
		Rectangle bounds = getBounds(e);
		Point p;

		if ( bounds != null )
		{
		// Placement uses the cell bounds and the renderer. Without a row, JTree's default location
		// is used.
		p = SnToolTip.calculateToolTipLocation(bounds, this.getCellRenderer(), _fTooltipCompletionMode);
		}
		else
		p = super.getToolTipLocation(e);

		return p;
	}
	

}
