/*
 * Shows one chosen class at a time in a window holding a member tree, an ancestors list, an
 * inheritance tree and a read-only source pane, and lets shared action objects query and drive it.
 * Every re-root goes through setRootClass, which checks the class with the browser service,
 * rebuilds the tree and list models, records the name in the combo box history that prev and next
 * walk, and retitles the window. A selection manager tracks which of the four containers is
 * active. The getSelected methods read from it, and each change notifies the actions and
 * selectionChanged, which loads the item's source. Static openWindow reuses an unlocked window, or
 * locks it and builds another.
 */
package com.lorderia.classbrowser.view;

import com.lorderia.classbrowser.JClassBrowserService;
import com.lorderia.classbrowser.model.ClassAncestorsListModel;
import com.lorderia.classbrowser.model.ClassContentNodeModel;
import com.lorderia.classbrowser.model.ClassInheritNodeModel;
import com.lorderia.classbrowser.model.IClassElement;
import com.lorderia.classbrowser.model.IClassbrowserNode;
import com.lorderia.classbrowser.model.gencode.sn_class_list;
import com.lorderia.jbrowsers.JBrowsers;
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
import com.lorderia.utils.action.shared.IShowSourceActionable;
import com.lorderia.utils.action.shared.LockWindowAction;
import com.lorderia.utils.action.shared.NextAction;
import com.lorderia.utils.action.shared.OpenNewWindowAction;
import com.lorderia.utils.action.shared.PrevAction;
import com.lorderia.utils.action.shared.RefreshAction;
import com.lorderia.utils.action.shared.ShowClassAction;
import com.lorderia.utils.action.shared.ShowSourceAction;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.list.SnListBox;
import com.lorderia.utils.tree.SnTree;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.ui.model.ISnSelectionListener;
import com.lorderia.utils.ui.model.LockWindowManager;
import com.lorderia.utils.ui.model.SnSelectionManager;
import com.lorderia.utils.ui.view.LabeledComboBox;
import com.lorderia.utils.ui.view.SnComboBox;
import com.lorderia.utils.ui.view.SnPopupList;
import com.lorderia.utils.ui.view.SnTextArea;
import com.lorderia.utils.ui.view.SnToolbar;
import com.lorderia.utils.ui.view.SnWindow;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnMenu;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnSwingUtils;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Each actionable interface pairs with one action class: the action objects built in
 * createAllActions are handed this window, and the public methods below answer those interfaces'
 * queries and commands.
 */
