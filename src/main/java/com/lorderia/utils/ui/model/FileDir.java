/*
 * A single path segment linked to its parent. Walking up the links to the root rebuilds the full
 * path. The root takes a "/" prefix when the separator is "/", and otherwise a ":" suffix.
 */
package com.lorderia.utils.ui.model;

import java.io.File;

public class FileDir {

    private String getRootPrefix() {
        // UNIX
        return (File.separator.equals("/")) ? "/" : "";
    }

    private String getRootSuffix() {
        // UNIX
        return (File.separator.equals("/")) ? "" : ":";
    }

    private String _name;
    private FileDir _parent;
    private boolean _isDir;

    public FileDir(String name, FileDir parent, boolean isDir) {
        _name = name;
        _parent = parent;
        _isDir = isDir;
    }

    /**
     * Any node with no parent counts as a root.
     */
    public boolean isRoot() {
        // allow for UNIX and Windows
        if (_parent != null) return false;
        return true;
    }

    public boolean isDir() {
        return _isDir;
    }

    public String getName() {
        return _name;
    }

    public FileDir getParent() {
        return _parent;
    }

    public String getDirPath() {
        // A non-directory node, such as a filter, reports its parent's path.
        return isDir() ? getFullPath() : _parent.getFullPath();
    }

    public String getFullPath(FileDir fileDir) {
        String sParentPath = getFullPath();
        // Joins this node's full path and the given node's name, e.g. "/d" plus "ttt" gives
        // "/d/ttt".
        return sParentPath + File.separator + fileDir.getName();
    }

    // the Full Path is the Full Path until before the filter
    public String getFullPath() {
        // On Unix the chain d then ttt gives "/d/ttt". On Windows d then dir gives "d:\dir". A
        // trailing separator is trimmed.
        String sFullPath = recursiveGetFullPath();
        if (sFullPath.endsWith(File.separator)) {
            sFullPath = sFullPath.substring(0, sFullPath.length() - File.separator.length());
        }
        return sFullPath;
    }

    // allow for UNIX and Windows
    private String recursiveGetFullPath() {
        if (isRoot()) {
            return getRootPrefix() + _name + getRootSuffix();
        }
        else {
            return _parent.recursiveGetFullPath() + File.separator + _name;
        }
    }

    public static FileDir specialUpDir(FileDir parent) {
        // Builds a ".." directory node under the given parent.
        return new FileDir(FakeFileSystem.UpDirStr, parent, true);
    }
}
