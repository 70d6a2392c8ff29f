/*
 * Tracks a busy count and sends a "BUSY" PropertyChangeEvent to listeners. Nested setBusy(true)
 * calls stack, and each needs a matching false. doBusyOperation runs work on a new thread. It
 * marks busy on the event dispatch thread before the work starts and queues the clearing on that
 * thread afterwards.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import javax.swing.SwingUtilities;

/**
 * A provider of busy status operations.
 */
public class BusyStatus implements IDebugMode {

    /**
     * Wraps a busy flag so setBusy can be handed to invokeAndWait or invokeLater and run on the
     * event dispatch thread.
     */
    protected class SetBusyRunnable implements Runnable {
        boolean _busy;

        SetBusyRunnable(boolean busy) {
            Assert.print("SET BUSY=" + busy);
            _busy = busy;
        }

        public void run() {
            setBusy(_busy);
        }
    }

    public final boolean isBusy() {
        if (_countBusy <= 0) return false;
        else return true;
    }

    /**
     * Starting from 0, two true calls give 2. One false leaves 1, so isBusy stays true. Extra
     * false calls are clamped at 0. Listeners are notified whenever b differs from the state held
     * before the call.
     */
    public synchronized void setBusy(boolean b) {
        boolean oldB = isBusy();

        if (b) {
            _countBusy++;
        }
        else {
            _countBusy--;
        }

        if (_countBusy < 0) {
            _countBusy = 0;
        }

        if (oldB != b) {
            fireNotification();
        }
    }

    private SnVector _vecListeners = new SnVector();

    public void addListener(PropertyChangeListener listener) {
        if (!_vecListeners.contains(listener)) {
            _vecListeners.addElement(listener);
        }
    }

    public void removeListener(PropertyChangeListener listener) {
        _vecListeners.removeElement(listener);
    }

    protected void fireNotification() {
        Enumeration en = _vecListeners.elements();
        PropertyChangeEvent pcEvent = null;
        while (en.hasMoreElements()) {
            PropertyChangeListener listener = (PropertyChangeListener) en.nextElement();
            // The event is built only when there is at least one listener, and every listener gets
            // the same object. It carries the state after the change as the new value and its
            // negation as the old value.
            if (pcEvent == null) {
                // Cache this.
                pcEvent = new PropertyChangeEvent(this, "BUSY", new Boolean(!isBusy()), new Boolean(isBusy()));
            }

            listener.propertyChange(pcEvent);
        }
    }

    public void doBusyOperation(final Runnable op) {
        // started on the event thread, it is busy at once: who waits for it from there on sees it busy
        final boolean fBusyNow = SwingUtilities.isEventDispatchThread();
        if (fBusyNow) setBusy(true);
        Runnable busyTask = new Runnable() {
            public void run() {
                try {
                    // Off the event thread, this blocks until busy is set there. Any exception is
                    // swallowed and op still runs.
                    if (!fBusyNow) SwingUtilities.invokeAndWait(new SetBusyRunnable(true));
                }
                catch (Exception e) {
                }

                Assert.print("RUNNING...");
                try {
                    op.run();
                }
                finally {
                    // The clearing is queued behind anything op itself posted with invokeLater. So
                    // in doBusySwingOperation the wrapped operation runs on the event thread
                    // before busy is cleared.
                    SwingUtilities.invokeLater(new SetBusyRunnable(false));
                }
            }
        };

        new Thread(busyTask).start();
    }

    public void doBusySwingOperation(final Runnable op) {
        doBusyOperation(new Runnable() {
            public void run() {
                SwingUtilities.invokeLater(op);
            }
        });
    }

    private volatile int _countBusy;	// read by isBusy() from any thread
}
