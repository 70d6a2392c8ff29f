/*
 * Extends AWT Dimension with a "WxH" text form and offers static helpers that set a Swing
 * component's preferred, minimum and maximum sizes together. The fixed-height and fixed-width
 * helpers pin one axis and leave the other free up to Integer.MAX_VALUE. setSize, resizeWidth and
 * resizeHeight treat a negative size as "use the preferred size" and widen the bounds to the whole
 * integer range on each stretchable axis.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Component;
import java.awt.Dimension;
import java.util.StringTokenizer;

import javax.swing.JComponent;

public class SnDimension extends Dimension implements IDebugMode
{
  
  public static final Dimension MAX_DIM = new Dimension(Integer.MAX_VALUE,
      Integer.MAX_VALUE);
  
  public static final Dimension MIN_DIM = new Dimension(0, 0);
  
  public SnDimension()
  {
  }
  
  public SnDimension(String sWidthXHeight)
  {
    sWidthXHeight = sWidthXHeight.trim();
    // Any of x, comma, colon, dot or space separates the numbers, and a run of them counts as one,
    // so "640x480", "640, 480" and "640:480" all give 640 by 480.
    StringTokenizer tokens = new StringTokenizer(sWidthXHeight, "x,:. ");
    if (!tokens.hasMoreElements()) {
      throw new IllegalArgumentException();
    }
    String sToken = tokens.nextToken();
    // Integer parsing throws NumberFormatException, itself an IllegalArgumentException, for text
    // that is not a whole number.
    width = new Integer(sToken);
    if (!tokens.hasMoreElements()) {
      throw new IllegalArgumentException();
    }
    sToken = tokens.nextToken();
    height = new Integer(sToken);
    // Exactly two numbers are accepted; a third token, as in "1x2x3", is rejected.
    if (tokens.hasMoreElements()) { throw new IllegalArgumentException(); }
  }
  
  public SnDimension(Dimension dim)
  {
    super(dim);
  }
  
  public SnDimension(int nWidth, int nHeight)
  {
    super(nWidth, nHeight);
  }
  
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    // Uses the same "WxH" form the string constructor parses, e.g. 640x480.
    buf.append(width).append("x").append(height);
    return buf.toString();
  }
  
  public static void setFixedHeightSize(JComponent c, int height,
      int iPreferredWidth, int iMinimumWidth)
  {
    c.setMinimumSize(new Dimension(iMinimumWidth, height));
    c.setMaximumSize(new Dimension(Integer.MAX_VALUE, height));
    // A preferred width of zero or less leaves the preferred size untouched, which the shorter
    // overloads rely on by passing -1.
    if (iPreferredWidth > 0) c.setPreferredSize(new Dimension(iPreferredWidth,
        height));
  }
  
  public static void setFixedHeightSize(JComponent c, int height,
      int iPreferredWidth)
  {
    setFixedHeightSize(c, height, iPreferredWidth, 0);
  }
  
  public static void setFixedHeightSize(JComponent c, int height)
  {
    setFixedHeightSize(c, height, -1, 0);
  }
  
  public static void setFixedWidthSize(JComponent c, int width,
      int iPreferredHeight, int iMinimumHeight)
  {
    c.setMinimumSize(new Dimension(width, iMinimumHeight));
    c.setMaximumSize(new Dimension(width, Integer.MAX_VALUE));
    if (iPreferredHeight > 0) c.setPreferredSize(new Dimension(width,
        iPreferredHeight));
  }
  
  public static void setFixedWidthSize(JComponent c, int width,
      int iPreferredHeight)
  {
    setFixedWidthSize(c, width, iPreferredHeight, 0);
  }
  
  public static void setFixedWidthSize(JComponent c, int width)
  {
    setFixedWidthSize(c, width, -1, 0);
  }
  
  public static void setAnySize(JComponent c, int iPreferredWidth,
      int iPreferredHeight, int iMinimumWidth, int iMinimumHeight)
  {
    c.setPreferredSize(new Dimension(iPreferredWidth, iPreferredHeight));
    c.setMinimumSize(new Dimension(iMinimumWidth, iMinimumHeight));
    c.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }
  
  public static void setAnySize(JComponent c, int iPreferredWidth,
      int iPreferredHeight)
  {
    setAnySize(c, iPreferredWidth, iPreferredHeight, 0, 0);
  }
  
  public static void setAnySize(JComponent c)
  {
    // Preferred size becomes Integer.MAX_VALUE in both directions, with a zero minimum.
    setAnySize(c, Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
  }
  
  public static void setExactSize(JComponent c, int width, int height)
  {
    int iMinimumWidth = width;
    int iMinimumHeight = height;
    
    // Non-positive sizes or a null component return silently without touching the component.
    if (iMinimumWidth <= 0 || iMinimumHeight <= 0) return;
    if (c == null) return;
    
    setExactSize(c, new Dimension(width, height));
  }
  
  public static void setExactSize(JComponent c, Dimension d)
  {
    c.setPreferredSize(d);
    c.setMinimumSize(d);
    c.setMaximumSize(d);
  }
  
  public static void setLocation(Component c, int x, int y)
  {
    // Negative coordinates are clamped to zero, e.g. (-5, 10) becomes (0, 10).
    if (x < 0) x = 0;
    if (y < 0) y = 0;
    c.setLocation(x, y);
  }
  
  public static void setSize(JComponent c, int width, int height)
  {
    setSize(c, width, true, height, true);
  }
  
  public static void setSize(JComponent c, int width, boolean bStretchX,
      int height, boolean bStretchY)
  {
    Dimension dimPreffered = c.getPreferredSize();
    
    // A negative size keeps the preferred value on that axis: width -1 and height 30 with a
    // preferred size of 100x20 give 100x30.
    int i2 = width < 0 ? dimPreffered.width : width;
    int i3 = height < 0 ? dimPreffered.height : height;
    
    Dimension dim = new Dimension(i2, i3);
    c.setSize(dim);
    c.setPreferredSize(dim);
    // With no stretching, the size and the preferred, minimum and maximum sizes all equal the
    // computed dimension.
    if ((!bStretchX) && (!bStretchY)) {
      c.setMinimumSize(dim);
      c.setMaximumSize(dim);
    }
    else {
      int iMaximumX = bStretchX ? Integer.MAX_VALUE : i2;
      // A stretchable axis gets the whole integer range as bounds; a fixed axis is pinned to the
      // computed size.
      int iMinimumX = bStretchX ? Integer.MIN_VALUE : i2;
      
      int iMaximumY = bStretchY ? Integer.MAX_VALUE : i3;
      int iMinimumY = bStretchY ? Integer.MIN_VALUE : i3;
      
      Dimension dimMinimum = new Dimension(iMinimumX, iMinimumY);
      Dimension dimMaximum = new Dimension(iMaximumX, iMaximumY);
      c.setMinimumSize(dimMinimum);
      c.setMaximumSize(dimMaximum);
    }
  }
  
  public static void resizeWidth(JComponent c, int width, boolean bStretchX,
      boolean bNoShrink)
  {
    Dimension dimPreffered = c.getPreferredSize();
    
    int i2 = width < 0 ? dimPreffered.width : width;
    if (bNoShrink) {
      // When shrinking is not allowed, a width below the current preferred width returns without
      // any change.
      if (i2 < dimPreffered.width) return;
    }
    int i3 = c.getSize().height;
    
    Dimension dim = new Dimension(i2, i3);
    c.setSize(dim);
    c.setPreferredSize(dim);
    int iMaximumX = bStretchX ? Integer.MAX_VALUE : i2;
    int iMinimumX = bStretchX ? Integer.MIN_VALUE : i2;
    
    // Height bounds are carried over unchanged, so only the width constraints move.
    int iMaximumY = c.getMaximumSize().height;
    int iMinimumY = c.getMinimumSize().height;
    
    Dimension dimMinimum = new Dimension(iMinimumX, iMinimumY);
    Dimension dimMaximum = new Dimension(iMaximumX, iMaximumY);
    c.setMinimumSize(dimMinimum);
    c.setMaximumSize(dimMaximum);
  }
  
  public static void resizeHeight(JComponent c, int height, boolean bStretchY,
      boolean bNoShrink)
  {
    Dimension dimPreffered = c.getPreferredSize();
    
    int i3 = height < 0 ? dimPreffered.height : height;
    
    // This mirrors resizeWidth: a height below the preferred height is ignored when shrinking is
    // not allowed, and the width bounds are kept.
    if (bNoShrink) {
      if (i3 < dimPreffered.height) return;
    }
    
    int i2 = c.getSize().width;
    
    Dimension dim = new Dimension(i2, i3);
    c.setSize(dim);
    c.setPreferredSize(dim);
    int iMaximumY = bStretchY ? Integer.MAX_VALUE : i3;
    int iMinimumY = bStretchY ? Integer.MIN_VALUE : i3;
    
    int iMaximumX = c.getMaximumSize().width;
    int iMinimumX = c.getMinimumSize().width;
    
    Dimension dimMinimum = new Dimension(iMinimumX, iMinimumY);
    Dimension dimMaximum = new Dimension(iMaximumX, iMaximumY);
    c.setMinimumSize(dimMinimum);
    c.setMaximumSize(dimMaximum);
  }
  
  public static void setGeometry(JComponent c, int x, int y, int width,
      int height)
  {
    // Location is clamped first, then the size is set with both axes stretchable.
    setLocation(c, x, y);
    setSize(c, width, height);
  }
}
