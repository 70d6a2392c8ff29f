/*
 * A mutable holder whose result field, null until set, carries a dialog's chosen string.
 */
package com.lorderia.utils.ui.model;

public class FileDialogResult {
    public String result = null;

    public FileDialogResult() {
        super();
    }

}
