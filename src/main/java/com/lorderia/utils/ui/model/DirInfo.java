/*
 * Holds a directory name, its filter, and the subdirectory and file names found there. It builds
 * path strings by joining these with the file system's separator.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

public class DirInfo implements ISpecman {
    /**
     * Valid when all four fields are set and neither the name nor the filter is blank after
     * trimming.
     */
    private boolean iAmValid() {
        if (vecOfDirs == null ||
            vecOfFiles == null ||
            sDirName == null ||
            sDirName.trim().equals("") ||
            sFilter == null ||
            sFilter.trim().equals("")) {

            return false;
        }

        return true;
    }

    public String sDirName;
    public String sFilter;
    public Vector vecOfDirs;
    public Vector vecOfFiles;

    public DirInfo(String sDirName, String sFilter, Vector vecOfDirs, Vector vecOfFiles) {

        this.sDirName = sDirName;
        this.sFilter = sFilter;
        this.vecOfDirs = vecOfDirs;
        this.vecOfFiles = vecOfFiles;
    }

    public boolean isValid() {
        return iAmValid();
    }

    public String getFullFilterPath(IFileSystem fileSystem) {
        return appendSepToDir(fileSystem, sDirName) + sFilter;
    }

    public String getFullFilterPathOnTop(IFileSystem fileSystem, String sDir) {
        return appendSepToDir(fileSystem, sDirName) + appendSepToDir(fileSystem, sDir) + sFilter;
    }

    public String getFullFileOnTop(IFileSystem fileSystem, String sFileName) {
        return appendSepToDir(fileSystem, sDirName) + sFileName;
    }

    /**
     * Uses the sFilter argument, not the stored field.
     */
    public String appendFilterToDir(IFileSystem fileSystem, String sFilter) {
        return appendSepToDir(fileSystem, sDirName) + sFilter;
    }

    protected static String appendSepToDir(IFileSystem fileSystem, String sDirName) {
        // The separator is added only when missing: "/home/a" becomes "/home/a/", while "/" stays
        // "/".
        return sDirName.endsWith(fileSystem.getDirSeparator()) ?
            sDirName : sDirName + fileSystem.getDirSeparator();
    }

}
