package com.lorderia.icover.view.renderer;

import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.SnColumnId;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer for sortable data tables. The renderer provides icons for the
 * various sort data types and handles setting the appropriate icons when
 * the values change or columns are added/removed in the table. This can also
 * depress a column of the table when the column header is clicked.
 *
 * @see SortableHeaderEvent
 */
public class SortableHeaderRenderer extends JLabel implements TableCellRenderer, IDebugMode {

    // Client property name for the context object renderer may use
    /**
     * Property key for the table context. The context will maintain the
     * features of the renderer such as the column we are to show pushed and
     * what column has the sort icon.
     *
     * @see SortableHeaderRendererContext
     */
    private static final String CONTEXT_PROPERTY =
            "SortableHeaderRendererContext";
    // Constants specifying variations of look and sorting support
    /**
     * No sort
     */
    public static final int SORT_NONE = -1;
    /**
     * Sort upward
     */
    public static final int SORT_UP = 0;
    /**
     * Sort downward
     */
    public static final int SORT_DOWN = 1;
    /**
     * Progressive sort. Display in continuing number order.
     */
    public static final int SORT_PROGRESS = 2;
    /**
     * Progressive upward sort.
     */
    public static final int SORT_PROGRESS_UP = 3;
    /**
     * Progressive downward sort.
     */
    public static final int SORT_PROGRESS_DOWN = 4;

    /**
     * Border for depressed column header.
     */
    private static final Border PUSH_BORDER = null;
    /**
     * Normal border for column header.
     */
    private static final Border NORMAL_BORDER =
            BorderFactory.createRaisedBevelBorder();
    // Sort up icon
    private static final ImageIcon ICON_SORT_UP =
            View.iconSortUp;
    // Sort down icon
    private static final ImageIcon ICON_SORT_DOWN =
            View.iconSortDown;
    // No icon shown
    private static final ImageIcon ICON_SORT_NONE =
            View.iconSortNone;
    // Progressive row order
    private static final ImageIcon ICON_SORT_PROGRESS =
            View.iconSortProgress;
    /**
     * These icons, like the ones above, are copied from View when this class loads. A View icon
     * assigned after that is not picked up.
     */
    private static final ImageIcon ICON_SORT_PROGRESS_UP =
            View.iconSortProgressUp;
    private static final ImageIcon ICON_SORT_PROGRESS_DOWN =
            View.iconSortProgressDown;

    /**
     * Set the sort indicator for the table.
     * @param table definition of table used to manage sort display
     * @param oField object key of data being displayed in current column
     * @param nDirection direction/type of sort
     */
    public static void setSortIndicator(JTable table, Object oField,
            int nDirection) {

        // Get the model for the table
        if (table == null) {
            // A null table is ignored. A non-null table must have a table header, because it is
            // repainted below.
            return;
        }

        // Get the context properties
        SortableHeaderRendererContext sc =
                SortableHeaderRendererContext.get(table);
        // Sort state lives in the table's context, not in the renderer, so one renderer instance
        // can serve every column.
        sc.setSort(oField, nDirection);
        // The header shows the new icon only after its cells are painted again.
        table.getTableHeader().repaint();
    }

    /**
     * Clear the sort indicator of the table.
     * @param table definition of table used to manage sort display
     */
    public static void clearSortIndicator(JTable table) {

        // Get the model for the table
        if (table == null) {
            return;
        }

        // Get the context properties
        SortableHeaderRendererContext sc =
                SortableHeaderRendererContext.get(table);
        sc.clearSort();
        // Repaint so the cleared icon disappears from the header.
        table.getTableHeader().repaint();
    }

    /**
     * Get the header object that was previously defined for sorting. This
     * return null if there is no sort indicator defined.
     * @param table definition of table used to manage sort display
     * @return object key for table sort if in affect; otherwise, null
     */
    public static Object getSortHeaderValue(JTable table) {

        // Get the model for the table
        if (table == null) {
            return null;
        }

        // Get the context properties
        SortableHeaderRendererContext sc =
                SortableHeaderRendererContext.get(table);
        return sc.getCurrentSortKey();
    }

    /**
     * Get the sort indicator for the table.
     * @param table definition of table used to manage sort display
     * @return sort type if a sort indicator is set; otherwise, SORT_NONE
     */
    public static int getSortType(JTable table) {

        // Get the model for the table
        if (table == null) {

            // A null table always reports no sort.
            return SORT_NONE;
        }

        // Get the context properties
        SortableHeaderRendererContext sc =
                SortableHeaderRendererContext.get(table);
        return sc.getCurrentSortType();
    }

    /**
     * Bind a listener to the table.
     * @param table definition of table used to manage sort display
     * @param listener listener to register to the table
     */
    public static void addListener(JTable table, SortableHeaderListener listener) {

        // Get the model for the table
        if (table == null) {
            return;
        }

        // Get the context properties
        SortableHeaderRendererContext sc =
                SortableHeaderRendererContext.get(table);
        // Listeners are kept in the table's context, so they follow the table rather than any one
        // renderer.
        sc.addListener(listener);
    }

    /**
     * Remove a listener to the table cell if it is currently attached.
     *
     * @param table definition of table used to manage sort display
     * @param listener listener to register to the table
     */
    public static void removeListener(JTable table, SortableHeaderListener listener) {

        // Get the model for the table
        if (table == null) {
            return;
        }

        // Get the context properties
        SortableHeaderRendererContext sc =
                SortableHeaderRendererContext.get(table);
        sc.removeListener(listener);
    }