public class ClassbrowserWindow extends SnWindow implements
		IRefreshActionable, 
		IShowClassActionable, 
		IShowSourceActionable, 
		IEditSourceActionable,
		IPrevActionable, 
		INextActionable,
		ICloseWindowActionable,
		IOpenNewWindowActionable,
		ISnSelectionListener,
		IExpandAllActionable
{
	/**
	 * Editable class name box. Its item list doubles as the navigation history read by prev, next,
	 * hasPrevState and hasNextState, and its editor text field is cached in _cbTextMember.
	 */
	private SnComboBox _cbClassName = null;
	/**
	 * Set only when the combo box editor is a JTextField; while null, auto-completion is not
	 * installed and popupItemSelected ignores items.
	 */
	private JTextField _cbTextMember;
	private SnTree _treeContent;
	private SnTree _treeInherit;
	private SnListBox _listBoxInherit;
	private JTable _jtableAncestors;
	/**
	 * Alias for this window so the anonymous key listener in prepareAutoComplete can reach the
	 * frame, where a bare this would mean the listener.
	 */
	private ClassbrowserWindow _win = this;

	/**
	 * Cleared by closeWindow; the window lookup in openWindow goes through LockWindowManager, not
	 * this field.
	 */
	private static ClassbrowserWindow __instance = null;

	/**
	 * Knows which registered container the user last acted in; getSelectedObject returns null
	 * until the constructor creates it.
	 */
	private SnSelectionManager _selManager = null;
	/**
	 * Model of the class now shown; it is replaced only by a non-null model, so
	 * getCurrentClassName keeps the previous class when a new model can't be built.
	 */
	private ClassContentNodeModel _modelContentCurrent = null;
	/**
	 * Inheritance model of the shown class, kept under the same non-null replacement rule.
	 */
	private ClassInheritNodeModel _modelInheritCurrent = null;
	private SnTextArea _elemSource = null;
	
	private OpenNewWindowAction _newWindowAction = null;
	private ShowClassAction _showClassAction = null;
	private EditSourceAction _editSourceAction = null;
	private ShowSourceAction _showSourceAction = null;
	private RefreshAction _refreshAction = null;
	private PrevAction _prevAction = null;
	private NextAction _nextAction = null;
	private ExpandAllAction _expandAllAction = null;
	private CloseWindowAction _closeWindowAction = null;
	private LockWindowAction _lockWindowAction = null;
	
	/**
	 * All actions in toolbar order, with null entries as separators; being static, each
	 * constructor's createAllActions replaces both lists with ones built for the new window.
	 */
	private static SnVector _lstAllActions = null;
	/**
	 * Smaller action list added to the right-click menus of the combo box, both trees and the list
	 * box.
	 */
	private static SnVector _lstPopupActions = null;	
		
	private static final String MAIN_TITLE = "Class Browser";

	//
	// Constructor.
	//
	public ClassbrowserWindow(String entName){
		// After the superclass call, createAllActions must run before the rest: the menu bar, the
		// combo box listener and every popup menu read the action fields and lists it fills.
		super(true, MAIN_TITLE);

		//Create all possible actions.
		createAllActions();		
		
	    //Create menu for this window
	    initMenuBar();
	    
	    //Update combo box (entities)
	    LabeledComboBox classLabel = new LabeledComboBox("Name: ");
	    _cbClassName = classLabel.getComboBox();
	    _cbClassName.setId("CB_CLASS");
	    _cbClassName.setToolTipText(
	    		"Enter/Select a class to see content and inheritance");
	    // Selecting or entering a name is forwarded to _showClassAction, so that action must
	    // already exist when this listener is added.
	    _cbClassName.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
	    		// Enter fires comboBoxChanged and comboBoxEdited: show once
	    		if (!evt.getActionCommand().equals("comboBoxEdited"))
	    			_showClassAction.actionPerformed(evt);
	    	}
	    });
		_cbClassName.addLstPopupMenuActions(_lstPopupActions);
	    classLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
	    
	    Component edit = _cbClassName.getEditor().getEditorComponent();
	      if (edit instanceof JTextField) {
	        _cbTextMember = (JTextField) edit;
	      }
	      
	      
	    //Create content tree and model (classes)	    
	    _treeContent = new SnTree("CONTENT");
		// Left pane of the main split; its unbounded maximum size lets it take extra width and
		// height.
		_treeContent.setTreeCellDrawer(CBContentDrawer.getInstance());
		_treeContent.setAlignmentY(Component.TOP_ALIGNMENT);
		_treeContent.setPreferredSize(new Dimension(350,350));
		_treeContent.setMaximumSize(new Dimension(
			Integer.MAX_VALUE,Integer.MAX_VALUE));
		_treeContent.addLstPopupMenuActions(_lstPopupActions);
	    _treeContent.setBorder(
	    	BorderFactory.createTitledBorder("Class Content Tree"));
	    _treeContent.setTooltipCompletionMode(true);

		//Create inheritance list box
		_listBoxInherit = new SnListBox("ANCESTORS");
		// Double-clicking an ancestor runs the same show-class action as the combo box.
		_listBoxInherit.setCellDrawer(CBInheritanceDrawer.getInstance());
		_listBoxInherit.setPreferredSize(new Dimension(350,110));
		_listBoxInherit.setAlignmentX(Component.LEFT_ALIGNMENT);
		_listBoxInherit.setDoubleClickAction(_showClassAction);
		_listBoxInherit.addLstPopupMenuActions(_lstPopupActions);
	    _listBoxInherit.setBorder(
	    	BorderFactory.createTitledBorder("Ancestors"));
	    _listBoxInherit.setTooltipCompletionMode(true);
	    
	      //JTree
		_treeInherit = new SnTree("INHERITANCE");		
		// Bottom half of the inheritance split, drawn with the same cell drawer as the ancestors
		// list.
		_treeInherit.setTreeCellDrawer(CBInheritanceDrawer.getInstance());
		_treeInherit.setAlignmentX(Component.LEFT_ALIGNMENT);		
		_treeInherit.addLstPopupMenuActions(_lstPopupActions);
		_treeInherit.setPreferredSize(new Dimension(350,160));
		_treeInherit.setMaximumSize(new Dimension(350,10000));
	    _treeInherit.setBorder(
	    	BorderFactory.createTitledBorder("Inheritance Tree"));
	    _treeInherit.setTooltipCompletionMode(true);
		
	    //Vertical SplitPane for inheritance information
	    JSplitPane splitPaneInherit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	    splitPaneInherit.setTopComponent(_listBoxInherit);
	    splitPaneInherit.setBottomComponent(_treeInherit);
	    splitPaneInherit.setOneTouchExpandable(true); 
	    splitPaneInherit.setBorder(
	    	BorderFactory.createTitledBorder("Inheritance"));
		splitPaneInherit.setDividerSize(6);
		splitPaneInherit.setAlignmentY(Component.TOP_ALIGNMENT);
		
		//Create source code window
		_elemSource = new SnTextArea();	
		// Read-only and unwrapped so source lines keep their columns; the black-on-light-yellow
		// selection colours mark the line that selectionChanged highlights.
		_elemSource.setEditable(false); _elemSource.setAlignmentX(Component.LEFT_ALIGNMENT);
		_elemSource.getJTextArea().setMinimumSize(new Dimension(10,10));		
		_elemSource.getJTextArea().setMaximumSize(new Dimension(
			Integer.MAX_VALUE,Integer.MAX_VALUE));
		_elemSource.setPreferredSize(new Dimension(350,104));
		_elemSource.setBorder(
			BorderFactory.createTitledBorder("Source Code"));
		_elemSource.getJTextArea().setSelectedTextColor(UI.black);
	    _elemSource.getJTextArea().setSelectionColor(UI.lightYellow);
	    _elemSource.getJTextArea().setLineWrap(false);
	    _elemSource.getJTextArea().setWrapStyleWord(false);
	    
		//Vertical SplitPane for small window
		JSplitPane splitPaneSource = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPaneSource.setTopComponent(splitPaneInherit);
		splitPaneSource.setBottomComponent(_elemSource);
		splitPaneSource.setOneTouchExpandable(true);
		splitPaneSource.setBorder(BorderFactory.createEtchedBorder());
		splitPaneSource.setDividerSize(6);
		splitPaneSource.setAlignmentY(Component.TOP_ALIGNMENT);
				
		//Selection Manager:
		_selManager = new SnSelectionManager();
		_selManager.addContainer(_treeContent);
		_selManager.addContainer(_listBoxInherit);
		_selManager.addContainer(_treeInherit);
        _selManager.addContainer(_cbClassName);
		_selManager.addVecOfListeners(_lstAllActions);
		_selManager.addListener(this);
		_selManager.setActive(_cbClassName);
		       
		//Horizontal SplitPane for main window
		JSplitPane splitPaneMain = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPaneMain.setLeftComponent(_treeContent);
		splitPaneMain.setRightComponent(splitPaneSource);
		splitPaneMain.setOneTouchExpandable(true);
		splitPaneMain.setBorder(
			BorderFactory.createEmptyBorder(5,10,10,10));
		splitPaneMain.setDividerSize(13);
		splitPaneMain.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		
	    //Create tool bar
	    SnToolbar tb = new SnToolbar(UI.getMixedTextIconMode());
	    tb.setAlignmentX(Component.LEFT_ALIGNMENT);
	    tb.addListOfButtons(_lstAllActions);
	    
	    // Must follow the _cbTextMember assignment above; setRootClass then fills the views before
	    // pack sizes the frame.
	    prepareAutoComplete();
		// Initialize the current select class name and current select object.
		setRootClass(entName, false);		
	    //Create main container (JFrame)
	    getContentPane().add(tb);
	    getContentPane().add(classLabel);
	    getContentPane().add(splitPaneMain);
	
		setLocation(30,30);
		pack();
		show();
	}
	
	//Set the root of the content tree.
	private ClassContentNodeModel setContentTreeRoot(String className, boolean force) {
		// A null name installs a null model, which clears the tree. The force flag is passed
		// straight to createModel: refresh passes true, every other caller false.
		ClassContentNodeModel result = 
			(className == null) ? 
			null : ClassContentNodeModel.createModel(className, force);			
			// The tree takes the new model even when createModel returns null, while setRootClass
			// keeps its previous current model in that case.
			_treeContent.setModel(result);
		 	return result;
	}
	
	//Set the root of the inheritance tree and the ancestors list.
	private ClassInheritNodeModel setInheritTreeRoot(String className, boolean force) {
		// Note: To clear the root, need to set this argument to null.
		
		ClassInheritNodeModel modelInheritNew = 
			(className == null) ? null : ClassInheritNodeModel.createModel(className, force);
			// The ancestors list is always rebuilt from the new inheritance model, null included,
			// so the list and tree change together.
			_treeInherit.setModel(modelInheritNew);
			ClassAncestorsListModel model1 = new ClassAncestorsListModel(modelInheritNew);
			_listBoxInherit.setModel(model1);
			// Scrolls to the last ancestor: with 4 entries, index 3 is made visible; an empty list
			// (size 0) is skipped because -1 is no valid index.
			int size = _listBoxInherit.getJList().getModel().getSize();
			if(size - 1 >= 0)
				_listBoxInherit.getJList().ensureIndexIsVisible(size - 1);
		 	return modelInheritNew;
	}
        
	//Sets the current class of the content tree, the ancestors list and
	//the inheritance tree, and adds it to the combo box history.
	//Shows an error message if the class does not exist.
	private void setRootClass(String className, boolean force) {
			
		// A null name, as from main's openWindow(null), leaves every view unchanged.
		if (className == null) return;
		try{
	      // Existence is checked first, so an unknown name shows an error and leaves the current
	      // class, history and title as they were.
	      boolean res = JClassBrowserService.getEClassBrowserService().is_class_exists(className);

	      if (!res) {
		          SnOptionPane.showMessageDialog(
		          	  "Can't find struct: "+className, MAIN_TITLE + ": ", 
		          	  JOptionPane.ERROR_MESSAGE);
		          return;
		      }

		      //Set the content tree trunc to be the combo box input class name.
		      Assert.print("ROOT "+className);
		      ClassContentNodeModel modelContentNew = 
		      	setContentTreeRoot(className, force);
		      if (modelContentNew != null){
			      _modelContentCurrent = modelContentNew;
			  }
			  
			ClassInheritNodeModel modelInheritNew = 
				setInheritTreeRoot(className, force);
			if (modelInheritNew != null){
			    _modelInheritCurrent = modelInheritNew;
			}
		     // Only a class that passed the check reaches the history and the title; any exception
		     // thrown along the way ends the update silently, skipping the later steps.
		     _cbClassName.addObject(className, true);
		     setTitle(MAIN_TITLE+" - " + className);}
		 catch(Exception e){}
	}
	   
	/////////////////////////////////////////////////////////////////////////
	//Implementation of functions required by IExpandAllActionable.
	//
	/////////////////////////////////////////////////////////////////////////
	public void expandAll() {
		// Only the content tree is expanded; the inheritance tree and list are left as they are.
		_treeContent.expandAll();
	}
	
	/**
	 * Expand-all is offered whatever is selected.
	 */
	public boolean canExpandAll() {
		return true;
	}
	
	//Returns true if a class name is selected.
	private boolean hasClassSelection() {
		// True when getSelectedClassName finds a name under its tree and non-tree rules.
		String className = getSelectedClassName();
		if (className == null) return false;
		return true;
	}	
	
	public boolean isClassSelected(){
        boolean res = false;
        // Only class elements that are units or structs count; members, other objects and an empty
        // selection give false, and allowOpenNewWindow returns this result.
        Object selObj = getSelectedObject();
        if (selObj instanceof IClassElement) {
            IClassElement clas = (IClassElement)selObj;
            if (clas != null) {
                res = clas.isUnit() || clas.isStruct();
            }
        }
		return res;
	}
	
	//Shows the source of the selected item and highlights its line.
	public void selectionChanged(){
	    // The pane is reset to the plain title and empty text first, so a selection without source
	    // leaves it blank rather than showing the previous item.
	    if (_elemSource != null) {
	    	_elemSource.setBorder(
	      		BorderFactory.createTitledBorder("Source Code"));
	      	_elemSource.setText("");			    	
	    }
    	
         if (getSelectedObject() == null) return;
			
        if (_elemSource != null) {
             
		    // -1 comes back for any selection that is neither a content nor an inheritance node
		    // with a reference, and the pane then stays empty.
		    int sourceRef = getSelectedSourceRef();
			       
		      if (sourceRef != -1) {
				  try {
                      String[] source;
					// The array holds the file name at index 0, the hit line number at index 1 and
					// the file's lines from index 2 on; an empty array leaves the pane blank.
					source = JBrowsers.getEBrowsersService().get_source(sourceRef);					
					if (source.length <= 0) return;
					_elemSource.setBorder(
							BorderFactory.createTitledBorder("Source Code [" +
														"File: " + source[0] + "]"));

					if (source.length > 1) {
						// Shifts the line number onto the array index: a value of 3 picks
						// source[5]. A non-numeric value throws, and the catch leaves only the
						// file-name title.
						final int hit = Integer.parseInt(source[1]) + 2;
						//find the beginning of the hit line
						int hitStart = 0, hitEnd = 0;
						int elemCurrStart = 0;
						
						// Each line is appended with a newline except the last, and currLen counts
						// that newline. Example with lines ab, cde, f and hit index 3: ab plus
						// newline moves elemCurrStart to 3, then cde plus newline gives hitStart 3
						// and hitEnd 6.
						for (int ii=2; ii < source.length; ii++) { //first 2 lines are stripped out
							final String curr = new String(source[ii]);
							int currLen = curr.length();

							_elemSource.append(curr);
							
							if(ii < source.length -1){
								_elemSource.append("\n");
								currLen++;
							}				
							
							if (ii == hit) {
								hitStart = elemCurrStart;
								hitEnd = elemCurrStart + currLen - 1;
							}
							else {
								elemCurrStart += currLen;
							}
						} 

						// hitEnd stays 0 when the hit index lies outside the array, so nothing is
						// selected. With the mark at hitEnd and the caret moved to hitStart, the
						// example selects offsets 3 to 5, the line without its newline.
						if (hitEnd > 0) {
							//caret at the line's start: the pane scrolls to it
							_elemSource.getJTextArea().setCaretPosition(hitEnd);
							_elemSource.getJTextArea().moveCaretPosition(hitStart);
							_elemSource.getJTextArea().getCaret().setSelectionVisible(true);
						}

					}
			
					else {
						// A one-element array has a file name but no lines, so a notice is shown
						// under the file title instead.
						_elemSource.append("\n");
						_elemSource.append("\n");
						_elemSource.append("  SOURCE FILE IS NOT AVAILABLE  ");
						_elemSource.append("\n");						
					}

				}
				catch (Exception e) {}
		    }
         }
		
	}
		
	
	/**
	 * Null unless the active container's selection is a content-tree node.
	 */
	private ClassContentNodeModel getSelectedContentNodeModel(){		
        ClassContentNodeModel modelContentNode = null;
        Object selObj = getSelectedObject();
        if (selObj != null && selObj instanceof ClassContentNodeModel) {
				modelContentNode = (ClassContentNodeModel)selObj;
        }
		return modelContentNode;
	}
	
	/**
	 * Reads from whichever registered container the manager marks as the current source; null
	 * before the manager exists or when no container is current.
	 */
	private Object getSelectedObject() {
		Object selObj = null;
		if(_selManager == null) return null;
        ISnContainer cont = _selManager.getCurrContainerSource();
        if (cont != null) {
        	selObj = cont.getSelectedObject();
        }
        return selObj;
    }
	
	/**
	 * A node with no parent model gives null, so only nodes that sit under another node report a
	 * member name.
	 */
	public String getSelectedMemberName(){  
	    ClassContentNodeModel modelContentNode = getSelectedContentNodeModel();
	    if (modelContentNode == null) return null;	    
	    ClassContentNodeModel parent = modelContentNode.getParentModel();
	    if (parent == null) return null;		
		return modelContentNode.getMemberName();
	}

        //Returns a reference to the selected member.
        //Returns -1 if not available.
        public int getSelectedMemberSourceRef(){  
           // Unlike getSelectedMemberName there is no parent check here: any content node returns
           // its member reference.
           ClassContentNodeModel modelContentNode = getSelectedContentNodeModel();
    	    if (modelContentNode == null) return -1;
	        return modelContentNode.getMemberSourceRef();
	    
        }

      //Returns a reference to the currently selected item (member or class).
       //Returns -1 if not available.
        public int getSelectedSourceRef(){
         int res = -1;

         Object selObj = getSelectedObject();
         if (selObj != null) {

            // Member nodes report the member's reference and other content nodes their class
            // reference; inheritance nodes report their class reference, and other objects leave
            // -1.
            if (selObj instanceof ClassContentNodeModel) {
	        ClassContentNodeModel modelContentNode = (ClassContentNodeModel)selObj;            
            if (modelContentNode.isMember()) {
 	            res = modelContentNode.getMemberSourceRef();
            }
            else{
	            res = modelContentNode.getSourceRef();
 	        }
            }
             else if (selObj instanceof ClassInheritNodeModel) {

                 ClassInheritNodeModel inheritanceModel =
                     (ClassInheritNodeModel)selObj;

                 if (inheritanceModel != null) {
                     res = inheritanceModel.getSourceRef();
                 }
            }
            
        }
     return res;
    }

	//Returns a reference to the currently selected non-member (i.e. class).
	//Returns -1 if not available.
	public int getSelectedTypeSourceRef(){
		// Same as getSelectedSourceRef except that a member node reports its class-level
		// getSourceRef, not the member reference.
		int res = -1;

		Object selObj = getSelectedObject();
        if (selObj != null) {

            if (selObj instanceof ClassContentNodeModel) {
                res = ((ClassContentNodeModel)selObj).getSourceRef();
            } 
            else if (selObj instanceof ClassInheritNodeModel) {
                ClassInheritNodeModel inheritanceModel =
                    (ClassInheritNodeModel)selObj;
                res = inheritanceModel.getSourceRef();
            }
	        }
	
	    return res;
	}
    /**
     * -1 when no content node is selected or the node has no parent model; otherwise the node's
     * member kind.
     */
    public int getSelectedMemberKind(){
     
      ClassContentNodeModel modelContentNode = getSelectedContentNodeModel();
    	    if (modelContentNode == null) return -1;      
        ClassContentNodeModel parent = modelContentNode.getParentModel();
	    if (parent == null) return -1;
	    	        
	    return modelContentNode.getMemberKind();
      
    }

    
     /**
      * Name of the selected node's parent class; null under the same two conditions as
      * getSelectedMemberKind.
      */
     public String getSelectedStructParentName(){
    
       ClassContentNodeModel modelContentNode = getSelectedContentNodeModel();
    	    if (modelContentNode == null) return null;
      
        ClassContentNodeModel parent = modelContentNode.getParentModel();
	    if (parent == null) return null;
	    
	    return parent.getClassName();
      
    }
	public String getSelectedTypeName(){
	
	return getSelectedClassName();
	}
       
	/**
	 * In a tree, only IClassbrowserNode selections yield a name, their class name; in the list box
	 * or the combo box the selected object's toString is used as the name.
	 */
	private String getSelectedClassName() {
		
		Object selObj = getSelectedObject();
    	if (selObj == null) return null;
    	String name = null;
    	if(_selManager.getCurrContainerSource() instanceof SnTree){
	    	if (selObj instanceof IClassbrowserNode) {
	    		name = ((IClassbrowserNode)selObj).getClassName();
	    	}
	    }
		else{
			name = selObj.toString();	
		}    	
		
		return name;
	} 

	public boolean isInClassWindow(){
		return true;
	}
	    
	/**
	 * The class currently shown, not the selection; null before any class has loaded.
	 */
	public String getCurrentTypeName(){
		return getCurrentClassName();
	}   
        
    private String getCurrentClassName(){
		return _modelContentCurrent != null ? 
        	_modelContentCurrent.getClassName() : null;
     }

	/**
	 * Passing true makes openWindow lock the reusable unlocked window, which may be this one, and
	 * build a fresh window for the selected class.
	 */
	public void openNewWindow(){
		String className = this.getSelectedClassName();
		if (className == null) return;
		ClassbrowserWindow.openWindow(className, true);
	}
	
	public boolean allowOpenNewWindow(){
		return isClassSelected();
	}
    
    /**
     * Refresh needs a shown class, since it re-roots on getCurrentClassName.
     */
    public boolean isRefreshable(){
    	if(getCurrentClassName() == null) return false;
        return true;
    }	
	
	// Resets the registry and recreates the trees of the current class.
	public void refresh() {
					// The static registry reset runs before the forced re-root, and refresh_class
					// calls this method on every class browser window.
					JClassBrowserService.resetAllRegistry();
		    setRootClass(getCurrentClassName(), true);					
		}    
	
    /**
     * There is no previous entry when the history is empty or its first entry is selected; index
     * -1, nothing selected, counts as having one.
     */
    public boolean hasPrevState(){
		if (_cbClassName == null) return false;
      	if (_cbClassName.getModel().getSize() == 0) return false;
        if (_cbClassName.getSelectedIndex() == 0) return false;

        return true;
	}
       
	public void prev(){
		if (!hasPrevState()) return;			
		int index = _cbClassName.getSelectedIndex();
		String prevClassName = null;
		
		// Example with history A, B, C: selected index 2 goes to B.
		if (index > 0){
			prevClassName = _cbClassName.getItemAt(index - 1).toString();
		}
		else if (index < 0){// if nothing selected in cb, e.g. at startup
			// With nothing selected, prev starts from the last entry: with A, B, C it shows C.
			int idx = _cbClassName.getModel().getSize() - 1;
			prevClassName = _cbClassName.getItemAt(idx).toString();
		}
					
		if (prevClassName != null) setRootClass(prevClassName, false);
	}
    /**
     * A next entry exists only when one is selected and it is not the last: with A, B, C, index 1
     * gives true and index 2 false.
     */
    public boolean hasNextState(){
		if (_cbClassName == null) return false;
		int index = _cbClassName.getSelectedIndex();
			if (index < 0) return false;
      	if (index >= _cbClassName.getModel().getSize() - 1) return false;
        return true;
	}	
    
    public void next(){
		if (!hasNextState()) return;
		int index = _cbClassName.getSelectedIndex();
		if(index < 0) return;
		if (index < _cbClassName.getModel().getSize() - 1) {
			// With A, B, C and index 1 selected, this shows C.
			String nextClassName = _cbClassName.getItemAt(index + 1).toString();
			setRootClass(nextClassName, false);
		}
	}  
	
	/**
	 * Closes this window.
	 */
	public void closeWindow(){
		super.closeWindow();
		__instance = null;
	}
	
	/**
	 * Static creator.
	 * Reuses an unlocked class browser window if there is one.
	 */
	public static ClassbrowserWindow openWindow(final String className){
		// Specman calls in on the ORB thread: build the window on the event thread
		final ClassbrowserWindow[] window = new ClassbrowserWindow[1];
		// invokeAndWait blocks the caller until the event thread has built or reused the window;
		// the one-element array carries the result out of the Runnable, since captured locals must
		// be final.
		SnSwingUtils.invokeAndWait(new Runnable() { public void run() { window[0] = openWindow(className, false); }});
		return window[0];
	}
	public static ClassbrowserWindow openWindow(String className, boolean forceOpenNew){		
		// Only an unlocked window is reused; when none exists, a new one is built and its
		// constructor loads the named class.
		SnWindow win = LockWindowManager.getUnlockedWindow(ClassbrowserWindow.class);
		ClassbrowserWindow window;
		if(win == null){
			window = new ClassbrowserWindow(className);
		}
		else{
			Assert.assert_(win instanceof ClassbrowserWindow);
			window = (ClassbrowserWindow)win;
			// Locking the found window before building a new one leaves the found window on its
			// current class.
			if(forceOpenNew){
				LockWindowManager.lockWindow(window);
				window = new ClassbrowserWindow(className);
			}
			else{
				// Reuse re-roots the found window in place with force false.
				window.setRootClass(className, false);
			}
		}
		window.toFront();
		return window;			
	}
	
	/**
	 * Refresh all class browser windows.
	 */
	public static void refresh_class(){		
		// A null vector ends the refresh with nothing done; otherwise each window resets the
		// registry and re-roots its own current class.
		Vector all = LockWindowManager.getAllWindows(ClassbrowserWindow.class);
		if(all == null)
			return;
		for (int ii = 0; ii < all.size(); ii++){
			Assert.assert_(all.elementAt(ii) instanceof ClassbrowserWindow);
			((ClassbrowserWindow)all.elementAt(ii)).refresh();
		}		
	}
	
	/**
	 * Brings the window forward even for a null item; a name is loaded only when the combo box
	 * editor is a text field.
	 */
	public void popupItemSelected(String item){
		toFront();
		if(item == null) return;
		if(_cbTextMember == null) return;
		
		this.setRootClass(item, false);
	}
    
    //Ctrl+Shift in the class name field completes the typed prefix.
    private void prepareAutoComplete(){
    	
    	// Without a text editor no key listener is added, so the shortcut is absent.
    	if(_cbTextMember == null) return;
	    
	    _cbTextMember.addKeyListener(new KeyListener (){
	      public void keyTyped(KeyEvent e){}
	      public void keyReleased(KeyEvent e){
	      }
	      
	      public void keyPressed(KeyEvent e){
	        // Fires when Shift is pressed while Ctrl is already held; pressing Ctrl after Shift
	        // does not trigger it.
	        if ((e.getKeyCode() == KeyEvent.VK_SHIFT) &&
	            ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0)) {
	          try {
	            // The typed text is wrapped between /^ and / before the service lookup; the result
	            // carries a count, a name array and a too-long flag.
	            String input = "/^"+_cbTextMember.getText()+"/";
	            sn_class_list matches = JClassBrowserService.getEClassBrowserService().get_matching_classes(input, 250);
	            // One match fills the editor and adds the name to the history, but this code does
	            // not call setRootClass; no match beeps.
	            if (matches.n_size == 1) {
	              _cbTextMember.setText(matches.lst_s_classes[0]);
	              _cbClassName.addObject(matches.lst_s_classes[0], true);
	
	            }
	            else if (matches.n_size == 0) {
	              Toolkit.getDefaultToolkit().beep();
	            }
	            else {
	              // The too-long flag is checked only when there is more than one match; the
	              // dialog reports the count and the frame is raised again afterwards.
	              if (matches.f_too_long) {
	                SnOptionPane.showMessageDialog(
	                    "Too many matches (" +
	                    matches.n_size +
	                    ") were found");
					_win.toFront();
	              }
	              else {
	                //Several matches: let the user pick one
	                _cbTextMember.getLocationOnScreen();
	                _cbTextMember.getSize();

                      // Several matches are offered in a popup list; a cancelled popup returns
                      // null and leaves the editor text unchanged.
                      String item = SnPopupList.showPopupList(_cbTextMember, 
						matches.lst_s_classes, CBInheritanceDrawer.getInstance());
					    _win.toFront();
					  if (item == null)
	                	 //Nothing selected (operation terminated)
	                	 return ;
                      
	                  _cbTextMember.setText(item);
	                  _cbClassName.addObject(item, true);
	              }
	            }
	
	          }
	          catch (Exception ex) {
	            // Any exception from the lookup or the dialogs ends the key handling with no
	            // message.
	            return;
	          }
	        }
	      }
	
	    });	
    }

	/**
	 * Test block.
	 */
	public static void main (String[] args) {	
		// With a null name setRootClass returns at once, so this opens an empty browser.
		ClassbrowserWindow win = openWindow(null);
		win.setExitOnClose(true);
	}
	
	
	private void initMenuBar(){
		// Menus reuse the action objects from createAllActions, so a menu item and a toolbar
		// button share one action instance; the filter, sort and configuration items use the
		// static JBrowsersSharedActions fields.
		JMenuBar mainMenu = new JMenuBar();
		
		SnMenu menuFile = new SnMenu("File");
	  
		menuFile.addMenuItem(_newWindowAction);		
		menuFile.addSeparator();

		menuFile.addMenuItem(_showClassAction);
		menuFile.addSeparator();

		menuFile.addMenuItem(_refreshAction); 
		menuFile.addSeparator();
		
		menuFile.addMenuItem(_lockWindowAction);
		menuFile.addMenuItem(_closeWindowAction);
		mainMenu.add(menuFile);

	//VIEW MENU	
		SnMenu menuView = new SnMenu("View");		

		menuView.addMenuItem(_showSourceAction);
		menuView.addSeparator();
		
		menuView.addMenuItem(_editSourceAction);
		menuView.addSeparator();
		
		menuView.addMenuItem(_prevAction);
		menuView.addMenuItem(_nextAction);
		menuView.addSeparator();
		
		menuView.addMenuItem(_expandAllAction);				
		mainMenu.add(menuView);

  	//FILTER MENU
		SnMenu menuFilter = new SnMenu("Filter");
		
		menuFilter.addMenuItem(JBrowsersSharedActions.showFieldsAction);
		menuFilter.addMenuItem(JBrowsersSharedActions.showConstraintsAction);
		menuFilter.addMenuItem(JBrowsersSharedActions.showMethodsAction);
		menuFilter.addMenuItem(JBrowsersSharedActions.showEventsAction);
		menuFilter.addMenuItem(JBrowsersSharedActions.showCoversAction);
		menuFilter.addSeparator();
		
		menuFilter.addMenuItem(JBrowsersSharedActions.sortByKindAction);
		mainMenu.add(menuFilter);
		
	// Tools MENU
		SnMenu menuTools = new SnMenu("Tools");		
		menuTools.addMenuItem(JBrowsersSharedActions.openConfigWindowAction);				
		mainMenu.add(menuTools);

		SnFontUtil.setMenubarFont(mainMenu);

		setJMenuBar(mainMenu);
	}
	//List all actions from first one to the last one
	//The same order is used to generate the toolbar
	private void createAllActions(){
		
		// Null elements are separators
		java.lang.Object emptyAction = null;
		
		// Both lists are created anew here. The popup list gets new window, show class, separator,
		// show source, separator, edit source; the toolbar also gets refresh, prev and next,
		// expand all, the filter and sort actions, configuration, lock and close, grouped by
		// nulls.
		_lstAllActions = new SnVector(10);
		_lstPopupActions = new SnVector(10);
		
		_newWindowAction = new OpenNewWindowAction(this);
		_lstAllActions.addElement(_newWindowAction);
		_lstPopupActions.addElement(_newWindowAction);
		
		_showClassAction = new ShowClassAction(this);
		_lstAllActions.addElement(_showClassAction);
		_lstPopupActions.addElement(_showClassAction);
		// Begin toolbar Sep
		_lstAllActions.addElement(emptyAction);
		
		_refreshAction = new RefreshAction(this);
		_lstAllActions.addElement(_refreshAction);
		
		// End toolbar Sep
		_lstAllActions.addElement(emptyAction);// for toolbar
		
		
		// End popup Sep
		_lstPopupActions.addElement(emptyAction);
		
		_showSourceAction = new ShowSourceAction(this);
		_lstAllActions.addElement(_showSourceAction);
		_lstPopupActions.addElement(_showSourceAction);
		
		_lstAllActions.addElement(emptyAction);
		// End popup Sep
		_lstPopupActions.addElement(emptyAction);
		
		_editSourceAction = new EditSourceAction(this);
		_lstAllActions.addElement(_editSourceAction);
		_lstPopupActions.addElement(_editSourceAction);
		
			// End toolbar Sep
		_lstAllActions.addElement(emptyAction);

		_prevAction = new PrevAction(this);
		_lstAllActions.addElement(_prevAction);
		_nextAction = new NextAction(this, "Show next class in history");
		_lstAllActions.addElement(_nextAction);
		// End toolbar Sep
		_lstAllActions.addElement(emptyAction);
		
		_expandAllAction = new ExpandAllAction(this);
		_lstAllActions.addElement(_expandAllAction);
		// End toolbar Sep
		_lstAllActions.addElement(emptyAction);
		
		_lstAllActions.addElement(JBrowsersSharedActions.showFieldsAction);
		_lstAllActions.addElement(JBrowsersSharedActions.showConstraintsAction);
		_lstAllActions.addElement(JBrowsersSharedActions.showMethodsAction);		
		_lstAllActions.addElement(JBrowsersSharedActions.showEventsAction);
		_lstAllActions.addElement(JBrowsersSharedActions.showCoversAction);
				// End toolbar Sep
		_lstAllActions.addElement(emptyAction);

		_lstAllActions.addElement(JBrowsersSharedActions.sortByKindAction);
		
			// End toolbar Sep
		_lstAllActions.addElement(emptyAction);

		_lstAllActions.addElement(JBrowsersSharedActions.openConfigWindowAction);
		

			// End toolbar Sep
		_lstAllActions.addElement(emptyAction);
		
		// Lock and close appear only in the toolbar list, not the popup list; the File menu adds
		// them separately.
		_lockWindowAction = new LockWindowAction(this);
		_lstAllActions.addElement(_lockWindowAction);

		_closeWindowAction = new CloseWindowAction(this);
		_lstAllActions.addElement(_closeWindowAction);
	}
}
