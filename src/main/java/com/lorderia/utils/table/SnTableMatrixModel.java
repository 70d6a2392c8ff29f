/*
 * Table model that keeps each row's values in a TableRow and reads and writes cells through it.
 * The constructor fills rows from an array of SnVectors, one per row, by calling updateRow for
 * each index. setValueAt keeps Integer cells numeric, while updateCell writes any value and
 * signals an update for the whole row.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.SnVector;

public class SnTableMatrixModel extends AbsSnTableModel {
    public SnTableMatrixModel() {
        this(null,null,null);
    }

    public SnTableMatrixModel(SnVector vColumnProp) {
        this(vColumnProp,null,null);
    }

    public SnTableMatrixModel(SnVector vColumnProp, SnVector vRowProp, SnVector rowData[]) {
    	
		super(vColumnProp,vRowProp);

		// initing table data
		if (rowData != null) {
			int rowCount = rowData.length;
        	internalSetData(rowCount, rowData);
		}
    }

    /**
     * Entry i of the array goes to row i, so the array needs at least rowCount entries.
     */
    private void internalSetData(int rowCount, SnVector vOfvOfRowValues[]) {
		for (int i = 0; i < rowCount; i++) {
			updateRow(vOfvOfRowValues[i],i);
		}
    }

	public boolean isValid() {
		return iAmValid();
	}
    
    private boolean iAmValid() {
        boolean fValid = true;
		return super.isValid();
    }
    
    public Object getValueAt(int row, int column) {
        return getTableRow(row).getValueAt(column);
    }

	/**
	* 	Keeps Integer cells as Integer: a non-Integer value is parsed,
	* 	and a value that cannot be parsed is ignored.
	*/
    public void setValueAt(Object value, int row, int column) {
    	TableRow tableRow = getTableRow(row);
    	
		boolean fToUpdate = true;
        Object objectToSet = value;
		// Example: a cell holding Integer 5 that is given "12" stores Integer 12. Given "abc",
		// parsing fails, nothing is stored and no event fires.
		if ((getValueAt(row,column) instanceof Integer)) {
			if (!(value instanceof Integer)) { 
				try {
					objectToSet = new Integer(value.toString());
				} catch (NumberFormatException e) {
					fToUpdate = false;
				}
			}
		}

		if (fToUpdate) {
	        tableRow.setValueAt(objectToSet,column);
	    	fireTableCellUpdated(row, column);
		}
    }    

    public void setData(SnVector vOfvOfRowValues[]) {
    	// Uses the current row count, so the array must hold an entry for each existing row.
    	internalSetData(getRowCount(),vOfvOfRowValues);
    }
    
    /**
     * Requests update for the specified cell
     */
    public void updateCell(Object value, int rowIndex, int columnIndex) {
    	// Unlike setValueAt, this does no parsing, and the event covers the whole row rather than
    	// the single cell.
    	TableRow tableRow = getTableRow(rowIndex);    	
       	tableRow.setValueAt(value,columnIndex);
    	fireTableRowsUpdated(rowIndex,rowIndex);
    }

}
