package com.lorderia.utils.ui.model;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.util.SnVector;

/**
 * A provider of popup menu for views.
 */

public interface IPopupMenuable {

    /**
     * Bulk counterpart of addPopupMenuAction, taking a vector at once.
     */
    public void addLstPopupMenuActions(SnVector sn);
    public void addPopupMenuAction(AbsSnAction action);
}
