/*
 * Gives a row's cell value by column index.
 */
package com.lorderia.utils.table;

public interface ITableRow
{
    public Object getCell(int nColId);
}
