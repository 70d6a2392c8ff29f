/*
 * A panel holding the tree view of a coverage model inside a CoverageWindow, with the tree's
 * selection model offered for reading and writing. The main constructor builds a
 * SimpleCoverContainerTreeView from the model and the given selection model, then keeps the
 * selection model the tree reports. setModel passes the new model on to the tree. The preferred
 * width comes from a startup width that is worked out once from the "BrowserWidth" UI property.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.IRWSelectionModelable;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

class CoverageBrowser extends JPanel implements ISpecman, IRWSelectionModelable

{
	private static final int _nDefaultWidth = 250;
	private static final int _nMinWidth     = 50;
	/**
	 * -1 means not yet computed; getStartupWidth fills it on its first call and reuses it
	 * afterwards.
	 */
	private static int _nStartupWidth = -1;

	/**
	 * Built when the class is initialised, so the width and height are read once for all browsers.
	 */
	private static final Dimension DIMENSION_PREFERRED =
		new Dimension(getStartupWidth(),AbsCoverageWindow.getStartupHeight());
	private static final Dimension DIMENSION_MAXIMUM =
		new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	private static final Dimension DIMENSION_MINIMUM =
		new Dimension(0, 0);

	private SimpleCoverContainerTreeView 	_theTreeView;
	private CoverageWindow					_coverageWindow;  // The enclosing window
	private ICoverElementRWSelectionModel _selectionModel;


	/**
	 * Valid only when a tree view exists and is valid; the boolean constructor makes no tree, so
	 * such a browser never passes this check.
	 */
	private boolean iAmValid ()
	{
		if ((_theTreeView != null) && _theTreeView.isValid())
			return true;
		return false;
	}

	public CoverageBrowser(ICoverElement aModel, ICoverElementRWSelectionModel rwSelectionModel, CoverageWindow aCoverageWindow)
	{

		_coverageWindow = aCoverageWindow;

		setLayout(new BorderLayout());

		_theTreeView = new SimpleCoverContainerTreeView(aModel,rwSelectionModel, View.rendererTree, aCoverageWindow);
			add(_theTreeView, BorderLayout.CENTER);
			// The selection model exposed by the getters is the one taken back from the tree.
			_selectionModel = _theTreeView.getRWSelectionModel();

		setBackground(_theTreeView.getBackground());

		// Set the panel dimensions
		setPreferredSize(DIMENSION_PREFERRED);
		setMinimumSize(DIMENSION_MINIMUM);
		setMaximumSize(DIMENSION_MAXIMUM);

	}

	/**
	 * Sets only the layout and sizes; no tree view is made, so _theTreeView and _selectionModel
	 * stay null.
	 */
	public CoverageBrowser(boolean b)
	{

		setLayout(new BorderLayout());
		setPreferredSize(DIMENSION_PREFERRED);
		setMinimumSize(DIMENSION_MINIMUM);
		setMaximumSize(DIMENSION_MAXIMUM);


	}

	public boolean isValid ()
		{	return super.isValid() && iAmValid();	}

	public void setModel (ICoverElement aModel)
		{	internalSetModel (aModel);	}

	public ICoverElementRWSelectionModel getRWSelectionModel()
		{ return _selectionModel; }

	public ICoverElementROSelectionModel getROSelectionModel()
		{ return _selectionModel; }

	private void internalSetModel (ICoverElement aModel)
	{
		_theTreeView.setModel(aModel);
	}

	/**
	 * Starts from 250 and replaces it with the property when the value parses as an integer, then
	 * raises it to at least 50. For example, "400" gives 400, "30" gives 50, and "abc" or a
	 * missing property gives 250.
	 */
	public static int getStartupWidth ()
	{
	  if (_nStartupWidth < 0) {
		_nStartupWidth = _nDefaultWidth;
		String s = UI.getPropertyString ("BrowserWidth");
		try { if (s != null) _nStartupWidth = Integer.valueOf (s).intValue(); }
		catch (Exception e) { /* nothing to do */ }
		_nStartupWidth = Math.max (_nStartupWidth, _nMinWidth);
	  }
	  return _nStartupWidth;
	}

}
