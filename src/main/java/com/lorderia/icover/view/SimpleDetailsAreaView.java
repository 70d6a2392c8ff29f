/*
 * Shows the details of the element selected in a read-only selection model: a row with three
 * glyphs and the name, above a read-only, scrolling, word-wrapped text area. Construction builds
 * and lays out the controls, registers as a selection listener and loads the current selection.
 * Each selection change moves the container-event registration from the old element to the new one
 * and rebuilds the display, so content changes in the shown element also refresh the view. The
 * text joins an optional coverage agent line, the hit statistics and a typed description, each
 * only when non-blank, separated by newlines.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ContainerEvent;
import com.lorderia.icover.model.ContainerEventListener;
import com.lorderia.icover.model.CoverElementSelectionEvent;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ExternalCoverageManager;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.ICoverElementROSelectionModel;
import com.lorderia.icover.model.ICoverElementSelectionListener;
import com.lorderia.icover.model.IExternalCoverage;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.IROSelectionModelable;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.view.renderer.CoverElementIconGlyph;
import com.lorderia.icover.view.renderer.CoverElementQualityIconGlyph;
import com.lorderia.icover.view.renderer.CoverElementSignalGlyph;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Displays the details about a single cover element: its name, coverage agent,
 * hit statistics and description.
 */
public class SimpleDetailsAreaView extends JPanel implements ISpecman, ICoverElementSelectionListener, ContainerEventListener, IROSelectionModelable {
	/**
	 * Public and static, so all instances share these fonts; initControls reads them.
	 */
	public static Font fontStandardDefault = UI.getFontStandard();
	public static Font fontLargeDefault = UI.getFontLarge();
	
	private JLabel _labelTitle;
	private JScrollPane _textArea;
	private JTextArea _textDescription;

	private CoverElementIconGlyph _glyphIcon;
	private CoverElementQualityIconGlyph _glyphQuality;
	private CoverElementSignalGlyph _glyphSignal;
	
	/**
	 * Element whose details are shown and whose container events this view receives; null clears
	 * the title and text.
	 */
	private ICoverElement _theModel;
	private ICoverElementROSelectionModel _selectionModel;

	private Dimension _statBoxLongDim;
	private Dimension _statBoxShortDim;
	
	
	private boolean iAmValid() {
		return true;
	}

	private void registerNotification(ICoverElement cover) {
		if (cover != null)
			cover.addContainerEventListener(this);
	}

	private void unregisterNotification(ICoverElement cover) {
		if (cover != null)
			cover.removeContainerEventListener(this); 
	}

	/**
	 * Fired by the shown element; rebuilds the whole display from it.
	 */
	public void containerChanged(ContainerEvent event) {
		updateFromModel();		
	}

	private void updateFromModel() {
		if (_theModel != null) {

			// The two leading spaces indent the name from the icon glyph.
			_labelTitle.setText("  " + _theModel.getName());

			String compositLabel = "";
			
			
			String description = _theModel.getDescription();

			String statistics = getStatText(_theModel);
			String coverAgent = "";
			// Zero means no external coverage agent, and the agent line is skipped.
			int agentKind = _theModel.getExternalKindId();

			if (agentKind != 0){    // we need to print the coverage agent.
				// A NullPointerException anywhere in this block is swallowed, keeping whatever was
				// already appended; a null short description still leaves "Coverage Agent: " plus
				// the name.
				try {
					IExternalCoverage exCoverage = ExternalCoverageManager.getExternalCoverage(agentKind);
					String coverageAgent = exCoverage.getName();
					coverAgent = "Coverage Agent: " + coverageAgent;
					compositLabel = compositLabel + coverAgent;
					String shortDescription = exCoverage.getShortDescription();
					if (!shortDescription.trim().equals(""))
						compositLabel = compositLabel + " - " + shortDescription;
				} catch (NullPointerException e){
				}
			}

			// Check if statistics label has any content
			if (statistics != null && !statistics.trim().equals("")) {
				// A newline is added only when text already precedes it, so the result never
				// starts with a blank line.
				if (!compositLabel.trim().equals(""))
					compositLabel = compositLabel + "\n";
				// Example: agent "A" with short description "B" and hit text "H" gives "Coverage
				// Agent: A - B", a newline, then "H" with two trailing spaces.
				compositLabel = compositLabel + statistics;
			}
	
			// Check if the description label has any content
			if (description != null && !description.trim().equals("")) {
				if (!compositLabel.trim().equals(""))
					compositLabel = compositLabel + "\n";

				// IItem is tested first, so an element that is both an item and a group gets the
				// item prefix.
				if (_theModel instanceof IItem)
					compositLabel = compositLabel + "Item Description: ";
				else if (_theModel instanceof IGroup)
					compositLabel = compositLabel + "Group Description: ";
				else
					compositLabel = compositLabel + "Description: ";
					
					
				compositLabel = compositLabel + _theModel.getDescription();
			}

			_textDescription.setText(compositLabel);
			_glyphIcon.setData(this, _theModel, false, false);
			_glyphQuality.setData(this, _theModel, false, false);
			_glyphSignal.setData(this, _theModel, false, false);

		} else {
			_labelTitle.setText("");
			_textDescription.setText("");
		}
	}

