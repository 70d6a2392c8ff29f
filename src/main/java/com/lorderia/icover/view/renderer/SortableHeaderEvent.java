package com.lorderia.icover.view.renderer;

import java.util.EventObject;

/**
 * This event is issued when a header is clicked. It gives the index of the
 * column clicked and optionally a header key value.
 *
 * @see SortableHeaderRenderer
 * @see SortableHeaderListener
 */
public class SortableHeaderEvent extends EventObject {

    /**
     * This event represents a click.
     */
    public static final int CLICK = 0;
    /**
     * This event represents a double click.
     */
    public static final int DOUBLE_CLICK = 1;
    /**
     * Saves the even type.
     */
    private int _type;
    /**
     * Index of column clicked.
     */
    private int _index;
    /**
     * Value of header.
     */
    private Object _objHeaderValue;

    /**
     * Construct header event for one column.
     *
     * @param header header that has event interpretor
     * @param type CLICK or DOUBLE_CLICK
     * @param nIndex index of column
     * @param value value of key for column that is sorted
     * @see #CLICK
     * @see #DOUBLE_CLICK
     */
    SortableHeaderEvent(Object header, int type, int nIndex, Object value) {

        // The constructor is package-private, so only this package issues these events. The header
        // object becomes the source returned by getSource().
        super(header);
        _type = type;
        _index = nIndex;
        _objHeaderValue = value;
    }

    /**
     * Get the type of header event.
     *
     * @return CLICK or DOUBLE_CLICK
     * @see #CLICK
     * @see #DOUBLE_CLICK
     */
    public int getType() {
        // Returns the type exactly as passed in. Nothing limits it to CLICK or DOUBLE_CLICK.
        return _type;
    }

    /**
     * Get the column number clicked.
     * <p>
     * Note: Take care when traversing between user perception of column
     * location and what was originally put into the table model. These
     * locations can change due to users moving columns. When sending
     * notifications, it is best to indicate the true column number with
     * the know object type that it was associated with. The header renderer
     * provides these key values with positions during painting.
     *
     * @return index of the column clicked
     */
    public int getIndex() {
        return _index;
    }

    /**
     * Get the object value associated with the event. This is assumed to
     * have been set by previous painting of the header.
     *
     * @return header key value used during renderer pains
     */
    public Object getHeaderValue() {
        return _objHeaderValue;
    }

    /**
     * Whether this event represents a single click.
     *
     * @return true if the event type is CLICK
     */
    public boolean isClicked() {
        // Only CLICK counts. DOUBLE_CLICK and any other type value return false.
        if (_type == CLICK) {
            return true;
        }
        return false;
    }
}
