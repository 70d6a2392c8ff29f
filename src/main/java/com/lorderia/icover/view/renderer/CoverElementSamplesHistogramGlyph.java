/*
 * Glyph that draws one bucket's samples as a horizontal bar over a grid, with the bucket's goal as
 * a framed area behind it. The scale is shared per component through
 * CoverElementHistogramSharedContext, keyed by the enclosing single-dimension item. setData caches
 * the bucket values, the item and the component. paintComponent asks the shared context for the
 * grid and converts goal and samples into pixel widths.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Quality;
import com.lorderia.icover.view.View;
import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 *  Renders a histogram of a bucket's samples against its goal, with an icon
 *  for illegal buckets or buckets without samples.
 */
public class CoverElementSamplesHistogramGlyph extends AbsGlyphRenderer implements IDebugMode {
      public final static int X_START_GAP             = 1;    // space before grid starts
      /**
       * Number of shrinking bars drawn after the grid when the samples exceed the scale.
       */
      public final static int COUNT_OVERRUN           = 3;
      public final static int X_END_GAP               = 24;   // space between end of grid and end of columns
      public final static int W_OVERRUN_BLOCK         = 5;
      public final static int W_OVERRUN_GAP           = 2;
      public final static int W_MIDDLE_AREA           = 2;
      
      /**
       * Bars are 4 stacked sections of 3 pixels, 12 in all, inside a 16-pixel goal frame that
       * starts 5 pixels from the top.
       */
      public final static int N_HISTOGRAM_SECTION_COUNT  = 4;
      public final static int H_HISTOGRAM_SECTION     = 3;
      public final static int H_HISTOGRAM_FILL        = N_HISTOGRAM_SECTION_COUNT*H_HISTOGRAM_SECTION;
      public final static int Y_HIST_INSET            = 2;           // top of fill is inset 2 pixels on row
      public final static int H_HISTOGRAM_FRAME       = H_HISTOGRAM_FILL + 2*Y_HIST_INSET;
      public final static int Y_HISTOGRAM_PRE_GAP     = 5;
      public final static int Y_HISTOGRAM_POST_GAP    = 1;
      public final static int Y_HISTOGRAM_TOTAL_GAP   = Y_HISTOGRAM_PRE_GAP + Y_HISTOGRAM_POST_GAP;
      public final static int H_HISTOGRAM_ROW         = 28;
      private final static ImageIcon 
	 iconEmpty                            = View.iconSignalEmptyTiny,
	 iconIllegal                          = View.iconSignalIllegalTiny;

      private final static int  H_ICON                = iconEmpty.getIconHeight();

      /**
       * Centers the tiny signal icon vertically within the goal frame.
       */
      public final static int Y_ICON                  = Y_HISTOGRAM_PRE_GAP + (H_HISTOGRAM_FRAME-H_ICON)/2;
      /**
       * Goal and samples widths are raised to this minimum, so small non-zero values stay visible.
       */
      public final static int W_HIST_MIN              = 3;
   
   /**
    * Shared by all instances and built by the first constructor.
    */
   private static Dimension DIMENSION_PREFERRED = null, DIMENSION_MINIMUM = null, DIMENSION_MAXIMUM = null;
   
   private boolean _bDraw = true;
   private int
      _nSamples, _nGoal;
   /**
    * Enclosing item read from the component; it supplies the tooltip total and the largest sample
    * for the shared scale.
    */
   private ISingleDimItem _itemEncolosing;
   private Quality _quality;
   private boolean _isIllegal = false;
   /**
    * The component passed to setData; the shared scale context is stored on it, so all rows it
    * paints use the same grid.
    */
   private JComponent _component;
   
   public static boolean SKIP_PAINT = false;

   public static void setUseFullScale(JComponent component, boolean bFullScale) {
      CoverElementHistogramSharedContext.setUseFullScale(component, bFullScale);
   }
   
