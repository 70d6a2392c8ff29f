/*
 * Resolves filter paths into DirInfo listings, and supplies the separator and default filter that
 * path building relies on.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.util.ISpecman;

public interface IFileSystem extends ISpecman {

    public DirInfo getDirInfo(String sFilterPath, String sFilter);

    public DirInfo getCurrentDirInfo(String sFilter);

    public String getDirSeparator();

    public String getDefaultFilter();

}
