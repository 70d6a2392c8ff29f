/*
 * Event whose source is the file dialog model whose contents changed.
 */
package com.lorderia.utils.ui.model;

import java.util.EventObject;

public class SnFileDialogEvent extends EventObject {
    public SnFileDialogEvent(Object theSource) {
        super(theSource);
    }

}
