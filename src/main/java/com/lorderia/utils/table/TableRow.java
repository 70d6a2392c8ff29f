/*
 * One table row: its row properties plus a vector of cell values indexed by column. The
 * constructor and setValues store the given vector itself, so writes made through setValueAt are
 * seen by anyone else holding that vector.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnVector;

public class TableRow implements ISpecman {

	/**
	 * Where the table properties will get saved
	 */
	private TableRowProperties _rowProperties;
	private SnVector /* <Object> */ _vecOfCells;

	public TableRow (TableRowProperties rowProperties, SnVector vOfValues) {
		_vecOfCells = vOfValues;
		_rowProperties = rowProperties;
	}

	public String toString() {
		String str = "";
		// A row with no properties prints as an empty string.
		if (_rowProperties != null) {
			str = _rowProperties.toString();
		}
		return str;
	}

	private int getCellsCount() {
		int cellsCount = 0;
		if (_vecOfCells != null) {
			cellsCount =_vecOfCells.size();
		}
		return cellsCount;
	}

	private boolean iAmValid() {
		boolean isValid = true;
		// Valid only when every cell is a DefaultRowObject; a null or empty cell vector counts as
		// valid.
		for (int i = 0;i< getCellsCount(); i++) {
			if (!(_vecOfCells.elementAt(i) instanceof DefaultRowObject)) {
				isValid = false;
			}
		}
		return isValid;
	}
	
		public boolean isValid() {
			return iAmValid();
		}

	public Object getValueAt(int columnIndex) {
		return _vecOfCells.elementAt(columnIndex);
	}

	public void setValueAt(Object value, int columnIndex) {
		_vecOfCells.setElementAt(value,columnIndex);
	}
	
	public void setValues(SnVector vOfValues) {_vecOfCells = vOfValues;}
	
	public boolean isEditable() { return _rowProperties.isEditable(); }	
}
