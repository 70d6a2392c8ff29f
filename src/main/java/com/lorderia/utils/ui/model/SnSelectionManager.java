/*
 * Tracks which one of several registered UI containers (tree, list box, text field, combo box)
 * owns the current selection. addContainer records each container and hooks the manager into its
 * component's selection, item and focus events. Each such event is mapped back to its container. A
 * container that gains a selection, or gains focus while holding one, becomes current: all others
 * are marked inactive and repainted, and the ISnSelectionListeners are told. When the current
 * container loses its selection, no container is current.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.list.SnListBox;
import com.lorderia.utils.tree.SnTree;
import com.lorderia.utils.ui.view.SnComboBox;
import com.lorderia.utils.ui.view.SnTextField;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class SnSelectionManager implements TreeSelectionListener, ListSelectionListener, FocusListener, ItemListener, IDebugMode {

  /**
   * Created by the first addContainer; the event handlers use it without a null check, so
   * containers must be added before events arrive. Each entry is later cast to ISnContainer.
   */
  private SnVector vecSnContainer;
  private SnVector _vecListeners = new SnVector(3);

  /**
   * The container owning the current selection, or null when none does.
   */
  private ISnContainer _currSelectionContainer;


  public SnSelectionManager() {
  }

  public void addContainer(SnTree sn_tree){
    if(vecSnContainer == null)
      vecSnContainer = new SnVector(3);

    vecSnContainer.addElement(sn_tree);

    // The tree reports selection and focus through its JTree, so both listeners go on that
    // component rather than on the wrapper.
    sn_tree.getJTree().addTreeSelectionListener(this);
    sn_tree.getJTree().addFocusListener(this);
  }

  public void addContainer(SnListBox sn_listbox){
    if(vecSnContainer == null)
      vecSnContainer = new SnVector(3);

    vecSnContainer.addElement(sn_listbox);

    sn_listbox.getJList().addListSelectionListener(this);
    sn_listbox.getJList().addFocusListener(this);
  }

  public void addContainer(SnTextField sn_textfield){
    if(vecSnContainer == null)
      vecSnContainer = new SnVector(3);

    vecSnContainer.addElement(sn_textfield);

    sn_textfield.addFocusListener(this);
  }

  public void addContainer(SnComboBox sn_combo){
    if(vecSnContainer == null)
      vecSnContainer = new SnVector(3);

     vecSnContainer.addElement(sn_combo);
	 
	// Focus is tracked on the combo's text field, and item events stand in for selection events.
	sn_combo.getTextField().addFocusListener(this);
	sn_combo.addItemListener(this);
  }  

  // TreeSelectionListener interface
  public void valueChanged(TreeSelectionEvent treeEvent){
    // a tree sent a selection event
    selectionChanged(treeEvent.getSource());
  }

  
  // ListSelectionListener interface
  public void valueChanged(ListSelectionEvent listEvent){
    // a list sent a selection event
    selectionChanged(listEvent.getSource());
  }


  // ItemListener interface
  public void itemStateChanged(ItemEvent e ){
	  selectionChanged( e.getSource() ); 
  }
  
  // UTILS
  private void selectionChanged(Object source){
	ISnContainer snContainer = null;
    
    for(int i=0;i< vecSnContainer.size();i++){
      ISnContainer tempSnContainer = (ISnContainer)vecSnContainer.elementAt(i);
	  Object selectionModel = tempSnContainer.getSelectionModel();
      // Matching either the container's source or its selection model lets an event resolve to its
      // container whether the component or its model raised it.
      if(tempSnContainer.getSource() == source || selectionModel == source){
        snContainer = tempSnContainer;
        break;
      }
    }
    
	  // Events from components not registered here are ignored.
	  if (snContainer == null) return;

    // update the selection status of this container
    if(snContainer.hasSelection()){
      // Even if this container is already current, the reset repeats and listeners are notified
      // again.
      setCurrSelectionContainer(snContainer);	
    }
    else if(snContainer == _currSelectionContainer){
      // no selection in current sn container, reset container
      resetCurrSelectionContainer();
    }
  }

  // ************************** public methods
  public ISnContainer getCurrContainerSource(){
	return _currSelectionContainer;
  }

  /**
   * Public path to the same switch; the argument must not be null because setActive is called on
   * it.
   */
  public void setActive(ISnContainer snContainer){
    // make active the container & reset all others
    setCurrSelectionContainer(snContainer);
  }

  public boolean hasSelection(){
    // True only if a current container exists and still reports a selection at the time of the
    // call.
    if(_currSelectionContainer != null && _currSelectionContainer.hasSelection()){
      return true;
    }

    return false;
  }


  public void addListener(ISnSelectionListener l){
	    if(!_vecListeners.contains(l)){
	      _vecListeners.addElement(l);
	    }
  }

  public void addVecOfListeners(SnVector vecOfListeners){
    for(int i=0;i<vecOfListeners.size();i++){
      Object listener = vecOfListeners.elementAt(i);
      // Null entries are skipped; every other entry must be an ISnSelectionListener or the cast
      // fails, and addListener drops duplicates.
      if(listener != null)
        this.addListener((ISnSelectionListener)listener);
    }
  }  

  public void removeListener(ISnSelectionListener l){
    _vecListeners.removeElement(l);
  }


  /**
   * Notifies listeners without changing which container is current.
   */
  public void forceFireSelectionChanged(){
    this.fireSelectionChanged();
  }

  protected void fireSelectionChanged(){
    if(_vecListeners == null || _vecListeners.size() <= 0){
      return;
    }

    Enumeration E = _vecListeners.elements();    
    
    while(E.hasMoreElements()){
      ISnSelectionListener l = (ISnSelectionListener)E.nextElement();

      l.selectionChanged();
    }
  }

  // FocusListener interface
  public void focusGained(FocusEvent e){
    focusChanged(e);    
  }

  public void focusLost(FocusEvent e){
    focusChanged(e);
  }

  /**
   * Gained and lost events are handled alike: the scan asks each container whether it has focus
   * now, instead of looking at the event's component, and stops at the first one that does.
   */
  public void focusChanged(FocusEvent e){
    ISnContainer snContainer = null;
    int i=0;
    
    while(i < vecSnContainer.size()){
      ISnContainer tempSnContainer = (ISnContainer)vecSnContainer.elementAt(i);
      if(tempSnContainer.hasFocus()) {
        // found container that was focused
        if(tempSnContainer.hasSelection()){
          // container was focused and has selection
          snContainer = tempSnContainer;          
        } else{
          // no selection in new container member
          // focused shared -> do not change selection container          
        }

        break;
      }

      i++;
    }

    // If no container has focus, or the focused one has no selection, the current container stays
    // as it was, so focus moving to an empty member keeps the previous selection.
    if(snContainer == null)
      return;

    // validate selection + repaint
    Assert.print("F: " + snContainer);
    setCurrSelectionContainer(snContainer);
  }

  /**
   * Other containers are deactivated first, then the given one is activated and repainted, and
   * listeners are told last so they see the final state.
   */
  private void setCurrSelectionContainer(ISnContainer currSnContainer){
    // make sure all other containers are marked un selected
    for(int i=0;i<vecSnContainer.size();i++){
      ISnContainer snContainer = (ISnContainer)vecSnContainer.elementAt(i);
      if(snContainer == currSnContainer)
        continue;

      resetContainerActive(snContainer);
    }

    // now make sure the current container is marked selected
    this._currSelectionContainer = currSnContainer;
    _currSelectionContainer.setActive(true);
    if(_currSelectionContainer instanceof Component){
      ((Component)_currSelectionContainer).repaint();
    }
    
    this.fireSelectionChanged();
  }

  /**
   * Clears the active mark on every container and leaves none current before notifying.
   */
  private void resetCurrSelectionContainer(){
    // reset all containers
    for(int i=0;i<vecSnContainer.size();i++){
      ISnContainer snContainer = (ISnContainer)vecSnContainer.elementAt(i);
      resetContainerActive(snContainer);
    }

    this._currSelectionContainer = null;
    this.fireSelectionChanged();
  }

  private void resetContainerActive(ISnContainer snContainer){
    // Containers that are already inactive are skipped, so they are not repainted needlessly.
    if(!snContainer.isActive()){
      return;
    }
    
    snContainer.setActive(false);
    if(snContainer instanceof Component){
      ((Component)snContainer).repaint();
    }
  }


} // SnSelectionManager class
