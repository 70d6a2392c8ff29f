/*
 * Resolves filter paths against the local disk. It expands ~ forms, collapses "..", and treats a
 * trailing segment holding * or ? as the filter. It rebuilds the directory path through a FileDir
 * chain and lists that directory's entries. It returns null for an empty path, a path that is only
 * a wildcard, or a directory that does not exist. One shared instance is handed out, and its
 * current directory is the home directory.
 */
package com.lorderia.utils.ui.model;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class FakeFileSystem implements IFileSystem {
    private static File homeDir = SnFileSystem.fileSystemViewLocal.getHomeDirectory();
    private static String sHomeDir = "";
    private static String _currentDirPath;
    public static String UpDirStr = "..";

    static {
        // A trailing separator is stripped so later "home + /rest" joins do not double it.
        String sDir = homeDir.getPath();
        if (sDir.endsWith(File.separator)) {
            sHomeDir = sDir.substring(0, sDir.length() - 1);
        }
        else {
            sHomeDir = sDir;
        }

        _currentDirPath = sHomeDir;
    }

    private FakeFileSystem() {
    }

    public DirInfo getCurrentDirInfo(String sFilter) {
        return getDirInfo(_currentDirPath, sFilter);
    }

    /*
      This is a filter path - i.e. either a dir name or a filter (or a dir name with a filter).
      Covered paths:
      ~
      ~/.icov
      ~user
      //host//share
      /d/ttt
      d:/dir/pro
      d:ttt
    */
    public DirInfo getDirInfo(String sFilterPath, String sFilter) {
        String sRelativeFilterPath = sFilterPath;
        if (sRelativeFilterPath.startsWith("~")) {
            // "~" and "~/" both map to home, and "~/x" becomes home followed by "/x".
            if (sRelativeFilterPath.equals("~")) {
                sRelativeFilterPath = sHomeDir;
            }
            else {
                // Length is at least 2 here, because the path starts with "~" and is not just "~".
                if (sRelativeFilterPath.charAt(1) == File.separator.charAt(0)) { // first char is already guaranteed to be ~
                    if (sRelativeFilterPath.length() == 2) { // homedir
                        sRelativeFilterPath = sHomeDir;
                    }
                    else {
                        sRelativeFilterPath = sHomeDir + sRelativeFilterPath.substring(1);
                    }
                }
                else {
                    // ~user case.
                    int nLastIndex = sHomeDir.lastIndexOf(File.separator);
                    // For the ~user form, the last segment of home is swapped for the user name.
                    // With home "/home/ann", "~bob/docs" becomes "/home/bob/docs". If home has no
                    // separator past index 0, the path is left as given.
                    if (nLastIndex > 0) {
                        String sBasePath = sHomeDir.substring(0, nLastIndex);
                        String sTrimmedPath = sRelativeFilterPath.substring(1);

                        StringTokenizer sTokenizer = new StringTokenizer(sTrimmedPath, File.separator);
                        String sFront = sTokenizer.nextToken();
                        String sExtra = (sTokenizer.hasMoreTokens()) ? File.separator + sTokenizer.nextToken() : "";

                        sRelativeFilterPath = sBasePath + File.separator + sFront + sExtra;
                    }
                }
            }
        }

        // Splitting on both the separator and ":" turns "d:/dir/pro" into d, dir, pro and "/d/ttt"
        // into d, ttt. FileDir's root prefix or suffix later rebuilds "/d" or "d:".
        StringTokenizer tokenizer = new StringTokenizer(sRelativeFilterPath, File.separator + ":");

        FileDir parentFileNode = null;
        Vector vec = new Vector();

        // first just get the path
        // and build the nodes
        while (tokenizer.hasMoreTokens()) {
            String s = tokenizer.nextToken();
            // ".." drops the last node and makes the new last node the parent. A leading ".." with
            // nothing to drop is kept as an ordinary node.
            if (s.equals(UpDirStr) && vec.size() > 0) {
                int nIndex = vec.size() - 1;
                vec.removeElementAt(nIndex);
                // set the parent
                parentFileNode = (nIndex == 0) ? null : (FileDir) vec.elementAt(nIndex - 1);
            }
            else {
                FileDir newFileNode = new FileDir(s, parentFileNode, true);
                vec.addElement(newFileNode);
                parentFileNode = newFileNode;
            }
        }
        // A path with no segments, such as a bare separator, yields null.
        if (vec.isEmpty()) {
            return null;
        }

        String sActualFilter = "*";

        int nLastIndex = vec.size() - 1;
        String sLastName = ((FileDir) vec.elementAt(nLastIndex)).getName();
        if (sLastName.indexOf('*') != -1 || sLastName.indexOf('?') != -1) {
            if (nLastIndex == 0) {
                return null;
            }
            // the last one holds the filters
            sActualFilter = sLastName;
            parentFileNode = (FileDir) vec.elementAt(nLastIndex - 1);
        }
        else {
            parentFileNode = (FileDir) vec.elementAt(nLastIndex);
        }

        // now get the full path of the parent and build the filters with them
        new FileDir(sActualFilter, parentFileNode, false);
        String sFullPath = parentFileNode.getFullPath();

        File dir = new File(sFullPath);
        if (!dir.exists()) {
            return null;
        }

        Vector dirs = new Vector();
        Vector files = new Vector();
        // Non-root directories get ".." first so the listing can step up.
        if (!parentFileNode.isRoot()) {
            dirs.addElement(UpDirStr);
        }

        // Entries come with hidden files included and are not matched against the filter; the
        // filter is only carried in the DirInfo.
        File[] path = SnFileSystem.fileSystemViewLocal.getFiles(dir, false);
        for (int i = 0; i < path.length; i++) {
            File s = path[i];
            if (s.isDirectory()) {
                dirs.addElement(s.getName());
            }
            else {
                files.addElement(s.getName());
            }
        }

        DirInfo dirInfo = new DirInfo(sFullPath, sActualFilter, dirs, files);
        return dirInfo;
    }

    private static IFileSystem _theFileSystem;

    /**
     * Created lazily on first call, without synchronization.
     */
    public static IFileSystem getFileSystem() {
        if (_theFileSystem == null) {
            _theFileSystem = new FakeFileSystem();
        }

        return _theFileSystem;
    }

    public boolean isValid() {
        return true;
    }

    public String getDirSeparator() {
        return File.separator;
    }

    public String getDefaultFilter() {
        return ".icov";
    }

}
