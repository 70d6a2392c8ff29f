/*
 * Glyph panel renderer whose only glyph is a samples histogram. It also builds a fixed-width
 * numeric label with its own data handling and a small font.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.ISampledElement;
import com.lorderia.icover.model.Samples;
import com.lorderia.icover.view.View;

public class CoverElementSamplesHistogramRenderer extends DefaultGlyphPanelRenderer {

   public CoverElementSamplesHistogramRenderer() {
      super(false);
      setOpaque(false);
      FixedWidthLabelGlyph numericLabel = 
	 new FixedWidthLabelGlyph("-","888888",4) {
	 protected void initComponent() {
	    setOpaque(false);
	 }
	 
	 // Zero samples show the count in red. Non-sampled values show a dash and keep the previous
	 // color.
	 public void setData(Object data, boolean isSel, boolean hasFocus) {
	    if ( data instanceof ISampledElement ) {
	       Samples s = ((ISampledElement)data).getSamples();
	       setText(s.toString() + " ");
	       if (s.intValue() == 0) {
		  super.setForeground(View.red);
	       } else {
		  super.setForeground(View.black);
	       }
	    } else {
	       setText("-");
	    }
	    
	 }
      };
      numericLabel.setFont(SimpleCoverElementRenderer.fontSmallDefault);
      IGlyphRenderer[] glyphs = new IGlyphRenderer[1];
      glyphs[0] = new CoverElementSamplesHistogramGlyph();
      setGlyphs(glyphs);
   }
}
