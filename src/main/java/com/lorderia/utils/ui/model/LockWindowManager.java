/*
 * Keeps one manager per exact window class in a static table, each holding that class's windows in
 * the order they were added. Adding a window locks the first unlocked window already tracked.
 * Unlocking a window first locks the first unlocked one. Lock, unlock and lookup calls do nothing,
 * or return null, for a class with no manager yet. Lookups use getClass(), so a subclass gets its
 * own manager.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.view.SnWindow;
import com.lorderia.utils.util.SnVector;

import java.util.Hashtable;

public class LockWindowManager implements IDebugMode {

    /**
     * Kept in the order added, and internalGetUnlockedWindow returns the first unlocked window in
     * this order.
     */
    private SnVector _lstWindows = new SnVector(5);

    private LockWindowManager(Class windowClass) {
        registerLockWindowManager(windowClass, this);
    }

    private void internalAddWindow(SnWindow frame) {
        // Only the existing unlocked window is locked; the new window's own lock state is left as
        // it is.
        SnWindow otherFrame = internalGetUnlockedWindow();
        if (otherFrame != null) {
            internalLockWindow(otherFrame);
        }

        _lstWindows.addElement(frame);
    }

    private void internalRemoveWindow(SnWindow frame) {
        _lstWindows.removeElement(frame);
    }

    private void internalLockWindow(SnWindow lockedFrame) {
        lockedFrame.lock();
    }

    private void internalUnlockWindow(SnWindow frame) {
        // If frame is itself the first unlocked window, it is locked here and then unlocked again
        // below.
        SnWindow otherFrame = internalGetUnlockedWindow();
        if (otherFrame != null) {
            otherFrame.lock();
        }

        frame.unlock();
    }

    private SnWindow internalGetUnlockedWindow() {
        for (int i = 0; i < _lstWindows.size(); i++) {
            Assert.assert_(_lstWindows.elementAt(i) instanceof SnWindow);
            SnWindow frame = (SnWindow) _lstWindows.elementAt(i);

            if (!frame.isLocked()) {
                return frame;
            }
        }

        return null;
    }

    private SnVector internalGetAllWindows() {
        // Returns the live list, not a copy.
        return _lstWindows;
    }

    // Static stuff.

    private static Hashtable _hashOfWindowTypes = new Hashtable(5);

    public static SnWindow getUnlockedWindow(Class windowClass) {
        LockWindowManager lockWindowManager = findLockWindowManager(windowClass);
        if (lockWindowManager == null) {
            return null;
        }

        return lockWindowManager.internalGetUnlockedWindow();
    }

    public static void lockWindow(SnWindow lockedFrame) {
        // Keyed by the exact runtime class, so a window whose class was never added is left
        // untouched.
        LockWindowManager lockWindowManager = findLockWindowManager(lockedFrame.getClass());
        if (lockWindowManager != null) {
            lockWindowManager.internalLockWindow(lockedFrame);
        }
    }

    public static void unlockWindow(SnWindow frameToUnlock) {
        LockWindowManager lockWindowManager = findLockWindowManager(frameToUnlock.getClass());
        if (lockWindowManager != null) {
            lockWindowManager.internalUnlockWindow(frameToUnlock);
        }
    }

    public static void addWindow(SnWindow frame) {
        // The first window of a class creates that class's manager.
        getLockWindowManager(frame.getClass()).internalAddWindow(frame);
    }

    public static void removeWindow(SnWindow frame) {
        // Removing a window that was never added has no effect, but a manager is still created for
        // its class.
        getLockWindowManager(frame.getClass()).internalRemoveWindow(frame);
    }

    public static SnVector getAllWindows(Class windowClass) {
        LockWindowManager lockWindowManager = findLockWindowManager(windowClass);
        if (lockWindowManager == null) {
            return null;
        }

        return lockWindowManager.internalGetAllWindows();
    }

    // Private stuff

    private static LockWindowManager getLockWindowManager(Class windowClass) {
        // Each Hashtable call is synchronized, but this find-then-create sequence is not one
        // atomic step.
        LockWindowManager lockWindowManager = findLockWindowManager(windowClass);
        if (lockWindowManager == null) {
            lockWindowManager = new LockWindowManager(windowClass);
            registerLockWindowManager(windowClass, lockWindowManager);
        }

        return lockWindowManager;
    }

    private static void registerLockWindowManager(Class windowClass, LockWindowManager lockWindowManager) {
        _hashOfWindowTypes.put(windowClass, lockWindowManager);
    }

    private static LockWindowManager findLockWindowManager(Class windowClass) {
        Object obj = _hashOfWindowTypes.get(windowClass);
        if (obj != null) {
            Assert.assert_(obj instanceof LockWindowManager);
            return (LockWindowManager) obj;
        }
        return null;
    }

}
