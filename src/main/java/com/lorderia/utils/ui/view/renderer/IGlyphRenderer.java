package com.lorderia.utils.ui.view.renderer;

import javax.swing.JComponent;

/**
 * IGlyphRenderer interface is implemented by all components which serve as
 * glyph renderers.
 * 
 * 
 */
public interface IGlyphRenderer
{
  /**
   * Transfer the specific data for this renderer.
   * 
   * @param theView
   *          View this glyph is drawn at.
   * @param aValue
   *          Data object.
   * @param isSelected
   *          <code>true</code> is data is selected.
   * @param hasFocus
   *          <code>true</code> if cell has focus.
   */
  public void setData(JComponent theView, Object aValue, boolean isSelected,
      boolean hasFocus);
}
