/*
 * Base for Swing table models whose columns are described by a vector of TableColumnProperties and
 * whose rows are a vector of TableRow objects built from TableRowProperties. Listener registration
 * and every change event go to a private DefaultTableModel. The IDynamicTable mutators therefore
 * first change the vectors and then fire the matching event through that delegate. Column name,
 * class and editability come from the column properties, and a row's properties can also make its
 * cells editable.
 */
package com.lorderia.utils.table;

import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.util.SnVector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

public abstract class AbsSnTableModel extends AbsContainer implements ITableValidatable, IDynamicTable
{
    public AbsSnTableModel()       { this(null, null); }
    public AbsSnTableModel(SnVector colsProperties) { this(colsProperties, null); }
    public AbsSnTableModel(SnVector colsProperties, SnVector rows)
    {
        _vecOfColumnsProperties = colsProperties; 
        internalBuildRows(rows);
    }
    /**
     * Wraps each TableRowProperties in a new TableRow with no values. A null or empty argument
     * yields an empty row vector, so this method never leaves _vecOfRows null. An element of
     * another type throws ClassCastException.
     */
    private void internalBuildRows(SnVector rows)
    {
            int j;
            SnVector vRows = new SnVector();
            // no rows given: start with an empty row list
            for(j=0; rows != null && j<rows.size();j++)
            {
                TableRowProperties rowProp = (TableRowProperties) rows.elementAt(j);
                TableRow row = new TableRow(rowProp, null);
                vRows.addElement(row);
            }
            _vecOfRows = vRows;
    }
    /**
     * Checks that every column entry is a TableColumnProperties and every row a TableRow. With
     * null vectors both counts are 0, so the model reports valid.
     */
    private boolean iAmValid()
    {
        boolean bValidFlag = true;
         // validate the Columns
        for (int i = 0 ; i < getColumnCount(); i++)
        {
            if (! (_vecOfColumnsProperties.elementAt(i) instanceof TableColumnProperties))
                bValidFlag =  false;
        }
        // validate the rows
        for (int i = 0 ; i < getRowCount(); i++)
        {
            if (! (_vecOfRows.elementAt(i) instanceof TableRow))
                bValidFlag = false;
        }
        return bValidFlag;
    }
    public boolean isValid()
    {
        return iAmValid();
    }
    public boolean isValidRowId (int nRowId)
    {
        // Accepts 0 to getRowCount()-1: with 3 rows, ids 0, 1 and 2 pass and 3 fails.
        if ( (nRowId < 0) || (nRowId >= getRowCount()) )
            return false;
        return true;
    }
    public boolean isValidColId (int nColId)
    {
        if ( (nColId < 0) || (nColId >= getColumnCount()) )
            return false;
        return true;
    }
    protected TableRow getTableRow(int nRowId)
    {
        return (TableRow) _vecOfRows.elementAt(nRowId);
    }
    protected TableColumnProperties getTableColumnProperties(int nColId)
    {
        return (TableColumnProperties) _vecOfColumnsProperties.elementAt(nColId);
    }

