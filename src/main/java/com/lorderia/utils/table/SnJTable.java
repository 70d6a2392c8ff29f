/*
 * JTable subclass that mirrors JTable's constructors and adds helpers to set preferred column
 * widths, switch between single and multiple-interval selection, and return the model cast to
 * AbsSnTableModel.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.ISnCellDrawer;

import java.lang.reflect.Array;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class SnJTable extends JTable implements IDebugMode
{
    public SnJTable()
    {
        super();
        init();
    }
    public SnJTable (int nNumRows, int nNumCols)
    {
        super(nNumRows, nNumCols);
        init();
    }
    public SnJTable (Vector rowData, Vector colNames)
    {
        super(rowData, colNames);
        init();
    }
    public SnJTable(Object[][] rowData, Object[] columnNames)
    {
        super(rowData, columnNames);
        init();
    }
    public SnJTable(TableModel dm)
    {
        super(dm);
        init();
    }
    public SnJTable(TableModel dm, TableColumnModel cm)
    {
        super(dm, cm);
        init();
    }
    public SnJTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
    {
        super(dm, cm, sm);
        init();
    }
    private void init()
    {
    }

    public void setPreferredColumnWidth (int columnId, int preferredWidth)
    {
        getColumnModel().getColumn(columnId).setPreferredWidth(preferredWidth);
    }
    /**
     * Throws ClassCastException if the table's model is not an AbsSnTableModel.
     */
    public AbsSnTableModel getSnModel()
    {
        return (AbsSnTableModel) getModel();
    }
    /**
     * Sets widths by position, so entry i goes to column i of the column model. The array must not
     * be longer than the column count, because getColumn throws for an index past the last column.
     * A null entry throws NullPointerException.
     */
    public void setPreferredColumnWidth (Integer widths[])
    {
        Integer width = null;
        int nLen = Array.getLength(widths);
        for (int i = 0 ; i < nLen ; i++)
        {
            getColumnModel().getColumn(i).setPreferredWidth(widths[i].intValue());
        }
    }
    /**
     * True allows one selected item at a time; false allows any set of ranges, including gaps.
     */
    public void enableSingleSelection(boolean set)
    {
        if (set)
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        else
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    
    private ISnCellDrawer _cellDrawer;
}
