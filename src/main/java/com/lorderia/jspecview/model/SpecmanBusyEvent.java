/*
 * Carries one busy flag. EventObject rejects a null source, so every event shares one static
 * placeholder object as its source.
 */
package com.lorderia.jspecview.model;

import java.util.EventObject;

public class SpecmanBusyEvent extends EventObject {
    private boolean _fBusy;
    private static Object __objDummy = new Object();

    public SpecmanBusyEvent(boolean fBusy) {
        super(__objDummy);
        _fBusy = fBusy;
    }

    public boolean isBusy() {
        return _fBusy;
    }
}
