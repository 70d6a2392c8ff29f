/*
 * Operations that change a table's rows and columns by index or replace both at once; the column
 * operations take TableRowProperties as the column description.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.SnVector;

public interface IDynamicTable
{
    public void insertRow(TableRowProperties rowProp, SnVector values, int row);
    public void removeRow(int row);
    public void updateRow(SnVector values, int row);
    public void insertColumn(TableRowProperties rowProp, int col);
    public void removeColumn(int col);
    public void updateColumnProperties(TableRowProperties rowProp, int col);
    public void rebuild(SnVector rows, SnVector cols);
}
