/*
 * A leaf bucket of an item, holding values copied once from its property data; it has no children,
 * and its change notifications do nothing.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.data.BucketPropertyData;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.reference.IReference;

public class Bucket extends DefaultContainerLeaf implements IBucket, IDebugMode, IReference   {

	/**
	 * The parent is passed both to the leaf base class and kept as the item this bucket belongs
	 * to.
	 */
	public Bucket (IItem itemparent, BucketPropertyData bucketproperty, BucketType buckettype, Id id) {
		super (itemparent);
		init (itemparent, bucketproperty, buckettype, id);
	}
	private void init (IItem itemparent, BucketPropertyData bucketproperty, BucketType buckettype, Id id) {
		_itemParent = itemparent;
		_bucketproperty = bucketproperty;
		_id = id;
		_buckettype = buckettype;
		
		// Quality, samples and goal are taken once here, so later changes to the property data are
		// not seen through these getters.
		_quality = new Quality (bucketproperty.qualitydata.nQuality);
		_samples = new Samples (bucketproperty.nSamples);
		_samplesGoal = new Samples (bucketproperty.nGoal);
	}

	public IItem getParentItem() { return _itemParent; }
	public BucketType getBucketType() { return _buckettype; }
	public boolean hasSubDistribution() { return false; }
	public ISingleDimItem getSubDistribution() { return null; }
	public Quality getQuality() { return _quality; }
	public Id getId() { return _id; }
	public Samples getSamples() { return _samples; }
	public Samples getGoal() { return _samplesGoal; }
	public String getName() { return _buckettype.getName(); }
	public String getDescription() { return ""; }
	public int getState() { return _bucketproperty.nStatus; }
	/**
	 * Only status 2 counts as illegal and only status 0 as a hole; other values are neither.
	 */
	public boolean isIllegal() { 
		if (_bucketproperty.nStatus != 2)
			return false;
		return true;
	}
	public boolean isHole() { 
		if (_bucketproperty.nStatus != 0)
			return false;
		return true;
	}
	// maps the stored transition status to the model's transition state
	public int getTransitionState() {
		// Status 1 maps to 0, status 2 maps to 1, and status 0 or any other value maps to 2.
		switch (_bucketproperty.nTransitionStatus)
		{
			case 0:
				return 2;
			case 1:
				return 0;
			case 2:
				return 1;
		}
		return 2;
	}
	public int getTestCount() { return _bucketproperty.nTestCount; }
	public boolean isGradable() { return true; }

	public String toString() {
		StringBuffer sb = new StringBuffer (String.valueOf(getName()));
		sb.append (" ");
		sb.append (getQuality());
		sb.append (" ");
		sb.append (getSamples());
		sb.append (" ");
		sb.append (CoverElementUtil.getIdPath(this).toString());
		return sb.toString();
	}
	public int getExternalKindId() { return 0; } 

	public void propertyChanged() { }
	public void childrenChanged() { }
	public void subchildrenChanged(Object[] children) { }
	public void childrenSizeChanged() { }

	/**
	 * Valid only when property data, bucket type and id were all supplied.
	 */
	private boolean iAmValid() {
		if (_bucketproperty == null) return false;
		if (_buckettype == null) return false;
		if (_id == null) return false;
		return true;
	}
	public boolean isValid() {return iAmValid();}

	// -------- private --------------
	private IItem _itemParent;
	private BucketPropertyData _bucketproperty;
	private BucketType _buckettype;

	private Quality		_quality;
	private Samples		_samples, _samplesGoal;
	private Id			_id;

	public String getReference() {
		StringBuffer sb = new StringBuffer (String.valueOf(getNameForReference()));
		sb.append ("  ");
		sb.append ("Samples:");
		sb.append (getSamples());

		sb.append ("  ");
		sb.append ("Goal:");
		sb.append (getGoal());

		sb.append ("  ");
		sb.append ("Grade:");
		sb.append (getQuality());

		sb.append ("  ");
		sb.append ("Type:");
		sb.append (getBucketType().getNameForReference());

		sb.append ("  ");
		sb.append ("sub-distribution");
		sb.append (hasSubDistribution());
		return sb.toString();
	}
	
	/**
	 * The key combines a fixed prefix with this bucket's id path.
	 */
	public String getReferenceKey () {
		StringBuffer sb = new StringBuffer ("BUCKET ");
		sb.append (CoverElementUtil.getIdPath (this));
		return sb.toString();
	}
	
	public String getNameForReference (){
		return _buckettype.getNameForReference();
	}
	
	/**
	 * True when the owning item is itself a bucket, for example when the parent is a BucketItem
	 * holding a sub-distribution.
	 */
	public boolean isInMultiDim () {
		return _itemParent instanceof IBucket;
	}
}