    /**
     * A null column vector counts as zero columns, which also keeps the loops in iAmValid and
     * findColumn from touching it.
     */
    public int getColumnCount()
    {
        int numofColumns = 0;
        if (null != _vecOfColumnsProperties)
            numofColumns = _vecOfColumnsProperties.size();
        return numofColumns;
    }
    public int getRowCount()
    {
        int numOfRows = 0;
        if (null != _vecOfRows)
            numOfRows = _vecOfRows.size();
        return numOfRows;
    }
    public String getColumnName(int column)
    {
       return ((TableColumnProperties) this._vecOfColumnsProperties.elementAt(column)).getTitle();
    }
    /**
     * Returns the first column whose title equals the name. With no match it falls back to the
     * delegate, which has no columns and so returns -1.
     */
    public int findColumn(String strColumnName)
    {
        for (int i = 0; i < getColumnCount(); i++)
        {
            if (strColumnName.equals(getColumnName(i)))
                return i;
        }
        return _tableModel .findColumn(strColumnName);
    }
    /**
     * For a column marked show-by-class, reports the runtime class of the row 0 value, e.g.
     * Integer.class when that cell holds an Integer. Otherwise, or with no rows or a null first
     * value, the delegate answers Object.class.
     */
    public Class getColumnClass(int column)
    {
        if ( ((TableColumnProperties) _vecOfColumnsProperties.elementAt(column)).isShowByClass()
                && getRowCount() > 0 && getValueAt(0 , column) != null)
            return getValueAt(0 , column).getClass();
        return _tableModel.getColumnClass(column);
    }
    public boolean isCellEditable(int row, int column)
    {
        TableColumnProperties colProp = (TableColumnProperties) _vecOfColumnsProperties.elementAt(column);
        TableRow rowObj = getTableRow(row);
        // A cell is editable when either its column or its row allows editing.
        if (colProp.isEditable() || rowObj.isEditable())
            return true;
        return false;
    }
    /**
     * Listeners are kept on the delegate, so the events they receive carry the delegate, not this
     * model, as their source.
     */
    public void addTableModelListener(TableModelListener l) {
        _tableModel.addTableModelListener(l);
    }
    public void removeTableModelListener(TableModelListener l) {
        _tableModel.removeTableModelListener(l);
    }
    public void fireTableDataChanged() {
        _tableModel.fireTableDataChanged();
    }
    public void fireTableStructureChanged() {
        _tableModel.fireTableStructureChanged();
    }
    public void fireTableRowsInserted(int firstRow, int lastRow) {
        _tableModel.fireTableRowsInserted(firstRow, lastRow);
    }
    public void fireTableRowsUpdated(int firstRow, int lastRow) {
        _tableModel.fireTableRowsUpdated(firstRow, lastRow);
    }
    public void fireTableRowsDeleted(int firstRow, int lastRow) {
        _tableModel.fireTableRowsDeleted(firstRow, lastRow);
    }

    public void fireTableCellUpdated(int row, int column) {
        _tableModel.fireTableCellUpdated(row, column);
    }
    public void fireTableChanged(TableModelEvent e) {
        _tableModel.fireTableChanged(e);
    }
    protected SnVector _vecOfRows;
    protected SnVector _vecOfColumnsProperties;
    private DefaultTableModel _tableModel = new DefaultTableModel(); //delegate Model
    /**
     * These container hooks report no children and no parent.
     */
    protected int getContainerSize()        { return 0; }
    protected IContainer getContainerChild(int i)   { return null; }
    protected IContainer getContainerParent()       { return null; }
    public void updateCell(Object aValue, int row, int column)
    {
    }
    /**
     * Replaces both vectors and rebuilds the rows before firing, so listeners read the new state.
     */
    public void rebuild(SnVector rows, SnVector cols)
    {
        _vecOfColumnsProperties =cols;
        internalBuildRows(rows);
        fireTableDataChanged();
    }
    public void insertRow(TableRowProperties rowProp, SnVector values, int row)
    {
        TableRow tableRow = new TableRow(rowProp, values);
        // The row is inserted before the event fires, so listeners find it at index row; later
        // rows shift down by one.
        _vecOfRows.insertElementAt(tableRow, row);
        fireTableRowsInserted(row, row);
    }
    public void removeRow(int row)
    {
        _vecOfRows.removeElementAt(row);
        fireTableRowsDeleted(row, row);
    }
    public void updateRow(SnVector values, int row)
    {
        TableRow tableRow = getTableRow(row);
        tableRow.setValues(values);
        fireTableRowsUpdated(row, row);
    }
    public void insertColumn(TableRowProperties colProp, int col)
    {
        // Column changes fire a structure change rather than a row event, because the set of
        // columns itself changes.
        _vecOfColumnsProperties.insertElementAt(colProp, col);
        fireTableStructureChanged();
    }
    public void removeColumn(int col)
    {
        _vecOfColumnsProperties.removeElementAt(col);
        fireTableStructureChanged();
    }
    public void updateColumnProperties(TableRowProperties colProp, int col)
    {
        _vecOfColumnsProperties.setElementAt(colProp, col);
        fireTableStructureChanged();
    }

}
