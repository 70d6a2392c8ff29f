package com.lorderia.utils.list;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.ISnCellDrawer;
import com.lorderia.utils.ui.view.SnToolTip;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;

/**
 * SnJList is a JList with additional support for enhanced tooltips
 */
public class SnJList extends JList implements IDebugMode
{
  private ISnCellDrawer _cellDrawer;
  private JToolTip _toolTipWidget;

	// the tooltip completion mode
	private boolean _fTooltipCompletionMode = false;
	
	public SnJList()
	{
		init();
	}

  public SnJList(ListModel dataModel)
  {
		super(dataModel);
		init();
	}

  public SnJList(Object[] listData)
  {
		super(listData);
		init();
	}

  public SnJList(Vector listData)
  {
		super(listData);
		init();
	}

  // initializes this object
  private void init()
  {
		// All instances share the tooltip widget from SnToolTip, and createToolTip hands out that
		// same object.
		_toolTipWidget = SnToolTip.getToolTip();
    // Without this registration Swing never calls getToolTipText(MouseEvent) or getToolTipLocation
    // for this list.
    ToolTipManager.sharedInstance().registerComponent(this);
	}

	/**
	 * This method sets the tooltop completion mode
	 */
	public void setTooltipCompletionMode(boolean f)
	{_fTooltipCompletionMode = f;}

	/**
	 * This method sets a cell drawer for this list box
	 */
	public void setCellDrawer(ISnCellDrawer cellDrawer)
  { _cellDrawer = cellDrawer;
  }

  /**
   * Returns the shared tool tip widget instead of creating a new one.
   * @see SnToolTip
   */
  public JToolTip createToolTip()
  {
    // Every call returns the same instance; no new tooltip is created.
    return _toolTipWidget;
  }

	public String getToolTipText(MouseEvent event)
  {
    String sTooltip = null;

    int x = event.getX();
    int y = event.getY();

    // get comp node
    int nRow = locationToIndex(new Point(x, y));

    // valid tooltip!!
    if (nRow >= 0)
    {
      // get comp node for row
      Object obj = getModel().getElementAt(nRow);

      // invoke the cell drawer
      if (_cellDrawer != null)
      {
				// if needed check if need to show tool tip completion
				if (_fTooltipCompletionMode)
				{
					// no completion is needed for the current location
					if (!SnToolTip.needTooltipCompletion(getToolTipRealLocation(event), _cellDrawer.getToolTip(obj), this.getVisibleRect()))
					{
						// return null to hide the tooltip
						return null;
					}
				}
				
				// show the tooltip
        sTooltip = _cellDrawer.getToolTip(obj);
      }
      else
      {
          sTooltip = obj.toString();
      }
    }

    return sTooltip;
  }

	/**
	 * may return null when there is no location
	 * normal api method
	 */
	public Point getToolTipLocation(MouseEvent event)
	{
		// get the node position
		Point pt = getToolTipRealLocation(event);
		// A null location lets Swing fall back to its default placement.
		if (pt == null) return null;
		
		// position it within the rect that is visible
		Rectangle rect = this.getVisibleRect();
		// Keep the tooltip inside the visible area: with the list scrolled so rect.y is 200, a
		// cell starting at y 180 gets its tooltip at y 200.
		pt.x = Math.max(pt.x, rect.x);
		pt.y = Math.max(pt.y, rect.y);
		// return it
		return pt;
	}

	/**
	 * returns the bounds of the location
	 * may return null
	 * this is a support method
	 */
	private Rectangle getBounds(MouseEvent event)
	{
		// gets node
		int x = event.getX();
		int y = event.getY();

		// get comp node
		int nRow = locationToIndex(new Point(x, y));
		
		if (nRow >= 0)
		{
			return getCellBounds(nRow, nRow);
		}
		else
		{
			return null;
		}
	}

	/**
	 * returns the real location of the tooltip
	 * normal api method
	 */
	public Point getToolTipRealLocation(MouseEvent event)
	{
		Rectangle rect = getBounds(event);
		Point pt = null;
		// Over a row the position comes from the row bounds; otherwise JComponent's default is
		// used.
		if (rect != null)
			pt = SnToolTip.calculateToolTipLocation(rect, getCellRenderer(), _fTooltipCompletionMode);
		else
			pt = super.getToolTipLocation(event);
		
		return pt;
	}
}
