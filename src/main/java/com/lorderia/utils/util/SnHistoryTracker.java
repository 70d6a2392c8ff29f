package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.AbsSelectionManager;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.ui.view.SnTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;

/**
 *	Holds items, tracks the last selection, and provides history functions: back, next, hasBack, hasNext.
 *	selecting an item clears the history of "next"'s items.
 *
 *	use this tracker to behave as a selection manager:
 *		add the item to the collection by setSelection(item);
 *		get the current item by getSelection();
 *
 *	Example:
 *			// works with SWING listeners.
 *			SnHistoryTracker aTracker = new SnHistoryTracker();
 *			aTracker.addSelectionListener(aMyListener);
 *			aTracker.setSelection(item);
 *			while (aTracker.hasNext()) aTracker.next();
 *			while (aTracker.hasBack()) aTracker.back();
 *			aTracker.clear();
*/
public class SnHistoryTracker extends AbsSelectionManager implements
		IDebugMode {

	private SnVector _vecOfItems;
	/**
	 * Index of the current item in _vecOfItems; -1 means the history is empty. Index 0 is the
	 * oldest item.
	 */
	private int _nCurrPosition;

	public SnHistoryTracker() {
		this(15);
	}

	public SnHistoryTracker(int nSize) {
		_vecOfItems = new SnVector(nSize);
		internalReset();
	}

	private void internalReset() {
		_vecOfItems.removeAllElements();
		_nCurrPosition = -1;
	}

	public void setSelection(Object o) {
		// Selecting the item that is already current, by reference, leaves the history untouched.
		if (o == getSelection()) {
			return;
		}
		// move to the selected new location,
		// meaning we lose the "next" items, or if the bottom was not reached,
		// we invalidate a future branch, since a new user defined item
		// is selected
		for (int i = _vecOfItems.size() - 1; i > _nCurrPosition; i--) {
			_vecOfItems.removeElementAt(i);
		}
		// Example: items [A,B,C] at position 0; selecting D drops C and B, giving [A,D] at
		// position 1.
		_vecOfItems.addElement(o);
		_nCurrPosition++;
		super.setSelection(o);
	}

	public void clear() {
		internalReset();
		// This runs even when the history was already empty.
		fireSelectionChanged();
	}

	public boolean hasBack() {
		// Position 0 has nothing before it, and -1 means the history is empty.
		if (_nCurrPosition <= 0) {
			return false;
		}
		return true;
	}

	public Object back() {
		if (!hasBack()) {
			return null;
		}
		_nCurrPosition--;
		// This calls the superclass directly. Calling this class's setSelection would cut off the
		// forward items and append a duplicate.
		super.setSelection(_vecOfItems.elementAt(_nCurrPosition));
		return getSelection();
	}

	/**
	 * Returns the previous item without moving the position.
	 */
	public Object getBack() {
		if (!hasBack()) {
			return null;
		}
		return _vecOfItems.elementAt(_nCurrPosition - 1);
	}

	public boolean hasNext() {
		// Also false when the history is empty: -1 >= -1.
		if (_nCurrPosition >= _vecOfItems.size() - 1) {
			return false;
		}
		return true;
	}

	public Object next() {
		if (!hasNext()) {
			return null;
		}
		_nCurrPosition++;
		super.setSelection(_vecOfItems.elementAt(_nCurrPosition));
		return getSelection();
	}

	/**
	 * Returns the following item without moving the position.
	 */
	public Object getNext() {
		if (!hasNext()) {
			return null;
		}
		return _vecOfItems.elementAt(_nCurrPosition + 1);
	}

	public Object getSelection() {
		if (_nCurrPosition < 0) {
			return null;
		}
		return _vecOfItems.elementAt(_nCurrPosition);
	}

	/**
	 * Shows one line per item, with the current item marked ">> " and the others " o ". Example:
	 * [A,B] at position 1 gives " o A\n>> B".
	 */
	public String getPrettyStr() {
		if (_vecOfItems.isEmpty()) {
			return "Empty.";
		}
		String sTemp = "";
		for (int i = 0; i < _vecOfItems.size(); i++) {
			if (i > 0) {
				sTemp += "\n";
			}
			String sPrefix = " o ";
			if (_nCurrPosition == i) {
				sPrefix = ">> ";
			}
			sTemp += sPrefix + _vecOfItems.elementAt(i);
		}
		return sTemp;
	}

	/**
	 * Demo window: the buttons step through the history, and pressing Enter in the text field
	 * selects its text.
	 */
	public static void main(String[] args) {
	    GeneralWindow aWin = new GeneralWindow("History", true);
	    final SnHistoryTracker historyTracker = new SnHistoryTracker();

	    aWin.setVerticalLayout();

	    final JTextArea textArea = new JTextArea(10, 50);
	    textArea.setAlignmentY(0);

	    JButton aButton1 = new JButton("Next =>");
	    aButton1.setAlignmentY(0);
	    aButton1.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                    historyTracker.next();
	                    textArea.setText(historyTracker.getPrettyStr());
	            }
	    });

	    JButton aButton2 = new JButton("<= Back");
	    aButton2.setAlignmentY(0);
	    aButton2.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                    historyTracker.back();
	                    textArea.setText(historyTracker.getPrettyStr());
	            }
	    });

	    final SnTextField textNew = new SnTextField(50);
	    textNew.setAlignmentY(0);
	    textNew.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                    historyTracker.setSelection(textNew.getText());
	                    textArea.setText(historyTracker.getPrettyStr());
	            }
	    });

	    aWin.getContentPane().add(textArea);
	    aWin.getContentPane().add(aButton1);
	    aWin.getContentPane().add(aButton2);
	    aWin.getContentPane().add(textNew);
	    aWin.pack();
	    aWin.show();
	  }
}
