package com.lorderia.utils.tree;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.IPopupMenuable;
import com.lorderia.utils.ui.model.ISnCellDrawer;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.ui.model.ISnRenderer;
import com.lorderia.utils.ui.view.SnPopupMenuHandler;
import com.lorderia.utils.util.IHashKeyable;
import com.lorderia.utils.util.SnException;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree with default handeling using our properties.
 * The tree can be customized by a cell drawer.
 *       By default, a single selection tree.
 */
public class SnTree extends JPanel implements IDebugMode,IPopupMenuable,ISnCellDrawer, ISnContainer
{
	private SnJTree  				_tree;
	private JScrollPane 			_scrollPane;

	// This is a point to the cell drawer provided from user of this panel
	private ISnCellDrawer			_treeCellDrawer;
	// Default node and leaf icons
	private ImageIcon				_defaultNodeIcon = UI.newImageIcon(
			uiClass == null ? uiClass = loadClass("com.lorderia.utils.ui.UI") : uiClass, "icon_node.gif");
	/**
	 * uiClass is cached statically, so only the first lookup in any instance loads the class.
	 */
	private ImageIcon				_defaultLeafIcon = UI.newImageIcon(
			uiClass == null ? uiClass = loadClass("com.lorderia.utils.ui.UI") : uiClass, "icon_leaf.gif");
	// Our default renderer
	private SnTreeDefaultRenderer	_renderer;
	
	// user identification
	private String	_sId;

	
	private SnVector			_vecOfNewActionListeners = new SnVector();

	// hold the action for the double click
	private AbsSnAction				_actionDoubleClick;

	// Should the root be selected upon model change
	private boolean					_fSelectRootUponModelChange = false;
	
	// The activation status of this tree
	private boolean	_fActive = false;	
	
	// This is the popup menu that this tree may have
	private SnPopupMenuHandler _popupHandler;
	
	
	/**
	 * A single empty root, shared by every SnTree that has no model.
	 */
	static NullTreeNode nullTreeNode = new NullTreeNode();

	// All the expanded items, by node key
	private Hashtable _hashOfExpandAllItems;

	// The Maximum number of nodes upon that we asume the tree is too big
	// and this operation should be stoped
	private static final int __nExpandAllMaxItems = 100;

	//
	// C 'tor
	//
	public SnTree()
	{
		// pass null as a default tree model
		this(null,null);
	}
	public SnTree(TreeNode treeModel )
	{
		this(treeModel,null);
	}
	public SnTree(String id)
	{
		this(null,id);
	}
	public SnTree(TreeNode treeModel,String id)
	{
		// The id must be set before setTreeCellDrawer, which passes it to the drawer to size the
		// rows.
		_sId = id;
		// if there is no model to hold
		if (treeModel==null)
			_tree = new SnJTree(nullTreeNode);
		// if there is a model 
		else
			_tree = new SnJTree(treeModel);
		this.setFont(UI.getFontStandard());
		// The font must be set before setTreeCellDrawer, which reads it to compute the row height.
		_tree.setFont(UI.getFontStandard());
		_tree.setShowsRootHandles(true);
		_tree.setVisible(true);
		_tree.setBackground(UI.colorBgNoSel);
		_tree.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

	
		// Set angled lines of view
		_tree.putClientProperty("JTree.lineStyle", "Angled"); 
		
		// Register the tree for tooltips
		ToolTipManager.sharedInstance().registerComponent(_tree);
		// Default drawer for this tree
		setTreeCellDrawer(this);
		// The renderer looks the drawer up through this panel at paint time, so a later
		// setTreeCellDrawer call takes effect without a new renderer.
		perpareRenderer();
		_scrollPane = new JScrollPane(_tree);
		_scrollPane.setPreferredSize(new Dimension(350,220));
		_scrollPane.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
		_scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		_scrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
		_scrollPane.setVisible(true);
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		// only one not recursive selection is easy to handle
		_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// add some border to distinguish the panel from the other panel
		this.setBorder(BorderFactory.createEtchedBorder());
		
		// create a popup menu handler for this tree
		_popupHandler= new SnPopupMenuHandler(
			_tree
		);
			
		this.add(_scrollPane);
		this.setVisible(true);
	}
	//
	// Methods
	//
	public JTree getJTree()
	{
		return _tree;
	}
	public Object getSource()
	{
		return _tree;
	}
	/**
	 * @param selectRootUponModelChange - true means that the root will be selected when the model is changed
	 * this means that the selection will not be null after the change. this might be
	 * useful for some one it doesn't like to deal with nulls, but this automatic selection
	 * might have bad resault when the user fetch the selection and incorrect data will return from it.
	 * the return will belong to the root and this might be undesired.
	 */
	public void setSelectRootUponModelChange(boolean selectRootUponModelChange)
	{
		_fSelectRootUponModelChange = selectRootUponModelChange;
	}
	public void addLstPopupMenuActions(SnVector vecPopupMenuActions)
	{
		_popupHandler.addLstPopupMenuActions(vecPopupMenuActions);		
	}
	public void addPopupMenuAction(AbsSnAction action)
	{
		// add the action
		_popupHandler.addPopupMenuAction(action);		
	}
	/**
	 * This method tells the underline tooltip mechanism to consult the
	 * cell drawer to see if this cell needs tooltip completion
	 */
	public void setTooltipCompletionMode(boolean fSet)
	{
		_tree.setTooltipCompletionMode(fSet);
	}

