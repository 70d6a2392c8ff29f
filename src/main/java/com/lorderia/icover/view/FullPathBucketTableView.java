/*
 * Table view of a multi-dimensional item flattened into rows, with one column per dimension that
 * renders each row's ancestor in that dimension. The column model is built lazily from the column
 * ids registered for IMultiDimItem, starting with a single dimension column placed at the column
 * whose id is 9. updateColumnModel then clones or drops columns until their number matches the
 * item's dimension count, and relabels each one with its dimension's name, renderer and
 * orderability. The overrides give the base table view a flattening adaptor, a table that does not
 * build its own columns, this column model, and a right-click menu whose one item clears the row
 * selection.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.CoverElementSelectionModel;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.adaptor.AdaptorFactory;
import com.lorderia.icover.model.adaptor.FlattenedMultiDimItemAdaptor;
import com.lorderia.icover.view.renderer.AncestorRenderer;
import com.lorderia.icover.view.renderer.CoverElementNameRenderer;
import com.lorderia.utils.util.SnColumnId;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FullPathBucketTableView extends AbsCoverElementTableView implements ICoverElementView{
    /**
     * 1.2 times the shared row height, truncated to an int.
     */
    protected static final int DEFAULT_ITEM_ROW_HEIGHT= (int)( View.DEFAULT_ROW_HEIGHT * 1.2F);
    protected static final Dimension DIMENSION_INTERCELL_CONTAINER= new Dimension ( 2,0);
    protected static final Dimension DIMENSION_INTERCELL_ITEM= new Dimension ( 1, 0);
    
    private JPopupMenu  _theRightClickMenu;
    private IMultiDimItem _mditemModel;
    private TableColumnModel _tableColumnModel;
    /**
     * Stays false until the first call to getTableColumnModel; _nDim then counts the dimension
     * columns currently in the model.
     */
    private boolean _isTableColumnsReady= false;
    private int _nDim;
    /**
     * Model index of the first dimension column, found by its column id of 9.
     */
    private  int _parentColumnOffset; 
         
    protected void prepareForNewModel( ICoverElement newModel) {
        _mditemModel= (IMultiDimItem)newModel;
    }
     
    /**
     * Anything that is not an IMultiDimItem yields null.
     */
    protected ICoverElement convertNewModel ( ICoverElement model) {
        FlattenedMultiDimItemAdaptor flatAdaptor= null;
        if ( model instanceof IMultiDimItem)
            flatAdaptor=  AdaptorFactory.getInstance().createFlattenedMultiDimItemAdaptor( (IMultiDimItem) model);
        return flatAdaptor;
    }
    /**
     * Stores the root as the source of dimension names before syncing the columns; the cast throws
     * ClassCastException for any other element type.
     */
    protected TableColumnModel getTableColumnModel( ICoverElement rootMagicElement) {
        _mditemModel= (IMultiDimItem)rootMagicElement;
        updateColumnModel();
        return _tableColumnModel;
    }
    protected JPopupMenu getRightClickMenu() {
        if ( _theRightClickMenu == null)
            initRightClickMenu();
        return _theRightClickMenu;
    }
    protected JTable createTable( ICoverElement rootMagicElement) {
        JTable table= new JTable( );
        // Without this, JTable would rebuild its columns from the data model and discard the
        // custom column model.
        table.setAutoCreateColumnsFromModel( false);
        return table;
    }
    private void initRightClickMenu( ) {
        _theRightClickMenu= new JPopupMenu();
        JMenuItem menuItem= new JMenuItem ( "Cancel Selection");
        menuItem.addActionListener( this);
        _theRightClickMenu.add ( menuItem);
    }


    private void initTableColumnModel () {
        // The class is loaded once with Class.forName and cached in a static field; a lookup
        // failure surfaces as NoClassDefFoundError.
        SnColumnId[] ssuColumns= ViewTables.
                getArrOfColumnId((iMultiDimItemClass != null) ? iMultiDimItemClass : (iMultiDimItemClass = loadClass("com.lorderia.icover.model.IMultiDimItem")));
        _parentColumnOffset= getParentColumnOffset( ssuColumns);
        _tableColumnModel= createTableColumnModel( ssuColumns);
        // The initial column set holds exactly one dimension column; updateColumnModel adds the
        // rest.
        _nDim= 1;
        _isTableColumnsReady= true;
    }
    /**
     * Linear scan for the first column whose id is 9. For example, ids [3, 9, 12] give 1, and -1
     * means there is no match.
     */
    protected int getParentColumnOffset ( final SnColumnId[] arrColumns) {
        int count= arrColumns.length;
        for ( int i= 0; i < count; i++) {
            if ( arrColumns[i].getId () == 9)
                return i;
        }
        return -1;
    }
    /**
     * Widths, renderers, editor and model index are copied, so every dimension column reads the
     * same model column and AncestorRenderer tells them apart. An SnColumnId header is cloned
     * under the new id, so the copy can be relabeled without touching the original header.
     */
    private static TableColumn cloneColumn( final TableColumn oldTableColumn, final int nNewId) {
        TableColumn cloneTableColumn= new TableColumn( oldTableColumn.getModelIndex(), oldTableColumn.getWidth(), oldTableColumn.getCellRenderer(), oldTableColumn.getCellEditor());
        cloneTableColumn.setHeaderRenderer( oldTableColumn.getHeaderRenderer());
        if ( oldTableColumn.getHeaderValue() instanceof SnColumnId) {
            SnColumnId ssuColumn= ( SnColumnId) oldTableColumn.getHeaderValue();
            cloneTableColumn.setHeaderValue( ssuColumn.clone( nNewId));
        } else
            cloneTableColumn.setHeaderValue( oldTableColumn.getHeaderValue ());
        cloneTableColumn.setMinWidth( oldTableColumn.getMinWidth());
        cloneTableColumn.setMaxWidth( oldTableColumn.getMaxWidth());
        cloneTableColumn.setPreferredWidth( oldTableColumn.getPreferredWidth());
        return cloneTableColumn;
    }
    /**
     * The header shows the dimension's name, and cells render the ancestor at index nDim of the
     * root item.
     */
    private void adjustColumnForDimension( final TableColumn tableColumn, final int nDim) {
        String strDimName= _mditemModel.getDimType( nDim).getName();
        SnColumnId ssuColumn= ( SnColumnId) tableColumn.getHeaderValue();
        ssuColumn.setHeaderString( strDimName);
        tableColumn.setCellRenderer( new AncestorRenderer( _mditemModel.getRootItem(), nDim, new CoverElementNameRenderer()));
        ssuColumn.setOrderable( CoverElementUtil.
                getAncestorOrderable( nDim, _mditemModel.getRootItem()));
    } 
    private void addColumn() {
        // Clones the last dimension column. Example: with offset 2 and _nDim 1 it copies column 2,
        // appends the copy, moves it to index 3, and _nDim becomes 2.
        TableColumn firstColumn= _tableColumnModel.getColumn( _nDim - 1 + _parentColumnOffset);
        TableColumn tableColumn= cloneColumn( firstColumn, 9);
        adjustColumnForDimension ( tableColumn, _nDim);
        _tableColumnModel.addColumn( tableColumn);
        // place the new column right after the existing dimension columns
        _tableColumnModel.moveColumn( _tableColumnModel.getColumnCount() - 1, _nDim + _parentColumnOffset);
        _nDim++;
    }
    /**
     * Removes the last dimension column, at index _nDim - 1 + offset.
     */
    private void deleteColumn() {
        TableColumn tableColumn= _tableColumnModel.getColumn( _nDim - 1 + _parentColumnOffset);
        _tableColumnModel.removeColumn ( tableColumn);
        _nDim--;
    }
    /**
     * Columns are first grown or shrunk to the model's dimension count, then every dimension
     * column is relabeled, because after a model change an existing position may stand for a
     * different dimension. Column sizes are then fitted to the table's current width.
     */
    private void updateColumnModel() {
        if ( ! _isTableColumnsReady)
            initTableColumnModel();
        while ( _nDim < _mditemModel.getDimCount())
            addColumn();
        while ( _nDim > _mditemModel.getDimCount()) 
            deleteColumn();
        for ( int i = 0; i < _nDim; i++) {
            TableColumn column=_tableColumnModel.getColumn( i + _parentColumnOffset);
            adjustColumnForDimension( column, i);
        }
        SnColumnId.adjustColumnSizes( _tableColumnModel, _jTable.getWidth());
    }
  
    protected void updateVisualLook () {
        _jTable.setBackground ( View.NSelBgColor);
        _jTable.setForeground ( View.NSelFgColor);
        this.setBackground ( View.NSelBgColor);
        _jTable.setSelectionBackground ( View.SelBgColor);
        _jTable.setSelectionForeground ( View.SelFgColor);
        _jTable.setAutoCreateColumnsFromModel( false);
        JTableHeader jTableHeader= _jTable.getTableHeader();
        jTableHeader.setUpdateTableInRealTime( false);
        jTableHeader.getColumnModel().setColumnMargin( 2);
        _jTable.setCellSelectionEnabled ( false);
        _jTable.setShowHorizontalLines( false);
        _jTable.setShowVerticalLines( false);
        _jTable.setRowHeight( DEFAULT_ITEM_ROW_HEIGHT);
         jTableHeader.setReorderingAllowed( true);
         _jTable.setIntercellSpacing( DIMENSION_INTERCELL_ITEM);
    }

    public FullPathBucketTableView( ICoverElement rootMagicElement, ICoverageWindow frameController) {
        super( frameController);
        // Each view gets its own selection model.
        initModels( rootMagicElement, new CoverElementSelectionModel());
        updateVisualLook();
        this.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
    public void actionPerformed( ActionEvent ae) {
        // Only the menu's Cancel Selection item is handled here; any other command goes to the
        // base class.
        if ( ae.getActionCommand () == "Cancel Selection") {
            _jTable.getSelectionModel().clearSelection();
        } else
            super.actionPerformed( ae);
    }
    /**
     * Lazily filled cache for the IMultiDimItem class object used by initTableColumnModel.
     */
    static Class iMultiDimItemClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    
}
