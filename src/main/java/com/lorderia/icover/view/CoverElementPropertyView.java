/*
 * A non-modal dialog showing one cover element's properties: its icons and name, the coverage
 * agent and its details when the element has an external kind, its description, and the tests that
 * hit it. initControls builds every panel, and updateFromModel empties the content pane and
 * re-adds only the panels that have content before packing. The dialog listens for container
 * events on the element (for a bucket, on its item ancestor) and refreshes on each. setModel
 * unregisters from the old element, rebuilds the controls and registers on the new one.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ContainerEvent;
import com.lorderia.icover.model.ContainerEventListener;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ExternalCoverageManager;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IExternalCoverage;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.view.renderer.CoverElementIconGlyph;
import com.lorderia.icover.view.renderer.CoverElementNameRenderer;
import com.lorderia.icover.view.renderer.CoverElementQualityIconGlyph;
import com.lorderia.icover.view.renderer.CoverElementSignalGlyph;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnFontUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class CoverElementPropertyView extends JDialog implements ISpecman, ContainerEventListener, ICoverElementView
{
	public	static	Font	fontDefault	= UI.getFontStandard();

	/**
	 * The element shown; for a bucket it is replaced on each container event by the item's current
	 * bucket with the same id path.
	 */
	private ICoverElement _theModel;
	private 	JPanel				_panelName;
	private		JTextArea			_textExternalKind;
	private		JPanel 				_panelExternalKind;
	private		JTextArea			_textExternalProperties;
	private		JPanel 				_panelExternalProperties;
	private		JTextArea			_textDescription;
	private		JPanel 				_panelDescription;
	private		JPanel 				_panelListTests;
	private  	JTextArea			_listTests;
	private  	JLabel				_listTestsCaption;
	private		JScrollPane			_listTestsScroll;
	private		JLabel				_labelName;
	private		JLabel				_labelSamples;
	private		JLabel				_labelGoal;
	private		CoverElementNameRenderer		_rendererName;
	private		CoverElementIconGlyph			_glyphIcon;
	private		CoverElementQualityIconGlyph	_glyphQuality;
	private		CoverElementSignalGlyph			_glyphSignal;




	/**
	 * The dialog counts as valid only while the shown element reports itself valid.
	 */
	private boolean iAmValid () { return _theModel.isValid (); }

	private void registerNotification (ICoverElement aModelObject)
	{
		if (aModelObject != null)
			{	notifier (aModelObject).addContainerEventListener (this);	}
	}

	private void unregisterNotification (ICoverElement aModelObject)
	{
		if (aModelObject != null)
			{	notifier (aModelObject).removeContainerEventListener(this);	}
	}

	// an item's buckets are made anew when it is fetched again: the item tells of a bucket's change
	private static ICoverElement notifier (ICoverElement aModelObject)
	{
		// Registration and removal both go through this mapping, so a bucket's listener is added
		// to and removed from the same item.
		return (aModelObject instanceof IBucket) ? CoverElementUtil.getItemAncestor ((IBucket)aModelObject) : aModelObject;
	}

	/**
	 * For a bucket, the old object is stale once its item rebuilds its buckets, so its id path
	 * relative to the item is used to fetch the current one. If that path no longer resolves, the
	 * old bucket is kept. Either way the view is then rebuilt.
	 */
	public void containerChanged (ContainerEvent e)
	{
		if (_theModel instanceof IBucket)	// the item's current bucket of the same path
		{
			ICoverElement item = notifier (_theModel);
			// A failed path lookup leaves _theModel unchanged instead of clearing it.
			try
				{	_theModel = CoverElementUtil.getElement (item, CoverElementUtil.getIdPath (_theModel, item));	}
			catch (CoverElementUtil.PathInvalidException pathInvalidException)
				{	}
		}
		updateFromModel();
	}

	/**
	 * Does nothing while no element is set. Sections are re-added in a fixed order: name, agent,
	 * tool properties, description, tests, then a spacer.
	 */
	private void updateFromModel()
	{
		if (_theModel != null)
		{
			// Icons
			_glyphIcon.setData(_theModel, false, false);
			_glyphQuality.setData(_theModel, false, false);
			_glyphSignal.setData(_theModel, false, false);

			// Name
			if (_theModel instanceof IBucket)
				_labelName.setText(CoverElementUtil.getMultiDimBucketName( (IBucket)_theModel) );
			else
				_labelName.setText(_theModel.getName());

			// Starting from an empty pane means that sections with no data for this element are
			// simply not added back, so no stale section stays on screen.
			getContentPane().removeAll();
			getContentPane().add(_panelName);

			// Kind 0 means no external coverage; any other id is looked up in
			// ExternalCoverageManager. A NullPointerException from that lookup only skips the
			// agent sections.
			int externalKind = _theModel.getExternalKindId();
			if (externalKind != 0)
			   {
			   	try
			   	{
					IExternalCoverage externalCoverage = ExternalCoverageManager.getExternalCoverage(externalKind);
					String externalKindName = externalCoverage.getName();
					_textExternalKind.setText(externalKindName);
					getContentPane().add(_panelExternalKind);
					String details = externalCoverage.getDetailedDescription();
					// The properties panel is added only for non-blank details; a value of "  " is
					// skipped the same as null.
					if ((details != null) && !(details.trim().equals("")))
					{
						_textExternalProperties.setText(details);
						getContentPane().add(_panelExternalProperties);
						}
					}
				catch (NullPointerException nullPointerException)
				   {
				   	// We get this exception when there is no IExternalCoverage instance
				   	// Do nothing - just continue.
				   }
			   }

			String msg = _theModel.getDescription();
			if ((msg != null) && !(msg.trim().equals("")))
			{
				_textDescription.setText(_theModel.getDescription());
				getContentPane().add(_panelDescription);
			}


			// An empty caption means the element gets no tests section at all.
			String captionText = CoverElementUtil.getTextHitsFromTests(_theModel);
			if (!captionText.equals(""))
			{
					String clauseText = null;
					// Display N/A for elements under an item that has no parent group.
					IItem ancestorItem = (IItem) CoverElementUtil.getAncestorOfType(_theModel, IItem.class);
					if( (ancestorItem != null) && ancestorItem.getParentGroup() == null)
						clauseText = "N/A";
					else
						clauseText = Manager.getContributingTests().getTestsString(_theModel);

					_listTests.setText(clauseText);		// none after a clear: no tests left from before
					// The colon goes on only when there is a non-blank list below it, so a caption
					// X becomes "X:".
					if ((clauseText!= null) && !(clauseText.trim().equals("")))
				   	{
					   	captionText = captionText + ":";
					   }
				_listTestsCaption.setText(captionText);
				getContentPane().add(_panelListTests);
			}
			// Adds a 10-pixel gap below the last section before the dialog is packed.
			getContentPane().add(Box.createVerticalStrut(10));
			pack();
			repaint();		// the panels were set while taken out: pack() alone leaves those of the same size unpainted
		}
	}

	/***********************************************************************************************************************
	 * sets new input model for the Viewer
	\**********************************************************************************************************************/
	private void internalSetModel(ICoverElement aModel)
	   {
		// The old element is unregistered before it is replaced and the new one is registered
		// after the rebuild, so the dialog never listens to two elements. init builds new
		// controls, so the description caption follows the new element's kind.
		unregisterNotification (_theModel);

		_theModel = aModel;

		init(_theModel);

		updateFromModel();


		registerNotification (_theModel);


		}


	/**
	 * The title is the element's name at creation and setModel does not change it. The dialog is
	 * placed 100 pixels right of and below the parent: a parent at (50,20) puts it at (150,120).
	 * The parent must be non-null because its location is read.
	 */
	public CoverElementPropertyView(JFrame parent, ICoverElement component)
	{
		// The false argument makes the dialog non-modal, so the parent window stays usable.
		super(parent, component.getName(), false);

		_theModel = component;

		init(component);

		// Place the dialog relative to the parent
		Point loc = parent.getLocation();
		setLocation(new Point(loc.x + 100, loc.y + 100));


		updateFromModel();

		registerNotification (_theModel);

		setVisible(true);


	}

	/**
	 * Builds one row with the caption at the left and the control at the right, padded 1/5 pixels,
	 * with unlimited width and a height capped at View.DEFAULT_ROW_HEIGHT + 4.
	 */
	private JComponent createLabeledItem(String text, JComponent control)
	{
		JPanel result = new JPanel(new BorderLayout());
		result.add (new JLabel(text, SwingConstants.LEFT), BorderLayout.WEST);
		result.add(control, BorderLayout.EAST);


		result.setBorder (BorderFactory.createEmptyBorder (1, 5, 1, 5));

		result.setMaximumSize(new Dimension(Integer.MAX_VALUE,View.DEFAULT_ROW_HEIGHT+4));
		return result;
	}

	/**
	 * Gives a control the dialog's own colours and makes it opaque so they are painted; a null
	 * control is ignored.
	 */
	private void initControlColor(JComponent control)
	{
		if (control != null)
		{
			control.setBackground(getBackground());
			control.setForeground(getForeground());
			control.setOpaque(true);
		}
	}

	/**
	 * Builds every panel once per element; each setModel call runs it again and replaces the
	 * previous controls.
	 */
	private void initControls(ICoverElement component)
	{
			final int HEADER_WIDTH = 300;

			_panelName = new JPanel();

			_glyphIcon = new CoverElementIconGlyph();
			_glyphQuality = new CoverElementQualityIconGlyph();
			_glyphSignal = new CoverElementSignalGlyph();

			_labelName = new JLabel();
			_labelName.setFont(fontDefault);
			initControlColor(_labelName);

		_panelName.setLayout (new BoxLayout (_panelName, BoxLayout.X_AXIS));

		_panelName.setBorder(BorderFactory.createEmptyBorder(5,10,5,5));
		_panelName.add(_glyphSignal );
		_panelName.add(Box.createHorizontalStrut (5));
		_panelName.add(_glyphQuality);
		_panelName.add(Box.createHorizontalStrut (5));
		_panelName.add(_glyphIcon);
		_panelName.add(Box.createHorizontalStrut (8));
		_panelName.add(_labelName);

		_panelName.setAlignmentX(0);

		SnDimension.setFixedHeightSize(_panelName, 40, HEADER_WIDTH);


		_panelExternalKind = new JPanel();
			JLabel labelExternalKind = new JLabel("Coverage Agent: ");
			_textExternalKind = new JTextArea();

		_panelExternalKind.setLayout (new BoxLayout (_panelExternalKind, BoxLayout.Y_AXIS));

		_panelExternalKind.setBorder(BorderFactory.createEmptyBorder( 5, 10, 10, 5));
		_textExternalKind.setLineWrap(true);
		_textExternalKind.setWrapStyleWord(true);
		_textExternalKind.setEditable(false);
		_textExternalKind.setAutoscrolls(true);

		initControlColor(labelExternalKind);
		initControlColor(_textExternalKind);

		labelExternalKind.setAlignmentX(0);
		_textExternalKind.setAlignmentX(0);

		_panelExternalKind.add(labelExternalKind);
		_panelExternalKind.add(_textExternalKind);
		_panelExternalKind.setAlignmentX(0);

		SnFontUtil.setFontDeep (_panelExternalKind, fontDefault);

		_panelExternalProperties = new JPanel();
			JLabel labelExternalProperties = new JLabel("Tool Properties:");
			_textExternalProperties = new JTextArea();

		_panelExternalProperties.setLayout (new BoxLayout (_panelExternalProperties, BoxLayout.Y_AXIS));
		_panelExternalProperties.setBorder(BorderFactory.createEmptyBorder( 5, 10, 10, 5));
		_textExternalProperties.setLineWrap(true);
		_textExternalProperties.setWrapStyleWord(true);
		_textExternalProperties.setEditable(false);
		_textExternalProperties.setAutoscrolls(true);

		initControlColor(labelExternalProperties);
		initControlColor(_textExternalProperties);

		labelExternalProperties.setAlignmentX (0);
		_textExternalProperties.setAlignmentX(0);

		_panelExternalProperties.add(labelExternalProperties);
		_panelExternalProperties.add(_textExternalProperties);
		_panelExternalProperties.setAlignmentX(0);

		SnFontUtil.setFontDeep(_panelExternalProperties, fontDefault);

		_panelDescription = new JPanel();
		String descriptionString = "Description:";

		// Items and groups get their own caption; any other element kind keeps "Description:".
		if (component instanceof IItem)
			descriptionString = "Item Description:";
		else if (component instanceof IGroup)
			descriptionString = "Group Description:";

		JLabel labelDescription = new JLabel(descriptionString);
			_textDescription = new JTextArea();

		_panelDescription.setLayout (new BoxLayout (_panelDescription, BoxLayout.Y_AXIS));
		_panelDescription.setBorder(BorderFactory.createEmptyBorder( 5, 10, 10, 5));
		_textDescription.setLineWrap(true);
		_textDescription.setWrapStyleWord(true);
		_textDescription.setEditable(false);
		_textDescription.setAutoscrolls(true);

		initControlColor(labelDescription);
		initControlColor(_textDescription);

		labelDescription.setAlignmentX (0);
		_textDescription.setAlignmentX(0);

		_panelDescription.add(labelDescription);
		_panelDescription.add(_textDescription);
		SnDimension.setFixedHeightSize(_panelDescription, 100, HEADER_WIDTH);
		_panelDescription.setAlignmentX(0);

		SnFontUtil.setFontDeep(_panelDescription, fontDefault);

		// "H" is only a first value: updateFromModel sets the real caption before the tests panel
		// is added.
		_listTestsCaption = new JLabel("H");
		_listTests = new JTextArea();

			 _panelListTests = new JPanel ();
			_panelListTests.setLayout (new BoxLayout (_panelListTests, BoxLayout.Y_AXIS));
			SnFontUtil.setFontDeep(_panelListTests, fontDefault);
			_listTestsScroll = new JScrollPane(_panelListTests );

		_panelListTests.setBorder(BorderFactory.createEmptyBorder( 5, 10, 5, 5));

		_listTestsScroll.setAutoscrolls(true);

		_listTests.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(3,5,3,5)));
		_listTests.setEditable(false);
		_listTests.setLineWrap(false);
		_listTests.setAutoscrolls(true);
		SnDimension.setAnySize(_listTests);

		initControlColor(_listTests);
		_listTestsCaption.setAlignmentX(0);
		_listTests.setAlignmentX(0);

		_panelListTests.add(_listTestsCaption);
		_panelListTests.add(_listTests);
		_panelListTests.setAlignmentX(0);

		SnDimension.setAnySize( _panelListTests, HEADER_WIDTH, 150);

		// The content pane stacks its sections top to bottom in the order updateFromModel adds
		// them.
		getContentPane().setLayout (new BoxLayout (getContentPane (), BoxLayout.Y_AXIS));


	}

	/**
	 * Sets up the state first and then the controls; initState is empty here.
	 */
	private void init(ICoverElement element)
	{
		initState(element);
		initControls(element);
	}

	private void initState(ICoverElement element)
	{
	}

	public ICoverElement getModel()
	{
 		return _theModel;
	}

	public void setModel (ICoverElement input)
		{	internalSetModel (input);	}

	public boolean isValid ()
		{	return super.isValid() && iAmValid();	 }

	/**
	 * The constructor already makes the dialog visible; this returns the new dialog to the caller.
	 */
	public static CoverElementPropertyView create(JFrame parent, ICoverElement comp)
	{
		CoverElementPropertyView control = new CoverElementPropertyView(parent,comp);
			control.setVisible(true);
			return control;
	}
	}
