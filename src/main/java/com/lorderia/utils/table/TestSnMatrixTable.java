/*
 * Builds a 10-row, 7-column table from precomputed per-row values and shows it in a window with
 * buttons that add, remove, update and zoom through SnTable operations. main creates the column
 * properties, the row properties and one value vector per row, then stores the last row's
 * properties and values on the table so the add and update buttons reuse them. Column 2 is given a
 * TestCellRenderer both through getCellRenderer and directly on the column model. The four editing
 * buttons sit in a static array, and the selection callbacks enable or disable them as a group.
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

public class TestSnMatrixTable extends SnTable {
  /**
   * Set by main after construction to the properties of the last generated row. The add button
   * inserts this object again.
   */
  public TableRowProperties theRowProp;
  /**
   * Set by main to the last generated row's values. The add, update and update cell buttons all
   * read from it.
   */
  public SnVector           theValues;
  /**
   * Static, so it is shared by every instance. main fills slots 0 to 3 with add, remove, update
   * and update cell. The zoom buttons are not in it, so selection changes never disable them.
   */
  public static JButton[]   theButtons = new JButton[4];

  TestSnMatrixTable(SnTableProperties aProperties, SnVector aColumns, SnVector aRows, SnVector[] aValues) {
    super(aProperties, aColumns, aRows, aValues);
  }

  public TableCellRenderer getCellRenderer(int aRow, int aColumn) {
    TableCellRenderer result;
    Assert.print("getCellrenderer");

    if(aColumn == 2) {
      Assert.print("RENDERER 2");
      // Builds a fresh renderer on each call, seeded with this cell's model value. In main's data
      // column 2 holds row*2, so row 3 gives 6.
      result = new TestCellRenderer(getJTable().getModel().getValueAt(aRow, aColumn));
      Assert.print("result=" + result);
    }
    else {
      // Every other column falls back to the JTable's own renderer lookup.
      result = super.getJTable().getCellRenderer(aRow, aColumn);
    }

    return result;
  }

  public void handleSelection(int aLeadSelectionIndex) {
    Assert.print("IN test Select " + aLeadSelectionIndex);

    // Requires every slot to be filled first. main does this before the window is shown, because
    // setEnabled on an empty slot would throw.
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

    // Disables the same four buttons, so editing actions are unavailable while nothing is
    // selected.
    if(theButtons != null) {
      for (int ii = 0; ii < theButtons.length; ii++) {
        theButtons[ii].setEnabled(false);
      }
    }
    else {
      // No buttons
    }
  }

    public static void main(String[] aArgs) {
    SnTableProperties props = new SnTableProperties(new Dimension(300, 300));
    int cc;
    int rc;
    int row;
    int col;
    int kk;

    TableColumnProperties firstColProp = null;

    SnVector           rowValues    = null;
    SnVector           rowProps     = null;
    SnVector           colProps     = null;
    SnVector[]         allValues    = null;

    // The table is 7 columns (cc) by 10 rows (rc). The value layout below depends on cc being 7.
    cc = 7;
    rc = 10;
    rowProps = new SnVector(rc);
    colProps = new SnVector(cc);
    allValues = new SnVector[rc];

    for (col = 0; col < cc; col++) {
      TableColumnProperties thisProp =
          new TableColumnProperties(
              "colName" + col, "Col Title #" + col, null
          );

      // Columns 2 and 6 are created with setShowByClass(false).
      if (col == 6 || col == 2) {
	thisProp.setShowByClass(false);
      }
      colProps.addElement(thisProp);

      if (col == 1) {
        firstColProp = thisProp;
      }
    }   // end for

    TableRowProperties rProp = null;
    for (row = 0; row < rc; row++) {
      rProp = new TableRowProperties("Row #" + row);
      rowValues = new SnVector(cc);
      // The first cc-3 = 4 cells are Integers row*kk, followed by an icon at index 4 and two
      // Booleans at 5 and 6. The Booleans are true only for rows 0 and 2, so row 3 is 0, 3, 6, 9,
      // icon, false, false.
      for (kk = 0; kk < cc - 3; kk++) {
        rowValues.addElement(new Integer(row * kk));
      }
      rowValues.addElement(new ImageIcon("iconsmallproperties.gif"));
      for(kk = 0; kk < 2; kk++){
        rowValues.addElement(new Boolean((row == 0  || row == 2)  ? true : false ));
      }
      rowProps.addElement(rProp);

      allValues[row] = rowValues;

    }
    GeneralWindow gf = new GeneralWindow("JForm", true, false, false);
    final TestSnMatrixTable theTable = new TestSnMatrixTable(props, colProps, rowProps, allValues);
    // The last generated row is reused by the add/update buttons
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
        // getSelectedRow returns -1 when no row is selected, and that index is passed on
        // unchanged.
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

        // Element 0 of the stored row is 9*0 = 0, so this writes 0 into column 2 of the selected
        // row.
        theTable.updateCell(theTable.theValues.elementAt(0), index, 2);
        }
    });

    // Index -1 appends after the components already in the content pane, so the table is added
    // before the button panel.
    gf.getContentPane().add(theTable.getScrollPane(), -1);

    bottomPanel.add(addButton);
    bottomPanel.add(removeButton);
    bottomPanel.add(setButton);
    bottomPanel.add(setCellButton);
    bottomPanel.add(zoButton);
    bottomPanel.add(ziButton);

    gf.getContentPane().add(bottomPanel, -1);

   // This renderer is seeded once with the value at row 0, column 2, which is 0*2 = 0.
   theTable.getJTable().getColumnModel().getColumn(2).setCellRenderer(new TestCellRenderer(theTable.getJTable().getModel().getValueAt(0, 2)));


        // pack sizes the window to its components' preferred sizes before it is shown.
        gf.pack();
    gf.show();
  }

}