	/**
	 * Unregisters from the old element before replacing it and registers on the new one
	 * afterwards, so the view listens only to the element it shows.
	 */
	private void internalSetModel(ICoverElement element) {
		if (_theModel != null) 
			unregisterNotification(_theModel);

		_theModel = element;

		updateFromModel();

		if (_theModel != null) 
			registerNotification(_theModel);
	}

	/**
	 * Contructs a panel with a label to display a cover/aspect
	 */
	public SimpleDetailsAreaView(ICoverElementROSelectionModel selectionModel) {
		// Must be set before init, which registers this view as a listener on it.
		_selectionModel = selectionModel;
		
		init();
		// Loads the initial selection through the same busy-operation path as later selection
		// changes.
		updateSelection();
	}
	
	/**
	 * Applies the details-area colours and makes the component opaque; null is returned unchanged.
	 */
	private JComponent initControlColor( JComponent comp ) {
		if ( comp != null ) {
			comp.setBackground( View.colorDetailsAreaBg );
			comp.setForeground( View.colorDetailsAreaFg );
			comp.setOpaque ( true );
		}
		
		return( comp );
	}
	
	private void initControls() {
		_labelTitle = new JLabel("", SwingConstants.LEFT);
		_labelTitle.setFont(fontLargeDefault);
		initControlColor( _labelTitle );
		
		_textDescription = new JTextArea();
		_textDescription.setEditable(false);
		_textDescription.setLineWrap(true);
		_textDescription.setAutoscrolls(false);
		_textDescription.setWrapStyleWord(true);
		_textDescription.setOpaque(false);
		_textDescription.setAlignmentY(Component.TOP_ALIGNMENT);
		_textDescription.setFont(fontStandardDefault);
		// This makes the text area opaque again, overriding the setOpaque(false) above.
		initControlColor( _textDescription );

		// Fixes the scroll area at three row heights; its width may range from 20 pixels to
		// unbounded.
		int dimYsize = 3 * View.DEFAULT_ROW_HEIGHT;
		Dimension dimMaxSize = new Dimension(Integer.MAX_VALUE, dimYsize);
		Dimension dimMinSize = new Dimension(20, dimYsize);
			
		_textDescription.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));

		_textArea = new JScrollPane(_textDescription);
		_textArea.setMaximumSize(dimMaxSize);
		_textArea.setMinimumSize(dimMinSize);
		_textArea.setPreferredSize(dimMinSize);
		_textArea.setAlignmentY(Component.TOP_ALIGNMENT);
		_textArea.setAutoscrolls(true);
			
		_textArea.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEmptyBorder(2, 5, 2, 5),			// Outter empty frame
			BorderFactory.createEtchedBorder()						// Inner etched frame
		));
		initControlColor( _textArea );

		_glyphIcon = new CoverElementIconGlyph();
		_glyphQuality = new CoverElementQualityIconGlyph();
		_glyphSignal = new CoverElementSignalGlyph();

		// Only the icon glyph gets the details-area colours; the other two glyphs keep their
		// defaults.
		initControlColor( _glyphIcon );		
	}
	
	
	/**
	 * Create all components and add/place/wire them
	 *
	 */
	private void init() {
		_selectionModel.addCoverElementSelectionListener(this);

		initControls();
		
		JPanel panelLine1 = new JPanel();
		panelLine1.setLayout(new BoxLayout(panelLine1, BoxLayout.X_AXIS));
		panelLine1.add(Box.createHorizontalStrut(5));
		panelLine1.add(_glyphSignal);
		panelLine1.add(Box.createHorizontalStrut(5));
		panelLine1.add(_glyphQuality);
		panelLine1.add(Box.createHorizontalStrut(5));
		panelLine1.add(_glyphIcon);
		panelLine1.add(Box.createHorizontalStrut(5));
		panelLine1.add(_labelTitle);
		
		panelLine1.setOpaque(false);

		JPanel panelLine2 = new JPanel();
		panelLine2.setBorder(null);
		panelLine2.setLayout(new BoxLayout(panelLine2, BoxLayout.X_AXIS));
		panelLine2.add(_textArea);
		
		panelLine2.setOpaque(false);
	
		// Computed after initControls, since both rows' preferred heights depend on the fonts and
		// sizes set there; 6 pixels are added on top.
		int ySize = panelLine1.getPreferredSize().height + panelLine2.getPreferredSize().height + 6;
		Dimension maxSize = new Dimension(Integer.MAX_VALUE, ySize);
		Dimension minSize = new Dimension(10, ySize);
	
		// Initialize panel's associated size limitations
		setMaximumSize(maxSize);
		// A preferred width of Integer.MAX_VALUE lets the panel take all the width its parent
		// offers, while the height stays fixed.
		setPreferredSize(maxSize);
		setMinimumSize(minSize);

		setLayout(new BorderLayout());
		setOpaque(true);
		setBackground( View.colorDetailsAreaBg );
		
		add(panelLine1, BorderLayout.NORTH);
		add(panelLine2, BorderLayout.CENTER);
	}

	/**
	 * Appends two spaces to the hit text, so the statistics are never null when updateFromModel
	 * tests them.
	 */
	private String getStatText(ICoverElement model) {
		// Get text depending from model specific real interface
		//
		String coverageText = CoverElementUtil.getTextHitsFromTests(model);

		return ( coverageText + "  " );
	}


	/**
	* Return the model associated with the control
	*/
	private ICoverElement getModel() {
		return (_theModel);
	}


	///////////////////////////////////////////////////////////////////////////
	// INTERFACE - ISpecman
	///////////////////////////////////////////////////////////////////////////
	public boolean isValid() {
		return (super.isValid() && iAmValid());
	}

	
	///////////////////////////////////////////////////////////////////////////
	// INTERFACE - ICoverElementSelectionListener
	///////////////////////////////////////////////////////////////////////////
	private void updateSelection() {
		// Reads the selection at call time; unlike the container view, a null selection is passed
		// on and clears the display.
		final ICoverElement newIc = _selectionModel.getSelection();
		
		Manager.getBusyStatus().doBusySwingOperation(new Runnable() {
			public void run() {
				internalSetModel(newIc);
			}
		});
	}
	
	public void CoverElementSelectionChanged(CoverElementSelectionEvent event) {
		updateSelection();
	}

	public void CoverElementFocusChanged(CoverElementSelectionEvent event) {
		// No op
	}

	///////////////////////////////////////////////////////////////////////////
	// INTERFACE - IROSelectionModelable
	///////////////////////////////////////////////////////////////////////////
	public ICoverElementROSelectionModel getROSelectionModel() {
		return _selectionModel;
	}
}
