/*
 * Computes and caches the scale for a samples histogram and shares one instance per Swing
 * component through a client property. The scale is made of a cell value, a cell count, a cell
 * pixel width and the total sample value at the grid's right edge. The static get methods restore
 * the component's context, or create one when none is stored, feed it the current pixel width and
 * largest expected sample, and store it back. Recomputation happens only when the width or the
 * largest sample changed. computeScale picks a cell value from the sequence 1, 5, 10, 50, 100 so
 * that about ten cells cover the largest sample, then coarsens it while cells are too narrow.
 * translateSample maps a sample count onto that grid in pixels.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.utils.debugmode.IDebugMode;

import javax.swing.JComponent;

final class CoverElementHistogramSharedContext implements IDebugMode {
   final static String             PROPERTY_KEY           =
      "CEHistogramSC";

   /**
    * Multipliers applied in turn to the cell value, so it grows through 1, 5, 10, 50, 100, 500 and
    * so on.
    */
   final static int[]              AR_FACTORS             =
      new int[] {5, 2};
   /**
    * The first pass picks the smallest cell value in the 1, 5, 10 sequence that is at least the
    * largest sample divided by this, so the grid needs about this many cells or fewer.
    */
   final static int                MAX_GRIDCELLS          =
      10;
   /**
    * Narrowest cell in pixels; narrower cells make computeScale keep raising the cell value until
    * cells reach this width or one cell spans the whole width.
    */
   final static int                MIN_GRIDCELLS_WIDTH    =
      25;

   /******* Instances **********************************************************************/

   private int                     _width                 =
      -1;
   private int                     _nLargest              =
      -1;
   /**
    * _nScale is the sample value at the grid's right edge, cell value times cell count.
    * _widthActual is cell width times cell count, which can be less than the requested width
    * because cell width is rounded down.
    */
   private int                     _nScale;
   private int                     _widthGridCell;
   private int                     _nGridCell;
   private int                     _nGridCellCount;
   private int                     _widthActual;
   private boolean                 _bFullScale            =
      false;
   
   /******* Static accessors ***************************************************************/
   public static void store(JComponent component, CoverElementHistogramSharedContext context) {
      if( component != null) {
	 component.putClientProperty(PROPERTY_KEY, context);
      }
   }
   
   
   /**
    * Returns whatever the component holds under PROPERTY_KEY, or null when nothing was stored
    * there.
    */
   public static CoverElementHistogramSharedContext restore(JComponent component) {
      if( component != null) {
	 return (CoverElementHistogramSharedContext)(component.getClientProperty(PROPERTY_KEY));
      }
      return null;
   }


   public static CoverElementHistogramSharedContext get(JComponent component, int width, int largest) {
      return internalGet(component,width,null,largest);
   }
   
   
   public static CoverElementHistogramSharedContext get(JComponent component, int width, ISingleDimItem item) {
      return internalGet(component,width,item,0);
   }
   
   
   public static CoverElementHistogramSharedContext get(JComponent component) {
      return internalGet(component,0,null,0);
   }

   /**
    * An item takes precedence over the explicit largest sample, and the item route uses the
    * context's full-scale flag. get(component) passes width 0 and largest 0, which computeScale
    * ignores, so it only looks up or creates a context without rescaling an existing one.
    */
   private static CoverElementHistogramSharedContext internalGet(JComponent component, int width, ISingleDimItem item, int largest) {
      CoverElementHistogramSharedContext context = null;
      if( component != null) {
	 context = restore(component);
	 if( context != null) {
	    if( item != null) {
	       context.setWidthAndLargestSample(width, item);
	    }
	    else {
	       context.setWidthAndLargestSample(width, largest);
	    }
	 }
      }
      if( context == null) {
	 if( item != null) {
	    context = new CoverElementHistogramSharedContext(width, item);
	 }
	 else {
	    context = new CoverElementHistogramSharedContext(width, largest);
	 }
      }
      // Storing back even a reused context means a context created here becomes the one later
      // calls on this component find.
      if( component != null) store(component, context);
      
      return context;
   }

   /**
    * Goes through get(component), so a context is created and stored if none exists. The flag is
    * used only when a largest sample is next computed from an item; the current scale is not
    * recomputed here.
    */
   public static void setUseFullScale(JComponent component, boolean bFullScale) {
      if( component != null) {
	 get(component).setUseFullScale(bFullScale);
      }
   }
   
   
   /******* Constructor ********************************************************************/
   CoverElementHistogramSharedContext(int width, int nLargestSample) {
      // Assigned before computeScale so the fields hold the given values even when computeScale
      // returns early on a zero width or sample.
      _width = width;
      _nLargest = nLargestSample;
      computeScale(width, nLargestSample);
   }

   CoverElementHistogramSharedContext(int width, ISingleDimItem item) {
      // Always bounds by the goal alone, not by the maximum samples.
      this(width, computeLargestSample(item, false));
   }

   /******* Mutators ***********************************************************************/
   public void setWidth(int width) {
      // computeScale stores the new width itself, and leaves every field unchanged when the width
      // is 0.
      if( width != _width) {
	 computeScale(width, _nLargest);
      }
   }
   
   public void setLargestSample(int largestSample) {
      if( largestSample != _nLargest) {
	 computeScale(_width, largestSample);
      }
   }

   public void setLargestSample(ISingleDimItem item) {
      setLargestSample(computeLargestSample(item));
   }
   
   
   public void setWidthAndLargestSample(int width, int largestSample) {
      // Recomputes only when either value changed, so repeated paints with the same width and item
      // cost just this comparison.
      if( (width != _width) || (largestSample != _nLargest))
	 computeScale(width, largestSample);
   }
   
   public void setWidthAndLargestSample(int width, ISingleDimItem item) {
      setWidthAndLargestSample(width, computeLargestSample(item));
   }
   
   
   public void setUseFullScale(boolean bFullScale) {
      _bFullScale = bFullScale;
   }
   
   /******* Accessors **********************************************************************/
   public final int getActualWidth() {
      return _widthActual;
   }
   
   public final int getLargest() {
      return _nLargest;
   }
   
   public final int getScale() {
      return _nScale;
   }
   
   public final int getCellWidth() {
      return _widthGridCell;
   }
   
   
   public final int gellCellScale() {
      return _nGridCell;
   }
   

   public final int getCellCount() {
      return _nGridCellCount;
   }
   
   
   public final int translateSample(int sample) {
      // Example: with scale 40 and actual width 200, sample 37 gives floor(37/40*200) = 185
      // pixels, while sample 60 would give 300 and is clamped to 200.
      return Math.min(_widthActual,    (int)Math.floor(((double)sample)/_nScale*_widthActual));
   }
   
   
      /**
       *    Returns the amount of largest sample that can be expected within the given
       *  coverElement
       *  @return Maximum possible sample.
       */
      public static int computeLargestSample(ISingleDimItem item, boolean bFullScale) {
	 // Both bounds start at 1, so an item without a max-goal or max-samples bucket yields 1.
	 // Example: goal 20 and max samples 50 give 20 without full scale and 50 with it.
	 int nLargest = 1, largestSample = 1;
	 
	 if( item.getBucketMaxGoal() != null)    nLargest = item.getBucketMaxGoal().getGoal().intValue();
	 if(!bFullScale) {
	    // Math.max keeps the result at least 1 even for a goal of zero or less.
	    return Math.max(nLargest,1);
	 }
	 if( item.getBucketMaxSamples() != null) largestSample = item.getBucketMaxSamples().getSamples().intValue();
	 return Math.max(1, Math.max(nLargest, largestSample));
      }

      public int computeLargestSample(ISingleDimItem item) {
	 return computeLargestSample(item, _bFullScale);
      }
      
      
    /******* Implementation *****************************************************************/
   private void computeScale(int width, int nLargestSample) {
      int   scaleTry          , factorIndex;
      boolean bDone;
      
      // A zero width or sample leaves every field as it was; the lookup in get(component) relies
      // on this.
      if( (width == 0) || (nLargestSample == 0)) return;
      _width = width;
      _nLargest = nLargestSample;
      // Example: width 200 and largest 37 give scaleTry ceil(3.7) = 4.
      scaleTry      = (int)Math.ceil(((double)nLargestSample)/MAX_GRIDCELLS);
      
      // Multiplies by 5 and 2 in turn and stops as soon as the cell value reaches scaleTry: for
      // scaleTry 4 it stops at 5, and for 20 it goes 5, 10, 50.
      for( _nGridCell = 1; _nGridCell < scaleTry; ) {
	 bDone = true;
	 while( bDone) {
	    bDone = false;
	    for( factorIndex = 0; (factorIndex < AR_FACTORS.length) && (_nGridCell < scaleTry); factorIndex++) {
	       _nGridCell *= AR_FACTORS[factorIndex];
	       bDone = true;
	    }
	 }
      }

      // With cell value 5 and largest 37 this is 8 cells, each floor(200/8) = 25 pixels wide, so
      // no coarsening follows.
      _nGridCellCount = (int)Math.ceil(((double)nLargestSample)/_nGridCell);
      
      _widthGridCell = (int)Math.floor((double)width/_nGridCellCount);

      // May need to resize grid to account for smallwidths
      while( (_widthGridCell < MIN_GRIDCELLS_WIDTH) && (_widthGridCell < width)) {
	 for( factorIndex = 0; (factorIndex < AR_FACTORS.length) && (_widthGridCell < MIN_GRIDCELLS_WIDTH); factorIndex++) {
	    _nGridCell *= AR_FACTORS[factorIndex];
	    // Math.max keeps the count at least 1, so the width division below never divides by zero.
	    _nGridCellCount = Math.max(1, (int)(Math.ceil(((double)nLargestSample)/_nGridCell)));
	    _widthGridCell = (int)Math.floor((double)width/_nGridCellCount);
	 }
      }
      
      // Width 200 with largest 37 ends at scale 40 and actual width 200; width 100 ends at scale
      // 50 and actual width 100.
      _nScale = _nGridCellCount*_nGridCell;
      _widthActual = _widthGridCell*_nGridCellCount;
   }
   

   private boolean iAmValid() {
      if( (_width >= 0) && (_nScale >= 0) && (_nLargest >=0)) return true;
      return false;
   }
   
}
