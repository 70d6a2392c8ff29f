/*
 * Wraps an SnJTable in a scroll pane and sets up tool tips, a popup menu handler and a selection
 * policy, all taken from SnTableProperties. Every constructor ends in constructFromModel, which
 * picks up the properties before init reads them. Row and cell edits pass straight to the table's
 * SnModel. Selection changes reach handleSelection and handleNoSelection through a listener on
 * either the row or the column selection model. The scroll pane is never added to this panel here,
 * so callers place getScrollPane() themselves, as main does.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.ui.model.IPopupMenuable;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.ui.view.SnPopupMenuHandler;
import com.lorderia.utils.util.SnVector;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * SnTable: A class which is JComponent wrapper for SnJTable.
 */
public class SnTable extends JPanel implements ITableValidatable, IPopupMenuable {

    /**
     * The wrapped table; every row, cell and id operation below goes through its getSnModel().
     */
    private SnJTable                		_table;
    private JScrollPane             		_scrollPane;
    private SnTableProperties       		_tableProp;
    private SnPopupMenuHandler      		_popupHandler;
    
    /**
     * Public holders that only the demo buttons in main read; nothing else in the class uses them.
     */
    public TableRowProperties theRowProp;
    public SnVector theValues;
    
    public SnTable(SnTableProperties tableProps) {
    	this(tableProps,null,null,null);
 	}
    
    public SnTable(SnTableProperties tableProps, SnVector vColumnsProp) {
    	this(tableProps,vColumnsProp,null,null);
 	}

    /**
     * With null rowData a SnTableRowModel is built from column and row properties alone; otherwise
     * a SnTableMatrixModel also takes the per-row value vectors. Both shorter constructors pass
     * null rowData, so they always get the row model.
     */
    public SnTable(SnTableProperties tableProps, SnVector vColumnsProp, SnVector vOfRowProps, SnVector rowData[]) {
 		AbsSnTableModel tableModel;
 		
 		if (rowData == null) {
 			Assert.print("RowModel");
 			tableModel = new SnTableRowModel(vColumnsProp,vOfRowProps);
 		} else {
 			Assert.print("MatrixModel");
 			tableModel = new SnTableMatrixModel(vColumnsProp,vOfRowProps,rowData);
 		}
 		
		constructFromModel(tableProps,tableModel);
    }
    
    public SnTable(SnTableProperties tableProp, AbsSnTableModel tableModel) {
		constructFromModel(tableProp,tableModel);
    }
    
    /**
     * _tableProp must be set before init, because init and initSelectionPolicy both read it.
     */
    private void constructFromModel(SnTableProperties tableProp, AbsSnTableModel tableModel) {
    	_table = new SnJTable(tableModel);
		_tableProp = tableProp;
        init();
   }

    private void init() {
		// Cause tool tips
		ToolTipManager.sharedInstance().registerComponent(_table);        	
		_popupHandler = new SnPopupMenuHandler(_table);
        
        _scrollPane = JTable.createScrollPaneForTable(_table);
 
        Dimension prefferedViewportSize = _tableProp.getPrefferedViewportSize(); 
        // The viewport size is set only when the properties supply one; otherwise JTable keeps its
        // own default.
        if (prefferedViewportSize != null) {
            _table.setPreferredScrollableViewportSize(prefferedViewportSize);
        }
        
        initSelectionPolicy();
     }

    /**
     * The selection mode is applied first, then the kind sets the flags. ROW_SELECTION listens on
     * the row model. Every other kind except NO_SELECTION listens on the column model, so
     * handleSelection then gets column indices. COLUMN_SELECTION turns rows off, while the
     * remaining kind, cell selection, allows both.
     */
    private void initSelectionPolicy() {
		_table.setSelectionMode(_tableProp.getSelectionMode());
		
		switch (_tableProp.getSelectionKind()) {
			case SnTableProperties.NO_SELECTION:
				_table.setRowSelectionAllowed(false);
				_table.setColumnSelectionAllowed(false);
				break;
			case SnTableProperties.ROW_SELECTION:
				_table.setRowSelectionAllowed(true);
				_table.setColumnSelectionAllowed(false);				
				internalInitSelectionListeners(_table.getSelectionModel());
				break;
			default:
				// column or cell selection
				_table.setColumnSelectionAllowed(true);				
				_table.setRowSelectionAllowed(_tableProp.getSelectionKind() != SnTableProperties.COLUMN_SELECTION);
				internalInitSelectionListeners(_table.getColumnModel().getSelectionModel());
		}
    }

