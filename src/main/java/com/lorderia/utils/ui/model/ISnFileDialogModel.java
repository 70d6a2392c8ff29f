/*
 * Contract for a file dialog's state: the current directory and its listings, the full filter path
 * and default filter, moving into a subdirectory, and change listeners. Path getters return
 * strings built from the current directory without changing it.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

public interface ISnFileDialogModel extends ISpecman {
    public void setDefaultFilter(String sDefaultFilter);

    public String getDefaultFilter();

    public void setFullFilterPath(String sFilterPath);

    public String getFullFilterPath();

    public String getCurrentDir();

    public void setDirOnTop(String sDir);

    public String getFullFilterPathOnTop(String sDir);

    public String getFullFileOnTop(String sFileName);

    public IFileSystem getFileSystem();

    public Vector getDirList();

    public Vector getFileList();

    public void resetCurrentDir();

    public void addSnFileDialogListener(ISnFileDialogListener fileDialogListener);

    public void removeSnFileDialogListener(ISnFileDialogListener fileDialogListener);

}
