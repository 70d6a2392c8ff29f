/*
 * Wraps an SnJList in a scroll pane inside an etched, horizontally laid-out panel, and adds single
 * selection, a double-click action, popup menu actions and a custom cell renderer. The panel acts
 * as its own default ISnCellDrawer, so each row shows its object's toString() text and a leaf icon
 * until another drawer is set. The nested renderer asks the current drawer for each cell's text
 * and icon and picks colors from the selection and the panel's active flag. The same drawer is
 * passed to the inner list, which uses it for tooltips.
 */
package com.lorderia.utils.list;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.IPopupMenuable;
import com.lorderia.utils.ui.model.ISnCellDrawer;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.ui.model.ISnRenderer;
import com.lorderia.utils.ui.view.SnPopupMenuHandler;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

public class SnListBox extends JPanel implements IDebugMode,
                                                 IPopupMenuable,
                                                 ISnCellDrawer,
                                                 ISnContainer
{
  private SnJList _listBox;
  private JScrollPane _scrollPane;
  private ISnCellDrawer _listBoxCellDrawer;
  private ImageIcon _defaultLeafIcon = UI.newImageIcon(
    UI.class, "icon_leaf.gif");
  private SnListBoxDefaultRenderer _renderer;
  private String _sId;
  private AbsSnAction _actionDoubleClick;
  private SnPopupMenuHandler _popupHandler;
  private boolean _fActive            = false;

  public SnListBox()
  {
    // With no model the inner list is created by the no-argument SnJList constructor, and the null
    // id is passed to the drawer as the cell id.
    this(null, null);
  }

  public SnListBox(ListModel listModel)
  {
    this(listModel, null);
  }

  public SnListBox(String sId)
  {
    this(null, sId);
  }

  public SnListBox(ListModel listModel, String sId)
  {
    _sId = sId;

    // A null model picks the empty SnJList constructor instead of passing null on to JList.
    if (listModel == null)
    {
      _listBox = new SnJList();
    }
    else
    {
      _listBox = new SnJList(listModel);
    }

    _listBox.setAutoscrolls(true);
    // Single selection lets hasSelection and getSelectedObject work from one selected index.
    _listBox.getSelectionModel().setSelectionMode(ListSelectionModel.
        SINGLE_SELECTION);
    _listBox.setVisible(true);
    _listBox.setBackground(UI.colorBgNoSel);
    setFont(UI.getFontStandard());
    _listBox.setFont(UI.getFontStandard());

    // Must run after the list font is set just above, because the fixed row height is computed
    // from that font. It must also run before the renderer is created, since the renderer reads
    // the drawer on every cell.
    setCellDrawer(this);
    perpareRenderer();

    _scrollPane = new JScrollPane(_listBox);
    _scrollPane.setPreferredSize(new Dimension(350, 120));
    _scrollPane.setMaximumSize(new Dimension(Integer.MAX_VALUE,
                                             Integer.MAX_VALUE));
    _scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
    _scrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
    _scrollPane.setVisible(true);

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setBorder(BorderFactory.createEtchedBorder());
    // The popup handler is attached to the inner list, not to this panel, because the list is what
    // receives the mouse events.
    _popupHandler = new SnPopupMenuHandler(_listBox);

    // define mouse event
    _listBox.addMouseListener(
        new MouseAdapter()
        {
          // The click count is checked on press, so the action fires on the second press of a
          // double click. A triple click reports a count of 3 and does not fire again.
          public void mousePressed(MouseEvent e)
          {
            boolean doubleClick = (
                e.getClickCount() == 2);

            if (doubleClick)
            {
              handleDoubleClick();
            }
          }
        });

    add(_scrollPane);
    setVisible(true);
  }

  public JList getJList()
  {
    return _listBox;
  }

  public Object getSource()
  {
    return _listBox;
  }

  public void addLstPopupMenuActions(SnVector vctActions)
  {
    _popupHandler.addLstPopupMenuActions(vctActions);
  }

  public void addPopupMenuAction(AbsSnAction action)
  {
    _popupHandler.addPopupMenuAction(action);
  }

  /**
   * The event's source is this panel, not the inner list. Its id is 0 and its command string is
   * empty. Nothing happens while no action is set.
   */
  final void handleDoubleClick()
  {
    if (_actionDoubleClick != null)
    {
      _actionDoubleClick.actionPerformed(
          new ActionEvent(this, 0, ""));
    }
  }

	/**
	 * This method sets the tooltop completion mode
	 */
	public void setTooltipCompletionMode(boolean f)
	{_listBox.setTooltipCompletionMode(f);}

  public void setModel(ListModel listModel)
  {
    _listBox.setModel(listModel);
  }

  public Object getSelectionModel()
  {
    return _listBox.getSelectionModel();
  }

  public boolean hasFocus()
  {
    return _listBox.hasFocus();
  }

  public void clearSelection()
  {
    _listBox.clearSelection();
  }

  public boolean hasSelection()
  {
    // The list reports -1 when no row is selected.
    if (_listBox.getSelectedIndex() == -1)
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  public Object getSelectedObject()
  {
    return _listBox.getSelectedValue();
  }

  private void perpareRenderer()
  {
    _renderer = new SnListBoxDefaultRenderer(this, this);

    _listBox.setCellRenderer(_renderer);
  }

  public void setDoubleClickAction(AbsSnAction actionDoubleClick)
  {
    _actionDoubleClick = actionDoubleClick;
  }

  public String getId()
  {
    return _sId;
  }

  /**
   * This method sets a cell drawer for this list box
   */
  public void setCellDrawer(ISnCellDrawer cellDrawer)
  {
    _listBoxCellDrawer = cellDrawer;
    // Every row gets the same height, derived from the drawer's metrics icon height and the list
    // font. The drawer and its metrics icon for this id must therefore be non-null.
    _listBox.setFixedCellHeight(UI.getListboxRowHeight(
        _listBoxCellDrawer.getCellIconForMetrics(_sId).getIconHeight(),
        _listBox.getFont()));
		// Gives the inner list the same drawer, so its tooltips come from the drawer's getToolTip.
		_listBox.setCellDrawer(cellDrawer);
  }

  /**
   * This method must return a general metrics icon for the getListboxCellIconForMetrics
   * method
   */
  public ImageIcon getCellIconForMetrics(String sID)
  {
    // Also serves as the metrics icon in setCellDrawer and getStartTextPosition, so row height and
    // text offset follow this icon's size.
    return _defaultLeafIcon;
  }

  /**
   * This method returns the tool tip of the current cell
   */
  public String getToolTip(Object obj)
  {
    return obj.toString();
  }

  /**
   * This method returns the name of the current cell
   */
  public String getCellName(Object obj, String sID)
  {
    return obj.toString();
  }

  /**
   * This method returns the active state of the component that includes
   * the cell
   */
  public boolean isActive()
  {
    // The renderer reads this flag each time it paints a cell. setActive does not repaint, so new
    // colors show only when the cells are next rendered.
    return _fActive;
  }

  /**
   * This method sets the active state of the component that includes
   * the cell
   */
  public void setActive(boolean f)
  {
    _fActive = f;
  }

  /**
   * This method returns the image icon for this cell
   */
  public ImageIcon getCellIcon(Object obj, boolean bSELECTED, boolean bEXPANDED, boolean bLEAF, boolean bFOCUS_ACTIVE, String sID)
  {
    return _defaultLeafIcon;
  }

  //==== CELL RENDERER =============

  /** Default renderer of the list box cells
   */
  static class SnListBoxDefaultRenderer extends DefaultListCellRenderer implements ISnRenderer
  {
    /**
     * Both fields get the same panel in perpareRenderer. This one supplies the drawer and the id,
     * and the other supplies the active state and the list background.
     */
    private SnListBox owner;
    private SnListBox _snListBox;

    /** Default Empty Renderer C'tor */
    public SnListBoxDefaultRenderer(SnListBox owner, SnListBox snListBox)
    {
      super();
      this.owner                     = owner;
        this.owner = owner;
        this._snListBox = snListBox;
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected,
                                                  boolean cellHasFocus)
    {
      // The superclass call sets the text, font and default colors first. The code below then
      // overrides the colors.
      super.getListCellRendererComponent(list, value, index, isSelected,
                                         cellHasFocus);
      boolean fActive = _snListBox.isActive();

      if (isSelected)
			{
        if (fActive)
				{
          setBackground(UI.colorBgSelActive);
          setForeground(UI.colorFgSelActive);
        }
				else
				{
          setBackground(UI.colorBgSelNoActive);
          setForeground(UI.colorFgSelNoActive);
        }
      }
			else
			{
        // Unselected rows take the inner list's background, which the constructor sets to the
        // no-selection color.
        setBackground(_snListBox.getJList().getBackground());
        setForeground(UI.colorFgNoSel);
      }

			// Set the text and icon
      setText(owner._listBoxCellDrawer.getCellName(value, owner._sId));
      // List rows have no tree structure, so every cell is passed to the drawer as a collapsed
      // leaf.
      setIcon(owner._listBoxCellDrawer.getCellIcon(value, isSelected, false, true, fActive, owner._sId));

      return this;
    }

    /**
     * Compute the start position of the text in a cell
     * (metrics icon width plus the icon-text gap).
     */
    public int getStartTextPosition()
    {
      // For example, a 16-pixel-wide metrics icon with a gap of 4 puts the text start at 20.
      int nStart = owner._listBoxCellDrawer.getCellIconForMetrics(owner._sId).getIconWidth() + getIconTextGap();
      return nStart;
    }
  }
}