   public CoverElementSamplesHistogramGlyph() {
      if( DIMENSION_PREFERRED == null) {
	 DIMENSION_PREFERRED = new Dimension(180,                   H_HISTOGRAM_ROW);
      }
      if( DIMENSION_MINIMUM == null) {
	 DIMENSION_MINIMUM = new Dimension(75,                  H_HISTOGRAM_ROW);
      }
      if( DIMENSION_MAXIMUM == null) {
	 DIMENSION_MAXIMUM =
	    new Dimension(Integer.MAX_VALUE,        Integer.MAX_VALUE);
      }
      setVisible(true);
      setOpaque(true);
      setPreferredSize(DIMENSION_PREFERRED);
      setMaximumSize(DIMENSION_MAXIMUM);
      setMinimumSize(DIMENSION_MINIMUM);
      setAlignmentY(JComponent.CENTER_ALIGNMENT);
   }
   
   public void setData(JComponent component, Object value, boolean selected, boolean hasFocus) {
      super.setData(component, value, selected, hasFocus);
      // Non-bucket values only switch painting off; the previous bucket's fields stay as they
      // were.
      if( !(value instanceof IBucket)) {
	 _bDraw = false;
	 return;
      }
	 
      _bDraw = true;
      super.setData(component, value, selected, hasFocus);

      setForeground(selected ? View.SelFgColor : View.NSelFgColor);

      IBucket bucket = (IBucket)value;
      _nSamples = bucket.getSamples().intValue();
      _nGoal = bucket.getGoal().intValue();
      // The component must carry an ISingleDimItem as its cover element property, since the
      // tooltip dereferences it.
      ISingleDimItem item = (ISingleDimItem)CoverElementUtil.getCoverElementProperty(component);
      _itemEncolosing = item;
      _component = component;
      
      setToolTipText(
	 new StringBuffer().append(_nSamples).append(View.AST_SAMPLES_TOOLTIP[0]).append(item.getSamples().intValue()).
	 append(View.AST_SAMPLES_TOOLTIP[1]).append(_nGoal).append(View.AST_SAMPLES_TOOLTIP[2]).toString()
	 );
      _isIllegal = bucket.isIllegal();
      _quality = bucket.getQuality();
      // Selected rows stay transparent so the selection background shows through, and
      // paintComponent skips its own background fill for them.
      if( selected) setOpaque(false);
      else          setOpaque(true);
   }

   /**
    *  Paints a bar as stacked horizontal sections, optionally closed by a line
    *  at its right end.
    */
   private void paintHistogramBar(Graphics g, final int cellX, final int cellY, final int cellWidthLocal, final int cellHeightLocal, Color colorSet[], boolean bDrawOverturnMark) {
      int sectionY, sectionIndex;

      // Each section takes its own color, so colorSet needs at least N_HISTOGRAM_SECTION_COUNT
      // entries.
      for( sectionY = cellY, sectionIndex = 0; sectionIndex < N_HISTOGRAM_SECTION_COUNT; sectionIndex++) {
	 g.setColor(colorSet[sectionIndex]);
	 g.fillRect(cellX,sectionY,cellWidthLocal,H_HISTOGRAM_SECTION);
	 sectionY += H_HISTOGRAM_SECTION;
      }

      if( bDrawOverturnMark) {
	 g.setColor(colorSet[N_HISTOGRAM_SECTION_COUNT - 1]);
	 // The end line sits at X_START_GAP plus the bar width, which is the bar's right edge when the
	 // bar starts at X_START_GAP, as in the samples bar call.
	 g.drawLine(X_START_GAP+cellWidthLocal,cellY,X_START_GAP+cellWidthLocal,cellY+H_HISTOGRAM_FILL - 1);
      }
   }
   
