/*
 * A label glyph sized from text. The typical string fixes the starting preferred width, and each
 * later setText resizes the preferred width to the real text. The height is always
 * View.DEFAULT_ROW_HEIGHT, and changing the font measures again. By default the tooltip is the
 * current text passed through UI.adjustTooltip.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.view.View;
import com.lorderia.utils.ui.UI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

public class LabelGlyph extends AbsGlyphRenderer
{
   protected static Dimension _dimHuge = new Dimension(Integer.MAX_VALUE,View.DEFAULT_ROW_HEIGHT);
   private String  _sTypical;
   protected Dimension _dimPreferred;
   private boolean _useToolTip = true;

   public LabelGlyph(String sText, String sTypical, int nAlignment)
	{
		this(sText, sTypical, nAlignment, null);
	}

	public LabelGlyph(String sText, String sTypical, int nAlignment, Font fontToSet)
	{
      // The JLabel constructor sets the text while _sTypical is still null, so this first text
      // does not resize the label.
      super(sText);

      setHorizontalAlignment(nAlignment);

		if (fontToSet != null) {
			setFont(fontToSet);
		}

      _sTypical = sTypical;
      setToolTipText(sText);
      // The setFont call above measured nothing because _sTypical was still null, so the
      // measurement runs here.
      computePreferred();
   }

   /**
    * Preferred width is the text's pixel width plus the numeric alignment constant, for example +2
    * for SwingConstants.LEFT. It only applies once a typical text exists.
    */
   public void setText(String sText)
   {
      if (_sTypical != null) {
          String sPreferred = sText;
          FontMetrics fm = this.getFontMetrics( getFont() );
          setPreferredSize( new Dimension(fm.stringWidth(sPreferred) + getHorizontalAlignment(), View.DEFAULT_ROW_HEIGHT));
      }
      super.setText(sText);
   }

   /**
    * When the auto tooltip is turned off, this returns the stored tooltip, which the constructor
    * set to the initial text.
    */
   public String getToolTipText() {
	   	if (_useToolTip) {
	   		return UI.adjustTooltip(getText());
	   	}
	   	else {
	   		return super.getToolTipText();
	   	}
   }

   public void setAutoToolTip(boolean bVal) {
	   _useToolTip = bVal;
   }

   /**
    * A non-empty typical string sets the preferred width to its width in the current font. The
    * empty literal records _dimHuge without setting a preferred size. The maximum size is always
    * unbounded in width, and FixedWidthLabelGlyph overrides that.
    */
   protected void computePreferred()
   {
      if (_sTypical == null) return;
      if (_sTypical != "") {
		  FontMetrics fm = this.getFontMetrics( getFont() );
          _dimPreferred = new Dimension(fm.stringWidth(_sTypical), View.DEFAULT_ROW_HEIGHT);
		  setPreferredSize(_dimPreferred);
      }
      else {
        _dimPreferred = _dimHuge;
      }
      setMaximumSize(_dimHuge);
   }

   public void setFont(Font fontToSet)
   {
      setFont(fontToSet, true);
   }

   public void setFont(Font fontToSet, boolean bComputePreferred)
   {
      super.setFont(fontToSet);
      if (bComputePreferred) computePreferred();
   }

   /**
    * Compares the UI's preferred width with the current width.
    */
   private boolean isFullyShown()
   {
		boolean bShowFully = true;
		if (this.getUI().getPreferredSize(this).width > getWidth()) {
			bShowFully = false;
		}
		return bShowFully;
   }
}
