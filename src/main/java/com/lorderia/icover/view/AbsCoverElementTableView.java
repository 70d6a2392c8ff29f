package com.lorderia.icover.view;

import com.lorderia.icover.model.ContainerEvent;
import com.lorderia.icover.model.ContainerEventListener;
import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.CoverElementSelectionModel;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.IRWSelectionModelable;
import com.lorderia.icover.model.adaptor.ICoverElementSortable;
import com.lorderia.icover.model.adaptor.SortAdaptorFactory;
import com.lorderia.icover.view.renderer.CoverElementSamplesHistogramGlyph;
import com.lorderia.icover.view.renderer.RulerHeaderRenderer;
import com.lorderia.icover.view.renderer.SortableHeaderEvent;
import com.lorderia.icover.view.renderer.SortableHeaderListener;
import com.lorderia.icover.view.renderer.SortableHeaderRenderer;
import com.lorderia.utils.util.IOrderable;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnColumnId;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Base of the viewer tables: a table whose rows are the children of the model element,
 * one column per SnColumnId (each cell gets the row element, the column's renderer draws
 * its attribute). The selected row is published through a selection model; a click on a
 * column header sorts the rows by that column, a second click reverses the order.
 * Subclasses choose the table, the columns and the element actually shown.
 */
public abstract class AbsCoverElementTableView extends JScrollPane
	implements ActionListener, ICoverElementView, IRWSelectionModelable, ICoverElementSelectionListener,
				ListSelectionListener, SortableHeaderListener, ContainerEventListener, ISpecman {

	public static final int DEFAULT_CONTAINER_ROW_HEIGHT = View.DEFAULT_ROW_HEIGHT;

	/**
	 * One shared renderer serves every header without a ruler. It is also used to measure header
	 * widths.
	 */
	private static final TableCellRenderer __headerRenderer = new SortableHeaderRenderer();
	/**
	 * Shared by all views and keyed by the ruler component. Entries are only ever added.
	 */
	private static final Hashtable __hashOfRulerRenderers = new Hashtable();

	protected JTable _jTable;

	private ICoverageWindow _coverageWindow;
	private ICoverElement _theModel;		// as set
	private ICoverElement _shownModel;		// converted and sorted: the table's rows
	private CoverElementSelectionModel _selectionModel;
	private JPopupMenu _defaultRightClickMenu;
	private boolean _bFullScale = false;
	private SnColumnId _columnSorted;
	private boolean _bSortDescending = false;
	/**
	 * True while the table's model is replaced, so that valueChanged ignores the selection
	 * clearing this causes.
	 */
	private boolean _bChangingRows = false;

	protected AbsCoverElementTableView(ICoverageWindow coverageWindow) {
		_coverageWindow = coverageWindow;
	}

	/**
	 * Must run before any other method, since the selection model and the table are used without
	 * null checks.
	 */
	protected void initModels(ICoverElement root, CoverElementSelectionModel rowSelectionModel) {
		_selectionModel = rowSelectionModel;
		_selectionModel.addCoverElementSelectionListener(this);

		_jTable = createTable(root);
		// Single selection, because the selection model holds one element.
		_jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_jTable.getSelectionModel().addListSelectionListener(this);
		_jTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				setFocus();
				if (SwingUtilities.isRightMouseButton(me)) {
					int row = _jTable.rowAtPoint(me.getPoint());
					// A right click first selects the row under the pointer so the menu acts on
					// it. Outside all rows, the selection stays as it is.
					if (row >= 0) _jTable.setRowSelectionInterval(row, row);
					JPopupMenu menu = getRightClickMenu();
					if (menu != null) menu.show(_jTable, me.getX(), me.getY());
				}
				else if (me.getClickCount() == 2) {
					handleDoubleClick();
				}
			}
		});
		SortableHeaderRenderer.addListener(_jTable, this);
		setViewportView(_jTable);
		getViewport().setBackground(View.NSelBgColor);
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				adjustColumnSizes();
			}
		});
		internalSetModel(root);
	}

	// ------------------------------------------------------------ hooks

	/** called with the new model before anything else is done with it */
	protected void prepareForNewModel(ICoverElement newModel) {
	}

	/** the element whose children are the rows (e.g. an adaptor of the model) */
	protected ICoverElement convertNewModel(ICoverElement newModel) {
		return newModel;
	}

	protected abstract TableColumnModel getTableColumnModel(ICoverElement model);

	protected JTable createTable(ICoverElement model) {
		return new JTable();
	}

	protected void handleDoubleClick() {
	}

	protected JPopupMenu getRightClickMenu() {
		if (_defaultRightClickMenu == null) {
			_defaultRightClickMenu = new JPopupMenu();
			JMenuItem item = new JMenuItem(View.ST_CANCEL_SELECTION);
			item.addActionListener(this);
			_defaultRightClickMenu.add(item);
		}
		return _defaultRightClickMenu;
	}

	/** commands of the right click menu not handled by the subclass */
	public void actionPerformed(ActionEvent event) {
	}

	// ------------------------------------------------------------ columns

	/** one column per id, all showing the row element; its header is the id, drawn sortable (with its ruler, if any) */
	protected TableColumnModel createTableColumnModel(SnColumnId[] arrOfColumnId) {
		TableColumnModel tcm = new DefaultTableColumnModel();
		for (int i = 0; i < arrOfColumnId.length; i++) {
			SnColumnId id = arrOfColumnId[i];
			// Model index 0 for every column, so each cell receives the row element. 75 is the
			// starting width.
			TableColumn column = new TableColumn(0, 75, id.getCellRenderer(), null);
			column.setHeaderValue(id);
			column.setHeaderRenderer(id.getRulerRenderer() == null ? __headerRenderer : getRulerHeaderRenderer(id.getRulerRenderer()));
			// The header width is always measured with the plain sortable renderer, even for ruler
			// columns.
			int widthHeader = __headerRenderer.getTableCellRendererComponent(null, id, false, false, -1, i).getPreferredSize().width;
			// A fixed-width column whose renderer is a component takes that component's width,
			// otherwise 75. For example, renderer 40 and header 60 give 60.
			int width = (id.getResizeHints() == SnColumnId.FIXED_WIDTH && id.getCellRenderer() instanceof Component)
					? ((Component) id.getCellRenderer()).getPreferredSize().width : column.getPreferredWidth();
			id.setColumnSizing(column, Math.max(width, widthHeader), widthHeader);
			tcm.addColumn(column);
		}
		return tcm;
	}

	/** the header renderer holding the ruler: one per ruler, as a component has one parent */
	private static TableCellRenderer getRulerHeaderRenderer(Component ruler) {
		TableCellRenderer renderer = (TableCellRenderer) __hashOfRulerRenderers.get(ruler);
		if (renderer == null) {
			renderer = new RulerHeaderRenderer(new SortableHeaderRenderer(), ruler);
			__hashOfRulerRenderers.put(ruler, renderer);
		}
		return renderer;
	}

	private void adjustColumnSizes() {
		if (_jTable != null) SnColumnId.adjustColumnSizes(_jTable.getColumnModel(), getViewport().getWidth());
	}

	// ------------------------------------------------------------ model

	public void setModel(ICoverElement newModel) {
		internalSetModel(newModel);
	}

	public ICoverElement getModel() {
		return _theModel;
	}

	private void internalSetModel(ICoverElement newModel) {
		// Detached so that events from the previous model no longer reach this view.
		if (_theModel != null) _theModel.removeContainerEventListener(this);
		_theModel = newModel;
		// Cleared first, since the old selection is not a row of the new model.
		_selectionModel.clearSelection();
		if (newModel == null) {
			_shownModel = null;
			_jTable.setModel(new DefaultTableModel());
			return;
		}
		newModel.addContainerEventListener(this);	// before the adaptors made below: they are told first
		prepareForNewModel(newModel);
		ICoverElement converted = convertNewModel(newModel);
		// Columns come from the model as set, not the converted one.
		_jTable.setColumnModel(getTableColumnModel(newModel));
		CoverElementSamplesHistogramGlyph.setUseFullScale(_jTable, _bFullScale);
		// The sort column is dropped if the new columns lack it, and the header indicator is
		// cleared with it.
		if (_columnSorted != null && !hasColumn(_columnSorted)) {
			_columnSorted = null;
			SortableHeaderRenderer.clearSortIndicator(_jTable);
		}
		showRows(converted);
		if (_coverageWindow != null) _coverageWindow.getStatusbar().setNumChilds(_shownModel.getChildCount(), newModel);
	}

	/** the model's data or children changed: the ruler and the status bar's count follow, as the rows do */
	public void containerChanged(ContainerEvent event) {
		_jTable.getTableHeader().repaint();
		if (_coverageWindow != null && isShowing()) _coverageWindow.getStatusbar().setNumChilds(_shownModel.getChildCount(), _theModel);
	}

	/** the children of the converted model become the rows, in the chosen order */
	private void showRows(ICoverElement converted) {
		// The property holds the converted, unsorted element.
		CoverElementUtil.putCoverElementProperty(_jTable, converted);
		_shownModel = sorted(converted);
		_bChangingRows = true;
		_jTable.setModel(_shownModel);
		_bChangingRows = false;
		adjustColumnSizes();
	}

	private boolean hasColumn(SnColumnId id) {
		TableColumnModel tcm = _jTable.getColumnModel();
		for (int i = 0; i < tcm.getColumnCount(); i++) {
			// Identity comparison, so the same column id instance must be reused across models.
			if (tcm.getColumn(i).getHeaderValue() == id) return true;
		}
		return false;
	}

	/** the element in the chosen sort order (as is when no column is chosen or the element cannot be sorted) */
	private ICoverElement sorted(ICoverElement element) {
		if (_columnSorted == null) return element;
		IOrderable orderable = _columnSorted.getOrderable() != null ? _columnSorted.getOrderable()
				: CoverElementUtil.getIOrderable(_columnSorted.getId(), null);
		ICoverElementSortable sortable = SortAdaptorFactory.newSort(element, 0, null, false);
		if (orderable == null || sortable == null) return element;
		sortable.sort(orderable, _bSortDescending);
		return sortable;
	}

	public void headerEvent(SortableHeaderEvent evt) {
		if (!(evt.getHeaderValue() instanceof SnColumnId) || _theModel == null) return;
		SnColumnId id = (SnColumnId) evt.getHeaderValue();
		// Clicking a new column sorts ascending; each further click on the same column flips the
		// order.
		_bSortDescending = (id == _columnSorted) && !_bSortDescending;
		_columnSorted = id;
		SortableHeaderRenderer.setSortIndicator(_jTable, id,
				_bSortDescending ? SortableHeaderRenderer.SORT_DOWN : SortableHeaderRenderer.SORT_UP);
		// Saved before the rows change and re-selected by element, since its row index may move.
		ICoverElement selection = _selectionModel.getSelection();
		// Rows are rebuilt from a fresh conversion of the model, not by re-sorting the shown rows.
		showRows(convertNewModel(_theModel));
		if (selection != null) selectRow(selection);
	}

	public void setTableFullScale(boolean bFullScale) {
		_bFullScale = bFullScale;
		CoverElementSamplesHistogramGlyph.setUseFullScale(_jTable, bFullScale);
		_jTable.repaint();
		_jTable.getTableHeader().repaint();
	}

	// ------------------------------------------------------------ selection

	protected ICoverElement getSelection() {
		return _selectionModel.getSelection();
	}

	public ICoverElementRWSelectionModel getRWSelectionModel() {
		return _selectionModel;
	}

	public ICoverElementROSelectionModel getROSelectionModel() {
		return _selectionModel;
	}

	private void setFocus() {
		if (!_selectionModel.isFocus()) _selectionModel.setFocus();
	}

	private void selectRow(ICoverElement element) {
		int row = (_shownModel == null) ? -1 : _shownModel.getIndex(element);
		if (row < 0) {
			_jTable.clearSelection();
		}
		else if (_jTable.getSelectedRow() != row) {
			_jTable.setRowSelectionInterval(row, row);
			_jTable.scrollRectToVisible(_jTable.getCellRect(row, 0, true));
		}
	}

	/** the table's row selection into the selection model */
	public void valueChanged(ListSelectionEvent e) {
		// Drags in progress and model swaps are ignored.
		if (e.getValueIsAdjusting() || _bChangingRows || _shownModel == null) return;
		int row = _jTable.getSelectedRow();
		if (row < 0 || row >= _shownModel.getChildCount()) {
			// Cleared only when something is selected, so no needless event is fired.
			if (_selectionModel.getSelection() != null) _selectionModel.clearSelection();
		}
		else {
			_selectionModel.setSelection((ICoverElement) _shownModel.getChildAt(row));
		}
	}

	/** the selection model into the table's row selection */
	public void CoverElementSelectionChanged(CoverElementSelectionEvent event) {
		selectRow(_selectionModel.getSelection());
		// A selection change also refreshes the focus marking.
		CoverElementFocusChanged(event);
	}

	public void CoverElementFocusChanged(CoverElementSelectionEvent event) {
		// Stored as a Boolean client property, then repainted so the cells redraw with it.
		_jTable.putClientProperty(View.PROPERTY_KEY_IS_FOCUS, _selectionModel.isFocus() ? Boolean.TRUE : Boolean.FALSE);
		_jTable.repaint();
	}
}
