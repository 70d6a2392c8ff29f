/*
 * Sorted view of an item that also acts as a bucket. SingleDimItemSortAdaptor orders its children
 * using keyToOrder, argToKey and the reverse flag, and the bucket queries go to the wrapped
 * element cast to IBucket. The wrapped item must also implement IBucket for those casts to
 * succeed, or each such call throws ClassCastException. Its sub-distribution is this adaptor, so a
 * caller that reaches the item through the bucket sees the sorted order.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.BucketType;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

public class BucketItemSortAdaptor extends SingleDimItemSortAdaptor
								   implements IBucket  {
	
	public BucketItemSortAdaptor(ISingleDimItem image
                               , ICoverElement parent
							   , int keyToOrder
							   , Object argToKey
                               , boolean isReverse ) {
        super( image, parent, keyToOrder, argToKey, isReverse );   
    } /* c'tor */
	
	public BucketItemSortAdaptor(ISingleDimItem image
                               , int keyToOrder
                               , Object argToKey
                               , boolean isReverse ) {
        super( image, keyToOrder, argToKey, isReverse );   
    } /* c'tor */
	
	public IItem getParentItem() { 
	   // A parent in the adapted tree that is an IItem takes precedence; otherwise the wrapped
	   // bucket's own parent item is returned.
	   if ( super.getParent() instanceof IItem ) { 
	       return (IItem) super.getParent();               
	   } else {
		   return ((IBucket) getElement()).getParentItem();
	   }
	} 
	
	public BucketType getBucketType() { 
	    return ((IBucket) getElement()).getBucketType(); 
	}

	public Samples getGoal() { 
        return ((IBucket) getElement()).getGoal();		
	}
	
	public boolean isIllegal() { 
        return ((IBucket) getElement()).isIllegal();		
	}

	
    public boolean isHole() { 
        return ((IBucket) getElement()).isHole();       
    } /* isHole */
    
	
    public int getState() { 
        return ((IBucket) getElement()).getState();     
    } /* getState */
    
    
    public int getTransitionState() { 
        return ((IBucket) getElement()).getTransitionState();       
    } /* getTransitionState */
    
    
    public boolean hasSubDistribution() { 
        // Existence follows the wrapped bucket, while getSubDistribution always hands back this
        // sorted view.
        return ((IBucket) getElement()).hasSubDistribution();     
    } /* hasSubDistribution */
    
    public ISingleDimItem getSubDistribution() { 
        // Returns this adaptor rather than the wrapped item's sub-distribution, so the ordering
        // also applies there.
        return  this;     
    } /* getSubDistribution */

    public boolean isInMultiDim() { 
        return ((IBucket) getElement()).isInMultiDim();     
    } /* isInMultiDim */

} /* BucketItemSortAdaptor */