    /**
     * Constructor.
     */
    public SortableHeaderRenderer() {

        // A single space rather than empty text gives the label the height of one text line before
        // the first render.
        super(" ");
        // Text sits on the leading side, so in left-to-right layouts the sort icon follows the
        // header text.
        setHorizontalTextPosition(LEADING);
        setHorizontalAlignment(LEFT);

        // Use the table header colors of the current look and feel
        Color colorBack = UIManager.getColor("TableHeader.background");
        Color colorFore = UIManager.getColor("TableHeader.foreground");
        // The look and feel may not define these keys; the system control colors are used then.
        if (colorBack == null) {
            colorBack = SystemColor.controlHighlight;
        }
        if (colorFore == null) {
            colorFore = SystemColor.controlText;
        }
        setBackground(colorBack);
        setForeground(colorFore);
        setIconTextGap(6);
        // JLabel is not opaque by default. Without this the header background color would not be
        // painted.
        setOpaque(true);
        // Starts raised with the neutral icon until the first render applies the table's context.
        setPushLook(false);
        setSortLook(SORT_NONE);
    }

    /**
     * Use a bordered componenet depending on whether to push the column.
     * This is a cosmetic way to depress the column when it is clicked.
     * @param bPush whether depressed
     */
    protected void setPushLook(boolean bPush) {

        if (bPush) {
            // PUSH_BORDER is null, so a pushed header is drawn with no border.
            setBorder(PUSH_BORDER);
        } else {
            setBorder(NORMAL_BORDER);
        }
    }

    /**
     * Set the icon depending on sort type.
     * @param nSortType type of sort for header look; one of the types supplied
     */
    protected void setSortLook(int nSortType) {

        // Float the look according to the sort
        switch (nSortType) {

            case SORT_UP: {

                setIcon(ICON_SORT_UP);
                break;
            }
            case SORT_DOWN: {
                setIcon(ICON_SORT_DOWN);
                break;
            }
            case SORT_PROGRESS: {
                setIcon(ICON_SORT_PROGRESS);
                break;
            }
            case SORT_PROGRESS_UP: {
                setIcon(ICON_SORT_PROGRESS_UP);
                break;
            }
            case SORT_PROGRESS_DOWN: {
                setIcon(ICON_SORT_PROGRESS_DOWN);
                break;
            }
            // Covers SORT_NONE and any unknown sort value.
            default: {
                setIcon(ICON_SORT_NONE);
            }
        }
    }
    // ************************************************************************
    // TABLE CELL RENDERER IMPLEMENTATION
    // ************************************************************************

    /**
     * Renderer to be used with <code>JTable</code> that configures 
     * itself according to the column. The current sort column and direction
     * can be set and this will manage the look of the table column header 
     * according to the user events.
     *
     * @param table table rendering for
     * @param value value for rendering
     * @param bSelected select flag
     * @param bFocus focus flag
     * @param nRow row index
     * @param nCol column index
     * @return component to be drawn by table
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean bSelected, boolean bFocus, int nRow, int nCol) {

        // Show the header value, or a blank when there is none
        if (value != null) {
            // The same instance is returned for every header cell, so text, tooltip, border and
            // icon are all set anew on each call.
            setText(value.toString());
        } else {
            // A space instead of empty text keeps the one-line height.
            setText(" ");
        }

        // Set tooltip
        String sTip = null;
        // A column id's own tooltip wins; otherwise the header text is used.
        if (value instanceof SnColumnId) {
            sTip = ((SnColumnId) value).getTooltipText();
        }
        if (sTip == null && value != null) {
            sTip = value.toString();
        }
        if (sTip != null) {
            sTip = UI.adjustTooltip(sTip);
        }
        // A null tooltip clears any tooltip left from the previous cell.
        setToolTipText(sTip);

        // Use info supplied by context to determine if this column is to
        // depressed and whether it has a sort denotation.
        if (table != null) {

            // Store previous values
            _nIndex = nCol;
            // These must be set before updateFromContext, which reads them. With a null table they
            // are not updated, and the border and icon stay as the previous cell left them.
            _valueKey = value;

            // Use context to get the information from the table
            SortableHeaderRendererContext sc = SortableHeaderRendererContext.get(table);
            updateFromContext(sc);
        }

        // Finish
        return this;
    }
    // ************************************************************************
    // IMPLEMENTATION
    // ************************************************************************
    /**
     * Value passed for rendering on the last call to the renderer. This
     * is used as a key to compare with what was previously sorted.
     */
    Object _valueKey;
    /**
     * Column index passed for rendering on the last call to the renderer.
     * This is used to compare with what column is depressed when clicked
     * and also to denote whether a column-based event is being issued.
     */
    int _nIndex;

    /**
     * Compare the context of the table to the current column to turn on or off
     * features as needed.
     * @param sc context current for the column
     * @see #SORT_NONE
     */
    private void updateFromContext(SortableHeaderRendererContext sc) {

        // Set depression
        // Note: If the column is not a legal column, we don't force pushing.
        if (_nIndex >= 0 && sc.getPushIndex() == _nIndex) {
            // A negative column index never shows pushed, even when the push index is negative
            // too.
            setPushLook(true);
        } else {
            setPushLook(false);
        }

        // Set the sort icon
        if (sc.getCurrentSortKey() == _valueKey) {
            // The key is compared by identity. setSortIndicator must receive the very object used
            // as the header value; an equal but distinct object shows no icon. A null header value
            // matches a null sort key.
            setSortLook(sc.getCurrentSortType());
        } else {
            setSortLook(SORT_NONE);
        }
    }
}
