package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.BucketType;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

/**
 * This BucketSortAdaptor handles sorting of the specified bucket's children using the
 * specified Sort identifier.
 *
 */
public class BucketSortAdaptor extends CoverElementSortAdaptor implements IBucket{

    /**
     * @param bucket the bucket whose children will be sorted
     * @param parent the new parent of this cover element
     * @param nKeySortOn the identifier of the sort to use on the children of the specified
     * bucket
     * @param objSortArgs the arguments of the sort
     * @param bForward  if true then the children of the specified bucket will be sorted
     * using the specified sort identifier in the forward direction. If false then
     * the children of the specified bucket will be sorted using the specified
     * sort identifier in the reverse direction.
     */
    public BucketSortAdaptor(IBucket bucket, ICoverElement parent, 
	    int nKeySortOn, Object objSortArgs, boolean bForward){
	super(bucket, parent, nKeySortOn, objSortArgs, bForward);
    }
    
    /**
     * Without an explicit parent, the parent defaults to the wrapped bucket's own parent, through
     * the matching CoverElementSortAdaptor constructor.
     */
    public BucketSortAdaptor(IBucket bucket, int nKeySortOn, Object objSortArgs, 
	    boolean bForward){
	super(bucket, nKeySortOn, objSortArgs, bForward);
    }

    /**
     * Return the item the specified bucket belongs to
     * @return  the item the specified bucket belongs to
     */
    public IItem getParentItem() {
	// When this adaptor has been placed directly under an item, that item is reported. Under any
	// other parent, the wrapped bucket's own parent item is reported instead.
	if (super.getParent() instanceof IItem) {
	    return (IItem)super.getParent();
	}
	return ((IBucket)getElement()).getParentItem();
    }

    /**
     * Return the bucket type of the specified bucket
     * @return  the bucket type of the specified bucket
     */
    public BucketType getBucketType() {
	// Bucket queries are forwarded to the wrapped bucket. The cast holds because both constructors
	// accept only an IBucket.
	return ((IBucket)getElement()).getBucketType();
    }

    /** Return the number of samples the specified bucket considers covered
     * @return  the goal the specified bucket should reach to be considered covered
     */
    public Samples getGoal() {
	return ((IBucket)getElement()).getGoal();
    }

    /** Return true if the specified bucket belongs to the illegal range
     * @return  true if the specified bucket belongs to the illegal range
     */
    public boolean isIllegal() {
	return ((IBucket)getElement()).isIllegal();
    }

    /** Return true if the specified bucket belongs to the empty bins range
     * @return  true if the specified bucket belongs to the empty bins range
     */
    public boolean isHole() {
	return ((IBucket)getElement()).isHole();
    }

    /** Return the state of the specified bucket
     * @return the state of the specified bucket
     */
    public int getState() {
	return ((IBucket)getElement()).getState();
    }

    /**
     * Return the transition state of the specified bucket
     * @return the transition state of the specified bucket
     */
    public int getTransitionState() {
	return ((IBucket)getElement()).getTransitionState();
    }

    /** Return true iff this bucket has additional data maintained specific to 
     * the bin within the item that corresponds to this bucket
     * @return true iff this bucket has additional data maintained specific to 
     * the bin within the item that corresponds to this bucket
     */
    public boolean hasSubDistribution() {
        // Always false, whatever the wrapped bucket reports, so this adaptor exposes no
        // sub-distribution.
        return false;
    }

    /**
     * Return the single dimension item containing a more detailed
     * distribution that was reduced into this given bin/bucket
     * @return the single dimension item containing a more detailed
     * distribution that was reduced into this given bin/bucket
     */
    public ISingleDimItem getSubDistribution() {
        // Always null, which matches hasSubDistribution returning false. Callers should check
        // hasSubDistribution before calling this.
        return null;
    }
 
   /** Return the number of samples the specified bucket contains
     * @return the number of samples the specified bucket contains
     */
    public Samples getSamples() {
	// Sorting only reorders children, so the sample count is the wrapped bucket's own.
	return ((IBucket)getElement()).getSamples();
    }
    
   /** Return if the specified bucket can be used in grading calculations?
     * @return  true iff the specified bucket can be used in grading calculations?
     */
    public boolean isGradable() {
	return ((IBucket)getElement()).isGradable();
    }

    /**
     * Return true if this bucket is owned by a multi-dimensional item or a
     * cross in a multi-dimensional item
     * @return true iff this bucket is owned by a multi-dimensional item or a
     * cross in a multi-dimensional item
     */
    public boolean isInMultiDim(){
        return ((IBucket)getElement()).isInMultiDim();
    } 

}
