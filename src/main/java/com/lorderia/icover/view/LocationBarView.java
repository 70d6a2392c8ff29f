/*
 * Shows a "Location:" label beside an editable combo box that holds the path name of the element
 * selected in a shared selection model. When that model's selection changes, updateSelection
 * writes the new path into the box. When the user picks or types a path, the box calls back
 * itemWasSelected or aStringWasEntered. These resolve the path against the current element and
 * then either select the element or show a warning. _theModel and _sLastSet cache the last
 * selection and its path, so events that repeat the same element change nothing.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementRWSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.IExpandableComboBoxListener;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LocationBarView extends JPanel
	implements  ISpecman, IExpandableComboBoxListener,ICoverElementSelectionListener {
	
    public static Font fontDefault = UI.getFontStandard();
	/**
	 * Always true, so isValid below reduces to Swing's own validity check.
	 */
	private boolean iAmValid() {
		return true;
	}
	
	private ICoverElementRWSelectionModel _selectionModel;
	private ExpandableComboBox _locationCb;
	private Vector _vecOfValues;
	/**
	 * Element last taken from the selection model; path lookups in itemWasSelected and
	 * aStringWasEntered are resolved relative to it.
	 */
	private ICoverElement _theModel;
	private CoverageWindow _coverageWindow;
	private JLabel _locationLabel;
	/**
	 * Path last written into the combo box, or null when nothing is selected; used to ignore
	 * re-picking the current location and to restore the text after a failed lookup.
	 */
	private String _sLastSet; 	
	
	public LocationBarView(ICoverElementRWSelectionModel selectionModel,
							CoverageWindow coverageWindow) {
		super();

		_coverageWindow = coverageWindow; 
		_selectionModel = selectionModel; 
		// Registered so that CoverElementSelectionChanged keeps the bar in step with the shared
		// selection.
		_selectionModel.addCoverElementSelectionListener(this);
				
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		
		// The same height is used for the maximum, preferred and minimum sizes, so BoxLayout keeps
		// the box at one row tall while its width may shrink to 0 or grow without limit.
		int height = View.DEFAULT_ROW_HEIGHT;
		
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3,0,3,0),
													BorderFactory.createEtchedBorder()));
		
		_locationLabel = new JLabel("  Location:  ");
		_locationLabel.setAlignmentY(Component.TOP_ALIGNMENT);
		_locationLabel.setVerticalAlignment(SwingConstants.CENTER);		
		_locationLabel.setDisplayedMnemonic('L');
		_locationLabel.setToolTipText(UI.adjustTooltip("The current location in the data browser") );
		_locationLabel.setFont(fontDefault);
		_locationLabel.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent me) {
				
			}

			// Ctrl+Shift double-click on the label opens the debug menu
			public void mousePressed(MouseEvent me) {
				if  (me.getClickCount() == 2) {
					if (me.isControlDown() && me.isShiftDown()) {
						// The active window may be another kind, so the cast is guarded.
						if (Coverage.getActiveWindow() instanceof CoverageWindow) {
							((CoverageWindow)Coverage.getActiveWindow()).showDebugMenu();
						}
					}
				}
			}

			public void mouseReleased(MouseEvent me) {
				
			}

			public void mouseEntered(MouseEvent me) {
				
			}

			public void mouseExited(MouseEvent me) {
				
			}
			
		});
		_vecOfValues = new Vector();
		// This panel is passed as the box's listener, so picks and typed text come back through
		// itemWasSelected and aStringWasEntered.
		_locationCb = new ExpandableComboBox(this,_vecOfValues,true,true,true);
		_locationLabel.setLabelFor(_locationCb);
		_locationCb.setAlignmentY(Component.TOP_ALIGNMENT);
		// The editor component is a separate child of the combo box, so it gets its own background
		// and, below, its own tooltip.
		_locationCb.getEditor().getEditorComponent().setBackground(View.white);
		_locationCb.setOpaque(true);
				
		((JComponent)_locationCb.getEditor().getEditorComponent()).setToolTipText(
			UI.adjustTooltip("The current location in the data browser"));
			
		_locationCb.setForeground(SystemColor.textText);
		_locationCb.setMaximumSize(new Dimension(Integer.MAX_VALUE,height));
		_locationCb.setPreferredSize(new Dimension(400,height));
		_locationCb.setMinimumSize(new Dimension(0,height));
		
		_locationCb.setBorder(BorderFactory.createLoweredBevelBorder());		
		
		// Applies the font to the combo box and its child components.
		SnFontUtil.setFontDeep(_locationCb, fontDefault);		
		
		add(_locationLabel);
		add(_locationCb);
		
		// Initial sync, so the box shows the current selection's path from the start.
		updateSelection();
	}
	
	/**
	 * Builds the same widgets as the main constructor, but leaves _selectionModel and
	 * _coverageWindow null. It also adds no debug mouse listener and does not call
	 * updateSelection.
	 */
	protected LocationBarView(boolean noArgs) {
		super();	
		
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
				
		int height = View.DEFAULT_ROW_HEIGHT;
		
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3,0,3,0),
													BorderFactory.createEtchedBorder()));
		
		_locationLabel = new JLabel("  Location:  ");
		_locationLabel.setAlignmentY(Component.TOP_ALIGNMENT);
		_locationLabel.setVerticalAlignment(SwingConstants.CENTER);
		_locationLabel.setDisplayedMnemonic('L');
		_locationLabel.setToolTipText(UI.adjustTooltip("The current location in the data browser") );
		_locationLabel.setFont(fontDefault);
						
		_vecOfValues = new Vector();
		_locationCb = new ExpandableComboBox(this,_vecOfValues,true,true,true);
		_locationLabel.setLabelFor(_locationCb);
		_locationCb.setAlignmentY(Component.TOP_ALIGNMENT);
		_locationCb.getEditor().getEditorComponent().setBackground(View.white);
		_locationCb.setOpaque(true);
		
		((JComponent)_locationCb.getEditor().getEditorComponent()).setToolTipText(
			UI.adjustTooltip("The current location in the data browser"));
				
		_locationCb.setForeground(SystemColor.textText);
		_locationCb.setMaximumSize(new Dimension(Integer.MAX_VALUE,height));
		_locationCb.setPreferredSize(new Dimension(400,height));
		_locationCb.setMinimumSize(new Dimension(0,height));
		_locationCb.setBorder(BorderFactory.createLoweredBevelBorder());
		SnFontUtil.setFontDeep(_locationCb, fontDefault);
		
		add(_locationLabel);
		add(_locationCb);
	}

	private void updateSelection() {
		ICoverElement selection = _selectionModel.getSelection();
		// Compares by identity, so a repeated event for the same element leaves the box text
		// untouched.
		if (_theModel == selection) return;
		_theModel = selection;
		if (selection == null) {
			_sLastSet = null;
		} else {
			_sLastSet = CoverElementUtil.getPathName(selection);
		}
		_locationCb.setItem(_sLastSet);	
	}
	
	public boolean isValid() {
		return super.isValid() && iAmValid();
	}
	private void showLocationWarning(String pathName) { 
		SnOptionPane.showMessageDialog(this, 			 
									"Can't find element: "+pathName, 
									"Location Warning",
									JOptionPane.WARNING_MESSAGE);
		
	}
	public void CoverElementSelectionChanged(
		CoverElementSelectionEvent anEvent) {
		updateSelection();
	}
	public void CoverElementFocusChanged(CoverElementSelectionEvent anEvent) {
	}

	/**
	 * Moves one entry forward, stopping at the end; with 3 items and index 2 selected, nothing
	 * changes.
	 */
	private void goToNextLocation() {
		int selectedIndex = _locationCb.getSelectedIndex();
		if (selectedIndex < _locationCb.getItemCount() - 1) {
			_locationCb.setSelectedIndex(selectedIndex + 1);
		}
	}

	/**
	 * Moves one entry back; at index 0 (or -1 when nothing is selected) nothing changes.
	 */
	private void goToPrevLocation() {
		int selectedIndex = _locationCb.getSelectedIndex();
		if (selectedIndex > 0) {
			_locationCb.setSelectedIndex(selectedIndex - 1);
		}
	}
	public void itemWasSelected(String aString) {
		// Picking the path that is already shown is a no-op.
		if (aString.equals(_sLastSet)) return;
		ICoverElement element = CoverElementUtil.getCoverElementByStrPath(_theModel,aString);
		if (element == null) {
			int filter = _coverageWindow.getWindowState().getFilterKind();
			String sExtra = "";
			// Any non-zero filter kind adds a hint that the element may be hidden by the current
			// filter.
			if (filter!=0) {
				sExtra = "\n (Maybe it is not displayed in current filter).";				
			}
			SnOptionPane.showMessageDialog(this, 
										 "Can't find element: "+aString+sExtra, 
										 "Location Warning",
										 JOptionPane.WARNING_MESSAGE);
										 			
			// Puts the last resolved path back so the box does not keep showing a path that
			// failed.
			_locationCb.setItem(_sLastSet);
		} else {
			_selectionModel.setSelection(element);
		}
	}
	/**
	 * Returns the element's canonical path name, or null after a warning. Unlike itemWasSelected,
	 * it changes no selection and gives no filter hint.
	 */
	public String aStringWasEntered(String aString) {
		ICoverElement element = CoverElementUtil.getCoverElementByStrPath(_theModel,aString);
		if (element == null) {						
			showLocationWarning(aString);			
			return null;			
		}
		return CoverElementUtil.getPathName(element);
	}
}
