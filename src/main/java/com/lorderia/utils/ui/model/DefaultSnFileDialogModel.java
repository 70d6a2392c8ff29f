/*
 * Keeps the state behind a file dialog: a current DirInfo listing, a default filter, and a file
 * system that resolves filter paths. One shared instance comes from getTheSnFileDialogModel. Later
 * calls to it switch the filter and reload the directory. Each load that installs a DirInfo sends
 * contentChanged to the registered listeners. The listener vector is replaced on every change,
 * never modified in place.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.icover.Coverage;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.util.ISpecman;

import java.util.Vector;

public class DefaultSnFileDialogModel implements ISnFileDialogModel, ISpecman {

    /**
     * Valid only when both the DirInfo and the file system are present and each reports itself
     * valid.
     */
    private boolean iAmValid() {
        if (_theDirInfo == null ||
            !_theDirInfo.isValid() ||
            _theFileSystem == null ||
            !_theFileSystem.isValid()) {

            return false;
        }

        return true;
    }

    private void setDirInfo(DirInfo dirInfo) {
        // Propagates the change to the lists.
        if (dirInfo == null) {
            return;
        }

        _theDirInfo = dirInfo;
        fireContentChangedEvent();
    }

    public final String getDefaultFilter() {
        return _sDefaultFilter;
    }

    /**
     * Only stores the value. The listing is not reloaded until the next lookup reads it through
     * getDefaultFilter.
     */
    public void setDefaultFilter(String sDefaultFilter) {
        // Notice that this is not thread safe!
        _sDefaultFilter = sDefaultFilter;
    }

    private void internalResetCurrentDir() {
        // Unlike setDirInfo, this assigns whatever the file system returns and fires the event
        // without a null check.
        _theDirInfo = _theFileSystem.getCurrentDirInfo(getDefaultFilter());
        fireContentChangedEvent();
    }

    // if failed, returns null, o/w return the DirInfo
    private DirInfo internalSetFilterPath(String sFilterPath) {
        DirInfo dirInfo = _theFileSystem.getDirInfo(sFilterPath, getDefaultFilter());
        // A failed lookup leaves the current directory untouched and is reported only through the
        // null return.
        if (dirInfo == null) {
            return null;
        }

        setDirInfo(dirInfo);
        return dirInfo;
    }

    private DefaultSnFileDialogModel(String sDefaultFilter) {
        // Constructing here is the only way to get an instance, so this choice between the stub
        // and the real file system happens once per shared model.
        if (Coverage.USE_STUB_REQUESTS || Capture.getMode() == Capture.CM_REPLAY) {
            _theFileSystem = FakeFileSystem.getFileSystem();
        }
        else {
            _theFileSystem = SnFileSystem.getFileSystem();
        }
        setDefaultFilter(sDefaultFilter);
        internalResetCurrentDir();
    }

    private void updateDirInfo(String sDefaultFilter) {
        setDefaultFilter(sDefaultFilter);

        String sUpdatedFilterPath = _theDirInfo.appendFilterToDir(_theFileSystem, sDefaultFilter);

        internalSetFilterPath(sUpdatedFilterPath);
    }

    public void resetCurrentDir() {
        internalResetCurrentDir();
    }

    public void setFullFilterPath(String sFilterPath) {
        // An exact string match with the current path returns early: nothing is reloaded and no
        // event fires.
        if (_theDirInfo.getFullFilterPath(_theFileSystem).equals(sFilterPath)) {
            return;
        }

        internalSetFilterPath(sFilterPath);
    }

    public String getFullFilterPath() {
        return _theDirInfo.getFullFilterPath(_theFileSystem);
    }

    public void setDirOnTop(String sDir) {
        String sFilterPath = getFullFilterPathOnTop(sDir);
        setFullFilterPath(sFilterPath);
    }

    public String getFullFilterPathOnTop(String sDir) {
        return _theDirInfo.getFullFilterPathOnTop(_theFileSystem, sDir);
    }

    public String getFullFileOnTop(String sFileName) {
        return _theDirInfo.getFullFileOnTop(_theFileSystem, sFileName);
    }

    public String getCurrentDir() {
        return _theDirInfo.sDirName;
    }

    public Vector getDirList() {
        // Returns the DirInfo's own vector, not a copy.
        return _theDirInfo.vecOfDirs;
    }

    public Vector getFileList() {
        return _theDirInfo.vecOfFiles;
    }

    private void fireContentChangedEvent() {
        SnFileDialogEvent fileDialogEvent = new SnFileDialogEvent(this);

        if (_vecOfListeners != null) {
            // The field is read once. Add and remove install a new vector instead of editing this
            // one, so a listener that registers or unregisters during the loop does not disturb
            // it.
            Vector vecOfListeners = _vecOfListeners;
            int size = vecOfListeners.size();

            for (int i = 0; i < size; i++) {
                ISnFileDialogListener listener = (ISnFileDialogListener) vecOfListeners.elementAt(i);

                listener.contentChanged(fileDialogEvent);
            }
        }
    }

    // The listener vector is copied on each change, so firing works on a stable snapshot.

    public synchronized void addSnFileDialogListener(ISnFileDialogListener fileDialogListener) {
        // Cloning before the add keeps any vector already handed to fireContentChangedEvent
        // unchanged.
        Vector vecOfListeners = (_vecOfListeners == null) ? new Vector(2) : (Vector) _vecOfListeners.clone();

        if (!vecOfListeners.contains(fileDialogListener)) {
            vecOfListeners.addElement(fileDialogListener);
            _vecOfListeners = vecOfListeners;
        }
    }

    public synchronized void removeSnFileDialogListener(ISnFileDialogListener fileDialogListener) {
        if (_vecOfListeners != null &&
            _vecOfListeners.contains(fileDialogListener)) {

            Vector vecOfListeners = (Vector) _vecOfListeners.clone();
            vecOfListeners.removeElement(fileDialogListener);
            _vecOfListeners = vecOfListeners;
        }
    }

    public boolean isValid() {
        return iAmValid();
    }

    public IFileSystem getFileSystem() {
        return _theFileSystem;
    }

    private Vector _vecOfListeners;

    private DirInfo _theDirInfo;
    private IFileSystem _theFileSystem;

    private String _sDefaultFilter;

    private static DefaultSnFileDialogModel _theFileDialogModel;

    /**
     * This method is not synchronized. The first call's filter builds the instance, and later
     * calls go through updateDirInfo.
     */
    public static ISnFileDialogModel getTheSnFileDialogModel(String sDefaultFilter) {
        if (_theFileDialogModel == null) {
            _theFileDialogModel = new DefaultSnFileDialogModel(sDefaultFilter);
        }
        else {
            _theFileDialogModel.updateDirInfo(sDefaultFilter);
        }
        return _theFileDialogModel;
    }
}
