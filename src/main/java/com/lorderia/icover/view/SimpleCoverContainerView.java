/*
 * Switches between two table views in a card layout according to the element selected in an
 * external selection model. The constructor registers as a listener on that model, builds both
 * views, wraps their own read-write selection models in one adaptor that is exposed read-only, and
 * then shows the view for the current selection. On each selection change a non-transition
 * IMultiDimItem picks the multi-dimensional card and any other element picks the simple card, and
 * the element is then handed to the visible view inside a busy Swing operation.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.IROSelectionModelable;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.model.adaptor.MultiSelectionModelsAdaptor;
import com.lorderia.utils.util.ISpecman;

import java.awt.CardLayout;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Card container with two faces: the simple table view and the
 * multi-dimensional bucket table view, chosen by the selected cover element.
 *
 */
public class SimpleCoverContainerView extends JPanel implements ISpecman, ICoverElementSelectionListener, IROSelectionModelable {
	/**
	 * Currently shown table view
	 */
	private ICoverElementView _theTableView = null;
	
	/**
	 * Selection model (the parent, non multiple selection model)
	 */
	private ICoverElementRWSelectionModel _externalSelectionModel;
	/**
	 * Combines the selection models of both table views; getROSelectionModel returns it in place
	 * of the external model.
	 */
	private MultiSelectionModelsAdaptor _internalSelectionModel;

	private CardLayout _layout = null;

	private static final String MULTIDIM_PANEL = "Multi";
	private static final String DEFAULT_PANEL = "Simple";
	

	/**
	 * Maps each card ID to its view, so showPanel can set _theTableView together with the visible
	 * card.
	 */
	private Hashtable _hashOfView = new Hashtable();
	private ICoverageWindow _coverageWindow;

	private SimpleCoverContainerTableView _simpleCoverContainerTableView;
	private FullPathBucketTableView _fullPathBucketTableView;

	private void internalSetModel(ICoverElement model) {
		// Example: a non-transition IMultiDimItem selects "Multi", while a transition item or any
		// other element selects "Simple"; the card is chosen first so that setModel below reaches
		// the view just shown.
		if (model instanceof IMultiDimItem && !((IMultiDimItem) model).isTransition())
			showPanel(MULTIDIM_PANEL);
		else
			showPanel(DEFAULT_PANEL);

		_theTableView.setModel(model);
	}

	/**
	 * False only before initTablePanels has shown a card; isValid adds this to the Swing validity.
	 */
	private boolean iAmValid() {
		if (_theTableView == null)
			return false;
		return true;
	}

	/**
	 * Construct the container view for the specified selection model and coverage window.
	 */
	public SimpleCoverContainerView(ICoverElementRWSelectionModel selectionModel, ICoverageWindow coverageWindow) {
		_layout = new CardLayout(0, 0);
		setLayout(_layout);

		_externalSelectionModel = selectionModel;
		_externalSelectionModel.addCoverElementSelectionListener(this);
		_coverageWindow = coverageWindow;

		// Must run before the adaptor lines below, which read both views' selection models, and
		// before setBackground, which reads _theTableView.
		initTablePanels();
		
		_internalSelectionModel = new MultiSelectionModelsAdaptor(this);
		_internalSelectionModel.addSelectionModel(_simpleCoverContainerTableView.getRWSelectionModel());
		_internalSelectionModel.addSelectionModel(_fullPathBucketTableView.getRWSelectionModel());
		
		// Copies the background of the simple view, the card that initTablePanels shows first.
		setBackground(((JComponent) _theTableView).getBackground());
		
		// Set external model selection
		internalSetModel(_externalSelectionModel.getSelection());
	}

	/**
	 * Records the view under its card ID as well, because CardLayout cannot hand back the
	 * component for an ID.
	 */
	private void addPanel(ICoverElementView panel, String panelID) {
		add((JComponent) panel, panelID);
		_hashOfView.put(panelID, panel);
	}

	private void showPanel(String panelID) {
		_theTableView = (ICoverElementView) _hashOfView.get(panelID);
		_layout.show(this, panelID);
	}

	private void initTablePanels() {
		// The simple view shares the external selection model, while the bucket view is given
		// null.
		_simpleCoverContainerTableView = new SimpleCoverContainerTableView(_externalSelectionModel, _coverageWindow);
		_fullPathBucketTableView = new FullPathBucketTableView(null, _coverageWindow);
	
		addPanel(_simpleCoverContainerTableView, DEFAULT_PANEL);
		addPanel(_fullPathBucketTableView, MULTIDIM_PANEL);
		
		// Leaves _theTableView non-null before the constructor reads it.
		showPanel(DEFAULT_PANEL);
	}

	////////////////////////////////////////////////////////////////////////////////
	//// INTERFACE ISpecman
	////////////////////////////////////////////////////////////////////////////////
	public boolean isValid() {
		return (super.isValid() && iAmValid());
	}

	////////////////////////////////////////////////////////////////////////////////
	//// INTERFACE ICoverElementSelectionListener
	////////////////////////////////////////////////////////////////////////////////
	public void CoverElementSelectionChanged(CoverElementSelectionEvent event) {
		// Reads the selection from the model rather than the event; a null selection leaves the
		// current card and its model unchanged.
		final ICoverElement ic = _externalSelectionModel.getSelection();

		if (ic == null)
			return;

		Manager.getBusyStatus().doBusySwingOperation(new Runnable() {
			public void run() {
				internalSetModel(ic);
			}
		});
	}

	public void CoverElementFocusChanged(CoverElementSelectionEvent event) {
		// No op
	}

	////////////////////////////////////////////////////////////////////////////////
	//// INTERFACE IROSelectionModelable
	////////////////////////////////////////////////////////////////////////////////
	public ICoverElementROSelectionModel getROSelectionModel() {
		return _internalSelectionModel;
	}

	/**
	 * Applied to both views so the setting holds whichever card is shown later.
	 */
	public void setTableFullScale(boolean isFullScale) {
		_fullPathBucketTableView.setTableFullScale(isFullScale);
		_simpleCoverContainerTableView.setTableFullScale(isFullScale);
	}
}
