/*
 * Filtered view of an item that also serves as a bucket. SingleDimItemFilterAdaptor filters its
 * children, and the bucket queries are forwarded to the wrapped element cast to IBucket. The
 * wrapped ISingleDimItem must therefore also implement IBucket, or each such call throws
 * ClassCastException. The adaptor itself stands in as the bucket's sub-distribution, so callers
 * see the filtered children there.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.BucketType;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

public class BucketItemFilterAdaptor extends SingleDimItemFilterAdaptor
                                  implements IBucket {

    /** c'tor */
    BucketItemFilterAdaptor(ISingleDimItem item
                , ICoverElementFilterCriteria filter
               ) { 
        super(item, filter);
    } /* c'tor */
    
    /** c'tor */
    BucketItemFilterAdaptor(ISingleDimItem item
                , ICoverElementFilterCriteria filter
                , ICoverElement parent
                ) { 
        super(item, filter, parent);
    } /* c'tor */
    
    public IItem getParentItem() {
       // A parent in the adapted tree that is an IItem takes precedence; only without one does the
       // wrapped bucket's parent item answer.
       if ( super.getParent() instanceof IItem ) { 
           return (IItem) super.getParent();               
       } else {
           return ((IBucket) getElement()).getParentItem();
       }
    } /* getParentItem */
    
    public BucketType getBucketType() { 
        return ((IBucket) getElement()).getBucketType(); 
    } /* getBucketType */
    
    public Samples getGoal() { 
        return ((IBucket) getElement()).getGoal(); 
    } /* getGoal */
    
    public boolean isIllegal() { 
        return ((IBucket) getElement()).isIllegal();
    } /* isIllegal */
    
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
        // Whether a sub-distribution exists follows the wrapped bucket, but the one handed out is
        // always this adaptor.
        return ((IBucket) getElement()).hasSubDistribution();
    } /* hasSubDistribution */
    
    public ISingleDimItem getSubDistribution() { 
        // Returns this filtered view rather than the wrapped item's sub-distribution, so the
        // filter also applies there.
        return this;     
    } /* getSubDistribution */
    
    public boolean isInMultiDim() { 
        return (((IBucket) getElement()).isInMultiDim());     
    } /* isInMultiDim */

} /* BucketItemFilterAdaptor */
