/*
 * A Swing panel that serves as a table, tree or list cell renderer, or sits inside another panel
 * as a glyph. It lays out a sequence of child components in a BoxLayout and passes each rendered
 * value to the children that implement IGlyphRenderer. Every get...CellRendererComponent call
 * stores the host in _jcomponent, recolours the panel for selection, then runs preparePaint, and
 * it returns this same panel for every cell. setGlyphs must run before any rendering or tooltip
 * lookup, because both iterate over _vecOfGlyphRenderer.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class DefaultGlyphPanelRenderer extends JPanel 
	implements TableCellRenderer, TreeCellRenderer, ListCellRenderer, IGlyphRenderer,
	IDebugMode {

	// Skip paint/setData in this class and all descendants
	public static boolean SKIP_PAINT = false;
	/**
	 * Both flags are static, so setting either one affects every instance of this class and its
	 * subclasses at once. While SKIP_SETDATA is set, the glyphs keep whatever data they last
	 * received.
	 */
	public static boolean SKIP_SETDATA = false;

	private boolean _selected = false;
	private boolean _focus    = false;
	private Vector _vecOfGlyphRenderer;
	/**
	 * Runs parallel to _vecOfGlyphRenderer: the flag at index i describes the component at index
	 * i. Both are rebuilt together in init(Vector).
	 */
	private Vector _vecOfisGlyph = new Vector();  // If true then glyph else plain component
	/**
	 * When false, the panel is non-opaque and the update...SelectionFocus methods return at once,
	 * so selection never changes its colours or font.
	 */
	private boolean _bHandleSelection         = true;

	/**
	 * Passed to BoxLayout. 0 is X_AXIS, and SwingConstants.VERTICAL (1) equals Y_AXIS, which is
	 * what RulerHeaderRenderer passes.
	 */
	private int _nAxis = 0;

	// Component being rendered, passed on to the glyphs
	protected JComponent _jcomponent;

	public DefaultGlyphPanelRenderer(int nAxis) 
	{
		_nAxis = nAxis;
		init();
	}

	/**
	 * Creates no glyphs, so a subclass has to call setGlyphs before the panel is rendered.
	 */
	public DefaultGlyphPanelRenderer() 
	{
		init();
	}

	public DefaultGlyphPanelRenderer(boolean bHandleSelection) 
	{
		_bHandleSelection         = bHandleSelection;
		init();
	}

	public DefaultGlyphPanelRenderer(Vector v) 
	{
		init(v);
	}

	public DefaultGlyphPanelRenderer(Vector v, boolean bHandleSelection) 
	{
		_bHandleSelection         = bHandleSelection;
		init(v);
	}

	public DefaultGlyphPanelRenderer(Vector v, boolean bHandleSelection, int nAxis) 
	{
		_bHandleSelection         = bHandleSelection;
		_nAxis = nAxis;
		init(v);
	}

	public DefaultGlyphPanelRenderer(IGlyphRenderer[] aglyphs) 
	{
		Vector v = new Vector(aglyphs.length);
		for (int i = 0;i < aglyphs.length;i++) {
		   v.addElement(aglyphs[i]);
		}
		init( createVector(aglyphs));
	}

	private void init() 
	{
		setVisible(true);
        
		setBackground(View.NSelBgColor);
        setForeground(View.NSelFgColor);
		
		initSelectionFocus();
	}

	/**
	 * Stores vIn itself, not a copy. Every element must be a Component or the cast throws. The
	 * layout is built from _nAxis, which is why the constructors assign _nAxis before calling
	 * this.
	 */
	protected void init(Vector vIn) 
	{
		setVisible(true);
		initSelectionFocus();
		setLayout(new BoxLayout(this, _nAxis));
		_vecOfGlyphRenderer = vIn;
		// Clearing both the children and the flags lets setGlyphs be called again for every cell,
		// as FullPathBucketLabelRenderer does, without children piling up.
		removeAll();
		_vecOfisGlyph.removeAllElements();
		Object oAdd = null;
		for (int i = 0;i < _vecOfGlyphRenderer.size();i++) {
			Component comPonent = (Component)_vecOfGlyphRenderer.elementAt(i);
			if (comPonent instanceof IGlyphRenderer) { 
				_vecOfisGlyph.addElement(new Boolean(true));
			}
			else {
				_vecOfisGlyph.addElement(new Boolean(false));
			}
			add(comPonent);
		}
	}

	public void setGlyphs(Vector vec) 
	{
		init(vec);
	}

	/**
	 * Wraps the array in an SnVector and goes through the overridable setGlyphs(Vector).
	 */
	public final void setGlyphs(Object[] aglyphs) 
	{
		setGlyphs(new SnVector(aglyphs));
	}

	/**
	 * Implementation of TableCellRenderer
	 */

	public Component getTableCellRendererComponent(JTable table, Object oData, boolean bSelected, boolean bFocused, int nRow, int nCol) 
	{
		// Order matters: the host is stored first so that preparePaint can hand it to the glyphs,
		// and recolouring happens before the glyphs get the value.
		_jcomponent = table;
		updateTableSelectionFocus(table, bSelected, bFocused);
		preparePaint(oData, bSelected, bFocused);
		return this;
	}

	/**
	 * Implementation of TreeCellRenderer
	 */

	public Component getTreeCellRendererComponent(JTree tree, Object oData, boolean bSelected, boolean expanded, boolean leaf, int nRow, boolean bFocused) 
	{
		_jcomponent = tree; 
		updateTreeSelectionFocus(tree, bSelected, bFocused);
		preparePaint(oData, bSelected, bFocused);
		return this;
	}

	/**
	 * Implemetation of ListCelleRenderer
	 */

	public Component getListCellRendererComponent(JList jlist, Object oData, int nIndex, boolean bSelected, boolean bFocused) 
	{
		_jcomponent = jlist;
		updateListSelectionFocus(jlist, bSelected, bFocused);
		preparePaint(oData, bSelected, bFocused);
		return this;
	}

	/**
	 * Implementation of IGlyphRenderer
	 */
	// IGlyphRenderer
	public void setData(JComponent jcPassedIn, Object oData, boolean bSelected, boolean bFocused) 
	{
		_jcomponent = jcPassedIn;
		preparePaint(oData, bSelected, bFocused);
	}

	/**
	 * Only entries flagged as glyphs receive the value. Plain Components, such as the wrapped
	 * header component in RulerHeaderRenderer, are skipped here.
	 */
	protected void preparePaint(Object oData, boolean bSelected, boolean bFocus) 
	{
		if (SKIP_SETDATA) return;
		Object oAdd = null;
		for (int i = 0;i < _vecOfGlyphRenderer.size();i++) {
			if( ((Boolean)_vecOfisGlyph.elementAt(i)).booleanValue()) {
				((IGlyphRenderer)_vecOfGlyphRenderer.elementAt(i)).setData(_jcomponent, oData, bSelected, bFocus);
			}
		}
	}

	/**
	 * Declared final so that no subclass can get around SKIP_PAINT. Only this panel's own
	 * background painting is skipped; JComponent.paint still paints the border and the children.
	 */
	public final void paintComponent(Graphics g) 
	{
		if (SKIP_PAINT) return;
		super.paintComponent(g);
	}

	/**
	 * Asks each child in order, by contains() with the event point as given, and the first hit is
	 * the target. The point is then shifted into the child's coordinates and the child is asked
	 * with a new MouseEvent. If no child answers, the panel's own tooltip is used.
	 */
	public String getToolTipText(MouseEvent me) 
	{
		String sTooltip = null;

		Point ptLoc = me.getPoint();

		Component comPonent = null;
		for (int i = 0;i < _vecOfGlyphRenderer.size();i++) 
		{
			if ( ((Component) _vecOfGlyphRenderer.elementAt(i)).contains(ptLoc)) {
				comPonent = (Component) _vecOfGlyphRenderer.elementAt(i);
				break;
			}
		}

		if (comPonent != null && comPonent instanceof JComponent) {
			JComponent jc = (JComponent) comPonent;

			// Convert ptLoc in the coordinates of jc.
			Component comPonentCursor = comPonent;
			// Subtracts the location of each component up the parent chain until it reaches this
			// panel. For example, a child at (40,0) and a point at (55,8) give (15,8).
			while (comPonentCursor != null) {
				if (comPonentCursor == this) break;
				Point pt1 = comPonentCursor.getLocation();
				ptLoc.translate(-pt1.x, -pt1.y);
				comPonentCursor = comPonentCursor.getParent(); 	
			}

			me = new MouseEvent(jc,me.getID(), me.getWhen(), me.getModifiers(), ptLoc.x, ptLoc.y, me.getClickCount(), me.isPopupTrigger());
			sTooltip = jc.getToolTipText(me);
		}

		if (sTooltip == null) {
			sTooltip = getToolTipText(); 
		}
		return sTooltip;
	}

	private Vector createVector(IGlyphRenderer[] a)
	{
		Vector v = new Vector(a.length);
		for (int i = 0;i < a.length;i++) {
		    v.addElement(a[i]);
		}
		return v;
	}

	// Selection handling starts here
	protected static Border _noFocusBorder;
	private Color _unselectedForeground;
	private Color _unselectedBackground;

	private void initSelectionFocus() 
	{
		_noFocusBorder = null;
		if (_bHandleSelection) 
		{
			setOpaque(true);
		}
		else {
			setOpaque(false);
		}
		setBorder(_noFocusBorder);
	}

	/**
	 * Remembers the colour as the unselected one. The update methods call super.setForeground
	 * directly so that selection colours never overwrite what is remembered. setBackground below
	 * works the same way.
	 */
	public void setForeground(Color c) 
	{
		super.setForeground(c);
		_unselectedForeground = c;
	}

	public void setBackground(Color c) 
	{
		super.setBackground(c);
		_unselectedBackground = c;
	}

	/**
	 * When the row is selected, the "IS_FOCUS" client property picks the focus colours if it is
	 * Boolean true, and the plain selection colours otherwise. If the property is present but not
	 * a Boolean, the cast throws. When the row is not selected, the remembered colours are
	 * restored, or the host's colours if none are remembered. The font is copied from the host on
	 * every call.
	 */
	private void updateTableSelectionFocus(JTable table, boolean isSelected, boolean hasFocus) 
	{  
		if (!_bHandleSelection ) return;
		if (table == null) return;

		if (isSelected) {
			boolean bEditing = false;
			Object oPropertyIsFocus = table.getClientProperty("IS_FOCUS");
			if (oPropertyIsFocus != null) {
				bEditing = ((Boolean)oPropertyIsFocus).booleanValue();
			}
			if (bEditing) {
				super.setForeground(View.FocusSelFgColor);
				super.setBackground(View.FocusSelBgColor);
			}
			else {
				super.setForeground(View.SelFgColor);
				super.setBackground(View.SelBgColor);
			}
		} 
		else {
			super.setForeground((_unselectedForeground != null) ? _unselectedForeground : table.getForeground());
			super.setBackground((_unselectedBackground != null)? _unselectedBackground : table.getBackground());
		}

		setFont(table.getFont());

		setBorder(_noFocusBorder);
	}

	/**
	 * Follows the same rules as the table version, using the list's client property, colours and
	 * font.
	 */
	private void updateListSelectionFocus(JList list, boolean isSelected, boolean hasFocus) 
	{  
		if (!_bHandleSelection ) return;
		if (list == null) return;

		if (isSelected) {
			boolean bEditing = false;
			Object oPropertyIsFocus = list.getClientProperty("IS_FOCUS");
			if (oPropertyIsFocus != null) {
				bEditing = ((Boolean)oPropertyIsFocus).booleanValue();
			}
			if (bEditing) {
				super.setForeground(View.FocusSelFgColor);
				super.setBackground(View.FocusSelBgColor);
			}
			else {
				super.setForeground(View.SelFgColor);
				super.setBackground(View.SelBgColor);
			}
		} 
		else {
			super.setForeground((_unselectedForeground != null) ? _unselectedForeground : list.getForeground());
			super.setBackground((_unselectedBackground != null)? _unselectedBackground : list.getBackground());
		}

		setFont(list.getFont());

		setBorder(_noFocusBorder);
	}

	/**
	 * Follows the same rules as the table version, using the tree's client property, colours and
	 * font.
	 */
	private void updateTreeSelectionFocus(JTree tree, boolean isSelected, boolean hasFocus) 
	{  
		if (!_bHandleSelection ) return;
		if (tree == null) return;

		if (isSelected) {
			boolean bEditing = false;
			Object oPropertyIsFocus = tree.getClientProperty("IS_FOCUS");
			if (oPropertyIsFocus != null) {
				bEditing = ((Boolean)oPropertyIsFocus).booleanValue();
			}
			if (bEditing) {
				super.setForeground(View.FocusSelFgColor);
				super.setBackground(View.FocusSelBgColor);
			}
			else {
				super.setForeground(View.SelFgColor);
				super.setBackground(View.SelBgColor);
			}
		} 
		else {
			super.setForeground((_unselectedForeground != null) ? _unselectedForeground : tree.getForeground());
			super.setBackground((_unselectedBackground != null)? _unselectedBackground : tree.getBackground());
		}

		setFont(tree.getFont());

		setBorder(_noFocusBorder);
	}
}
