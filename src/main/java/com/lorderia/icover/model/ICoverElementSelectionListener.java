/*
 * Callbacks for cover element selection changes and focus changes, each receiving the event.
 */
package com.lorderia.icover.model;

public interface ICoverElementSelectionListener {

    void CoverElementSelectionChanged(CoverElementSelectionEvent e);

    void CoverElementFocusChanged(CoverElementSelectionEvent e);
}