	private void internalInitSelectionListeners(ListSelectionModel selectionModel) {
		selectionModel.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				// Events fired during a drag are skipped, so only the settled selection reaches
				// the handlers.
				if (e.getValueIsAdjusting()) {return;}
				
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				if (lsm.isSelectionEmpty()) {
					handleNoSelection();
				} else {
					// The selection may have gaps, so each index from min to max is tested. For
					// example, with {2,5} selected this calls handleSelection(2) and then
					// handleSelection(5), skipping 3 and 4.
					int minIndex = lsm.getMinSelectionIndex();
					int maxIndex = lsm.getMaxSelectionIndex();
					for (int i = minIndex; i <= maxIndex; i++) {
						if (lsm.isSelectedIndex(i)) {
							handleSelection(i);							
						}
					}
				}
			}
		});
	}
    
	/**
	 * Returns the same model that initSelectionPolicy chooses for each kind, and null for
	 * NO_SELECTION.
	 */
	private ListSelectionModel getSelectionModel() {
		ListSelectionModel lsm; 
		switch (_tableProp.getSelectionKind()) {
			case SnTableProperties.NO_SELECTION:
				lsm = null;
				break;
			case SnTableProperties.ROW_SELECTION:
				lsm = _table.getSelectionModel();
				break;
			default:
				lsm = _table.getColumnModel().getSelectionModel();
		}
		return lsm;
	}

    public JTable getJTable() {
        return _table;
    }

	public Object getSource() {return _table;}

    public JScrollPane getScrollPane() {
        return _scrollPane;
    }

    /**
     * Despite its name this returns the scroll pane, the same object as getScrollPane.
     */
    public JScrollPane getSnJTable() {
        return getScrollPane();
    }

    /**
     * These hooks can be overridden; the default selection hooks only log through Assert.print.
     */
    public void handleSelectionChanged() {;}
    
    public void handleSelection(int rowIndex) {
    	Assert.print("Select "+ rowIndex + " kind " + _tableProp.getSelectionKind());
    }
    
	public void handleNoSelection() {Assert.print("NO SELECTION");}

    /* ITableValidatable interface */
    public boolean isValid() {
        // Combines Swing's component validity with iAmValid, which returns true.
        return super.isValid() && iAmValid();
    }
    
    private boolean iAmValid() {
        boolean fValid = true;
        
        return fValid;
    }

    /**
     * Row and column id checks are answered by the model.
     */
    public boolean isValidRowId(int rowId) {
        return    _table.getSnModel().isValidRowId(rowId);
    }
    
    public boolean isValidColId(int colId) {
        return _table.getSnModel().isValidColId(colId);
    }
    
    public void addLstPopupMenuActions(SnVector vActions) {
		_popupHandler.addLstPopupMenuActions(vActions);
    }        

    public void addPopupMenuAction(AbsSnAction action) {
		_popupHandler.addPopupMenuAction(action);
    }

	/**
	 * Does nothing unless row selection is allowed, that is under NO_SELECTION or
	 * COLUMN_SELECTION.
	 */
	public void selectRows(int startRowIndex, int endRowIndex) {
		if (_table.getRowSelectionAllowed()) {
			_table.getSelectionModel().setSelectionInterval(startRowIndex,endRowIndex);
		}
	}
	
	/**
	 * Multiplies the row height: a height of 16 with factor 2 gives 32.
	 */
	public void zoomIn(int factor) {
		_table.setRowHeight(factor*_table.getRowHeight());
	}
	
	public void zoomOut(int factor) {
		try {
			// Integer division: 16/2 gives 8, but 16/20 gives 0. JTable rejects a height of 0 with
			// IllegalArgumentException, which is caught, so the height stays as it was.
			_table.setRowHeight(_table.getRowHeight()/factor);
		} catch (IllegalArgumentException e) {}// never mind;
	}

	public void insertRow(TableRowProperties rowProperties,
						  SnVector values,
						  int rowIndex) {
		_table.getSnModel().insertRow(rowProperties,values,rowIndex);
		// Selecting the inserted row makes it current; selectRows ignores this when rows are not
		// selectable.
		selectRows(rowIndex,rowIndex); // this should move current row to the new one
	}
	
	public void removeRow(int rowIndex) {
		_table.getSnModel().removeRow(rowIndex);
	}
	
	public void updateRow(SnVector values, int rowIndex) {
		_table.getSnModel().updateRow(values,rowIndex);
	}

	public void updateCell(Object value, int rowIndex, int columnIndex) {
		_table.getSnModel().updateCell(value,rowIndex,columnIndex);
	}
    
    
    /**
     * Demo: builds a 7-column, 10-row matrix-model table with buttons that act on the selected
     * row.
     */
    public static void main(String[] args) {
			// TableProperties
    	    final SnTableProperties tableProp = new SnTableProperties(new java.awt.Dimension(300,300));
    	    
 			// TableColumnProperties
 	    	int m = 7;
			TableColumnProperties tableColumnProp = null;
			final SnVector vColumnsProp = new SnVector(m);
			
			// TableRowProperties
			final int n = 10;
 	    	final SnVector vOfRowProps = new SnVector(n);

 	    	TableRowProperties tableRowProp = null;
			// rows values
 	    	final SnVector rowData[] = new SnVector[n];
 	    	SnVector vOfValues = null;
 	    	
			for (int j = 0; j < m; j++) {
				tableColumnProp = new TableColumnProperties(("colName"+j),"Col Title #"+j,null);
 				// Columns 2 and 6 are flagged not to show by class and are made editable; column 1
 				// is only made editable.
 				if (j ==6  || j==2) {
 					tableColumnProp.setShowByClass(false);
 					tableColumnProp.setEditable(true);
 				}
 				if (j ==1) {
 					tableColumnProp.setEditable(true);
 				}
 				
				// adding to the table
				vColumnsProp.addElement(tableColumnProp);
			}

			for (int i = 0; i < n; i++) {
				
				tableRowProp = new TableRowProperties(("Row #"+i));
				
				vOfValues = new SnVector(m);
				// Each row gets 4 Integers i*j for j from 0 to 3, then an icon, then 2 Booleans
				// that are true for rows 0 and 2. That makes 7 values for 7 columns; row 3, for
				// example, starts 0, 3, 6, 9.
				for (int j = 0; j < m-3; j++) {
					vOfValues.addElement(new Integer(i*j));
				}
				vOfValues.addElement(new ImageIcon("iconsmallproperties.gif"));
				for (int k = 0; k < 2; k++) {vOfValues.addElement(new Boolean(i == 0 || i == 2));} 

				vOfRowProps.addElement(tableRowProp);
				rowData[i] = vOfValues;
			}

			// the table under test, with the last row's values for the buttons
			final SnTable table = new SnTable(tableProp,vColumnsProp,vOfRowProps,rowData);
			// After the loop these hold row 9's properties and values, which the buttons reuse.
			table.theRowProp = tableRowProp;
			table.theValues = vOfValues;
			
			JPanel toolbar = new JPanel();
			toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));
			toolbar.setAlignmentX(0.0f);
			JButton addButton = new JButton("add");
			JButton removeButton = new JButton("remove");
			JButton updateButton = new JButton("update");
			JButton updateCellButton = new JButton("update cell");
			addButton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				// getSelectedRow returns -1 when nothing is selected, and each button passes that
				// index to the model as is.
				int selectedIndex = table.getJTable().getSelectedRow();
				table.insertRow(table.theRowProp,table.theValues,selectedIndex);
			}});
		
			removeButton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				int selectedIndex = table.getJTable().getSelectedRow();

				Assert.print("removing row"+selectedIndex);
				table.removeRow(selectedIndex);
			}});

			updateButton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				int selectedIndex = table.getJTable().getSelectedRow();
				table.updateRow(table.theValues,selectedIndex);
			}});

			updateCellButton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				int selectedIndex = table.getJTable().getSelectedRow();
				// Writes the first value of theValues (0, from row 9) into column 2 of the
				// selected row.
				table.updateCell(table.theValues.elementAt(0),selectedIndex,2);
			}});
			
                GeneralWindow w = new GeneralWindow("JForm",true,false,false);
                
               	// An index of -1 appends; the scroll pane itself is added, not the SnTable panel.
               	w.getContentPane().add(table.getScrollPane(),-1);
               	toolbar.add(addButton);
               	toolbar.add(removeButton);
               	toolbar.add(updateButton);
               	toolbar.add(updateCellButton);
               	
                w.getContentPane().add(toolbar,-1);
                w.pack();
                w.show();		
    }
}
