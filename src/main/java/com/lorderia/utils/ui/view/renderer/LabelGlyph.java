package com.lorderia.utils.ui.view.renderer;

import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.GeneralProperties;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * 
 * Label Glyph to be installed into <code>Column</code> object.
 * 
 * 
 */
public class LabelGlyph extends AbsGlyphRenderer
{
  /**
   * Shared by all instances: unbounded width at the standard row height.
   */
  protected static Dimension _dimHuge = new Dimension(Integer.MAX_VALUE,
      GeneralProperties.DEFAULT_ROW_HEIGHT);
  
  private String _sTypical;

  protected Dimension _dimPreferred;

  private boolean _useToolTip = true;
  
  /**
   * Class constructor.
   * 
   * @param sText
   *          glyph text.
   * @param aTypical
   *          typical text, determines preferred size.
   * @param nAlignment
   *          horizontal alignment
   **/
  public LabelGlyph(String sText, String aTypical, int nAlignment)
  {
    this(sText, aTypical, nAlignment, null);
  }
  
  public LabelGlyph(String sText, String aTypical, int nAlignment, Font aFont)
  {
    super(sText);
    setHorizontalAlignment(nAlignment);
    if (aFont != null)
      setFont(aFont);
    // Font and text calls made during construction see a null typical text and skip sizing; the
    // size is computed only once it is stored.
    _sTypical = aTypical;
    // A non-null text registers the label with the tooltip manager; the shown text comes from
    // getToolTipText.
    setToolTipText(sText);
    computePreferred();
  }
  
  /**
   * Sets text to this glyph. Also resets preferred size.
   * 
   * @param aStr
   *          text set.
   **/
  public void setText(String aStr)
  {
    // With a typical text, every new text replaces the preferred size with one based on that
    // text's width.
    if (_sTypical != null) {
      String str = aStr;
      FontMetrics metrics = getFontMetrics(getFont());
      setPreferredSize(new Dimension(
          (metrics.stringWidth(str) + getHorizontalAlignment()),
          GeneralProperties.DEFAULT_ROW_HEIGHT));
    }
    super.setText(aStr);
  }
  
  public String getToolTipText()
  {
    if (_useToolTip) {
      return UI.adjustTooltip(getText());
    }
    /* otherwise the regular tooltip of the component */
    return super.getToolTipText();
  }
  
  /**
   * By default auto tool tip functionality is on, i.e. label glyph is showing
   * its text in tool tip. Switch it off.
   * 
   * @param enabled
   *          use auto tool tip or not
   * 
   */
  public void setAutoToolTip(boolean enabled)
  {
    _useToolTip = enabled;
  }
  
  /**
   * computes and sets preferred size, using font and typical text.
   * 
   **/
  protected void computePreferred()
  {
    if (_sTypical == null) {
      return;
    }
    // An empty typical text sets no preferred size and records the unbounded dimension instead.
    if (_sTypical.length() != 0) {
      FontMetrics metrics = getFontMetrics(getFont());
      _dimPreferred = new Dimension(metrics.stringWidth(_sTypical),
          GeneralProperties.DEFAULT_ROW_HEIGHT);
      setPreferredSize(_dimPreferred);
    }
    else
      _dimPreferred = _dimHuge;
    setMaximumSize(_dimHuge);
  }
  
  public void setFont(Font theFont)
  {
    // Changing the font always recomputes the preferred size; the two-argument form can skip it.
    setFont(theFont, true);
  }
  
  public void setFont(Font theFont, boolean theRecomputeFlag)
  {
    super.setFont(theFont);
    /* preferred size computation method */
    if (theRecomputeFlag) {
      computePreferred();
    }
  }
  
  /**
   * @return <code>true</code> if the preferred width fits into the current width
   **/
  private boolean isFullyShown()
  {
    if (getUI().getPreferredSize(this).width > getWidth())
      return false;
    else
      return true;
  }
}
