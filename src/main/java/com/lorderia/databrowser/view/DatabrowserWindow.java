package com.lorderia.databrowser.view;

import com.lorderia.databrowser.JDataBrowserService;
import com.lorderia.databrowser.model.DataNodeModel;
import com.lorderia.jbrowsers.JBrowsersSharedActions;
import com.lorderia.utils.action.shared.CloseWindowAction;
import com.lorderia.utils.action.shared.EditSourceAction;
import com.lorderia.utils.action.shared.ExpandAllAction;
import com.lorderia.utils.action.shared.ICloseWindowActionable;
import com.lorderia.utils.action.shared.IEditSourceActionable;
import com.lorderia.utils.action.shared.IExpandAllActionable;
import com.lorderia.utils.action.shared.INextActionable;
import com.lorderia.utils.action.shared.IOpenNewWindowActionable;
import com.lorderia.utils.action.shared.IPrevActionable;
import com.lorderia.utils.action.shared.IRefreshActionable;
import com.lorderia.utils.action.shared.IShowClassActionable;
import com.lorderia.utils.action.shared.IShowDataActionable;
import com.lorderia.utils.action.shared.IShowSourceActionable;
import com.lorderia.utils.action.shared.LockWindowAction;
import com.lorderia.utils.action.shared.NextAction;
import com.lorderia.utils.action.shared.OpenNewWindowAction;
import com.lorderia.utils.action.shared.PrevAction;
import com.lorderia.utils.action.shared.RefreshAction;
import com.lorderia.utils.action.shared.ShowClassAction;
import com.lorderia.utils.action.shared.ShowDataAction;
import com.lorderia.utils.action.shared.ShowSourceAction;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.tree.SnTree;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.ui.model.ISnSelectionListener;
import com.lorderia.utils.ui.model.LockWindowManager;
import com.lorderia.utils.ui.model.SnSelectionManager;
import com.lorderia.utils.ui.view.LabeledComboBox;
import com.lorderia.utils.ui.view.SnComboBox;
import com.lorderia.utils.ui.view.SnToolbar;
import com.lorderia.utils.ui.view.SnWindow;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnMenu;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

/**
 * Window for showing requested data in a tree visual component
 * (see {@link com.lorderia.databrowser.model.DataNodeModel}).
 */
