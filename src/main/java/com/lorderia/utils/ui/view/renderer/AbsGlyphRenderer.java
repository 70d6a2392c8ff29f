package com.lorderia.utils.ui.view.renderer;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * AbsGlyphRenderer base class for all view renderers.
 *
 */
public class AbsGlyphRenderer extends JLabel implements IGlyphRenderer,
    IDebugMode
{
  private boolean _bSelected;
  private boolean _bFocus;
  
  public AbsGlyphRenderer()
  {
    // Only this constructor runs initComponent(); an override executes before the subclass's own
    // field initializers.
    super();
    initComponent();
    setOpaque(false);
  }
  
  public AbsGlyphRenderer(String sText)
  {
    super(sText);
    setOpaque(false);
  }
  
  /**
   * Transfer the specific data for this renderer. Calls the method
   * <code>setData(Object,boolean,boolean)</code>.
   * 
   * @param theView
   *          View this glyph is drawn at.
   * @param data
   *          Data object.
   * @param isSelected
   *          <code>true</code> is data is selected.
   * @param hasFocus
   *          <code>true</code> if cell has focus.
   * @see #setData(Object, boolean, boolean)
   * @see com.lorderia.utils.ui.view.renderer.IGlyphRenderer#setData(javax.swing.JComponent,
   *      java.lang.Object, boolean, boolean)
   */
  public void setData(JComponent theView, Object data, boolean isSelected,
      boolean hasFocus)
  {
    // Flags are stored before the subclass hook runs, so setData overrides can already read
    // isSelected() and isFocus().
    _bSelected = isSelected;
    _bFocus = hasFocus;
    setData(data, isSelected, hasFocus);
    repaint();
  }
  
  /**
   * Dummy method. To be implemented by a subclass. Called when data to be
   * rendered is supplied.
   * 
   * @param data
   *          Data object.
   * @param isSelected
   *          <code>true</code> is data is selected.
   * @param hasFocus
   *          <code>true</code> if cell has focus.
   */
  public void setData(Object data, boolean isSelected, boolean hasFocus)
  {}
  
  /**
   * Returns the tooltip text adjusted for display.
   * 
   * @return tooltip text
   */
  public String getToolTipText()
  {
    return UI.adjustTooltip(super.getToolTipText());
  }
  
  /**
   * Foreground is copied from the parent on every paint, so the renderer must sit inside a
   * container when painted.
   */
  public void paint(Graphics g)
  {
    /* use the foreground color of the parent */
    setForeground(getParent().getForeground());
    
    /* paint the label */
    
    super.paint(g);
  }
  
  protected boolean isSelected()
  {
    return _bSelected;
  }
  
  protected boolean isFocus()
  {
    return _bFocus;
  }
  
  /**
   * Hook for subclasses; empty by default.
   */
  protected void initComponent()
  {}
}
