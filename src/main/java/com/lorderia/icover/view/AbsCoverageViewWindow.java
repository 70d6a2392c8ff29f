/*
 * Abstract base for coverage windows that can host a viewer: each constructor hands its argument
 * to AbsCoverageWindow and then runs init. Here the window reports no viewer and no model.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.adaptor.ICoverElementFilterCriteria;
import com.lorderia.utils.util.ISpecman;

import java.awt.Point;

public	abstract	class AbsCoverageViewWindow

	extends				AbsCoverageWindow


	implements 			ISpecman, ICoverageViewWindow
{
	private boolean iAmValid ()	{	return true;	}

	private void initControls ()
	{
	}

	public AbsCoverageViewWindow (Point loc)
	{

		super (loc);
		init ();
	}

	public AbsCoverageViewWindow (boolean b)
	{

		super (b);
		init ();
	}

	private void init ()
	{
		initControls ();
	}

	public AbsCoverageViewWindow (AbsCoverageWindow win)
	{
		super (win);
		init ();
	}

	public boolean isValid ()
		{	return super.isValid() && iAmValid();	}

	public boolean hasViewer ()
	{
		return false;
	}

	public CoverageViewer getViewer ()
	{
		return null;
	}

	public ICoverElement getModel ()
	{
		return null;
	}

	/**
	 * Records the filter kind in the window state (0 for null criteria), then passes the criteria
	 * to whatever getViewer returns.
	 */
	public void setFilter (ICoverElementFilterCriteria criteria)
	{
		if (criteria == null)
			getWindowState().setFilterKind(0);
			else
			getWindowState().setFilterKind(criteria.getFilterKind());
		getViewer().setFilter (criteria);
	}

}
