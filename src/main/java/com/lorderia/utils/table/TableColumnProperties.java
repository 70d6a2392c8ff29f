/*
 * Describes one column: a name that is also its string form, a display title, a show-by-class
 * flag, an editable flag and an optional service that supplies cell values by row. New columns are
 * shown by class and are not editable.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.ISpecman;

public class TableColumnProperties implements ISpecman {
	private String _sName;
	private String _sTitle;
	private boolean _fShowByClass;
	private boolean _fEditable;

	/**
	 * May be null. SnTableRowModel needs it to read values, while the matrix demo in SnTable
	 * passes null.
	 */
	private ITableColumnService _columnService;
	
	public TableColumnProperties(String columnName, String columnTitle, ITableColumnService columnService) {
		_sName = columnName;
		_sTitle = columnTitle;
		_fShowByClass = true;
		_fEditable = false;
		
		_columnService = columnService;
	}
	
	public String getName() {return _sName;}
	
	public String getTitle() {return _sTitle;}
	
	public String toString() {return _sName; }

	public ITableColumnService getService() {return _columnService;}
	
	/**
	*
	* set showing according to class
	* @param fShowByClass - if false will show what provided
	*/
	public void setShowByClass(boolean fShowByClass) {
		_fShowByClass = fShowByClass;
	} 	
	public boolean isShowByClass() {return _fShowByClass;}
	
	/**
	*
	* whether the column is editable
	*
	*/
	public boolean isEditable() { return _fEditable; };
	
	public void setEditable(boolean fEditable) {_fEditable = fEditable;};
	
		private boolean iAmValid() {
			boolean isValid = true;
	
			return isValid;
		}
		
		public boolean isValid() {
			return iAmValid();
		}
}
