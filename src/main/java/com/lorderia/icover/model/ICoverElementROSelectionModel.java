/*
 * Read-only selection contract: returns the selected cover element, clears it, sets, tests and
 * clears focus, and registers listeners for selection changes.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.util.ISpecman;

public interface ICoverElementROSelectionModel extends ISpecman {

    ICoverElement getSelection();

    void clearSelection();

    void setFocus();

    boolean isFocus();

    void clearFocus();

    void addCoverElementSelectionListener(ICoverElementSelectionListener listener);

    void removeCoverElementSelectionListener(ICoverElementSelectionListener listener);

}
