/*
 * Builds a 10-row, 7-column table whose column properties each carry an ITableColumnService that
 * maps a row index to a value, and passes no value matrix to SnTable. main picks a service per
 * column, then runs those services for every row to build a row's values, keeping the last row's
 * properties and values on the table for the add and update buttons. The selection callbacks, the
 * column 2 renderer and the button panel follow the same pattern as the matrix variant, with a
 * static array of four editing buttons toggled together on selection changes.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;

public class TestSnRowTable extends SnTable {
  public TableRowProperties theRowProp;
  public static JButton[]   theButtons = new JButton[4];

  /**
   * Passes null for the properties, columns, rows and values.
   */
  TestSnRowTable(){
      super(null, null, null, null);
  }

  TestSnRowTable(SnTableProperties aProperties, SnVector aColumns, SnVector aRows) {
    // Values are null, and the column properties are expected to carry services instead.
    super(aProperties, aColumns, aRows, null);
  }

  public TableCellRenderer getCellRenderer(int aRow, int aColumn) {
    TableCellRenderer result;
    Assert.print("getCellrenderer");

    if(aColumn == 2) {
      Assert.print("RENDERER 2");
      // Builds a new renderer on each call from this cell's current model value.
      result = new TestCellRenderer(getJTable().getModel().getValueAt(aRow, aColumn));
      Assert.print("result=" + result);
    }
    else {
      result = super.getJTable().getCellRenderer(aRow, aColumn);
    }

    return result;
  }

  public void handleSelection(int aLeadSelectionIndex) {
    Assert.print("IN test Select " + aLeadSelectionIndex);

    // Assumes main has filled all four slots, because enabling an empty slot would throw.
    if(theButtons != null) {
      for (int ii = 0; ii < theButtons.length; ii++){
        theButtons[ii].setEnabled(true);
      }
    }
    else {
      // No Buttons
    }

  }
  public void handleNoSelection() {
    Assert.print("NO Selection");

    if(theButtons != null) {
      for (int ii = 0; ii < theButtons.length; ii++) {
        theButtons[ii].setEnabled(false);
      }
    }
    else {
      // No buttons
    }
  }

  /**
   * Returns row*column as an Integer, so column 3 at row 4 gives 12.
   */
  private static class IntColService implements ITableColumnService {
    private int _colId = 0;
    public IntColService(int aColId){
        _colId = aColId;
    }
    public Object getValueAt(int aRowIndex){
        return new Integer(aRowIndex * _colId);
    }
  }

  /**
   * Builds text such as "Value of 2 is 5" for column 2, row 5.
   */
  private static class StringColService implements ITableColumnService {
    private int _colId = 0;
    public StringColService(int aColId){
        _colId = aColId;
    }
    public Object getValueAt(int aRowIndex){
        return new StringBuffer("Value of ").append(_colId).append(" is ").append(aRowIndex).toString();
    }
  }

  /**
   * Returns a new ImageIcon from the same file for every row.
   */
  private static class IconColService implements ITableColumnService {
    public IconColService() {
    }
    public Object getValueAt(int aRowIndex){
        return new ImageIcon("iconsmallproperties.gif");
    }
  }

  /**
   * Returns true for even rows and false for odd ones, so row 3 gives false.
   */
  private static class BoolColService implements ITableColumnService {
    public BoolColService() {
    }
    public Object getValueAt(int aRowIndex){
        boolean bool = (aRowIndex % 2 == 0);
        return new Boolean(bool);
    }
  }

  public static void main(String[] aArgs) {
    SnTableProperties props = new SnTableProperties(new Dimension(300, 300));
    int cc;
    int rc;
    int row;
    int col;

    TableColumnProperties firstColProp = null;

    SnVector           rowProps     = null;
    SnVector           colProps     = null;

    cc = 7;
    rc = 10;
    rowProps = new SnVector(rc);
    colProps = new SnVector(cc);

    for (col = 0; col < cc; col++) {
      ITableColumnService tcs = null;
      // The three tests split the columns with no gaps, so tcs is always set. Columns 0 to 3 get
      // IntColService, column 4 gets the icon, and columns 5 and 6 get BoolColService.
      if(col < cc - 3){
          tcs = new IntColService(col);
      }
      if(col == cc - 3){
          tcs = new IconColService();
      }
      if(col > cc -3){
          tcs = new BoolColService();
      }
      TableColumnProperties thisProp =
          new TableColumnProperties(
              "colName" + col, "Col Title #" + col, tcs
          );

      if (col == 6 || col == 2) {
	thisProp.setShowByClass(false);
      }
      colProps.addElement(thisProp);

      if (col == 1) {
        firstColProp = thisProp;
      }
    }   // end for

    TableRowProperties rProp = null;
    SnVector rowValues = null;
    // Each pass replaces rProp and rowValues, so after the loop they hold row 9.
    for (row = 0; row < rc; row++) {
      rProp = new TableRowProperties("Row #" + row);
      rowProps.addElement(rProp);
      rowValues = new SnVector(cc); // the row's values, as its column services give them
      // For row 9 this yields 0, 9, 18, 27, icon, false, false.
      for (col = 0; col < cc; col++) rowValues.addElement(((TableColumnProperties) colProps.elementAt(col)).getService().getValueAt(row));
    }
    GeneralWindow gf = new GeneralWindow("JForm", true, false, false);
    final TestSnRowTable theTable = new TestSnRowTable(props, colProps, rowProps);
    theTable.theRowProp = rProp;
    theTable.theValues = rowValues;

    JPanel bottomPanel = new JPanel();
    bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
    bottomPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    final JButton addButton    =  new JButton("add");
    final JButton removeButton =  new JButton("remove");
    final JButton setButton    =  new JButton("update");
    final JButton setCellButton   =  new JButton("update cell");
    final JButton ziButton     =  new JButton("Zoom in");
    final JButton zoButton     =  new JButton("Zoom out");

    theButtons[0] = addButton;
    theButtons[1] = removeButton;
    theButtons[2] = setButton;
    theButtons[3] = setCellButton;

    ziButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent aEventContext){
        theTable.zoomIn(2);
      }
    });

    zoButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent aEventContext){
        theTable.zoomOut(2);
      }
    });

    addButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent aEventContext){
        // The selected row is -1 when none is selected, and it is passed to insertRow as is.
        int index = theTable.getJTable().getSelectedRow();
        theTable.insertRow(theTable.theRowProp, theTable.theValues, index);
      }
    });
    removeButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent aEventContext){
        int index = theTable.getJTable().getSelectedRow();
        Assert.print("removing row" + index);
        theTable.removeRow(index);
      }
    });
    setButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent aEventContext){
        int index = theTable.getJTable().getSelectedRow();
        SnVector rval = theTable.theValues;

        theTable.updateRow(rval, index);
        }
    });

    setCellButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent aEventContext){
        int index = theTable.getJTable().getSelectedRow();

        // Element 0 comes from IntColService(0), which is always 0, so column 2 of the selected
        // row receives 0.
        theTable.updateCell(theTable.theValues.elementAt(0), index, 2);
        }
    });

    gf.getContentPane().add(theTable.getScrollPane(), -1);

    bottomPanel.add(addButton);
    bottomPanel.add(removeButton);
    bottomPanel.add(setButton);
    bottomPanel.add(setCellButton);
    bottomPanel.add(zoButton);
    bottomPanel.add(ziButton);

    gf.getContentPane().add(bottomPanel, -1);

   // The renderer is seeded once with the model value at row 0, column 2.
   theTable.getJTable().getColumnModel().getColumn(2).setCellRenderer(new TestCellRenderer(theTable.getJTable().getModel().getValueAt(0, 2)));


        gf.pack();
    gf.show();
  }

}
