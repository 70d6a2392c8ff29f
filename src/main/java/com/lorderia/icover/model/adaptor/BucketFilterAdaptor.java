/*
 * Filtered view of a single bucket. CoverElementFilterAdaptor applies the given criteria, and the
 * bucket queries here are forwarded to the wrapped element cast to IBucket. The constructors take
 * an IBucket, so those casts hold. A filtered bucket never exposes a sub-distribution, even when
 * the wrapped one has one.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.BucketType;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

public class BucketFilterAdaptor extends CoverElementFilterAdaptor	
								 implements IBucket  {
	
    /** c'tor */
    BucketFilterAdaptor(IBucket image, ICoverElementFilterCriteria criteria) { 
        super(image, criteria); 
    } /* c'tor */

    /** c'tor */
	BucketFilterAdaptor(IBucket image, ICoverElementFilterCriteria criteria, 
                        ICoverElement parent) { 
		super(image, criteria, parent); 
	}
	
	public IItem getParentItem() { 
	   // When the adaptor sits under an item in the adapted tree, that item is the parent;
	   // otherwise the wrapped bucket's own parent item is returned.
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
        // Fixed to false regardless of the wrapped bucket, consistent with getSubDistribution
        // returning null.
        return  false  ;
    } /* hasSubDistribution */
    
    public ISingleDimItem getSubDistribution() { 
        return  null  ;
    } /* getSubDistribution */

    public boolean isInMultiDim() { 
        return (((IBucket) getElement()).isInMultiDim());     
    } /* isInMultiDim */

	public Samples getSamples() { 
        // Samples, goal and grade come from the wrapped bucket unchanged; the filter criteria do
        // not alter them.
        return ((IBucket) getElement()).getSamples();		
	} /* getSamples */

    public boolean isGradable() { 
        return ((IBucket) getElement()).isGradable(); 
    } /* isGradable */
    
} /* BucketFilterAdaptor */
