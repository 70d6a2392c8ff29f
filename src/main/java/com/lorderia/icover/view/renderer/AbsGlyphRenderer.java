/*
 * Transparent JLabel base for glyph renderers: the four-argument setData records selection and
 * focus, hands the value to an overridable hook, then repaints.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class AbsGlyphRenderer extends JLabel implements IGlyphRenderer, IDebugMode {
    private boolean _bSelected;
    private boolean _bFocus;

    /**
     * Only this constructor runs the initComponent hook; the text constructor skips it.
     */
    public AbsGlyphRenderer() {
        initComponent();
        this.setOpaque(false);
    }

    public AbsGlyphRenderer(String strText) {
        super(strText);
        this.setOpaque(false);
    }

  public void setData(JComponent parent, Object data, boolean bSelected, boolean bFocus) {
        _bSelected = bSelected;
        _bFocus = bFocus;
        setData(data, bSelected, bFocus);
        repaint();
    }

    /**
     * Empty hook for subclasses; isSelected and isFocus already return the new flags when it runs.
     */
    public void setData(Object data, boolean bSelected, boolean bFocus) {
    }

    public String getToolTipText() {
    	String text = super.getToolTipText();
    	return UI.adjustTooltip(text);
    }

    /**
     * Copies the parent's foreground before painting, so a parent must be attached whenever paint
     * runs.
     */
    public void paint(Graphics g) {
        setForeground(getParent().getForeground());
        super.paint(g);
    }

    protected boolean isSelected() { return _bSelected; }
    protected boolean isFocus() { return _bFocus;  }

    protected void initComponent() {    }
}
