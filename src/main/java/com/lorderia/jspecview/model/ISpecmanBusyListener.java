/*
 * Callback that receives each change of busy state as a SpecmanBusyEvent.
 */
package com.lorderia.jspecview.model;

public interface ISpecmanBusyListener {
    public void busyChanged(SpecmanBusyEvent sbe);
}
