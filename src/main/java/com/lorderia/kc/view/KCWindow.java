/*
 * Runs a single-window editor over a tree of builder nodes: a navigation tree on the left, a form
 * for the selected node under it, and an HTML explanation panel on the right. Every navigation or
 * edit command is sent to the shared builder service, and the new state it returns either moves
 * the selection inside the current tree or replaces the whole tree. `_nodeSelected` is the only
 * source of truth for the current node. While a new tree is installed it is null, so tree events
 * from that swap are ignored. Two selection managers tell the actions to update when the node or
 * the tree changes, and a history tracker drives back and forward.
 */
package com.lorderia.kc.view;

import com.lorderia.ebuilder.JEBuilderService;
import com.lorderia.ebuilder.model.EBuilderNodeModel;
import com.lorderia.ebuilder.model.gencode.sn_ebuilder_new_state;
import com.lorderia.ebuilder.model.gencode.sn_ebuilder_node_data;
import com.lorderia.ebuilder.model.gencode.sni_ebuilder_service;
import com.lorderia.ebuilder.view.EBuilderNavigationPanel;
import com.lorderia.jbrowsers.JBrowsersSharedActions;
import com.lorderia.utils.action.shared.ApplyAction;
import com.lorderia.utils.action.shared.BuildAction;
import com.lorderia.utils.action.shared.CloseWindowAction;
import com.lorderia.utils.action.shared.FillDefaultsAction;
import com.lorderia.utils.action.shared.IApplyActionable;
import com.lorderia.utils.action.shared.IBuildActionable;
import com.lorderia.utils.action.shared.ICloseWindowActionable;
import com.lorderia.utils.action.shared.IFillDefaultsActionable;
import com.lorderia.utils.action.shared.INextActionable;
import com.lorderia.utils.action.shared.IPrevActionable;
import com.lorderia.utils.action.shared.IResetActionable;
import com.lorderia.utils.action.shared.ISeekActionable;
import com.lorderia.utils.action.shared.NextAction;
import com.lorderia.utils.action.shared.PrevAction;
import com.lorderia.utils.action.shared.ResetAction;
import com.lorderia.utils.action.shared.SeekAction;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_input;
import com.lorderia.utils.jform.model.gencode.sn_key_val;
import com.lorderia.utils.jform.view.IJFormListener;
import com.lorderia.utils.jform.view.IJformItemView;
import com.lorderia.utils.jform.view.JFormPageView;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnSelectionListener;
import com.lorderia.utils.ui.model.SnThinSelectionManager;
import com.lorderia.utils.ui.view.LabeledTextField;
import com.lorderia.utils.ui.view.SimpleHTMLViewer;
import com.lorderia.utils.ui.view.SnToolbar;
import com.lorderia.utils.ui.view.SnWindow;
import com.lorderia.utils.util.ISnEventListener;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnHistoryTracker;
import com.lorderia.utils.util.SnMenu;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;

