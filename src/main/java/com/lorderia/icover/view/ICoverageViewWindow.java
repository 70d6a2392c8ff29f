/*
 * Coverage window that shows a model through a viewer and accepts a filter; its read-only
 * selection model feeds CoverageWindowState's recent-selection events.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IROSelectionModelable;
import com.lorderia.icover.model.adaptor.ICoverElementFilterCriteria;

public interface ICoverageViewWindow extends ICoverageWindow , IROSelectionModelable{
	public boolean hasViewer();
	public com.lorderia.icover.view.CoverageViewer getViewer();
	public void setFilter( ICoverElementFilterCriteria filter);
	public ICoverElement getModel();
}
