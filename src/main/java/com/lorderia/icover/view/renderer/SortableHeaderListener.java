package com.lorderia.icover.view.renderer;

import java.util.EventListener;

/**
 * Listeners are registered per table through SortableHeaderRenderer.addListener.
 */
public interface SortableHeaderListener extends EventListener {

    /**
     * Sortable Header Event called when a column is clicked.
     *
     * @param evt whether or not it is a single or double click
     */
    public void headerEvent(SortableHeaderEvent evt);
}
