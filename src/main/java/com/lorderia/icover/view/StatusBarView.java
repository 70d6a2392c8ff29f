package com.lorderia.icover.view;

import com.lorderia.icover.actions.WindowActions;
import com.lorderia.icover.model.ContainerEvent;
import com.lorderia.icover.model.ContainerEventListener;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.view.renderer.CoverElementIconGlyph;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnFontUtil;

import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

/** Panel providing status bar for <c>CoverageWindow</c>.<br>
 *  Shows current browser selection with icon, filter status and busy status.
 */
public class StatusBarView extends JPanel implements ISpecman, ICoverageWindowStateListener{
  public static Font fontDefault = UI.getFontStandard();
	private JPanel _leftPanel = new JPanel(); 
	private JPanel _rightPanel = new JPanel(); 
	private JPanel _panelCurrentSelection;
	private JLabel _labelCurrentSelection;
	private JLabel _labelBusy;
	private JLabel _labelFilter;
	private JLabel _labelNumChilds;
	private JLabel _labelTests;
	private ICoverageWindowState _coverageWindowState;
	private CoverElementIconGlyph _glyphIcon;
	
	/** Returns true if this object is valid. 
	 */
	private boolean iAmValid() {
		return true;
	}

	/** Constructor. 
	 *  @param coverageWindow The associated <c>CoverageWindow</c>.
	 */
	public StatusBarView(ICoverageWindow coverageWindow) {
		_coverageWindowState = coverageWindow.getWindowState(); 
		_coverageWindowState.addCoverageWindowStateListener(this);
		
    // Every cell in the bar uses this height (row height plus 4), so they all line up in one row.
    int height = View.DEFAULT_ROW_HEIGHT + 4;
		
		//-- Arrangement will be horizontal
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		//-- Current selection
		_panelCurrentSelection = new JPanel();
		_panelCurrentSelection.setLayout(new BoxLayout(_panelCurrentSelection, BoxLayout.X_AXIS));
		_panelCurrentSelection.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		_panelCurrentSelection.setAlignmentY(Component.TOP_ALIGNMENT);
		_panelCurrentSelection.setToolTipText(UI.adjustTooltip("Current Selection"));
		SnDimension.setFixedHeightSize(_panelCurrentSelection, height, 350);
		_labelCurrentSelection = new JLabel("");
		_labelCurrentSelection.setAlignmentX(Component.LEFT_ALIGNMENT);
		_glyphIcon = new CoverElementIconGlyph();
		_glyphIcon.setAlignmentX(Component.LEFT_ALIGNMENT);
		_panelCurrentSelection.add(Box.createHorizontalStrut(3));
		_panelCurrentSelection.add(_glyphIcon);
		_panelCurrentSelection.add(_labelCurrentSelection);
		
		//-- Busy
		_labelBusy = new JLabel("");
    SnDimension.setExactSize(_labelBusy, 60, height);
		_labelBusy.setAlignmentY(Component.TOP_ALIGNMENT);
		_labelBusy.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		_labelBusy.setIconTextGap(3);
		registerForBusyChange();
		
		//-- Filter
		_labelFilter = new JLabel("");
		SnDimension.setExactSize(_labelFilter, 100, height);
		_labelFilter.setBorder(BorderFactory.createCompoundBorder(
				new SoftBevelBorder(SoftBevelBorder.LOWERED), BorderFactory.createEmptyBorder(0, 3, 0, 0)));
		_labelFilter.setAlignmentY(Component.TOP_ALIGNMENT);
		updateFilterStatus();
		
		//-- Number of tests
		_labelTests = new JLabel("");
		_labelTests.setToolTipText(UI.adjustTooltip("The number of loaded test files"));
		SnDimension.setExactSize(_labelTests, 150, height);
		_labelTests.setAlignmentY(Component.TOP_ALIGNMENT);
		_labelTests.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		updateNumTests();
		registerForTestsChange();
		
		//-- Number of childs
		_labelNumChilds = new JLabel("");
		_labelNumChilds.setToolTipText(UI.adjustTooltip("The content of current selection"));
		SnDimension.setExactSize(_labelNumChilds, 150, height);
		_labelNumChilds.setAlignmentY(Component.TOP_ALIGNMENT);
		_labelNumChilds.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		
		//-- Layout
		add(_panelCurrentSelection);
		add(_labelFilter);
		add(_labelTests);
		add(_labelNumChilds);
		add(_labelBusy);

		// Runs after every child is added so the font reaches all of them. setNotBusy then sets
		// the initial idle text.
		SnFontUtil.setFontDeep(this, fontDefault);
		setNotBusy();
	}
	
	/** Sets the current selection shown on the label.
	 * @param coverElement The current selection. 
	 */	
	private void setLabelCurrentSelection(ICoverElement coverElement){
		if (coverElement != null){	
			String name;
 			// Buckets get their multi-dimension name instead of getName().
 			if (coverElement instanceof IBucket) 
				name = CoverElementUtil.getMultiDimBucketName((IBucket)coverElement);
			else
 			  name = coverElement.getName();
 			  
			// The leading space separates the text from the glyph icon.
			_labelCurrentSelection.setText(new StringBuffer(" ").append(name).toString());
			_glyphIcon.setData(this, coverElement, false, false);
		} else {
			_labelCurrentSelection.setText("");	
			_glyphIcon.setData(this, null, false, false);	
		}
	}
	
