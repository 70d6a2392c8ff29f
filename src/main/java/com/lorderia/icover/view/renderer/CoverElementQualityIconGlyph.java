/*
 * Glyph that draws a cover element's grade as a small bar: a shadowed box filled in proportion to
 * the quality ratio, with the grade text painted over it. setData records the quality, the
 * illegal-bucket flag, a tooltip and the colors. paintComponent draws the bar and only then sets
 * the label text.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.Quality;
import com.lorderia.icover.view.View;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class CoverElementQualityIconGlyph extends AbsGlyphRenderer {
   public final static int HIST_H = View.DEFAULT_GRADE_HEIGHT;
   public final static double HIST_W = 35;
   public final static int HIST_XPAD = 3;
   public final static int HIST_LEADING = 2;
   
   /**
    * Shared by all instances and built by the first constructor: the glyph is (int)(35 + 2*3) = 41
    * pixels wide, and the preferred size adds 2*3 more for 47.
    */
   public static Dimension
      DIMENSION_GLYPH                 = null,
      DIMENSION_PREFERRED             = null;
   
   private Quality _quality;
   private boolean _isIllegal;
   
   public static boolean SKIP_PAINT = false;
   
   public CoverElementQualityIconGlyph() {
      init();
   }
   
   private void init() {
      _quality = null;
      _isIllegal = false;
      
      if( DIMENSION_GLYPH == null) {
	 DIMENSION_GLYPH = new Dimension((int)(HIST_W+2*HIST_XPAD),  View.DEFAULT_ROW_HEIGHT);
	 DIMENSION_PREFERRED = new Dimension(
					     DIMENSION_GLYPH.width  + 2*HIST_XPAD,
					     DIMENSION_GLYPH.height
	    );
      }
      setText("HHH");
      setFont(SimpleCoverElementRenderer.fontSmallDefault);
      setHorizontalAlignment(SwingConstants.CENTER);
      setMaximumSize(DIMENSION_PREFERRED);
      setPreferredSize(DIMENSION_PREFERRED);
      setMinimumSize(DIMENSION_PREFERRED);
      setAlignmentY(JComponent.CENTER_ALIGNMENT);
      // super is used because this class's own setForeground ignores its argument.
      super.setForeground(View.black);
   }
   
   public void setData(Object value, boolean selected, boolean hasFocus) {
      super.setData(value, selected, hasFocus);
      if (value instanceof ICoverElement) {
	 ICoverElement coverElement = (ICoverElement)value;
	 // Every cover element supplies a quality, but the illegal-bucket flag is checked first for
	 // the tooltip.
	 _isIllegal = CoverElementUtil.isIllegalBucket(coverElement);
	 _quality = coverElement.getQuality();
	 if( _isIllegal) {
	    setToolTipText("Illegal Bucket");
	 }
	 else if( _quality.isGradable()) {
	    setToolTipText(new StringBuffer("Grade: ").append(_quality.toString()).toString());
	 }
	 else {
	    setToolTipText("No Grade");
	 }
      } else {
	 _quality = null;
	 _isIllegal = false;
	 setToolTipText(null);
      }
      
      if( _isIllegal) {
	 super.setForeground(View.black);
      }
	 else if(( _quality != null) && _quality.isEmpty()){
	    super.setForeground(View.red);
	 }
      else {
	 super.setForeground(View.black);
      }
      
      if( isSelected()) {
	 setBackground(View.FocusSelBgColor);
      }
      else {
	 // Non-selected glyphs copy the parent's background, so the glyph must already have a parent
	 // when setData runs.
	 setBackground(getParent().getBackground());
      }
   }
   
   /**
    * Ignores outside calls, such as a renderer applying a selection color, so only the colors
    * chosen in setData through super.setForeground take effect.
    */
   public void setForeground(Color c) {
      
   }
   
   public void paintComponent(Graphics g) {
      if( SKIP_PAINT) return;
      
      int y, W;
      // Values that are not cover elements cleared both fields in setData, so nothing is drawn for
      // them.
      if( (_isIllegal || (_quality != null))) {
	 Color colorFull = View.colorNotCovered;
	 Color colorPartial = View.colorQualityPartial;
	 
	 // Illegal and ungradable elements get a single body color and no partial fill. Gradable ones
	 // keep the not-covered body color, and their partial fill switches to the full color when
	 // quality is full.
	 if( _isIllegal)                        colorFull = View.colorQualityIllegal;
	 else if( !_quality.isGradable())       colorFull = View.colorQualityUngradable;
	 else {
	    if( _quality.isFull())              colorPartial = View.colorQualityFull;
	    else if( _quality.isEmpty()) { }
	 }
	 
	 // Centers the bar vertically one pixel above the middle, clamped to the top when the row is
	 // too short.
	 y = (getHeight()-HIST_H)/2 - 1;
	 if( y < 0) y = 0;
	 
	 // The shadow is offset one pixel down and right, then the body and the border are drawn over
	 // it.
	 g.setColor(View.colorQualityBorderShadow);
	 g.fillRect(
		    HIST_XPAD + 1,  y+1,  (int)HIST_W+1, HIST_H+1
	    );
	 g.setColor(colorFull);
	 g.fillRect(
		    HIST_XPAD,  y,  (int)HIST_W, HIST_H
	    );
	 g.setColor(View.QualityHistBorderColor);
	 g.drawRect(
		    HIST_XPAD, y, (int)HIST_W, HIST_H
	    );
	 if( !_isIllegal) {
	    float ratio = _quality.ratioValue();
	    if( ratio > 0) {
	       g.setColor(colorPartial);
	       // Example: ratio 0.5 gives 2 + 31*0.5 = 17 pixels, filled as 16 inside the border; a
	       // full quality uses all 35.
	       W = _quality.isFull() ? (int)HIST_W : ((int)(2 + (float)(HIST_W-4)*ratio));
	       g.fillRect(
			  HIST_XPAD + 1,   y+1,   W-1,   HIST_H-1
		  );
	    }
	 }
	 // The label is made non-opaque so its own paint draws the text over the bar without clearing
	 // it.
	 setOpaque(false);
	 if( _isIllegal)                  setText("illegal");
	 else if( _quality.isGradable())  setText(_quality.toString());
	 else                             setText("");
	 g.setColor(View.black);
	 super.paintComponent(g);
      }
   }
   
}
