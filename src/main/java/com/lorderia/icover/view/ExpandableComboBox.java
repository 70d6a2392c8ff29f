/*
 * Editable combo box whose list grows with values that are selected in code or confirmed by the
 * user, reporting choices to an IExpandableComboBoxListener. Pressing Enter in the editor passes
 * the typed text to that listener, which returns the value to select, or null to keep the previous
 * selection. Selections made from the list are forwarded through itemWasSelected. The addFirst
 * flag puts new values at the top instead of the bottom, and reorderAsLifo moves a reused value to
 * the new-item position.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.IExpandableComboBoxListener;
import com.lorderia.utils.util.ISpecman;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class ExpandableComboBox extends JComboBox implements ISpecman
{
  
  private boolean     	_addFirst;
  private boolean     	_reorderAsLifo;
  private DefaultComboBoxModel _theModel;
  private Vector vecOfObjectValidators;
  private IExpandableComboBoxListener 	_theManager;
  private JTextField    _editorTextField;
  
	private boolean iAmValid() {
		if (_theModel == null || _theManager == null) {
			return false;
		}
		return true;
	}
  /**
   * Expects _theModel to have been created by the calling constructor, since it is installed here.
   */
  private void init( IExpandableComboBoxListener listener, boolean addFirst, boolean reorderAsLifo) {  
    _theManager= listener;
	_addFirst= addFirst;
	_reorderAsLifo= reorderAsLifo;
    setModel( _theModel);
    setEditable( true);
    addActionListener( new TheActionListener());
    // The cast relies on the combo's editor component being a JTextField, as it is for the default
    // Swing editor.
    _editorTextField= (JTextField) this.getEditor ().getEditorComponent ();
	Insets myNiceInsets= new Insets(3, 0, 0, 0);
    _editorTextField.setMargin(myNiceInsets);
    _editorTextField.addKeyListener( new TheKeyListener ());
    Dimension myNiceDimension= new Dimension( 0, View.DEFAULT_ROW_HEIGHT);
    _editorTextField.setMinimumSize ( myNiceDimension);
    _editorTextField.setPreferredSize ( myNiceDimension);
    _editorTextField.setMaximumSize ( new Dimension( 5000, View.DEFAULT_ROW_HEIGHT));
    // The box itself is pinned to 100 by 20 pixels, while the editor field's height follows
    // View.DEFAULT_ROW_HEIGHT.
    this.setMinimumSize( new Dimension( 100, 20));
    this.setMaximumSize( new Dimension( 100, 20));
    this.setPreferredSize( new Dimension(100, 20));
  }
  public ExpandableComboBox( IExpandableComboBoxListener listener, boolean addFirst, boolean reorderAsLifo) {
	_theModel= new DefaultComboBoxModel();
	init( listener, addFirst, reorderAsLifo);
  }
  /**
   * When c is true the caller's vector is handed to the model directly, so later list changes show
   * up in it; otherwise a shallow copy keeps the caller's vector untouched.
   */
  public ExpandableComboBox( IExpandableComboBoxListener listener, Vector vec, boolean c, boolean addFirst, boolean reorderAsLifo) {
	Vector vecItems;
	if( !c) {
		vecItems= new Vector();
		for ( int indx= 0; indx < vec.size(); indx++)
			vecItems.addElement( vec.elementAt( indx));
	} else
		vecItems= vec;
	_theModel= new DefaultComboBoxModel( vecItems);
	init( listener, addFirst, reorderAsLifo);
  }
	public boolean isValid() {
		return( super.isValid() && iAmValid());
	}
  public void setEditorText( String s) {
    _editorTextField.setText( s);
  }

  // selects the value, adding it if missing; an existing value is re-inserted when reordering as LIFO
  public void setItem( String value) {
    // Null clears the selection and leaves the list unchanged.
    if ( value == null) {
      setSelectedItem( null); 
    } else {
      int indx= _theModel.getIndexOf( value);
      if ( indx >= 0) {
	// Example: items [a, b, c] with addFirst and reorderAsLifo both true; setItem("c") removes c
	// and inserts it at 0, giving [c, a, b], then selects it. With reorderAsLifo false the list
	// stays [a, b, c] and c is simply selected.
	if ( _reorderAsLifo) {
	  // selected Item might be the current value
	  setSelectedItem( null);
	  removeItemAt ( indx);
	  putNewItem( value);
	}
      } else
	putNewItem( value);
      setSelectedItem( value);
    } 
  }
  private void putNewItem ( String value) {
    if ( _addFirst)
      insertItemAt( value, 0);
    else
      addItem( value);
  }
  
  static class TheMouseListener extends MouseAdapter {
    private ExpandableComboBox box;
    public void mousePressed (MouseEvent e) {
    }
    TheMouseListener ( ExpandableComboBox codsu) {
      box= codsu;
    }
  }
  class TheEditorActionListener implements ActionListener {
    public void actionPerformed( ActionEvent e) {
    }
  }
  class TheActionListener implements ActionListener  {
    public void actionPerformed( ActionEvent e) {
      // Actions raised by the editor field are not forwarded; typed text reaches the listener
      // through the Enter key handler.
      if ( e.getSource () == _editorTextField) {
      } else {
	// A null selection, such as one cleared during a LIFO reorder, is not reported to the
	// listener.
	if ( getSelectedItem () == null)
	  return;
	_theManager.itemWasSelected( getSelectedItem().toString ());
      }
    }
  }
  class TheKeyListener implements KeyListener {
    public void keyTyped( KeyEvent e) { 
    }
    public void keyPressed( KeyEvent e) {
      if ( e.getSource () == _editorTextField) {
	if ( e.getKeyCode () == KeyEvent.VK_ENTER) {
	  String myStr= _editorTextField.getText();
	  String mAct= _theManager.aStringWasEntered( myStr);
	  // A null answer restores the previous item. Clearing the selection first makes the
	  // reselection a real change, so the editor shows that item again instead of the typed text.
	  if ( mAct == null) {
	    String oldItem= ( String) getSelectedItem ();
	    setSelectedItem( null);
	    setItem( oldItem);
	  } else {
	    setItem( mAct);
	  }
	}
      }
    }
    public void keyReleased( KeyEvent e) {
    }
  }

}