	/** Sets the status to "busy".
	 */
	public void setBusy() {
		_labelBusy.setText("");
		_labelBusy.setIcon(View.iconWait);
		_labelBusy.setText(" Busy");
		_labelBusy.setToolTipText(UI.adjustTooltip("Application is currently busy"));
	}

	/** Returns the idle text matching the capture mode.
	 */
	private String getReadyText() {
		// The idle text follows the capture mode: "Record", "Replay", otherwise "Ready".
		if (Capture.getMode() == Capture.CM_RECORD)
			return "Record";
		else if (Capture.getMode() == Capture.CM_REPLAY)
			return "Replay";
		else 
			return "Ready";
	}
	
	/** Sets the status to "not busy"(ready/idle state).
	 */
	public void setNotBusy() {
		_labelBusy.setText(new StringBuffer(" ").append(getReadyText()).toString());
		_labelBusy.setIcon(null);
		_labelBusy.setToolTipText(UI.adjustTooltip("Application is ready (idle)"));
	}

	/** Called on a selection change in a coverage browser window; the status bar ignores it. 
	 *  [ICoverageWindowStateListener]
   * @param e the <c>CoverageWindowStateEvent</c>
   */
	public void BrowserSelectionChanged(CoverageWindowStateEvent e) {
	}

	/** Changes the status bar information to reflect a change in the most recent selection. 
	 *  [ICoverageWindowStateListener]
   * @param e the <c>CoverageWindowStateEvent</c>
   */
	public void RecentSelectionChanged(CoverageWindowStateEvent e) {
		// Reads the selection from the shared window state, not from the event.
		setLabelCurrentSelection(_coverageWindowState.getRecentSelection());
	}
	
	/** Changes the status bar information to reflect a change in the filter settings. 
	 *  [ICoverageWindowStateListener]
   * @param e the <c>CoverageWindowStateEvent</c>
   */
	public void FilterChanged(CoverageWindowStateEvent e) {
		updateFilterStatus();
	}
	
	/** Updates the filter label from the current filter kind.
	 */
	private void updateFilterStatus() {
		int kind = _coverageWindowState.getFilterKind();
			_labelFilter.setText(WindowActions.getFilterText(kind));
			_labelFilter.setIcon(WindowActions.getFilterIcon(kind));
			_labelFilter.setToolTipText(UI.adjustTooltip(WindowActions.getFilterToolTip(kind)));
	}
	
 	/** Sets the text that indicates the number of childs of the current selection.
 	 *  @param numChilds the number of the current selection's childs. 
 	 *  @param obj the current selection
 	 */	
 	public void setNumChilds(int numChilds, Object obj) {
 		// A null or non-ICoverElement obj leaves the label unchanged.
 		if (obj instanceof ICoverElement) {
 			ICoverElement  element = (ICoverElement)obj;
 			// special case. Don't show txt "Contains..." if an item that does not have buckets
 			if (element.getExternalKindId() != 0 && element instanceof IItem)
 				_labelNumChilds.setText(" ");
 			else {
 				// Plural form unless exactly one child (0 and 2 are plural). With 3 children the
 				// label reads " Contains: 3  " followed by the plural type name.
 				String s = CoverElementUtil.getTypeName(element, (numChilds != 1), true);
 				_labelNumChilds.setText(new StringBuffer(" Contains: ").append(numChilds).append("  ").append(s).toString());
 			}
 		}
 	}

 	/** Updates the text that show number of tests loaded.
 	 */
 	public void updateNumTests() {
 		// With 5 tests the label reads " Tests: 5 ".
 		int numTest = Manager.getCategoryRoot().getTestCount();
 		_labelTests.setText(new StringBuffer(" Tests: ").append(numTest).append(" ").toString());
 	}
 	
 	/** Registers for changes of the category root and updates the test number field.
 	 */
	private void registerForTestsChange() {
		ContainerEventListener listner = new ContainerEventListener(){
			public void containerChanged(ContainerEvent event) {
				updateNumTests();
			}
		};
		Manager.getCategoryRoot().addContainerEventListener(listner);
	}
	
	private void registerForBusyChange() {
		PropertyChangeListener listner = new PropertyChangeListener(){
			public void propertyChange(final PropertyChangeEvent evt) {
				// Asks the busy status for its current state instead of using the event's values,
				// so each notification shows the latest state.
				if (Manager.getBusyStatus().isBusy())
					setBusy();
				else
					setNotBusy();
			}
		};
		Manager.getBusyStatus().addListener(listner);
	}
  
	/** Returns true if this object is valid. ISpecman impl
	 */
  public boolean isValid() { return super.isValid() && iAmValid(); }
}
