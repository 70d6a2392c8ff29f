package com.lorderia.utils.ui.model;

/**
 * An interface to handlers of selection changes.
 */

public interface ISnSelectionListener {
    /**
     * Takes no arguments; read the new value from the manager, which AbsSelectionManager updates
     * before firing.
     */
    public void selectionChanged();
}