	/**
	 * Expand the hierarchy in order to see the node specified by
	 * the passed indices
	 */
	public void makeVisible(Integer[] indices) throws SnException
	{
		// An SnException from resolving the indices reaches the caller before the tree is touched.
		TreePath path = SnTreeUtils.getTreePath(_tree, indices);

		_tree.makeVisible(path);
	}


	/**
	 * Set the model of the JTree
	 */
	public void setModel(TreeNode model)
	{
		// A null model shows the shared "None" root instead of an empty tree.
		if (model == null)
			_tree.setModel(new DefaultTreeModel(nullTreeNode));
		else
		_tree.setModel(new DefaultTreeModel(model));

		// Select the root if requested
		if ( _fSelectRootUponModelChange && _tree.getModel().getRoot() != null )
		_tree.setSelectionRow(0);

	}

	/**
	 * @return The tree's selection model
	 */
	public Object getSelectionModel()
	{
		return _tree.getSelectionModel();
	}
	/**
	 * Checks if the tree has the focus.
	 */
	public boolean hasFocus()
	{
		
		return _tree.hasFocus();	
	}
	/**
	 * Checks if there is a selection on the tree.
	 */
	public boolean hasSelection()
	{
		// if there is no selection path
		if (_tree.getSelectionPath() ==null)
			return false;
		// if we have selection
		return true;
	}

	/**
	 * Return the selected object
	 * @return: the selected object (obtained from the tree path)
	 */
	public Object getSelectedObject()
	{
		// Null when nothing is selected.
		Object treeSelection = null;

		// Get the selection path
		TreePath path = _tree.getSelectionPath();

		// If there is one ...
		if ( path != null )
			// ... get it (last path component)
			treeSelection = path.getLastPathComponent();

		return treeSelection;
	}
	/**
	 * Create new renderer to the tree and set it as the current one
	 */
	private void perpareRenderer()
	{
		// set the foreground / back ground according to the selection
		_renderer = new SnTreeDefaultRenderer(this,this);
		// set the renderer to this tree
		_tree.setCellRenderer(_renderer);
	}
	public void setDoubleClickAction(AbsSnAction actionDoubleClick)
	{
		_actionDoubleClick = actionDoubleClick;
	}
	/**
	 * Return the tree ID assigned to this tree
	 * (when one is assigned).
	 */
	public String getId()
	{
		return _sId;
	}

	/**
	 * setting the drawer source etc...
	 */
	public void setTreeCellDrawer(ISnCellDrawer treeCellDrawer)
	{
		_treeCellDrawer = treeCellDrawer;
		// The row height comes from the drawer's metrics icon for this tree id and from the tree
		// font. The drawer must return a non-null icon here.
		int rowHeight = 
		UI.getTreeRowHeight(	
				treeCellDrawer.getCellIconForMetrics(_sId).getIconHeight(),
				_tree.getFont()
		);
		_tree.setRowHeight(rowHeight);
		// The inner tree gets the same drawer, so its tooltips match the cell text.
		_tree.setCellDrawer(treeCellDrawer);
	}

	//
	// Default ISnCellDrawer Implementation
	// 
	public ImageIcon getCellIconForMetrics(String sTreeId)
	{
		// Row height and text offset are both measured from the node icon.
		return _defaultNodeIcon;
	}

	public String getToolTip(Object o)
	{
		// o must not be null. The tip is the same text as the cell name.
		return o.toString();
	}

	public String getCellName(Object o, String sTreeId)
	{
		return o.toString();
	}
	/**
	 * Show the activate of the tree
	 * for example: the ui can show the selection in different colors
	 */
	public boolean isActive()
	{
		return _fActive;
	}
	/**
	 * Set the active state
	 */
	public void setActive(boolean isActive)
	{
		_fActive = isActive;
	}

