/*
 * Wraps a Swing Border and forwards insets, opacity and painting to it, while keeping a name that
 * toString returns. The border is either passed in directly, in which case the name stays
 * "unknown", or built from a keyword: line, lowered, raised, etched, empty or none.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class SnBorder implements Border, IDebugMode
{
  private Border _border;
  
  private String _sBorderName = "unknown";
  
  public SnBorder(Border b)
  {
    _border = b;
  }
  
  // etched
  // line
  // lowered
  // raised
  // empty
  
  public SnBorder(String name)
  {
    // The name must not be null, since methods are called on it; it is kept as given, even when it
    // matches no keyword.
    _sBorderName = name;
    if (name.equalsIgnoreCase("line")) {
      _border = BorderFactory.createLineBorder(Color.black);
    }
    else if (name.equalsIgnoreCase("lowered")) {
      _border = BorderFactory.createLoweredBevelBorder();
    }
    else if (name.equalsIgnoreCase("raised")) {
      _border = BorderFactory.createRaisedBevelBorder();
    }
    else if (name.equalsIgnoreCase("etched")) {
      _border = BorderFactory.createEtchedBorder();
    }
    else if (name.equalsIgnoreCase("empty")) {
      _border = BorderFactory.createEmptyBorder();
    }
    else if (name.equals("none")) {
      _border = BorderFactory.createEmptyBorder();
    }
    else {
      // An unrecognised name falls back to an empty border, so an unknown keyword does not fail
      // construction.
      _border = BorderFactory.createEmptyBorder();
    }
  }
  
  public Insets getBorderInsets(Component c)
  {
    return _border.getBorderInsets(c);
  }
  
  public boolean isBorderOpaque()
  {
    return _border.isBorderOpaque();
  }
  
  public void paintBorder(Component c, Graphics g, int x, int y, int width,
    int height)
  {
    _border.paintBorder(c, g, x, y, width, height);
  }
  
  public String toString()
  {
    return _sBorderName;
  }
}