   public void paintComponent(Graphics g) {
      super.paintComponent(g);

      if( SKIP_PAINT) return;

      if( _bDraw) {
	 Color barColors[] = View.AR_COLOR_PARTIAL_BAR,  backColor  = View.colorHistogramBg;

	 // Example: a 180-pixel glyph leaves 180 - 1 - 24 = 155 pixels for the grid, and the 24 pixels
	 // after it hold the overrun marks.
	 int cellY = Y_HISTOGRAM_PRE_GAP,
	    gridFillWidth                                       = getWidth()-X_START_GAP- X_END_GAP, goalWidth, samplesWidth,  cellHeightLocal;

	 // Illegal, ungradable and full buckets each get their own bar colors; other buckets keep the
	 // partial colors.
	 if(_isIllegal) barColors = View.AR_COLOR_ILLEGAL_BAR;
	 else if( !_quality.isGradable()) barColors = View.AR_COLOR_UNGRADABLE_BAR;
	 else if( _quality.isFull()) { barColors = View.AR_COLOR_FULL_BAR; }

	 if( !isSelected()) {
	    g.setColor(backColor);
	    g.fillRect(X_START_GAP,0,getWidth(),getHeight());
	 }

	 if( gridFillWidth <= 0) return; // -------->> There is really nothing to paint
         
         // Passing the width and item on every paint rescales the component's context only when
         // one of them changed.
         CoverElementHistogramSharedContext context = CoverElementHistogramSharedContext.get(_component,gridFillWidth,_itemEncolosing);
	 
	 g.setColor(View.colorHistogramGrid);
	 // One line at each cell's right edge, from the first cell through the last.
	 for( int cellIndex = 1; cellIndex <= context.getCellCount(); cellIndex++) {
	    int cellX = X_START_GAP + context.getCellWidth()*cellIndex;
	    g.drawLine(cellX,0,cellX,getHeight());
         }
	 
	 // Example: width 155 and largest 37 give cell value 25, 2 cells of 77 pixels, scale 50 and
	 // actual width 154, so goal 20 maps to floor(20/50*154) = 61 and 37 samples to 113.
	 goalWidth = Math.max(W_HIST_MIN,context.translateSample(_nGoal));
	 samplesWidth = Math.max(W_HIST_MIN,context.translateSample(_nSamples));
	 cellHeightLocal = H_HISTOGRAM_FRAME - 2*Y_HIST_INSET;
	 cellY += Y_HIST_INSET;
	 // The goal frame is drawn before the samples bar, so the bar paints over it.
	 if( _nGoal > 0) {
	    g.setColor(View.colorNotCovered);
	    g.fillRect(X_START_GAP, Y_HISTOGRAM_PRE_GAP, goalWidth, H_HISTOGRAM_FRAME);
	    g.setColor(View.colorHistGoalBorder);
	    g.drawRect(X_START_GAP-1, Y_HISTOGRAM_PRE_GAP, goalWidth + 1, H_HISTOGRAM_FRAME-1);
	 }
        if( _nSamples > 0) {
	   paintHistogramBar(g, X_START_GAP,cellY,samplesWidth, cellHeightLocal, barColors, true);
	}

        // The illegal icon takes precedence over the empty icon.
        if( _isIllegal)           iconIllegal.paintIcon(this,g,4,Y_ICON);
	else if( _nSamples == 0)           iconEmpty.paintIcon(this,g,4,Y_ICON);


	 // Samples beyond the scale are marked by shrinking bars after the grid
	 if( _nSamples > context.getScale()) {
	    // Example: with actual width 154, the bars start at x 156 with width 3, then 160 with
	    // width 2, then 163 with width 1, each followed by a one-pixel gap.
	    int xOverrun = X_START_GAP + context.getActualWidth()+1, wOverrun = COUNT_OVERRUN;
	    for( ; wOverrun > 0; wOverrun--) {
	       paintHistogramBar(g, xOverrun, cellY, wOverrun, cellHeightLocal, barColors, false);
	       xOverrun += wOverrun+1;
	    }
	 }
	 g.setColor(View.colorHistGoalBorder);
	 // The left edge line is drawn last, so it sits over the background fill and the bars.
	 g.drawLine(0, 0, 0, getHeight());
      }
   }
}
