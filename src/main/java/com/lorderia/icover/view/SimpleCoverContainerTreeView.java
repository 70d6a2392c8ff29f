/*
 * A scroll pane holding a JTree of cover container elements, built through
 * PrunedContainerTreeModel and kept in two-way sync with this view's own
 * CoverElementSelectionModel. Tree selection events are written into that model by valueChanged.
 * Model selection and focus events bring the tree back in line through updateSelection and
 * CoverElementFocusChanged, and identity checks stop the round trip from repeating. The model's
 * focus flag is mirrored as an "IS_FOCUS" client property on the tree. A right-click selects the
 * nearest row and opens a menu of window actions.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.CoverElementSelectionModel;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.IRWSelectionModelable;
import com.lorderia.icover.model.PrunedContainerTreeModel;
import com.lorderia.utils.tree.SnTreeUtils;
import com.lorderia.utils.ui.view.SnPopupMenu;
import com.lorderia.utils.util.ISpecman;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

class SimpleCoverContainerTreeView extends JScrollPane
	implements ICoverElementSelectionListener,
				TreeSelectionListener,
				ISpecman,
				IRWSelectionModelable,
				FocusListener {
	
	private JTree _jTree;
	
	private CoverElementSelectionModel _selectionModel;	
	private CoverageWindow _coverageWindow;
	
	/**
	 * False only while _jTree is unset, so isValid reports false until the constructor has created
	 * the tree.
	 */
	private boolean iAmValid() {
		if (_jTree == null) {			
			return false;
		}
		return true;
	}
	
	

	protected void updateVisualLook() {
		this._jTree.setBackground(View.NSelBgColor);
		this._jTree.setForeground(View.NSelFgColor);
		this.setBackground(View.NSelBgColor);

	}
	
	
	public SimpleCoverContainerTreeView(
							ICoverElement model,
							ICoverElementRWSelectionModel selectionModel,	
							CoverageWindow coverageWindow) {
		super();
		// Must come before updateSelection below, which reads _selectionModel.
		createSelectionModel(model,selectionModel);
		
		_coverageWindow = coverageWindow;
		_jTree = new JTree(makeTreeModel(model));
		this.setPreferredSize(new Dimension(400,400));
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
		_jTree.setRowHeight(View.DEFAULT_ROW_HEIGHT);
		_jTree.addTreeSelectionListener(this);
		
		_jTree.addFocusListener(this);
		_jTree.addMouseListener(new TheMouseListener(this));				
		ToolTipManager.sharedInstance().registerComponent(_jTree);
								
		updateVisualLook();		
		// Single selection by default; setMultiSelection can switch this later.
		_jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Runs once the tree exists. It either selects the model's element in the tree or, when
		// the model is empty, sets the root as the model's selection.
		updateSelection();
		_jTree.setShowsRootHandles(true);
		this.setViewportView(_jTree);
		
	}
	
	public SimpleCoverContainerTreeView(ICoverElement model,
										ICoverElementRWSelectionModel selectionModel,		
										TreeCellRenderer tcRenderer,							
										CoverageWindow coverageWindow) {
		this(model,selectionModel,coverageWindow);
		// The custom renderer replaces the default only after the full constructor has run.
		_jTree.setCellRenderer(tcRenderer);
	}
		
	
	public boolean isValid() {
		return super.isValid() && iAmValid();
	}
	/**
	 * True allows discontiguous multi-selection; false restores single selection.
	 */
	public void setMultiSelection(boolean isMultiSelection) {		
		int id = isMultiSelection ? 
										TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : 
										TreeSelectionModel.SINGLE_TREE_SELECTION;
		_jTree.getSelectionModel().setSelectionMode(id);
		
	}
	
	public ICoverElement getRoot() {
		return (ICoverElement) _jTree.getModel().getRoot();
	}	
	
	/**
	 * Replaces the tree model with a new pruned model and has the selection model translate its
	 * selection into the new domain.
	 */
	public void setModel(ICoverElement model) {
		internalSetModel(model);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent fe) {
		setFocus();
	}
	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent fe) {
	}
	private void setFocus() {
		// Claims focus in the selection model only when it does not already hold it.
		if (_selectionModel != null && !_selectionModel.isFocus()) {
			_selectionModel.setFocus();
		}
	}
	private void updateSelection() {	
		TreePath selPath = _jTree.getSelectionPath();		
		ICoverElement treeSelection = selPath==null? null : (ICoverElement)selPath.getLastPathComponent();
		ICoverElement elementSelection = _selectionModel.getSelection();
		// Same element in the tree and the model: only a differing focus flag needs updating, and
		// that is repainted at once.
		if (elementSelection == treeSelection) {
			if (isSelectionFocus() != _selectionModel.isFocus()) {
				setSelectionFocus(_selectionModel.isFocus(),true);
			}
			return;
		}
		// The flag is stored without an explicit repaint here.
		setSelectionFocus(_selectionModel.isFocus(),false);
		if (elementSelection == null) {
			// An empty model selection is replaced by the tree's root rather than left empty.
			_selectionModel.setSelection((ICoverElement)_jTree.getModel().getRoot());
			return;
		}
		// Builds a tree path for the element and selects it in the tree.
		TreePath tp = SnTreeUtils.createTreePath(elementSelection);
		setSelectionPath(tp);
	}
	private void setSelectionPath(TreePath path) {
		_jTree.setSelectionPath(path);		
		TreePath tp = _jTree.getSelectionPath();
		if (tp != null) {
			Rectangle boundsOfSelPath = _jTree.getPathBounds(tp);
			// The scroll target is only 10 pixels wide at the row's left edge, so scrolling brings
			// the row into view vertically without shifting far to the right for long labels.
			Rectangle rect = new Rectangle(
										boundsOfSelPath.x,
										boundsOfSelPath.y,
										10,
										boundsOfSelPath.height);
			_jTree.scrollRectToVisible(rect);
		}
	}
	private TreeModel makeTreeModel(final ICoverElement aDesign) {
		return new PrunedContainerTreeModel(aDesign);
	}

	private void internalSetModel(ICoverElement model) {
		this._jTree.setModel(makeTreeModel(model));
		_selectionModel.translateDomain(model);
	}
	public void CoverElementSelectionChanged(
		CoverElementSelectionEvent anEvent) {
			updateSelection();
	}
	public void CoverElementFocusChanged(CoverElementSelectionEvent anEvent) { 
		if (_selectionModel!=null && _selectionModel.isFocus() != isSelectionFocus()) {
			setSelectionFocus(_selectionModel.isFocus(),true);
		}
	}
	private void setSelectionFocus(boolean focus, boolean isPaint) {
		// Stored as a Boolean; isSelectionFocus reads a missing property as false.
		_jTree.putClientProperty("IS_FOCUS",focus?Boolean.TRUE:Boolean.FALSE);
		if (isPaint) {
			_jTree.repaint();
		}
	}	
	public boolean isSelectionFocus() {
		Object obj = _jTree.getClientProperty("IS_FOCUS");
		return obj == null ? false : ((Boolean)obj).booleanValue();
	}
	/* (non-Javadoc)
	 * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
	 */
	public void valueChanged(TreeSelectionEvent tse) {
		// For a removal event, the current tree selection is used instead. If nothing remains
		// selected, path is null and the model selection is cleared.
		TreePath path = tse.isAddedPath() ? tse.getPath() : _jTree.getSelectionPath();
		if (path!=null) {
			ICoverElement element = (ICoverElement)path.getLastPathComponent();
			_selectionModel.setSelection(element);
		} else {
			_selectionModel.clearSelection();
		}		
	}
	
	protected CoverageWindow getCoverageWindow() {
		return _coverageWindow;
	}
	
	private void showPopupMenu(Component comp, int x, int y) {
		SnPopupMenu spm = new SnPopupMenu();
		spm.addMenuItem(_coverageWindow.getAction("New Window..."));
		spm.addSeparator();
		// The Source action is offered only when IPCOVER_MODE is off.
		if (!Coverage.IPCOVER_MODE) {
			spm.addSeparator();
			spm.addMenuItem(_coverageWindow.getAction("Source"));
		}
		spm.addSeparator();
		spm.addMenuItem(_coverageWindow.getAction("Details..."));
		spm.addMenuItem(_coverageWindow.getAction("Report..."));
		
		spm.show(comp,x,y);
	}
	static class TheMouseListener extends MouseAdapter {
		
		private SimpleCoverContainerTreeView treeView;
		
		TheMouseListener(SimpleCoverContainerTreeView treeView) {
			super();
			this.treeView = treeView;
		}
		
		public void mousePressed(MouseEvent me) { 
			// Every press, with any button, claims selection focus first.
			treeView.setFocus();
			if ((
					(me.getModifiers() & MouseEvent.BUTTON3_MASK ) !=0) 
				) {
					int x = me.getX();
					int y = me.getY();
					// Uses the closest row, so a right-click below the last row still selects that
					// last row; tp is null only when the tree shows no rows.
					TreePath tp = treeView._jTree.getClosestPathForLocation(x,y);
					if (tp != null) {
						treeView.setSelectionFocus(true,false);
						treeView.setSelectionPath(tp);
						treeView.showPopupMenu(me.getComponent(),me.getX(),me.getY());
					}
			}
			if (((me.getModifiers() & MouseEvent.BUTTON2_MASK) != 0)) return;
            if ((me.getClickCount() == 2)) return;
		}
	}
	private void createSelectionModel(ICoverElement model,ICoverElementRWSelectionModel openingSelectionModel) {
		
		// With a CoverElementSelectionModel, the new model is cloned from it for this root;
		// otherwise a new one is built from model alone.
		if (openingSelectionModel != null && 
			openingSelectionModel instanceof CoverElementSelectionModel) {
			_selectionModel = ((CoverElementSelectionModel)openingSelectionModel).clone(model);
		} else {
			_selectionModel = new CoverElementSelectionModel(model,model);
		}
		_selectionModel.addCoverElementSelectionListener(this);
		
	} 	
	/**
	 * Both accessors return the same selection-model object, typed through different interfaces.
	 */
	public ICoverElementRWSelectionModel getRWSelectionModel() {
		return _selectionModel;
	}	
	
	public ICoverElementROSelectionModel getROSelectionModel() {	
		return _selectionModel;
	}

	

}
