/*
 * Table model whose getValueAt reads each cell from the service attached to its column, passing
 * the row index. isValid fails when any column lacks a service, because getValueAt would then have
 * nothing to ask. The main method builds five columns whose services read from a local array of
 * row vectors and shows the model in a plain JTable.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.SnVector;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class SnTableRowModel extends AbsSnTableModel {
    public SnTableRowModel() {
        this(null,null);
    }

    public SnTableRowModel(SnVector vColumnProp) {
        this(vColumnProp,null);
    }

    public SnTableRowModel(SnVector vColumnProp, SnVector vRowProp) {
		super(vColumnProp,vRowProp);
    }

	public boolean isValid() {
		return iAmValid();
	}
    
    private boolean iAmValid() {
        boolean fValid = true;
		// Starts from the base model's check, then requires a service on every column; three
		// columns with one missing service give false.
		fValid &= super.isValid();
		for (int i = 0; i<getColumnCount();i++) {
			if (((TableColumnProperties) _vecOfColumnsProperties.elementAt(i)).getService() == null) {
				fValid = false;
			}
		}  		
        return fValid;
    }

    public Object getValueAt(int row, int column) {
        // A column with no service makes this call fail with NullPointerException.
        return getTableColumnProperties(column).getService().getValueAt(row);
    }
    
	public void updateCell(Object value, int rowIndex, int columnIndex) {
	}
    
    public static void main(String[] args) {
			// TableColumnProperties
    	    int m = 5;
 	    	
			// TableRowProperties
			final int n = 10;
 	    	
			// creating dataModel
			SnVector vColumnProp = new SnVector(m); 
	    	SnVector vRowProp = new SnVector(n);
    	    SnVector rowData[] = new SnVector[n];

			
			TableColumnProperties tableColumnProp = null;
			for (int i = 0; i < m; i++) {
				// Captured per column so that each service returns entry col of rowData[row].
				// rowData is filled below, before the table asks for any value.
				final int col = i; // each column shows its entry of the rows' data
				tableColumnProp = new TableColumnProperties(("col"+i),"Col #"+i,new ITableColumnService() {
					public Object getValueAt(int row) { return rowData[row].elementAt(col); } }); 
				vColumnProp.addElement(tableColumnProp);
			}

			TableRowProperties tableRowProp = null;
			SnVector vOfValues = null;
			for (int i = 0; i < n; i++) {
				
				tableRowProp = new TableRowProperties(("Row #"+i));
				
				vOfValues = new SnVector(m);
				// Cell (i, j) holds i*j; for example, row 4, column 3 holds 12.
				for (int j = 0; j < m; j++) {
					vOfValues.addElement(new Integer(i*j));
				}
				vRowProp.addElement(tableRowProp);
				rowData[i] = vOfValues;
			}
			
			// the model under test
			SnTableRowModel tableModel = new SnTableRowModel(vColumnProp,vRowProp);
			JFrame frame = new JFrame("Test Table Model");
            frame.addWindowListener(new WindowAdapter() {
                // Closing the window ends the JVM.
                public void windowClosing(WindowEvent e) {System.exit(0);}
            });
            
            JTable table = new JTable(tableModel);
			JScrollPane scrollPane = new JScrollPane(table);
			table.setPreferredScrollableViewportSize(new Dimension(350, 220));

			//Add the scroll pane to this window.
			frame.getContentPane().add(scrollPane,0);

			frame.pack();
            frame.show();		
    }
}
