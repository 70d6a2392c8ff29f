package com.lorderia.icover.view.renderer;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableColumn;

/**
 * This is used in conjunction with the sortable header renderer to keep
 * track of the sort column information and column depression. It also is 
 * used to broadcast the a column click event.
 *
 * @see SortableHeaderRenderer
 * @see SortableHeaderEvent
 */
class SortableHeaderRendererContext implements IDebugMode {

    /**
     * Fixed property for storage.
     */
    private static final String PROPERTY_KEY =
            "SortableHeaderRendererContext";
    // Key value of column that is current sorted
    private Object _valueSorted;
    /**
     * Type of sort to be shown.
     */
    private int _nSortType = SortableHeaderRenderer.SORT_NONE;
    // Index of current column being depressed
    private int _nIndexPushed = -1;
    /**
     * Table that this is describing the context for.
     */
    JTable _jtable;
    /**
     * Maintains client listeners.
     */
    private EventListenerList _listenerList = new EventListenerList();

    /**
     * Saves a table context for later use.
     *
     * @param comp component to store context under
     * @param sc context to save that describes the sortable header
     */
    public static void store(JComponent comp, SortableHeaderRendererContext sc) {

        // Store
        if (comp == null) {
            // A null component stores nothing.
            return;
        }

        // Go
        comp.putClientProperty(PROPERTY_KEY, sc);
    }

    /**
     * Reads previously table context.
     *
     * @param comp component that has context associated with it
     * @return table context
     */
    public static SortableHeaderRendererContext restore(JComponent comp) {

        // Read
        if (comp == null) {
            // A null component has no context.
            return null;
        }

        // Go
        return (SortableHeaderRendererContext) comp.getClientProperty(PROPERTY_KEY);
    }

    /**
     * Gets the current context for a table component. Create one as needed.
     *
     * @param table component to store context under
     * @return context for this table
     */
    public static SortableHeaderRendererContext get(JTable table) {

        // Try to restore from existing context
        SortableHeaderRendererContext sc = null;
        // For a null table a new context is built each call. It is never stored and has no header
        // listener.
        if (table != null) {
            sc = restore(table);
        }

        // If it is not there, then create one
        if (sc == null) {
            sc = new SortableHeaderRendererContext(table);
        }

        // Put back the context for saving
        if (table != null) {
            // Stored under the table, so later calls reuse this context and its single mouse
            // listener. Building a context directly adds another listener.
            store(table, sc);
        }

        // Finish
        return sc;
    }

    /**
     * Binds mouse press and release to the table header for notification
     * of clicking on the column header.
     *
     * @param table table being managed
     */
    SortableHeaderRendererContext(JTable table) {

        // setPush and clearPush dereference _jtable, so they need a non-null table.
        _jtable = table;
        registerListener(table);
    }
    // ************************************************************************
    // SORT AND PRESS MANAGEMENT
    // ************************************************************************
    // Set/clear the pressed state
    /**
     * Set the pressed state for one column of the table.
     *
     * @param nCol column to show depression if the table is being pushed
     */
    protected void setPush(int nCol) {

        _nIndexPushed = nCol;
        // Repaints so the header renderer draws the new depressed column.
        _jtable.getTableHeader().repaint();
    }

    /**
     * Clear the table header depression and return the column that was
     * depressed.
     *
     * @return column that is being uncovered
     */
    protected int clearPush() {

        // Returns the column pressed before the call, or -1 if none.
        int nIndexPushed = _nIndexPushed;
        _nIndexPushed = -1;
        _jtable.getTableHeader().repaint();
        return nIndexPushed;
    }

    /**
     * Bind a listener.
     *
     * @param listener listener to register
     */
    public void addListener(SortableHeaderListener listener) {

        _listenerList.add(SortableHeaderListener.class, listener);
    }

    /**
     * Remove a binding.
     *
     * @param listener listener that is being bound
     */
    public void removeListener(SortableHeaderListener listener) {

        _listenerList.remove(SortableHeaderListener.class, listener);
    }

    /**
     * Set this table header to show a sort indicator.
     *
     * @param oSortValue key for table data column to sort
     * @param nSortType constant indicating sort type supported by renderer
     * @see SortableHeaderRenderer#SORT_NONE
     */
    public void setSort(Object oSortValue, int nSortType) {

        _valueSorted = oSortValue;
        _nSortType = nSortType;
    }

    /**
     * Clear the table header of sort.
     */
    public void clearSort() {

        _valueSorted = null;
        _nSortType = SortableHeaderRenderer.SORT_NONE;
    }

    /**
     * Get the current push render index.
     *
     * @return column index being depressed
     */
    public final int getPushIndex() {
        return _nIndexPushed;
    }

    /**
     * Get the current sort key. This may have to be used in conjunction with
     * the column index to make sure it is the correct column.
     *
     * @return null or value for the column being sorted
     */
    public final Object getCurrentSortKey() {
        // A sort key is only reported while the type is not SORT_NONE, so setSort with SORT_NONE
        // hides its key.
        if (_nSortType != SortableHeaderRenderer.SORT_NONE) {
            return _valueSorted;
        } else {
            return null;
        }
    }

    /**
     * Get the type of sorting that is displayed for this column.
     *
     * @return SORT_XXX
     */
    public final int getCurrentSortType() {
        return _nSortType;
    }

    /**
     * Bind to table header.
     *
     * @param table table to bind to
     */
    private void registerListener(JTable table) {

        // Distribute event from header
        if (table == null) {
            return;
        }
        table.getTableHeader().addMouseListener(
                new MouseAdapter() {

                    public void mousePressed(MouseEvent evt) {

                        // Do not push when resizing
                        TableColumn tcol = _jtable.getTableHeader().getResizingColumn();
                        // A press that starts a column resize does not depress the column.
                        if (tcol != null) {
                            return;
                        }

                        // Get column where press occurred
                        int nCol = _jtable.columnAtPoint(evt.getPoint());
                        // A press outside any column clears a leftover depressed state.
                        if (nCol != -1) {
                            setPush(nCol);

                            // Just in case we got out of wack
                        } else {
                            clearPush();
                        }
                    }

                    public void mouseReleased(MouseEvent evt) {

                        // Let go now
                        int nCol = clearPush();
                        // A click fires only when the release lands on the column that was
                        // pressed, so dragging off the column cancels it. Both the press and the
                        // release use view column indexes.
                        if (nCol != -1 && nCol == _jtable.columnAtPoint(evt.getPoint())) {

                            // Send events
                            Object value =
                                    _jtable.getColumnModel().getColumn(nCol).getHeaderValue();
                            fireClick(nCol, value);
                        }
                    }
                });
    }

    /**
     * Distribute the event to all listeners.
     *
     * @param nColumn column that has been pressed and released
     * @param value value of column that was pushed
     */
    final void fireClick(int nColumn, Object value) {

        SortableHeaderEvent evt = null;

        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SortableHeaderListener.class) {

                // Lazily create the event:
                if (evt == null) {
                    evt = new SortableHeaderEvent(this,
                            SortableHeaderEvent.CLICK,
                            nColumn, value);
                }

                ((SortableHeaderListener) listeners[i + 1]).headerEvent(evt);
            }
        }
    }
}
