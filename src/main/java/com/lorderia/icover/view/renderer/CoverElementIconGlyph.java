/*
 * Glyph that shows a small icon for a cover element in a table or tree row, chosen from the
 * element's runtime model type.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.BucketItem;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICategory;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IExternalCoverageType;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.TransitionBucketType;
import com.lorderia.icover.model.TransitionItemType;
import com.lorderia.icover.view.View;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class CoverElementIconGlyph
   extends AbsGlyphRenderer
   implements IExternalCoverageType {
   
   public static Dimension DIMENSION_PREFERRED     = null;

   public CoverElementIconGlyph(int leftPad, int rightPad) {
      super();
      setBorder(BorderFactory.createEmptyBorder(0,leftPad,0,rightPad));
   }
   
   public CoverElementIconGlyph() {
   }

   /**
    * Multi-dimensional items are tested first, before categories, groups, buckets and other items.
    * A non-zero external kind id selects the external icon variant for groups and single-dimension
    * items, and a null value shows the category icon.
    */
   public void setData(Object value, boolean isSel, boolean hasFocus) {
      int externalCoverageTypeId;
      IBucket bucket;
      IItem item;
      
      super.setData(value, isSel, hasFocus);
      if (value != null) {
	 ICoverElement coverElement = (ICoverElement)value;
	 externalCoverageTypeId = coverElement.getExternalKindId();
	 
	 if(coverElement instanceof IMultiDimItem){
	    // A multi-dimensional item without a parent group gets the postrun icon.
	    if (((IMultiDimItem)(coverElement)).getParentGroup() == null){
	       setIcon(View.iconSmallPostrun);
	    } else {
	       setIcon(View.iconSmallMultiDimItem);
	    }
	 }
	 else if (coverElement instanceof ICategory)
	    setIcon(View.iconSmallCategory);
	 else if (coverElement instanceof IGroup) {
	    if( externalCoverageTypeId == 0)
	       setIcon(View.iconSmallGroup);
	    else
	       setIcon(View.iconSmallGroupExternal);
	 }
	 else if (coverElement instanceof IBucket) {
	    bucket = (IBucket)coverElement;
	    // The transition bucket type wins over the parent check; otherwise a bucket whose parent
	    // is a BucketItem gets the multi-dimensional bucket icon.
	    if (bucket.getBucketType() instanceof TransitionBucketType){
	       setIcon(View.iconSmallTransitionBucket);
	    } else if (bucket.getParent() instanceof BucketItem) {
	       setIcon(View.iconSmallMultiDimBucket);
	    } else {
	       setIcon(View.iconSmallSingleDimBucket);
	    }
	 }
	 else if (coverElement instanceof IItem) {
	    item = (IItem)coverElement;
	    
	    if(coverElement instanceof IMultiDimItem)
	       setIcon(View.iconSmallMultiDimItem);
	    if(coverElement instanceof ISingleDimItem) {
	       // Transition items get their own icon regardless of the external kind id.
	       if (((ISingleDimItem)(item)).getType() instanceof TransitionItemType){
		  setIcon(View.iconSmallTransitionItem);
	       }
	       else {
		  if( externalCoverageTypeId == 0)
		     setIcon(View.iconSmallSingleDimItem);
		  else
		     setIcon(View.iconSmallSingleDimItemExternal);
	       }
	    }
	 }
      }
      else
	 setIcon(View.iconSmallCategory);
      
      // Applied for null values too, after the icon has been chosen.
      setForeground(isSel ? View.SelFgColor : View.NSelFgColor);
   }
}
