/*
 * Supplies a column's value for a given row index.
 */
package com.lorderia.utils.table;

public interface ITableColumnService
{
    abstract public Object getValueAt(int nRowId);
}
