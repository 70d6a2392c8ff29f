/*
 * Displays the contents of a cover element in a table, using a column layout chosen by the
 * element's most specific model type. convertNewModel wraps multi-dimensional items in a
 * flattening adaptor, and prepareForNewModel restyles the table differently for items and
 * containers. getTableColumnModel builds one column model per supported type on its first call,
 * then reuses them. The table keeps its own selection model; a double-click passes the selected
 * non-bucket element to the opening model given to the constructor.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.CoverElementSelectionModel;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.adaptor.FlattenedMultiDimItemAdaptor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class SimpleCoverContainerTableView
	extends AbsCoverElementTableView
	implements ICoverElementView {
	
	/**
	 * 1.2 times the default row height, truncated to an int; for example, 18 gives 21.
	 */
	protected static final int DEFAULT_ITEM_ROW_HEIGHT = (int) (View.DEFAULT_ROW_HEIGHT * 1.2f);
	protected static final Dimension DIMENSION_INTERCELL_CONTAINER = new Dimension(2, 0);
	protected static final Dimension DIMENSION_INTERCELL_ITEM = new Dimension(1, 0);
		
	private ICoverElementRWSelectionModel _openingModel;
	private Object _valueSamplesHeader;

	/**
	 * Class handles filled in when _classSupported is initialised, through classForName.
	 */
	static Class iCategoryClass;
	static Class iGroupClass;
	static Class iMultiDimItemClass;
	static Class iItemClass;
	static Class iCoverElementClass;

	// Most specific types first: the first matching class picks the column model
	private static Class[] _classSupported =	{	iCategoryClass!=null?iCategoryClass:(iCategoryClass=classForName("com.lorderia.icover.model.ICategory")),
														iGroupClass!=null?iGroupClass:(iGroupClass=classForName("com.lorderia.icover.model.IGroup")),
														iMultiDimItemClass!=null?iMultiDimItemClass:(iMultiDimItemClass=classForName("com.lorderia.icover.model.IMultiDimItem")),
														iItemClass!=null?iItemClass:(iItemClass=classForName("com.lorderia.icover.model.IItem")),
														iCoverElementClass!=null?iCoverElementClass:(iCoverElementClass=classForName("com.lorderia.icover.model.ICoverElement"))};	
														
	/**
	 * Parallel to _classSupported: slot i holds the columns for class i once initTableColumnModels
	 * has run.
	 */
	private TableColumnModel[] _arOfTableColumnModel = new TableColumnModel[_classSupported.length];
	
	private boolean _isTableColumnsReady = false;
	
	protected void prepareForNewModel(ICoverElement model) {
		updateVisualLook(model);
	}
	/**
	 * Only IMultiDimItem is wrapped; every other element, including null, is passed through
	 * unchanged.
	 */
	protected ICoverElement convertNewModel(ICoverElement newModel) {
		ICoverElement convertedModel = null;
		if (newModel instanceof IMultiDimItem) {
			convertedModel = new FlattenedMultiDimItemAdaptor((IMultiDimItem) newModel);
		} else {
			convertedModel = newModel;
		}
		return convertedModel; 

	}

	
	/**
	 * Takes the column model of the first class in _classSupported that matches. Because
	 * ICoverElement is last, any cover element finds a match. A null model matches nothing and
	 * gets a new, empty DefaultTableColumnModel.
	 */
	protected javax.swing.table.TableColumnModel getTableColumnModel(ICoverElement model) {
		TableColumnModel result = null;
		if (!_isTableColumnsReady) {
			initTableColumnModels();
		}
		for (int i = 0; i < _classSupported.length; i++) {
			if (_classSupported[i].isInstance(model)) {
				result = _arOfTableColumnModel[i];
				break;
			}
		}
		if (result == null)
			return new DefaultTableColumnModel();
		return result;
	}
	protected void handleDoubleClick() {
		setOpeningModel();
	}


	protected JTable createTable(ICoverElement aModel) {
		return new JTable();
	}

	private void setOpeningModel() {
		ICoverElement selection = getSelection();
		// Nothing is opened for an empty selection or a bucket.
		if (selection == null || selection instanceof IBucket) {
			return;
		}

		_openingModel.setSelection(selection);
	}

	private void initTableColumnModels() {

		// Column ids for each supported class come from ViewTables; each model is built once per
		// view instance.
		for (int i = 0; i < _classSupported.length; i++) {
			final TableColumnModel tcm =
										createTableColumnModel(
					ViewTables.getArrOfColumnId(_classSupported[i]));
					
			_arOfTableColumnModel[i] = tcm;
		}
		
		_isTableColumnsReady = true;
	}


	/**
	 * The two branches differ only in row height and intercell spacing. Automatic column creation
	 * is turned off, so the columns come only from the models returned by getTableColumnModel.
	 */
	protected void updateVisualLook(ICoverElement aModel) {
		_jTable.setBackground(View.NSelBgColor);
		_jTable.setForeground(View.NSelFgColor);
		setBackground(View.NSelBgColor);
		_jTable.setAutoCreateColumnsFromModel(false);
		JTableHeader jth = _jTable.getTableHeader();
		jth.setUpdateTableInRealTime(false);
		jth.getColumnModel().setColumnMargin(2);
		_jTable.setCellSelectionEnabled(false);
		if (aModel instanceof IItem) {
			_jTable.setShowHorizontalLines(false);
			_jTable.setShowVerticalLines(false);
			_jTable.setRowHeight(DEFAULT_ITEM_ROW_HEIGHT);
			jth.setReorderingAllowed(true);
			_jTable.setIntercellSpacing(DIMENSION_INTERCELL_ITEM);
		} else {
			_jTable.setShowHorizontalLines(false);
			_jTable.setShowVerticalLines(false);
			_jTable.setRowHeight(AbsCoverElementTableView.DEFAULT_CONTAINER_ROW_HEIGHT);
			jth.setReorderingAllowed(true);
			_jTable.setIntercellSpacing(DIMENSION_INTERCELL_CONTAINER);
		}
	}

	public SimpleCoverContainerTableView(
			final ICoverElementRWSelectionModel openingModel,
			final ICoverageWindow coverageWindow) {
		super(coverageWindow);
		_openingModel = openingModel;			

		// Starts from the opening model's current selection, with a new private selection model.
		// Table clicks therefore do not reach openingModel until a double-click.
		final ICoverElement selection = _openingModel.getSelection(); 
		initModels(selection,new CoverElementSelectionModel());
	}

	public void actionPerformed(ActionEvent anEvent) {
		// "Cancel Selection" only clears the table's row selection; every other command goes to
		// the superclass.
		if ("Cancel Selection".equals(anEvent.getActionCommand())) {
			_jTable.getSelectionModel().clearSelection();
			return;
		}		
		super.actionPerformed(anEvent);
	}
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a failure during
	 * static initialisation surfaces as an error.
	 */
	static Class classForName(String path) {
		try {
			return Class.forName(path);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
