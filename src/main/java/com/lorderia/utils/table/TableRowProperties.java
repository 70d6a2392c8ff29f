/*
 * Names a table row and carries its editable flag, which starts false. The name is also its string
 * form, which TableRow.toString uses.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.ISpecman;

public class TableRowProperties implements ISpecman {
	private String _sName;
	private boolean _fEditable;

	public TableRowProperties(String rowName) {
		_sName = rowName;
	}
	
	public String getName() {return _sName;}
	
	public String toString() {return _sName; }

	public boolean isEditable() { return _fEditable; }
	
	public void setEditable(boolean fEditable) { this._fEditable = fEditable; }
	
	private boolean iAmValid() {
		boolean isValid = true;

		return isValid;
	}
	
	public boolean isValid() {
		return iAmValid();
	}
}
