/*
 * Lays out a details area above a container view. Both are fed by one FilterSelectionModelAdaptor
 * wrapped around the selection model passed in, so a filter set on the viewer affects both. The
 * container view's read-only selection model is the one the viewer hands to its window and the one
 * clearSelection acts on. Sizes come from static dimensions computed once, when the class is
 * initialized.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.CoverElementSelectionModel;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.IROSelectionModelable;
import com.lorderia.icover.model.adaptor.FilterSelectionModelAdaptor;
import com.lorderia.icover.model.adaptor.ICoverElementFilterCriteria;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class CoverageViewer extends JPanel implements ISpecman, IROSelectionModelable {

	private static final int _nDefaultWidth = 450;
	private static final int _nMinWidth = 50;
	private static int _nStartupWidth =-1;
	
	/**
	 * This declaration must stay below _nStartupWidth. Static initializers run top to bottom, so
	 * _nStartupWidth already holds -1 when getStartupWidth runs here. If this line came first, the
	 * -1 initializer would run afterwards and overwrite the computed width.
	 */
	private static final Dimension DIMENSION_PREFERRED = new Dimension(getStartupWidth(), AbsCoverageWindow.getStartupHeight());   // this is the startup size
	private static final Dimension DIMENSION_MAXIMUM = new Dimension(300, Integer.MAX_VALUE);
	private static final Dimension DIMENSION_MINIMUM = new Dimension(0,0);                       // no minimum size at all

	private SimpleCoverContainerView _theSimpleCoverContainerView;
	private SimpleDetailsAreaView _detailsArea;
	
	private ICoverageWindow _coverageWindow;
	private ICoverElementROSelectionModel _selectionModel; 
	private FilterSelectionModelAdaptor	_selectionModelMain;

	/**
	 * The viewer is valid only when both child views exist and each reports itself valid.
	 */
	private boolean iAmValid() {
		if (_theSimpleCoverContainerView != null && _theSimpleCoverContainerView.isValid() &&
			_detailsArea != null && _detailsArea.isValid()) {
			return true;
		}
		return false;
	}

	public CoverageViewer(ICoverElementRWSelectionModel selectionModel, ICoverageWindow coverageWindow) {
		super(new BorderLayout(), true);
		_coverageWindow = coverageWindow;
		_selectionModelMain  = new FilterSelectionModelAdaptor( selectionModel);
		_theSimpleCoverContainerView = new SimpleCoverContainerView(_selectionModelMain, _coverageWindow);
		_detailsArea = new SimpleDetailsAreaView(_selectionModelMain);
		_selectionModel = _theSimpleCoverContainerView.getROSelectionModel();
		
		add(_detailsArea, BorderLayout.NORTH);
		add(_theSimpleCoverContainerView, BorderLayout.CENTER);

		setPreferredSize(DIMENSION_PREFERRED);
		setMinimumSize(DIMENSION_MINIMUM);
		setMaximumSize(DIMENSION_MAXIMUM);		
	}

	/**
	 * Builds a standalone viewer with its own empty selection model and no window; the dummy
	 * CoverageWindow uses this constructor.
	 */
	protected CoverageViewer(boolean isDummy) {
		super(new BorderLayout(), true);

		_selectionModelMain  = new FilterSelectionModelAdaptor( new CoverElementSelectionModel());
		
		_theSimpleCoverContainerView = new SimpleCoverContainerView(_selectionModelMain, null);
		_detailsArea = new SimpleDetailsAreaView(_selectionModelMain);
		_selectionModel = _theSimpleCoverContainerView.getROSelectionModel();
		
		add(_detailsArea, BorderLayout.NORTH);
		add(_theSimpleCoverContainerView, BorderLayout.CENTER);
		
		setPreferredSize(DIMENSION_PREFERRED);
		setMinimumSize(DIMENSION_MINIMUM);
		setMaximumSize(DIMENSION_MAXIMUM);	
	}

	public boolean isValid() {
		return super.isValid() && iAmValid();
	}
	
	public ICoverElementROSelectionModel getROSelectionModel() {
		return _selectionModel;
	}
	public void setTableFullScale(boolean full) {
		_theSimpleCoverContainerView.setTableFullScale(full);
	}
	public void clearSelection() { 
		_selectionModel.clearSelection(); 
	}
	/**
	 * Computed once and cached. The width starts at 450, is replaced by the ViewerWidth UI
	 * property if that parses as an integer, then is raised to at least 50. For example, "30"
	 * gives 50, while "abc" or a missing property leaves 450.
	 */
	public static int getStartupWidth() {
		if(_nStartupWidth<0)
		{
			_nStartupWidth = _nDefaultWidth;
			String s = UI.getPropertyString("ViewerWidth");
			if(s!=null)
			{
				try
				{
					_nStartupWidth =Integer.valueOf(s).intValue();
				}
				catch(Exception e)
				{
				}
			}
			_nStartupWidth = Math.max(_nStartupWidth,_nMinWidth);
		}
		return _nStartupWidth;
	}
	
	/**
	 * Passes the filter to the adaptor shared by the details area and the container view.
	 */
	public void setFilter(ICoverElementFilterCriteria  filter )
	{
		if(_selectionModelMain!=null)
		{
			_selectionModelMain.setFilter(filter);
		}
	}
}