	public ImageIcon getCellIcon(Object o, boolean isSel, boolean bIsExpanded,
							 boolean bLeaf, boolean bHasFocusOrActive,
							 String treeId)
	{
		if (bLeaf)
			return _defaultLeafIcon;
		return _defaultNodeIcon;
	}
	//
	// Renderer Definition
	//
	private static class SnTreeDefaultRenderer extends DefaultTreeCellRenderer implements ISnRenderer
	{
		private SnTree _owner;
		private SnTree _snTree;
		
		public SnTreeDefaultRenderer(SnTree owner, SnTree snTree)
		{
			_owner = owner;
			_owner = owner;
			_snTree = snTree;
			setToolTipText(null);
		}
		public Component getTreeCellRendererComponent(
				JTree tree,
				Object value,
				boolean isSelected,
				boolean isExpanded,
				boolean isLeaf,
				int row,
				boolean hasFocus
		)
		{
			super.getTreeCellRendererComponent(
					tree, value, isSelected, isExpanded, isLeaf, row, hasFocus);

			// The active state selects the selection colours and is passed to the drawer as its
			// focus flag.
			boolean isActive = _snTree.isActive();

			// One renderer instance paints every row, so the colours are set again on each call.
			setBackgroundNonSelectionColor(UI.colorBgNoSel);

			if ( isSelected )
			{
                if ( isActive )
                {
                    setBackgroundSelectionColor(UI.colorBgSelActive);
                    setForeground(UI.colorFgSelActive);
                }
                else
                {
	                setBackgroundSelectionColor(UI.colorBgSelNoActive);
	                setForeground(UI.colorFgSelNoActive);
                }
        	}
            else
			{
				setForeground(UI.colorFgNoSel);
        	}

			// The drawer's text and icon replace what the superclass set.
			setText(_owner._treeCellDrawer.getCellName(value,_owner._sId));
			setIcon(_owner._treeCellDrawer.getCellIcon(value, isSelected, isExpanded, isLeaf,isActive,_owner._sId));

			return this;

		}
		public int getStartTextPosition()
		{
			int pos = 0;
			ImageIcon icon = _owner._treeCellDrawer.getCellIconForMetrics(_owner._sId);
			// Text offset from the cell's left edge. For example, a 16-pixel icon with a 4-pixel
			// gap puts the text at 20.
			pos = icon.getIconWidth() + getIconTextGap();
			
			return pos;

		}
	}


	public void expandAll()
	{
	// Build the expanded table on the fly when needed
	// Note: the table can get big

	    if ( _hashOfExpandAllItems != null )
	        _hashOfExpandAllItems.clear();
		else
		    _hashOfExpandAllItems = new Hashtable(30);


		// The table is cleared on each call, so nodes collapsed since the last call expand again.
		// The row count is re-read after each expansion, so newly shown children are visited later
		// in the same loop. The loop stops after row 100, so at most 101 rows are handled.
		int nSize = _tree.getRowCount();
			for ( int i = 0; i < nSize ; i++ ) 
			{
			Object obj = _tree.getPathForRow(i).getLastPathComponent();
				boolean fDoExpand = true;
				
				// If this node is not auto expandable - don't expand it
			if ( obj instanceof IModelExpandable )
				fDoExpand = ((IModelExpandable)obj).isAutoExpandable();

			if ( fDoExpand )
			{
			    // Get node key
			    Object objKey = obj instanceof IHashKeyable ?
				    ((IHashKeyable)obj).getHashKey() :
					obj;

			    // The key (getHashKey() when the node offers one) keeps an equal node from being
			    // expanded twice.
			    if ( _hashOfExpandAllItems.get(objKey) == null )
			    {
					_tree.expandRow(i);
					_hashOfExpandAllItems.put(objKey, obj);
			    }
				/* The rows may have increased (expand stage) */
				nSize = _tree.getRowCount();
			}

			// Stop when number of nodes ecceed
			if ( i >= __nExpandAllMaxItems )
				break;
		}
	}

	/**
	 * @ return: The nodes of all the tree's visible rows in an array.
	 */
	public TreeNode[] getAllNodes()
	{
	    // Only visible rows are returned, not collapsed children. Every row must be a TreeNode, or
	    // the cast throws ClassCastException.
	    int nSize = _tree.getRowCount();
		TreeNode[] nodes = new TreeNode[nSize];

	    for ( int i = 0; i < nSize ; i++ ) 
			nodes[i] = (TreeNode)_tree.getPathForRow(i).getLastPathComponent();

	    return nodes;
	}

	//
	// Static Methods
	//
	static Class uiClass;

	/**
	 * Turns the checked exception into an Error, so field initializers can call this without a try
	 * block.
	 */
	static Class loadClass(String name)
	{
		try {
			return Class.forName(name);
		}

		catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