public class DatabrowserWindow extends SnWindow 
implements IRefreshActionable, IShowClassActionable, IShowSourceActionable, IEditSourceActionable, 
           IShowDataActionable, IPrevActionable, INextActionable, ICloseWindowActionable, IExpandAllActionable,
           IOpenNewWindowActionable, ISnSelectionListener {

  // Components for the window.
  private SnComboBox _cbDataName;
  private SnTree     _treeData;

  // Single instance of this window.
  private static DatabrowserWindow __instance;

  // We have 2 potential sources for this window so events should be coordinated
  private SnSelectionManager _selManager;

  // Instead of a stack of models, a dynamic mechaninsm exists of model creation and
  // saving of the model expressions in the combo box. The tree is updated according
  // to the item selection on the combo box.
  private DataNodeModel _modelCurrent;

  // All actions in this window.
  private OpenNewWindowAction _newWindowAction;
  private ShowDataAction      _showDataAction;
  private ShowClassAction     _showClassAction;
  private ShowSourceAction    _showSourceAction;
  private EditSourceAction    _editSourceAction;
  private RefreshAction       _refreshAction;
  private PrevAction          _prevAction;
  private NextAction          _nextAction;
  private ExpandAllAction     _expandAllAction;
  private CloseWindowAction   _closeWindowAction;
  private LockWindowAction    _lockWindowAction;

  // Single list of references for all actions in the window
  private static SnVector _lstAllActions;
  /**
   * Both lists are rebuilt by createAllActions each time a window is constructed. Null entries
   * stand for separators.
   */
  private static SnVector _lstPopupActions;

  // Constants for the window
  private static final String MAIN_TITLE = "Data Browser";

  // Constructors.

  // Constructor for this window.
  public DatabrowserWindow(String passedInExp) {

    super(true, MAIN_TITLE);

    // First: Set the actions for this window
    createAllActions();

    // Second: Create menu bar for this window
    initMenuBar();

    // Third: Create main components of the window

    // - Combo box for entering expression

    LabeledComboBox lcb = new LabeledComboBox("Expression: ");
    // The action lists are already filled here; the popup menus and the selection manager below
    // take them.
    _cbDataName         = lcb.getComboBox();
    _cbDataName.setId("CB_DATA");
    _cbDataName.setToolTipText("Enter/Select a root expression");
    _cbDataName.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // Enter fires comboBoxChanged and comboBoxEdited: show once
        if (!evt.getActionCommand().equals("comboBoxEdited"))
          _showDataAction.actionPerformed(evt);
      }
    });
    _cbDataName.addLstPopupMenuActions(_lstPopupActions);
    lcb.setAlignmentX(LEFT_ALIGNMENT);

    // - Tree for presenting data information

    _treeData = new SnTree("DATA");
    _treeData.setTreeCellDrawer(DataNodeDrawer.getInstance());
    _treeData.setAlignmentX(LEFT_ALIGNMENT);
    _treeData.addLstPopupMenuActions(_lstPopupActions);
    _treeData.setBorder(BorderFactory.createTitledBorder("Data Containment Tree"));
    _treeData.setPreferredSize(new Dimension(450, 400));
    _treeData.setTooltipCompletionMode(true);

    // - Add managed list of components for receiving selection events
    _selManager = new SnSelectionManager();
    _selManager.addContainer(_treeData);
    _selManager.addContainer(_cbDataName);
    // All actions and this window listen to selection changes coming from both the tree and the
    // combo box.
    _selManager.addVecOfListeners(_lstAllActions);
    _selManager.addListener(this);
    // The default container that other components listen.
    _selManager.setActive(_cbDataName);

    // - Tool bar commands
    SnToolbar toolbar = new SnToolbar(UI.getMixedTextIconMode());
    toolbar.setAlignmentX(LEFT_ALIGNMENT);
    toolbar.addListOfButtons(_lstAllActions);

    // Fourth: Set data from passedInExp
    setRootData(passedInExp, false);

    // Fifth: Add components to the window
    getContentPane().add(toolbar);
    // Components are added only after setRootData has filled the combo box and tree. A null
    // expression leaves both empty.
    getContentPane().add(lcb);
    getContentPane().add(_treeData);
    // Pack the window and show it.
    setLocation(30, 30);
    pack();
    this.show();
  }

  // Window interface

  public void selectionChanged() {
  }

  /**
   * Creates the model for the expression and sets it as the model of the tree.
   *
   * @return the created model, or null if the expression is null or no model was created.
   */
  private DataNodeModel setDataTreeRoot(String currExp,boolean clearCache) {
    // clearCache is passed as the non-caching flag: true skips the registry lookup so a fresh
    // model is built.
    DataNodeModel dataModel = (currExp == null) ? null : DataNodeModel.createModel(currExp,clearCache);
    if (dataModel != null) {
      try {
        // The child count is read before the tree gets the model. If reading it throws, setModel
        // is skipped, yet the model is still returned.
        int length = dataModel.getChildCount();
        for(int i=0;i<length;i++)
          ;
        _treeData.setModel(dataModel);
      } catch (Exception e) {
        // Ignored: the model is returned anyway.
      }
    }
    return dataModel;
  }
  /**
   * A behavioural function called when a new root expression is selected.
   * The data presented in the tree is supplied via modelCreate request.
   * The value of _modelCurrent is updated and so is the item entry in the combo box.
   *
   * @response initialization of the tree is done and the current model is updated if a model was created.
   */
  private void setRootData(String currExp, boolean clearCache) {
    // A null expression does nothing. An illegal one shows an error dialog and keeps the current
    // model, and any exception also keeps it.
    DataNodeModel dnm = null;              
    try {
      if (currExp != null) {
        if (!JDataBrowserService.getEDataBrowserService().is_legal_exp(currExp)) {
          SnOptionPane.showMessageDialog("Can't evaluate expression: "+currExp, 
                                         "Data Browser: ", 
                                         JOptionPane.ERROR_MESSAGE);
        } else {
          dnm = setDataTreeRoot(currExp, clearCache);
          if (dnm != null) {
              // Only a created model becomes current, is recorded and selected in the combo box
              // history, and updates the title.
              _modelCurrent = dnm;
              _cbDataName.addObject(currExp, /* selectAsItem: */true);
              setTitle("Data Browser - "+currExp);
          }
        }
      }
    } catch (Exception e) {
      // Ignored: the current view is kept.
    }
  }

  /**
   * @return the expression currently set in the tree. Null if it was not set
   *         (or not successful).
   */
  public String getCurrentExp() {
    return (_modelCurrent != null ? _modelCurrent.getExp() : null);
  }

  private boolean hasExpSelection() {
    if (getSelectedExp() == null)
      return false;
    return true;
  }

  /**
   * @return true if a node with enabled class view is selected. Only unit and 
   *         struct nodes are accepted for being viewed by the class viewer.
   */
  public boolean isClassSelected() {
    DataNodeModel dnm = getSelectedDataNodeModel();
    if (dnm != null) {
      if (dnm.isUnit() || dnm.isStruct())
        return true;
    }
    return false;
  }

  private DataNodeModel getSelectedDataNodeModel() {
    DataNodeModel dnm = null;
    Object dnmObject = getSelectedObject();
    if (dnmObject == null) 
      return null;
    if (dnmObject instanceof DataNodeModel) {
      dnm = (DataNodeModel)dnmObject;
    }
    return dnm;
  }

  /**
   * @return the selection on the currently active container.
   */
  private Object getSelectedObject() {
    if (_selManager == null)
      return null;

    // The active container is whichever of the tree or combo box the selection manager tracks; the
    // combo box starts as active.
    ISnContainer sdc = _selManager.getCurrContainerSource();
    if (sdc == null) 
      return null;

    Object modelObject = sdc.getSelectedObject();
    return modelObject;
  }

  /**
   * @return the expression of the current selection.
   */
  public String getSelectedExp() {
    Object modelObject = getSelectedObject();
    if (modelObject == null) 
      return null;

    String selectedExp = null;
    // A tree selection gives the node's expression; a combo box selection gives the item's text.
    if (_selManager.getCurrContainerSource() instanceof SnTree) {
      if (modelObject instanceof DataNodeModel)
        selectedExp = ((DataNodeModel)modelObject).getExp();
    }
    else {
      selectedExp = modelObject.toString();
    }

    return selectedExp;
  }

  /**
   * @return whether this window handle a view of class 
   */
  public boolean isInClassWindow() {
   return false;
  }

  /**
   * @return the type name of the current model, or null if there is none.
   */
  public String getCurrentTypeName() {
    return (_modelCurrent != null ? _modelCurrent.getTypeName() : null);
  }

  /**
   * @return the member source reference for member nodes, otherwise the
   *         source reference of the selected node; -1 if nothing is selected.
   */
  public int getSelectedSourceRef() {
    int ref = -1;

    // Member nodes point at the member's source reference, other nodes at their own.
    DataNodeModel dnm = getSelectedDataNodeModel(); 
    if (dnm != null) 
      ref = (dnm.isMember()) ? dnm.getMemberSourceRef() : dnm.getSourceRef();

    return ref;
  }

  /**
   * @return the member source reference of the selected node, or -1.
   */
  public int getSelectedMemberSourceRef() {
    DataNodeModel dnm = getSelectedDataNodeModel(); 
    if (dnm == null) 
      return -1;

    return dnm.getMemberSourceRef();
  }

  /**
   * @return the source id where the selected node type is defined
   * (so it can differ from the getSelectedSourceRef return value)
   */
  public int getSelectedTypeSourceRef() {
    DataNodeModel dnm = getSelectedDataNodeModel(); 
    if (dnm == null) 
      return -1;

    return dnm.getSourceRef();
  }

  /**
   * @return the member name of the selected node, or null if it has no parent.
   */
  public String getSelectedMemberName() {
    // A root node has no parent, so it yields null here even if it carries a member name.
    DataNodeModel memberDnm = getSelectedDataNodeModel(); 
    if (memberDnm == null) 
      return null;
    DataNodeModel structDnm = memberDnm.getParentModel();
    if (structDnm == null) 
      return null;

    return memberDnm.getMemberName();
  }

  /**
   * @return the member kind of the selected node, or -1 if it has no parent.
   */
  public int getSelectedMemberKind() {
    // A root node gives -1 here even if getMemberKind would report it as a member.
    DataNodeModel memberDnm = getSelectedDataNodeModel(); 
    if (memberDnm == null) 
      return -1;
    DataNodeModel structDnm = memberDnm.getParentModel();
    if (structDnm == null) 
      return -1;

    return memberDnm.getMemberKind();
  }

  /**
   * Returns the type name of the selected node's parent, or null when nothing is selected or the
   * node is a root.
   */
  public String getSelectedStructParentName() {
    DataNodeModel structDnm = getSelectedDataNodeModel();
    if (structDnm == null) 
      return null;
    DataNodeModel top_struct_parent_dnm = structDnm.getParentModel();
    if (top_struct_parent_dnm == null) 
      return null;

    return top_struct_parent_dnm.getTypeName();
  }

  /**
   * @return the type name of the node selected in the data tree.
   */
  public String getSelectedTypeName() {
    Object modelObject = getSelectedObject();
    if (modelObject == null) 
      return null;

    String selectedTypeName = null;
    // Only tree selections carry a type name; a combo box selection gives null.
    if (_selManager.getCurrContainerSource() instanceof SnTree) {
      if (modelObject instanceof DataNodeModel)
        selectedTypeName = ((DataNodeModel)modelObject).getTypeName();
    }

    return selectedTypeName;
  }

  // User operations from other windows

  /**
   * Command object view new object (with the selected expression as the root).
   * @premise an expression is selected
   * @response a new window of the same type is opened and the the object view
   * is displayed.
   */
  public void openNewWindow() {
    String selectedExp = getSelectedExp();
    if (selectedExp != null) {
      openWindow(selectedExp,true);
    }
  }
  public boolean allowOpenNewWindow() {
    return hasExpSelection();
  }

  // Tree view navigation
  public boolean hasCurrentModel() {
    return (_modelCurrent == null ? false : true);
  }
  /**
   * Behavioural function called upon <code>Expand</code> selection.
   */
  public void expandAll() {
    _treeData.expandAll();
  }
  /**
   * @return whether expansion can be handled.
   */
  public boolean canExpandAll() {
    // Expansion is always offered, even with no model in the tree.
    return true;
  }
  /**
   * @return true if the combo box has a previously viewed model.
   */
  public boolean hasPrevState() {
    // Index 0 has nothing before it. Index -1, meaning no selection, counts as having a previous
    // state, and prev then shows the last item.
    if (_cbDataName == null)
        return false;
    if (_cbDataName.getModel().getSize() == 0)
        return false;
    if (_cbDataName.getSelectedIndex() == 0)
        return false;
    return true;
  }
  /**
   * Behavioural function called upon <code>Prev</code> selection.
   *
   * @premise hasPrevState()
   * @response The previous expression in the combo box (or the last one if
   * nothing is selected) is set as the current model.
   */
  public void prev() {
    if (!hasPrevState())
      return;
    
    // With items a, b, c and c selected (index 2), prev shows b. With nothing selected (-1), it
    // shows c.
    int index = _cbDataName.getSelectedIndex();
    String prevExp = null;
    if (index > 0) { // Update as in prev state
      prevExp = _cbDataName.getItemAt(index-1).toString();
    }
    else if (index < 0) { // Updated as the last view created.
      int lastIdx  = _cbDataName.getModel().getSize() - 1;
      prevExp = _cbDataName.getItemAt(lastIdx).toString();
    }
    if (prevExp != null)
      setRootData(prevExp, /* clearCache: */false);
  }
  /** 
   * @return true if the combo box has a next viewed model (beyond current selection).
   */
  public boolean hasNextState() {
    if (_cbDataName == null)
      return false;
    // With three items, index 1 has a next item (c) but index 2 does not. No selection gives
    // false.
    int selIndex = _cbDataName.getSelectedIndex();
    if (selIndex < 0)
      return false;
    // else: selIndex >= 0
    if (selIndex >= (_cbDataName.getModel().getSize() - 1))
      return false;
    // else: selIndex < size-1;
    return true;
  }
  /**
   * Behavioural function called upon <code>Next</code> selection.
   *
   * @premise hasNextState()
   * @response The new expression is set as the new current model.
   */
  public void next() {
    if (!hasNextState())
      return;
    
    int index = _cbDataName.getSelectedIndex();
    if (index < 0) {
      // Do nothing
    }
    else { // Update as in next state
      if (index < (_cbDataName.getModel().getSize() - 1))
        setRootData(_cbDataName.getItemAt(index+1).toString(), false);
    }
  }

  // Window operations from other windows

  /**
   * Command object close the window.
   *
   * @premise none (but the use-case for this action would show it enabled)
   * @response the data window is closed.
   */
  public void closeWindow() {
    super.closeWindow();
    __instance = null;
  }

  // Single instance


  /**
   * Create a single instance of this window type if it doesn't exist.
   * If an instance exists then show would come to the top.
   */
  public static DatabrowserWindow openWindow(final String passedInExpression) {
    // Specman calls in on the ORB thread: build the window on the event thread
    final DatabrowserWindow[] window = new DatabrowserWindow[1];
    // A one-element array carries the result out of the anonymous Runnable, which can only read
    // final locals. invokeAndWait blocks until the result is set.
    SnSwingUtils.invokeAndWait(new Runnable() { public void run() { window[0] = openWindow(passedInExpression,false); }});
    return window[0];
  }

  /**
   * Create a single instance of this window type if it doesn't exist.
   * If an instance exists then show would come to the top, unless
   * newWindowIfLock is set, in which case it is locked and a new window is opened.
   */
  public static DatabrowserWindow openWindow(String passedInExpression,
                                             boolean newWindowIfLock) {
    // Only an unlocked window is ever reused. If there is none, a new window is built for the
    // expression.
    SnWindow openWindow = LockWindowManager.getUnlockedWindow(DatabrowserWindow.class);

    DatabrowserWindow dbw;
    if (openWindow == null) {
      dbw = new DatabrowserWindow(passedInExpression);
    }
    else {
      Assert.assert_(openWindow instanceof DatabrowserWindow);
      dbw = (DatabrowserWindow)openWindow;

      // With newWindowIfLock, the found window is locked and a separate window is built for the
      // expression. Otherwise the found window's root is replaced.
      if (newWindowIfLock) {
        LockWindowManager.lockWindow(dbw);
        dbw = new DatabrowserWindow(passedInExpression);
      }
      else { // Existing window
        // Passing false lets the registry return an already built model for the expression.
        dbw.setRootData(passedInExpression, /* clearCache: */ false);
      }
    }

    dbw.toFront();
    return dbw;
  }

  // Call of a global nature with implementation specified
  // at the entity level (which sees all instances of the class)

  public static void refresh_data() {
    // Each window rebuilds its own current expression. refresh also resets the shared registry, so
    // the registry is reset once per window.
    Vector allEditorWinVec = LockWindowManager.getAllWindows(DatabrowserWindow.class);

    if (allEditorWinVec != null) {
      for(int i=0;i<allEditorWinVec.size();i++) {
        Assert.assert_(allEditorWinVec.elementAt(i) instanceof DatabrowserWindow);
        DatabrowserWindow  dbw = (DatabrowserWindow)allEditorWinVec.elementAt(i);
        dbw.refresh();
      }
    }
  }

  //-----------------------------  main Method -----------------------------



  public static void main(String[] args) {

    String createExp = null;
    // A null expression opens an empty window, since setRootData ignores null.
    DatabrowserWindow dbRW = DatabrowserWindow.openWindow(createExp);
    dbRW.setExitOnClose(true);
  }

  //-----------------------------  IRefresh Methods -----------------------------

  /**
   * @return whether refresh can be requested now.
   */
  public boolean isRefreshable() {
    return (getCurrentExp() == null ? false : true);
  }

  /**
   * Recreate modules/data view for the data browser
   */
  public void refresh() {
    // The registry is reset before the rebuild, and clearCache true also skips the lookup, so the
    // current expression gets fresh models from the service. With no current expression, nothing
    // is rebuilt.
    JDataBrowserService.resetRegistry();

    // Only the current expression view is updated (the
    // prev and next are not).
    setRootData(getCurrentExp(),/* clearCache: */ true);
  }


  //
  //-----------------------------  MenuBar Definition / Access -----------------
  //

  /**
   * Create and initialize needed menus
   */
  private void initMenuBar() {
      // Reads the action fields, so createAllActions must run first.
      JMenuBar menuBar = new JMenuBar();

      SnMenu menuFile = new SnMenu("File");
      menuFile.addMenuItem(_newWindowAction);
      menuFile.addSeparator();
      menuFile.addMenuItem(_showDataAction);
      menuFile.addSeparator();
      menuFile.addMenuItem(_showClassAction);
      menuFile.addSeparator();
      menuFile.addMenuItem(_refreshAction);
      menuFile.addSeparator();
      menuFile.addMenuItem(_lockWindowAction);
      menuFile.addMenuItem(_closeWindowAction);
      menuBar.add(menuFile);

      SnMenu menuView = new SnMenu("View");
      menuView.addMenuItem(_showSourceAction);
      menuView.addSeparator();
      menuView.addMenuItem(_editSourceAction);
      menuView.addSeparator();
      menuView.addMenuItem(_prevAction);
      menuView.addMenuItem(_nextAction);
      menuView.addSeparator();
      menuView.addMenuItem(_expandAllAction);
      menuBar.add(menuView);

      SnMenu menuTools = new SnMenu("Tools");
      menuTools.addMenuItem(JBrowsersSharedActions.openConfigWindowAction);
      menuBar.add(menuTools);

      SnFontUtil.setMenubarFont(menuBar);

      this.setJMenuBar(menuBar);
  }

  //
  //-----------------------------  Actions Definition / Access -----------------------
  //

  /**
   * Create all actions of the window so they can be easily referenced.
   */
  private void createAllActions() {
    // The popup list holds only a subset. Refresh, prev, next, expand, config, lock and close
    // appear only in the full list, which also feeds the toolbar and the selection manager.
    Object sep = null; // A null entry denotes a separator
    _lstAllActions = new SnVector(10);
    _lstPopupActions = new SnVector(10);

    // 1. New object
    // - create
    _newWindowAction = new OpenNewWindowAction(this);
    // - add
    _lstAllActions.addElement(_newWindowAction);
    _lstPopupActions.addElement(_newWindowAction);

    // 2. Show data with passed expression
    // - create
    _showDataAction = new ShowDataAction(this);
    // - add
    _lstAllActions.addElement(_showDataAction);
    _lstPopupActions.addElement(_showDataAction);
    // - separator
    _lstAllActions.addElement(sep);
    _lstPopupActions.addElement(sep);

    // 3. Show class (for expression)
    // - create
    _showClassAction = new ShowClassAction(this);
    // - add
    _lstAllActions.addElement(_showClassAction);
    _lstPopupActions.addElement(_showClassAction);
    // - separator
    _lstAllActions.addElement(sep);

    // 4. Refresh (just for this window)
    _refreshAction = new RefreshAction(this);
    // Refresh is not added to the popup list; only the separator after it is.
    _lstAllActions.addElement(_refreshAction);
    // - separator
    _lstAllActions.addElement(sep);
    _lstPopupActions.addElement(sep);

    // 5. Show source
    // - create
    _showSourceAction = new ShowSourceAction(this);
    // - add
    _lstAllActions.addElement(_showSourceAction);
    _lstPopupActions.addElement(_showSourceAction);
    // - separator
    _lstAllActions.addElement(sep);
    _lstPopupActions.addElement(sep);

    // 6. Edit source
    // - create
    _editSourceAction = new EditSourceAction(this);
    // - add
    _lstAllActions.addElement(_editSourceAction);
    _lstPopupActions.addElement(_editSourceAction);
    // - separator
    _lstAllActions.addElement(sep);

    // 7. Prev
    _prevAction = new PrevAction(this);
    _lstAllActions.addElement(_prevAction);

    // 8. Next
    _nextAction = new NextAction(this,"Show next expression in history");
    _lstAllActions.addElement(_nextAction);

    // - separator
    _lstAllActions.addElement(sep);

    // 9. Expand
    _expandAllAction = new ExpandAllAction(this);
    _lstAllActions.addElement(_expandAllAction);

    // - separator
    _lstAllActions.addElement(sep);

    // 10. Open Config Window
    _lstAllActions.addElement(JBrowsersSharedActions.openConfigWindowAction);

    // - separator
    _lstAllActions.addElement(sep);

    // 11. Lock window
    _lockWindowAction = new LockWindowAction(this);
    _lstAllActions.addElement(_lockWindowAction);

    // 12. Close
    _closeWindowAction = new CloseWindowAction(this);
    _lstAllActions.addElement(_closeWindowAction);
  }

} // End Class DatabrowserWindow
