/*
 * A JFrame with a vertical BoxLayout content pane that follows a busy state through SnFrameUtils.
 * When built lockable, it joins LockWindowManager. Construction registers the busy listener,
 * prepares the glass pane and applies the current busy state at once. closeWindow reverses the
 * registrations and then either disposes the frame or exits the VM. Lock and unlock set a flag and
 * broadcast event codes 2 and 3 to listeners through a general event sender.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.ISnFrame;
import com.lorderia.utils.ui.model.ISnGeneralListener;
import com.lorderia.utils.ui.model.LockWindowManager;
import com.lorderia.utils.ui.model.SnGeneralEventSender;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

public class SnWindow extends JFrame implements IDebugMode, ISnFrame {


    private boolean _fExitOnClose = false;

    private boolean _fLockable;
    private boolean _fLocked = false;
    private SnGeneralEventSender _lockStateEventSender = new SnGeneralEventSender();
    private PropertyChangeListener _listenerBusy;


    public SnWindow(String caption) {
        this (false, caption);
    }

    public SnWindow(boolean fLockable,String caption) {
        super(caption);

        // Lockable windows are added to LockWindowManager here and removed only in closeWindow.
        _fLockable = fLockable;
        if (_fLockable) {
            LockWindowManager.addWindow(this);
        }

        this.setVerticalLayout();
        _listenerBusy = SnFrameUtils.createBusyListener(this);
        SnFrameUtils.registerBusyListener(this);
        SnFrameUtils.prepareGlassPane(this);
        _listenerBusy.propertyChange(null); // take the current busy state
        // A title-bar close goes through closeWindow, so the unregistering there also happens on
        // that path.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closeWindow();
            }
        });
    }
    
    /**
     * The busy listener is unregistered first; with exit-on-close set, System.exit(0) ends the
     * whole VM and dispose is never reached.
     */
    public void closeWindow() {
        SnFrameUtils.unregisterBusyListener(this);

        if (_fLockable) {
            LockWindowManager.removeWindow(this);
        }

        if (_fExitOnClose) {
            System.exit(0);
        }
        else {
            this.dispose();
        }
    }
    
    /**
     * Off by default, so closing only disposes this frame.
     */
    public void setExitOnClose(boolean fExitOnClose) {
        _fExitOnClose = fExitOnClose;
    }

    public void setHorizontalLayout() {
        BoxLayout layout = new BoxLayout(this.getContentPane(), BoxLayout.X_AXIS);
        this.getContentPane().setLayout(layout);
    }

    public void setVerticalLayout() {
        BoxLayout layout = new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS);
        this.getContentPane().setLayout(layout);
    }

    /**
     * Only sets the flag and notifies listeners with code 2; nothing here disables the window
     * itself.
     */
    public void lock() {
        _fLocked = true;
        _lockStateEventSender.fireEvent(this,2);
    }

    /**
     * Clears the flag and notifies with code 3; events fire even when the state does not change.
     */
    public void unlock() {
        _fLocked = false;
        _lockStateEventSender.fireEvent(this,3);
    }
    public boolean isLocked() {
        return _fLocked;
    }

    public void addLockStateListener(ISnGeneralListener listener) {
        _lockStateEventSender.addListener(listener);
    }

    public void removeLockStateListener(ISnGeneralListener listener) {
        _lockStateEventSender.removeListener(listener);
    }
    public PropertyChangeListener getBusyListener() {
        return _listenerBusy;
    }
}
