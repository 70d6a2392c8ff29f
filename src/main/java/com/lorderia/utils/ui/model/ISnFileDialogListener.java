/*
 * Callback run when a file dialog model's directory contents change.
 */
package com.lorderia.utils.ui.model;

public interface ISnFileDialogListener {
    public void contentChanged(SnFileDialogEvent fileDialogEvent);

}