public class KCWindow extends SnWindow implements 
								ICloseWindowActionable, IBuildActionable, IFillDefaultsActionable, ISeekActionable,
								INextActionable, IPrevActionable, IApplyActionable, IResetActionable,
								IJFormListener, ISnSelectionListener, TreeSelectionListener{

	//=============================================
	// Ctors: real ctor + 1 for test
	//=============================================
	
	public KCWindow(EBuilderNodeModel model, EBuilderNodeModel nodeSelected) {
		this(model, nodeSelected, false);
	}
	
	/**
	 * `nodeSelected` must not be null: its explanation file and form page are read during
	 * construction. With `exitOnClose` set to true, closing the window ends the program, as `main`
	 * uses it.
	 */
	private KCWindow(EBuilderNodeModel model, EBuilderNodeModel nodeSelected, boolean exitOnClose) {
		
		super(true, TITLE);
		setVisible(false);
		setExitOnClose(exitOnClose);
		_model = model;
		int w = 600;
		// The history tracker and both selection managers must exist before `createAllActions`,
		// which registers actions on all three.
		_historyTracker = new SnHistoryTracker(30);
		_selManager = new SnThinSelectionManager();
		_modelSelectionManager = new SnThinSelectionManager();
		// Must run before `initMenuBar` and before the toolbar and navigation panel are built,
		// because those read the action fields and the two action lists it fills.
		createAllActions();
		initMenuBar();
		_toolbar = new SnToolbar(UI.getMixedTextIconMode());
		_toolbar.setAlignmentX(0);
		_toolbar.addListOfButtons(_lstAllActions);
		_historyTracker.addListener(_prevAction);
		_historyTracker.addListener(_nextAction);
		// Registering this window makes `selectNode` call back `selectionChanged`, which refreshes
		// the title and the explanation page.
		_selManager.addListener(this);
		String sHtmlFile = nodeSelected.getExplainFileName();
		_htmlViewer = new SimpleHTMLViewer();
		_htmlViewer.setPreferredSize(new Dimension(w, 450));
		// The viewer hands bookmark names to `handleHtmlBookmark` as plain objects, so each value
		// is cast to String.
		_htmlViewer.addBookmarkListener(new ISnEventListener() {public void eventOccurred(Object value){ handleHtmlBookmark((String)value);} });
		_textHtmlFile = new LabeledTextField("Html File", sHtmlFile, 40);
		_textHtmlFile.setAlignmentX(0);
		// Pressing Enter in the file field turns the typed path into a URL through `setHtmlFile`
		// and loads it.
		_textHtmlFile.getTextField().addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
																	setHtmlFile(_textHtmlFile.getText());
																}});
		_textActualHtml = new LabeledTextField("URL:", "", 40);
		_textActualHtml.setAlignmentX(0);
		_textActualHtml.getTextField().setEditable(false);
		_textActualHtml.getTextField().setForeground(UI.darkGray);
		_textActualHtml.getTextField().setBorder(null);
		_explainPanel = new JPanel();
		_explainPanel.setLayout(new BoxLayout(_explainPanel, BoxLayout.Y_AXIS));
		_explainPanel.setPreferredSize(new Dimension(w, 700));
		_explainPanel.setMaximumSize(SnDimension.MAX_DIM);
		_explainPanel.setBorder(BorderFactory.createTitledBorder("Explanation:"));
		_explainPanel.add(_textHtmlFile);
		_explainPanel.add(_textActualHtml);
		_explainPanel.add(_htmlViewer);
		_jformPanel = new JFormPageView(nodeSelected.getJFormPageModel());
		// One width, the form's widest item plus 20 pixels, is shared by the form, the navigation
		// panel and the left split pane so they line up.
		int iJformWidth = _jformPanel.getMaxWidth()+20;
		_jformPanel.setPreferredSize(new Dimension(iJformWidth, 400));
		_jformPanel.setMinimumSize(new Dimension(50,50));
		_jformPanel.addJFormListener(this);
		// The navigation panel receives the popup list, which is why `_lstPopupActions` must
		// already be filled here.
		_naviPanel = new EBuilderNavigationPanel(_lstPopupActions, null);
		_naviPanel.setPreferredSize(new Dimension(iJformWidth, 150));
		_naviPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		_naviPanel.addSelectionListener(this);
		_leftPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _naviPanel, _jformPanel);
								  
		_leftPanel.setOneTouchExpandable(true);
		_leftPanel.setDividerSize(2);
		_leftPanel.setContinuousLayout(false);
		_leftPanel.setPreferredSize(new Dimension(iJformWidth, 700));
		_horizSpliter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _leftPanel, _explainPanel);
							   
		_horizSpliter.setOneTouchExpandable(true);
		_horizSpliter.setBorder(BorderFactory.createEmptyBorder(5,10,10,10));
		_horizSpliter.setDividerSize(2);
		_horizSpliter.setContinuousLayout(false);
		_horizSpliter.resetToPreferredSizes();
		// Selecting the first node fires `selectionChanged`. Adding it to history right after
		// gives back and forward a starting entry.
		setModelAndSelect(model, nodeSelected);
		addSelToHistory();
		getContentPane().add(_toolbar);
		getContentPane().add(_horizSpliter);
		setLocation(30,30);
		pack();
		show();
		
	}
	
	
	//==========================================
	// ITreeSelectionListener impl
	//==========================================

	public void valueChanged(TreeSelectionEvent e) {
		// Reacts to clicks in the navigation tree. It never lets the tree change on its own: the
		// tree is put back on the current node, and the move is left to `moveToNode`, which
		// selects the destination only after the service agrees.
		Assert.print(new StringBuffer("selectionChanged: ").append(getSelectedId()).toString());
		// Null while `setModel` installs a new tree, so events from rebuilding the tree are
		// dropped.
		if(_nodeSelected == null) {
			return;
		}
		EBuilderNodeModel node = getSelectedEBuilderNodeModel();
		// Events caused by `selectNode` arrive with the node already stored, so they stop here.
		if(node == _nodeSelected) {
			return;
		}
		if(node == null) {
			Assert.print("NULL NODE ");
			internalSelectNodeInTree(_nodeSelected);
			return;
		}
		// A list node has no form of its own. The click goes to its first child, or back to the
		// current node when the list is empty.
		if(node.isList()) {
			Assert.print("LIST NODE ");
			EBuilderNodeModel[] descen = node.getChildren();
			
			if(descen != null && descen.length > 0) {
				internalSelectNodeInTree(descen[0]);
			}else{
				internalSelectNodeInTree(_nodeSelected);
			}
			return;
		}
				
		Assert.print("NORMAL NODE ");
		// Restores the tree before moving, so it still shows the current node if the user cancels
		// or validation fails.
		internalSelectNodeInTree(_nodeSelected);
		moveToNode(node, true);
		

	}
	
	//==========================================
	// IJformlistener implementation
	//==========================================

	
	public void itemChanged(IJformItemView item) {
		try {
			// Reports each field edit to the service by option name and string value. Any
			// exception from the call is discarded without feedback.
			JEBuilderService.getEBuilderService().item_value_changed(item.getModel().getOptionName(),item.getStrValue());
		}catch(Exception e) {
		}
	
	}

	
	//=============================================	
	// call back that is called on selection change
	//=============================================
	public void selectionChanged() {
		// Runs through `_selManager` after each `selectNode`. The title becomes "eBuilder: <model
		// name>[<form name>]".
		setTitle(new StringBuffer(TITLE).append(": ").append(_model.getName()).append("[").append(_jformPanel.getName()).append("]").toString());
		_htmlViewer.loadFile(_nodeSelected.getExplainFileName());
		_textHtmlFile.setText(_nodeSelected.getExplainFileName());
	}
	
	//=============================================
	// Id handling in models
	//=============================================
	
	private String getSelectedId() {
		// Returns an empty string rather than null when nothing is selected; it is used only for
		// the debug print in `valueChanged`.
		String sId = "";
		EBuilderNodeModel node = getSelectedEBuilderNodeModel();
		if(node != null) {
			sId = node.getId();
		}
		return sId;
	}
	
	private EBuilderNodeModel getSelectedEBuilderNodeModel() {
		// A selected object that is not an `EBuilderNodeModel` gives null, just like an empty
		// selection.
		EBuilderNodeModel ret = null;
		Object sel = getSelectedObject();
		if(sel == null) {
			return null;
		}
		if(sel instanceof EBuilderNodeModel) {
			ret = (EBuilderNodeModel)sel;
		}
		return ret;
	}
	
	private Object getSelectedObject() {
		return _naviPanel.getSelectedObject();
	}
	
	private static EBuilderNodeModel getNodeById(String sId) {
		// A null or empty id gives null without a registry lookup.
		if(sId == null || sId.equals("")) {
			return null;
		}
		return EBuilderNodeModel.findModelInRegistry(sId);
	}
	
	private void selectNode(String sId) {
		// The id must resolve to a node. A null result reaches `getJFormPageModel` in the next
		// method and throws.
		selectNode(getNodeById(sId));
	}
	
	private void selectNode(EBuilderNodeModel node) {
		// The node is stored before the tree is selected. The tree event this causes then matches
		// `_nodeSelected` and `valueChanged` ignores it.
		setSelectedNode(node);
		internalSelectNodeInTree(node);
		_jformPanel.setModel(node.getJFormPageModel());
		// Fires last, so listeners see the new node and its form page already in place.
		_selManager.setSelection(node);
	}
	
	
	private void setSelectedNode(EBuilderNodeModel node) {
		_nodeSelected = node;
	}
	
	
	private void internalSelectNodeInTree(EBuilderNodeModel node) {
		_naviPanel.selectNodeInTree(node);
	}
	
	private void setModelAndSelect(sn_ebuilder_node_data data, String sSelId) {
		// Java evaluates the arguments left to right, so the id is looked up only after
		// `createRootModel` has run on the new data.
		setModelAndSelect(EBuilderNodeModel.createRootModel(data), getNodeById(sSelId));
	}
	
	private void setModelAndSelect(EBuilderNodeModel model, EBuilderNodeModel node) {
		setModel(model);
		selectNode(node);
	}
	
	private void setModel(sn_ebuilder_node_data data) {
		setModel(EBuilderNodeModel.createRootModel(data));
	}
	
	private void setModel(EBuilderNodeModel model) {
		_nodeSelected = null; // tree selection events fired while the model changes are ignored
		_model = model;
		_naviPanel.setModel(_model);
		// Notifies the fill-defaults and build actions, the ones registered on
		// `_modelSelectionManager`. `_nodeSelected` stays null until a following `selectNode`.
		_modelSelectionManager.setSelection(model);
	}
	
	
	public void closeWindow() {
		// Clearing the singleton makes the next `openWindow` build a fresh window. The service is
		// then told the editor closed, and its exceptions are discarded.
		super.closeWindow();
		__instance = null;
		try {
			JEBuilderService.getEBuilderService().ebuilder_closed();
		}catch(Exception e) {
		}
		
	}
	
	public void raiseWindow() {
		toFront();
	}
	

	
	//=============================================
	// singleton management
	//=============================================

		
	public static KCWindow getWinInstance() {
		return __instance;
	}
	
	
	private static KCWindow createWindow(final EBuilderNodeModel ebuilderModelToDraw, final EBuilderNodeModel elemToSelect) {
		// The window is constructed inside the runnable. `invokeAndWait` blocks until it is done,
		// so `__instance` is set when it is read below.
		Runnable creator = new Runnable() { public void run() {
			__instance = new KCWindow(ebuilderModelToDraw, elemToSelect);
		}};
		SnSwingUtils.invokeAndWait(creator);
		return __instance;
	}
	
	// creates the singleton window, or reuses the open one (on the event thread, as Specman calls in on the ORB's)
	public static KCWindow openWindow(final EBuilderNodeModel ebuilderModelToDraw, final String elemNameToSelect) {
		// When called off the event thread, the same method runs again on it and this call waits.
		// It returns whatever instance that nested call left.
		if(!SwingUtilities.isEventDispatchThread()) {
			SnSwingUtils.invokeAndWait(new Runnable() { public void run() { openWindow(ebuilderModelToDraw, elemNameToSelect); }});
			return __instance;
		}
		// The id is resolved before any new model is installed, against the registry as it stands
		// now.
		EBuilderNodeModel elemToSelect = getNodeById(elemNameToSelect);
		if(__instance == null) {
			__instance = createWindow(ebuilderModelToDraw, elemToSelect);
			
		}else{
			// Reusing the window starts a new history: the old entries are dropped and the new
			// selection becomes the first one.
			__instance.clearHistory();
			__instance.setModelAndSelect(ebuilderModelToDraw, elemToSelect);
			__instance.addSelToHistory();
		}
		return __instance;
	}
	

	
	//=============================================
	// User Input - Util methods
	//=============================================
	public sn_item_properties[] getLstItemProps(String[] sLstItems) {
		// `sLstItems` names the form items to read. The returned array may hold null entries,
		// which are skipped in the log, but it must not itself be null.
		sn_item_properties[] props = _jformPanel.getLstItemProps(sLstItems);
		Assert.print("Props: ");
		for(int i=0;i<props.length;i++) {
			if(props[i] != null)
				Assert.print(new StringBuffer(String.valueOf(props[i].name)).append(" - ").append(props[i].value).toString());
		}
		return props;
	}
	public void setLstItemProps(sn_item_properties[] props) {
		 _jformPanel.setLstItemProps(props);
	}
	
	public sn_key_val[] getAllUserInput() {
		return _jformPanel.getAllValues();
	}
	public String getInputForItem(String sItemName) {
		// Returns null when the form has no item with that name.
		String ret = null;
		IJformItemView item = _jformPanel.findItem(sItemName);
		if(item != null) {
			ret = item.getStrValue();
		}
		return ret;
		
	}
	
	public void resetForm() {
		_jformPanel.reset();
	}
	
	public void setFormItemError(sn_key_val pair) {
		// Pairs without an option name are ignored. Otherwise `s_value` is shown as the error on
		// the named item.
		if(pair.s_option_name == null || pair.s_option_name.equals("")) {
			return;
		}
		_jformPanel.setItemError(pair.s_option_name, pair.s_value);
	}
	
	//=============================================
	// Set explanation Html File
	//=============================================
	
	private void setHtmlFile(String sHtmlFile) {
		String sPref = "";
		// Backslashes become slashes before the prefix checks. For example, "C:\docs\a.html"
		// becomes "C:/docs/a.html", and the drive-letter branch turns it into
		// "file:/C:/docs/a.html".
		sHtmlFile = sHtmlFile.replace('\\', '/');
		if(sHtmlFile.startsWith("http://") || sHtmlFile.startsWith("file:/")) {
			// do nothing - assume it is ok
		}else if(sHtmlFile.startsWith("/")) {
			sPref = "file:";
		}else if(sHtmlFile.startsWith("~")) {
			sPref = "file:/";
		}else if(sHtmlFile.substring(1).startsWith(":")) {
			sPref = "file:/";
		}else{
			sPref = "http://";
		}
		String sUrl = new StringBuffer().append(sPref).append(sHtmlFile).toString();
		_textActualHtml.setText(sUrl);
		_htmlViewer.loadURL(sUrl);
		// What is stored is the slash-normalized text without the prefix, so a reload derives the
		// same prefix again.
		htmlFileChanged(sHtmlFile);
	}
	
	private void refreshHtmlFile() {
		// Reloads the last text given to `setHtmlFile`.
		setHtmlFile(_sCurrHtmlFile);
	}
	
	private void htmlFileChanged(String sHtmlFile) {
		_sCurrHtmlFile = sHtmlFile;
	}
	
	
	private void handleHtmlBookmark(String sBookmark) {
		Assert.print(new StringBuffer("Recived bookmark: ").append(sBookmark).toString());
		// The prefix test ignores case, but the item name keeps its case. For example, "Form.seed"
		// marks the item "seed".
		if(sBookmark.toLowerCase().startsWith("form.")) {
			// Indicates a jform-component
			String sItem = sBookmark.substring(5); // 5 is length if "form."
			Assert.print(new StringBuffer("Select Item: ").append(sItem).toString());
			_jformPanel.markItem(sItem, 1);
		}// else ignore - no other prefix is supported
	}
	
	public void clearHistory() {
		_historyTracker.clear();
	}
	
	private void addSelToHistory() {
		// Records whatever node is current at the moment of the call, so callers invoke it only
		// after the selection has settled.
		_historyTracker.setSelection(_nodeSelected);
		
	}
	
	//==========================================
	// Build
	//==========================================
	
	
	public boolean isBuildable() {
		// Build is allowed only when no tree node has status 0; a tree with no nodes counts as
		// complete.
		if(hasUnfilledNode()) {
			return false;
		}
		return true;
	}
			
	
	public void build() {
		try {
			// Build runs entirely in the service; its exceptions are discarded.
			JEBuilderService.getEBuilderService().build();
		}catch(Exception e) {
		}
		
	}
	
	private void displayReadyForBuildMsg() {
		JOptionPane.showMessageDialog(this,"Input is completely filled.\nNow you can use 'Build' to build the e code files");
	}

	//==========================================
	// Fill Defaults
	//==========================================

	
	private boolean hasUnfilledNode() {
		// Every tree node is cast to `EBuilderNodeModel`, so the navigation panel must hold only
		// such nodes.
		TreeNode[] all = _naviPanel.getAllNodes();
		if(all == null) return false;
		for(int i=0;i<all.length;i++) {
			EBuilderNodeModel aNode = (EBuilderNodeModel)all[i];
			if (aNode.getStatus() == 0) { // unfilled
				return true;
			}
		}
		return false;
	}
	public boolean isFillDefaultsable() {
		// The exact opposite of `isBuildable`: fill-defaults is offered only while some node is
		// still unfilled.
		return hasUnfilledNode();
	}

	public void fillDefaults() {
		// The success flag is dropped here; a failure has already been shown as a form error or a
		// dialog.
		internalFillDefaults();
	}
	
	public boolean internalFillDefaults() {
		Assert.print("FILL DEFAULTS ");
		// The policy is 1 when the form is unmodified or the user declines to keep the edits; the
		// edits are then discarded. A result of 2 puts the tree back and aborts. Any other answer
		// keeps the edits so they are sent below.
		switch (getModifiedRelatedPolicy()) {
			case 1:
				internalCancel();
				break;
			case 2:
				internalSelectNodeInTree(_nodeSelected);
				return false;
			default:
				break;
		}
		
		if(! checkJFormValidation(true)) return false;
		
		try {
			sni_ebuilder_service service = JEBuilderService.getEBuilderService();
			final sn_jform_page_input input;
			// The form values are sent only when the form still reports changes; otherwise null is
			// passed.
			if (isFormModified()) {
				input = _jformPanel.getAllUserInput();
			}else{
				input = null;
			}
			sn_ebuilder_new_state new_state = service.fill_defaults(input);

			if(new_state.n_status == 1) { // error
				Assert.print(new StringBuffer("FILL_DEF ERROR: ").append(new_state.s_err).toString());
				// On error the service may still return a rebuilt tree. It is installed first, so
				// the error below lands on the form of the node the service selected.
				if(new_state.new_root_node != null) {
					setModelAndSelect(new_state.new_root_node, new_state.s_new_selected_id);
				}
				_jformPanel.setExternalError(new_state.s_err, true);
				return false;
				
			}else{
				Assert.print("FILL DEFAULTS OK");
				if(new_state.new_root_node != null) {
					// `getId` is evaluated before `setModel` clears `_nodeSelected`, so the same
					// node is selected again in the new tree.
					setModelAndSelect(new_state.new_root_node, _nodeSelected.getId());
				}
			}
		}catch(Exception e){
			// Only here do service failures reach the user as a dialog; the other service calls
			// discard them.
			showErrorMessage(String.valueOf(e));
			return false;
		}
		
		displayReadyForBuildMsg();
		return true;
	}
	
	
	

	
	//==========================================
	// prev/next in history
	//==========================================	
	
	public boolean isSeekAllowed() {
		return true;
	}
	
	public boolean hasNextState() {
		Assert.print(new StringBuffer("hasNextState():").append(_historyTracker.hasNext()).toString());
		// Reports the history tracker's state to the next action.
		return _historyTracker.hasNext();
		}
		
	public boolean hasPrevState() {
		Assert.print(new StringBuffer("hasPrevState():").append(_historyTracker.hasBack()).toString());
		return _historyTracker.hasBack();
	}
	
	
	public void next() {
		Assert.print(new StringBuffer("BEFORE NEXT:\n").append(_historyTracker.getPrettyStr()).toString());
		if(_historyTracker.hasNext()) {
			// Peeks at the next entry without moving the cursor. The cursor advances only when
			// `moveToNode` returns true, so a cancelled or invalid move leaves the history
			// unchanged. False is passed because the cursor move replaces adding a new entry.
			if (moveToNode((EBuilderNodeModel)_historyTracker.getNext(), false)) {
				_historyTracker.next();
				Assert.print(new StringBuffer("AFTER NEXT:\n").append(_historyTracker.getPrettyStr()).toString());
			}
		}
	}
	
	public void prev() {
		Assert.print(new StringBuffer("BEFORE BACK:\n").append(_historyTracker.getPrettyStr()).toString());
		if(_historyTracker.hasBack()) {
			// Mirrors `next`: peek first, move, and step the cursor back only after the move
			// succeeds.
			if (moveToNode((EBuilderNodeModel)_historyTracker.getBack(), false)) {
				_historyTracker.back();
				Assert.print(new StringBuffer("AFTER BACK:\n").append(_historyTracker.getPrettyStr()).toString());
			}
		}
	}
	
	//==========================================
	// Move, Seek
	//==========================================	
	
	public boolean isFormModified() {
		return _jformPanel.isModified();
	}
	

	
	private int getModifiedRelatedPolicy() {
		// Asks the user only when there are unsaved edits; otherwise it returns 1, which callers
		// treat as "discard and continue".
		if(isFormModified()) {
			return SnOptionPane.showYesNoCancelMessage(this,
								 "Input form was modified. \nDo you want to save changes before continuing?"); 
		}else{
			return 1;
		}
	}
	
	private  boolean checkJFormValidation(boolean bCLearExternalErrFirst) {
		if(bCLearExternalErrFirst) {
			// Clears any error the service set earlier, so only the form's own validation decides
			// here.
			_jformPanel.setExternalError(null, false);
		}
		return  _jformPanel.validateIt();
	}

	public void seek() {
		// Unlike `moveToNode`, seek sends the whole form even when it is unmodified, and it asks
		// nothing about unsaved edits.
		if(! checkJFormValidation(true)) return;

		try {
			sni_ebuilder_service service = JEBuilderService.getEBuilderService();
			Assert.print("NEXT: ");
			sn_jform_page_input input = _jformPanel.getAllUserInput();
			Assert.print("NEXT HAs INPUT ");
			sn_ebuilder_new_state new_state = service.move_to_next(input);
			
			if(new_state.n_status == 1) { // error
				Assert.print(new StringBuffer("SEEK ERROR: ").append(new_state.s_err).toString());
				_jformPanel.setExternalError(new_state.s_err, true);
			}else if(new_state.n_status == 3) { // all filled
				setModelAndSelect(new_state.new_root_node, _nodeSelected.getId());
				displayReadyForBuildMsg();
			}else{
				// Any other non-error status selects the node the service picked and records it in
				// history.
				setModelAndSelect(new_state.new_root_node, new_state.s_new_selected_id);
				addSelToHistory();
			}
		}catch(Exception e){}
	}
	
	/**
	 * Returns false only when the user aborts or the form fails validation. `valueChanged` passes
	 * true to record the move; `next` and `prev` pass false and move the history cursor
	 * themselves.
	 */
	public boolean moveToNode(EBuilderNodeModel dest, boolean bAddSelInHistory) {
		Assert.print("MOVE ");
		switch (getModifiedRelatedPolicy()) {
			case 1:
				internalCancel();
				break;
			case 2:
				internalSelectNodeInTree(_nodeSelected);
				return false;
			default:
				break;
		}
		if(! checkJFormValidation(true)) return false;

		try {
			sni_ebuilder_service service = JEBuilderService.getEBuilderService();
			String sSelId = dest.getId();
			Assert.print(new StringBuffer("MOVE TO: ").append(sSelId).toString());
			
			final sn_jform_page_input input;
			if (isFormModified()) {
				input = _jformPanel.getAllUserInput();
			}else{
				input = null;
			}
			sn_ebuilder_new_state new_state = service.move_to_node(sSelId, input);
			
			if(new_state.n_status == 1) { // error
				Assert.print(new StringBuffer("MOVE ERROR: ").append(new_state.s_err).toString());
				_jformPanel.setExternalError(new_state.s_err, true);
			}else{
				Assert.print("MOVING");
				// Without a new tree the move only changes the selection; with one, the whole tree
				// is replaced first.
				if (new_state.new_root_node == null) {
					selectNode(new_state.s_new_selected_id);				
				}else{
					setModelAndSelect(new_state.new_root_node, new_state.s_new_selected_id);
				}
			}
		}catch(Exception e){}
			
		if(bAddSelInHistory)
			addSelToHistory();
		return true;
	}
	
	
	//==========================================
	// reset
	//==========================================
	public boolean isResetable() {
		return true;
	}
	

	
	/**
	 * Asks the service to reset and rebuild the tree, then tries to keep the user at the same
	 * place. Node objects are replaced, so the position is saved as ids and child indices before
	 * `setModel` clears `_nodeSelected`.
	 */
	public void reset() {
		Assert.print("RESET");
		try {
			sni_ebuilder_service service = JEBuilderService.getEBuilderService();
			sn_ebuilder_new_state new_state = service.reset();
			
			if(new_state.n_status == 1) { // error
				// On a service error nothing changes and nothing is shown.
				return;	
			}
		
			EBuilderNodeModel newSelectionNode = null;
			// For a list item, the list's index inside its own parent is saved too, because the
			// list node can be replaced by the rebuild.
			if(_nodeSelected.isListItem()) {
				Assert.print(new StringBuffer("SAVING LIST-ITEM: ").append(_nodeSelected).toString());
				int nIndexInParent = _nodeSelected.getIndexInParent();
				Assert.print(new StringBuffer("nIndexInParent: ").append(nIndexInParent).toString());
				EBuilderNodeModel parent = _nodeSelected.getParentModel();
				parent.getId();
				int nParentIndexInGrandParent = parent.getIndexInParent();
				Assert.print(new StringBuffer("nParentIndexInGrandParent: ").append(nParentIndexInGrandParent).toString());
				String sGrandParentId = parent.getParentModel().getId();
				Assert.print(new StringBuffer("sGrandParentId: ").append(sGrandParentId).toString());
				setModel(new_state.new_root_node);
				Assert.print("RE-SEACH LIST ITEM");
				EBuilderNodeModel newGrandParent = getNodeById(sGrandParentId);
				EBuilderNodeModel newParent = newGrandParent.getChildModelAt(nParentIndexInGrandParent);
				// If the list is missing or empty after the reset, the list's parent is selected
				// instead.
				if(newParent == null || newParent.getChildCount() == 0) {
					newSelectionNode = newGrandParent;
				}else{
					int nNumChildren = newParent.getChildCount();
					// The old index is clamped to the new list. For example, an item at index 4 in
					// a list that now has 3 children selects index 2.
					if(nIndexInParent >= nNumChildren) {
						newSelectionNode = newParent.getChildModelAt(nNumChildren-1);
					}else{
						newSelectionNode = newParent.getChildModelAt(nIndexInParent);
					}
				}					
				
			}else{
				Assert.print(new StringBuffer("SAVING REG ITEM: ").append(_nodeSelected).toString());
				EBuilderNodeModel parent = _nodeSelected.getParentModel();
			
				// The root has no parent, so the new root's own id is used.
				if(parent == null) { // the root was selected: select the new root
					setModel(new_state.new_root_node);
					newSelectionNode = getNodeById(new_state.new_root_node.p_s_id);
					Assert.print(new StringBuffer("NEW SEL: LIST: ").append(newSelectionNode).toString());
				}else{
					int nIndexInParent = _nodeSelected.getIndexInParent();
					String sParentId = parent.getId();
					Assert.print(new StringBuffer("nIndexInParent: ").append(nIndexInParent).toString());
					Assert.print(new StringBuffer("parent: ").append(parent).toString());
					setModel(new_state.new_root_node);
					EBuilderNodeModel newParent = getNodeById(sParentId);
					newSelectionNode = newParent.getChildModelAt(nIndexInParent);
					Assert.print(new StringBuffer("NEW SEL: LIST: ").append(newSelectionNode).toString());
				}
			}
			// The chosen node is reported to the service with no form input. The id the service
			// returns is the one actually selected.
			new_state = service.move_to_node(newSelectionNode.getId(), null);
			String sSelId = new_state.s_new_selected_id;
			selectNode(sSelId);
		
		}catch(Exception e){}
	}
	
	//==========================================
	// apply
	//==========================================
	
	public boolean isApplyable() {
		return true;
	}	
	
	public void apply() {
		Assert.print("APPLY ");
		// Validation runs before anything is sent; a failing form stays as it is and the service
		// is not called.
		if(! checkJFormValidation(true)) return;
		
		try {
			sni_ebuilder_service service = JEBuilderService.getEBuilderService();
			sn_jform_page_input input = _jformPanel.getAllUserInput();
			sn_ebuilder_new_state new_state = service.apply(input);
			
			if(new_state.n_status == 1) { // error
				Assert.print(new StringBuffer("APPLY ERROR: ").append(new_state.s_err).toString());
				_jformPanel.setExternalError(new_state.s_err, true);
			}else{
				// A successful apply rebuilds the tree and reselects the same node by id.
				setModelAndSelect(new_state.new_root_node, _nodeSelected.getId());
					
			}
		}catch(Exception e){}
	}
		

	
	// drops the unsaved changes of the form
	private void internalCancel() {
		_jformPanel.cancelValues();
	}
	


	//=====================================================
	// Create all Actions
	//=====================================================

	private void createAllActions() {
		Object sep = null; // A null entry denotes a separator
		_lstAllActions = new SnVector(10);
		_lstPopupActions = new SnVector(10);
		// === seek ===
		_seekAction = new SeekAction(this, "Apply input and Seek a non-filled form", "icon_seek.gif");
		_lstAllActions.addElement(_seekAction);
		_lstPopupActions.addElement(_seekAction);
		// Actions that depend on the current node listen to `_selManager`.
		_selManager.addListener(_seekAction);
		// === apply ===
		_applyAction = new ApplyAction(this, "Apply input in form");
		_lstAllActions.addElement(_applyAction);
		_lstPopupActions.addElement(_applyAction);
		_selManager.addListener(_applyAction);
		// === reset ===
		_resetAction = new ResetAction(this, "Reset form");
		_lstAllActions.addElement(_resetAction);
		_lstPopupActions.addElement(_resetAction);
		_selManager.addListener(_resetAction);
		// === defaults ===
		_fillDefaultsAction = new FillDefaultsAction(this, "Fill default values in all un-filled forms");
		_lstAllActions.addElement(_fillDefaultsAction);
		_lstPopupActions.addElement(_fillDefaultsAction);
		// Actions that depend on the whole tree, fill-defaults and build, listen to
		// `_modelSelectionManager` and are notified when `setModel` installs a new tree.
		_modelSelectionManager.addListener(_fillDefaultsAction);
		_lstAllActions.addElement(sep);
		// === prev ===
		_prevAction = new PrevAction(this, "Go backwards in history");
		_lstAllActions.addElement(_prevAction);
		// Prev and next listen to the history tracker, which calls back `hasPrevState` and
		// `hasNextState`.
		_historyTracker.addListener(_prevAction);
		// === next ===
		_nextAction = new NextAction(this, "Go forward in history");
		_lstAllActions.addElement(_nextAction);
		_historyTracker.addListener(_nextAction);
		_lstAllActions.addElement(sep);
		// === build ===
		_buildAction = new BuildAction(this, "Build appropriate e files");
		_lstAllActions.addElement(_buildAction);
		_modelSelectionManager.addListener(_buildAction);
		_lstAllActions.addElement(sep);
		
		
		// The configuration action is a shared static instance, also listening to this window's
		// node selection.
		_lstAllActions.addElement(JBrowsersSharedActions.openConfigWindowAction);
		_selManager.addListener(JBrowsersSharedActions.openConfigWindowAction);
		_lstAllActions.addElement(sep);
		_closeWindowAction =  new CloseWindowAction(this);
		_lstAllActions.addElement(_closeWindowAction);
		_selManager.addListener(_closeWindowAction);
		
		
	}
	

	private void initMenuBar() {
        // Reads the action fields, so it runs after `createAllActions`. File holds the form and
        // build commands, View the history moves, and Tools the shared configuration action.
        JMenuBar menubar = new JMenuBar();
       
        SnMenu menu = new SnMenu("File");
		menu.addMenuItem(_seekAction);
		menu.addMenuItem(_applyAction);
		menu.addSeparator();
        menu.addMenuItem(_fillDefaultsAction);
        menu.addSeparator();
        menu.addMenuItem(_resetAction);
		menu.addSeparator();
		menu.addMenuItem(_buildAction);
		menu.addSeparator();
     	menu.addMenuItem(_closeWindowAction);
		menubar.add(menu);
      	
		menu = new SnMenu("View");
		menu.addMenuItem(_prevAction);
		menu.addMenuItem(_nextAction);
		menubar.add(menu);
		
		menu = new SnMenu("Tools");
	
		menu.addMenuItem(JBrowsersSharedActions.openConfigWindowAction);
		menubar.add(menu);
		
		// The menu bar font is set after all menus are added, so it covers every entry.
		SnFontUtil.setMenubarFont(menubar);
		setJMenuBar(menubar);
		
	}
	
	
	public static void showErrorInJFormItem(String sMsg) {
		// Does the same as `showErrorMessage`: it logs the text and shows a dialog with no parent
		// window.
		Assert.print(new StringBuffer("ERROR: ").append(sMsg).toString());
		SnOptionPane.showErrorMessage(sMsg);
	}

	public static void showErrorMessage(String sMsg) {
		Assert.print(new StringBuffer("ERROR: ").append(sMsg).toString());
		SnOptionPane.showErrorMessage(sMsg);
	}
	

	//=============================================
	// Main
	//=============================================
	
	public static void main(String args[]) {
		// Test entry point: one fake model serves as both the tree and the selected node. Built
		// with `exitOnClose` true and without going through `openWindow`, so `getWinInstance`
		// stays null.
		EBuilderNodeModel nodeToSelect = EBuilderNodeModel.fakeModel();
		Window win = new KCWindow(nodeToSelect, nodeToSelect, true);
		win.pack();
		win.show();
	}
	
	
	//=============================================
	// members
	//=============================================
	
	private static KCWindow __instance;
	
	private JPanel _explainPanel;
	/**
	 * The last explanation path given to `setHtmlFile`, slash-normalized and without its URL
	 * prefix.
	 */
	private String _sCurrHtmlFile;
	private LabeledTextField _textHtmlFile;
	private LabeledTextField _textActualHtml;
	private SimpleHTMLViewer _htmlViewer;
	private EBuilderNavigationPanel _naviPanel;
	private JFormPageView _jformPanel;
	private JSplitPane _leftPanel;
	private JSplitPane _horizSpliter;
	/**
	 * Carries the current node to `selectionChanged` and to the node-dependent actions.
	 */
	private SnThinSelectionManager _selManager;
	private EBuilderNodeModel _model;
	/**
	 * Null only while a new tree is being installed, and `valueChanged` relies on that.
	 */
	private EBuilderNodeModel _nodeSelected;
	
	
	private SnHistoryTracker _historyTracker;
	/**
	 * Carries the current tree to the fill-defaults and build actions.
	 */
	private SnThinSelectionManager _modelSelectionManager;
	/**
	 * Toolbar entries in display order, with null entries as separators.
	 */
	private SnVector _lstAllActions;
	private SnVector _lstPopupActions;
	private SnToolbar _toolbar;
	
	// file menu
   	private CloseWindowAction _closeWindowAction;
	private SeekAction _seekAction;
	private NextAction _nextAction;
	private PrevAction _prevAction;
    private ApplyAction _applyAction;
	private ResetAction _resetAction;
	private BuildAction _buildAction;
	private FillDefaultsAction _fillDefaultsAction;
	
	// consts
	private static final String TITLE = "eBuilder";
}
