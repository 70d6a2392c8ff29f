/*
 * Coverage window that owns a writable browser selection model, which CoverageWindowState follows
 * for its browser-selection events.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElementRWSelectionModel;

public interface ICoverageBrowserWindow extends ICoverageWindow {
	public abstract ICoverElementRWSelectionModel getBrowserSelectionModel();
	public abstract void refreshSelection();
}
