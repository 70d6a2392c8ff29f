/*
 * Table model over a ListModel whose row count is the list size and where every cell of a row
 * returns that row's list element, whatever the column. The column count comes from a fixed number
 * or from the size of a header Vector, and column names fall back to the column index as text when
 * no headers are given. setModel swaps the data and fires a full data-changed event.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.table.AbstractTableModel;

public class DefaultContainerTableModel extends AbstractTableModel implements ISpecman 
{

	private ListModel  _data;
    private int  _columnsCount;
    private Vector _vecOfHeaders;


	public DefaultContainerTableModel(ListModel data,int columnsCount)
	{
		_data = data;
		_columnsCount  = columnsCount;
	}

	public DefaultContainerTableModel(int columnsCount)
	{
		this(null,columnsCount);
	}

	public DefaultContainerTableModel(ListModel data, Vector vec)
	{
		// Column count equals the header count, so there is one header per column; each header
		// must be a String because getColumnName casts it.
		this(data,vec.size());
		_vecOfHeaders = vec;
	}

	public DefaultContainerTableModel(Vector vec)
	{
		this(vec.size());
		_vecOfHeaders = vec;
	}
	public void setModel(ListModel data)
	{
		_data  = data;
		fireTableDataChanged();
	}

	public ListModel getModel()
	{
		return _data;
	}

	public int getColumnCount() 
	{
		 return _columnsCount;
	}

    public int getRowCount() 
	{ 
		if (_data != null)
			return _data.getSize(); 
		else
			return 0;
    }

	public String getColumnName(int col) 
	{
		if (_vecOfHeaders!=null)
			return (String) _vecOfHeaders.elementAt(col); 
		else
			return new Integer(col).toString();
    }

	public Object getValueAt(int row, int col) 
	{
		// col is ignored, so a row with three columns shows the same element three times.
		if (_data != null)
			return _data.getElementAt(row);
		
		return null;
    }

	public Class getColumnClass(int c) 
	{
        // Returns Object.class, so default renderers display each element through its toString.
        return new Object().getClass();
    }

    /*
     * The cells are read-only.
     */
    public boolean isCellEditable(int row, int col) {
		return false;
    }

    public boolean isValid() {

        return true;
    }

}
