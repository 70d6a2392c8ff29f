/*
 * Flattens a tree of cover elements under a single-dimension item into one flat list of leaf
 * buckets, and presents that list as the adaptor's children. computeLeafBuckets rebuilds the list
 * from the item, in the constructor and again on each child-count fetch. leafCount walks the tree
 * depth-first and uses isLeafBucket to decide where to stop. While walking, it records the buckets
 * with the largest goal and the largest sample count. Other item properties, such as samples, goal
 * defaults and order, come straight from the wrapped item.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.IContainer;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItemType;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

import java.util.Vector;

/**
 * Presents the leaf buckets of an item (optionally cut off at a given level)
 * as a flat single dimension item.
 */
public class FlattenedItemAdaptor extends AbsCoverElementAdaptor implements ISingleDimItem {
    
    /**
     * A level of -1 means no depth limit, so descent goes down to real leaves.
     */
    private static int NO_CUTOFF = -1;
    
    private ISingleDimItem _item;
    private int _nLeafCount;
    /**
     * Depth at which descent stops; the wrapped item's direct children are at depth 1.
     */
    private int _nLeafLevel = NO_CUTOFF;
    private IBucket _bucketMaxGoal;
    private IBucket _bucketMaxSamples;
    
    public FlattenedItemAdaptor(ISingleDimItem item, int nLevel, IGroup group) {
	super(item, group);
	_item = item;	
	_nLeafLevel = nLevel;
	// Building the list here means getBucketCount and getBucketAt give results before any child
	// count is fetched.
	computeLeafBuckets();
    }

    public FlattenedItemAdaptor(ISingleDimItem item, int nLevel) {
	this (item, nLevel, item.getParentGroup());
    }

    public FlattenedItemAdaptor(ISingleDimItem item) {
	this (item, NO_CUTOFF);
    }

    public FlattenedItemAdaptor(ISingleDimItem item, IGroup group) {
	this (item, NO_CUTOFF, group);
    }
    
    /**
     * Rebuilding on each fetch keeps the flat list in step with the wrapped item's current
     * children.
     */
    protected int fetchChildCount(){
        computeLeafBuckets();
	return _vecOfChildren.size();
    }

    protected Vector fetchChildIds(){
        return _vecOfChildren;
    } 
    
    
    protected IContainer getAdaptorChildNode(ICoverElement child){
	return child;
    }
    
    // ISingleDimItem
    
    public IItemType getType() {
	// The type comes from the first leaf's bucket type; with no leaves, the wrapped item's own
	// type is used.
	if (_vecOfChildren.size() > 0) {
	    return (((IBucket)_vecOfChildren.firstElement()).getBucketType().getItemType());
	} else {
	    return _item.getType();
	}
    }
    
    public int getBucketCount(){	
	return _nLeafCount;
    }

    public IBucket getBucketAt(int i) {
	return getLeafBucket(i);
    }

    public Samples getDefaultGoal(){
        return _item.getDefaultGoal();
    }
    
    public IBucket getBucketMaxSamples() {
        return _bucketMaxSamples;
    }
    
    public IBucket getBucketMaxGoal() {
        return _bucketMaxGoal;
    }
    
    public IBucket getBucketMaxQuality() { // NOTE: we won't filter this
	return _item.getBucketMaxQuality();
    }
    // IMultiDimItem 

    public int getDimCount() {
	return 1;
    }

    public IGroup getParentGroup() {
	return _item.getParentGroup();
    }
    
    public int getExternalKindId(){
	return _item.getExternalKindId();
    }

    public Samples getSamples(){
	return _item.getSamples();
    }
    public boolean isGradable(){
	return _item.isGradable();
    }

    public int getOrderNumber() {
	return _item.getOrderNumber();
    }	


    //
    // For debugging
    //
    
    public boolean isValid(){
        if(_vecOfChildren == null) return false;
        if(_item == null) return false;
        return true;
    }

    /**
     * Leaves are appended in depth-first child order, so their vector positions follow tree order;
     * the return value counts only the leaves found below parent.
     */
    private int leafCount(ICoverElement parent, int nLevel) {
	if (parent == null) {
	    return 0;
	}
	int nCount = 0;
	for (int i = 0; i < parent.getChildCount(); i++) {
	    ICoverElement child = (ICoverElement)parent.getChildAt(i);
	    if (this.isLeafBucket(child, nLevel + 1)) {
                updateMaximums(child);
                _vecOfChildren.addElement(child);
		nCount++;
	    } else {
		// Collect the leaves below this child
		nCount = nCount + leafCount(child, nLevel + 1);
	    } 
	}
	return nCount;
    }


    private boolean isLeafBucket(ICoverElement bucket, int nLevel) {
	// With a cutoff of 2, for example, each grandchild is taken as a leaf even if it has children,
	// while depth-1 children are still descended.
	if (_nLeafLevel != NO_CUTOFF && nLevel >= _nLeafLevel) {
	    return true;
	}
        if (!bucket.isLeaf()){
            // A non-leaf element without children is still treated as a leaf
            if (bucket.getChildCount() != 0) {
                return false;
            }
        }
        return true;
    }
    
    private void updateMaximums(ICoverElement bucket){
        if(!(bucket instanceof IBucket)){
            return;
        }
        IBucket bucketLeaf = (IBucket)bucket;
        // The strict comparison keeps the earliest bucket met when two have equal values.
        if(   _bucketMaxGoal == null 
           || bucketLeaf.getGoal().intValue() > _bucketMaxGoal.getGoal().intValue()){
            _bucketMaxGoal = bucketLeaf;
        }
        if(   _bucketMaxSamples == null 
           || bucketLeaf.getSamples().intValue() > _bucketMaxSamples.getSamples().intValue()){
            _bucketMaxSamples = bucketLeaf;
        }
    }
    
    private void computeLeafBuckets(){
        // leafCount only appends, so the old contents must be cleared first.
        _vecOfChildren.removeAllElements();
	_nLeafCount = leafCount(_item, 0);
    }

    private IBucket getLeafBucket(int i) {
	// An index at or past the leaf count yields null instead of an element.
	if (i >= _nLeafCount) {
	    return null;
	}
	return (IBucket)_vecOfChildren.elementAt(i);
    }
}
