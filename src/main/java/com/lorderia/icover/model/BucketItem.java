/*
 * Models a coverage bucket as a single-dimension item that serves as its own sub-distribution.
 * Both constructors route through init, which fixes the parent, bucket type, id and item type. The
 * first takes full BucketData and calls setData with true; the second wraps a bare
 * BucketPropertyData in a new BucketData and passes false. Status, test count and goal getters
 * call ensureCurrentPropertyFields before reading the property record. Child bucket properties are
 * fetched on demand, either from a stub or from a request keyed by this item's id path.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.GetItemChildrenDataRequest;
import com.lorderia.icover.request.data.BucketData;
import com.lorderia.icover.request.data.BucketPropertyData;
import com.lorderia.icover.request.data.DistributionChildrenData;
import com.lorderia.icover.request.data.QualityData;
import com.lorderia.icover.request.data.Stub;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.reference.IReference;

import java.io.IOException;

// bucket that has a sub-distribution of its own buckets
public class BucketItem extends AbsSingleDimItem implements IBucket, IReference {

	protected BucketItem (IItem item, BucketData bucketdata, IItemTypeContainer container, BucketType buckettype, Id id) {
		super (item.getParentGroup(), item);
		init (item, bucketdata, buckettype, container, id);
		setData (container, true);
	}
	protected BucketItem (IItem item, BucketPropertyData bucketproperty, IItemTypeContainer container, BucketType buckettype, Id id) {
		super (item.getParentGroup(), item);
		init (item, bucketproperty, buckettype, container, id);
		setData (container, false);
	}
	private void init (IItem item, BucketData bucketdata, BucketType buckettype, IItemTypeContainer container, Id id) {
		_bucketdata = bucketdata;
		_buckettype = buckettype;
		_itemParent = item;
		_id = id;
		IItemType itemtype = null;
		// A transition status of 1 keeps the bucket type's own item type. Any other status takes
		// the container's next item type after it.
		if (bucketdata.property.nTransitionStatus == 1)
			itemtype = buckettype.getItemType();
		else
			itemtype = container.getNextItemType(buckettype.getItemType());
		_itemtype = itemtype;
		_idItemType = _itemtype.getId();
	}
	private void init (IItem item, BucketPropertyData bucketproperty, BucketType buckettype, IItemTypeContainer container, Id id) {
		// Only the property is set on the new BucketData, so getArrayBucketData returns whatever a
		// fresh BucketData holds in arOfBucket.
		BucketData bucketdata = new BucketData();
		bucketdata.property = bucketproperty;
		init (item, bucketdata, buckettype, container, id);		
	}
	protected IItemType computeItemType (IItemTypeContainer container) {
		return _itemtype;
	}

	public IItem getParentItem() { return _itemParent; }
	public BucketType getBucketType () { return _buckettype; }
	public String getName()  { return _buckettype.getName(); }
	public String getDescription()  { return ""; }
	public Id getId() { return _id;}

	public int getState() {
		ensureCurrentPropertyFields();
		return _bucketdata.property.nStatus;
	}
	public boolean isIllegal() {
		ensureCurrentPropertyFields();
		// A status of 2 marks an illegal bucket. A status of 0 marks a hole, as the next method
		// checks.
		if (_bucketdata.property.nStatus != 2)
			return false;
		return true;
	}
	public boolean isHole() {
		ensureCurrentPropertyFields();
		if (_bucketdata.property.nStatus != 0)
			return false;
		return true;
	}
	public int getTestCount() {
		ensureCurrentPropertyFields();
		return _bucketdata.property.nTestCount;
	}
	public Samples getGoal() {
		ensureCurrentPropertyFields();
		// A new Samples is built on every call and replaces the cached _samplesGoal.
		_samplesGoal = new Samples (_bucketdata.property.nGoal);
		return _samplesGoal;
	}
	// maps the stored transition status to the model's transition state
	public int getTransitionState() {
		// Unlike the other getters, this reads the property without calling
		// ensureCurrentPropertyFields first. Stored 0 maps to 2, 1 to 0 and 2 to 1. Any other
		// value, such as 5, falls through to 2.
		switch (_bucketdata.property.nTransitionStatus)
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

	public boolean isGradable() { return true; }
	public boolean hasSubDistribution() { return true; }
	/**
	 * Returning this makes the bucket act as its own sub-distribution, matching
	 * hasSubDistribution.
	 */
	public ISingleDimItem getSubDistribution() { return this; }

	public int getExternalKindId() { return 0; } 

	protected Id				internalGetId() {return _id;}
	protected Id				internalGetIdType() {return _idItemType;}
	protected BucketData[]		getArrayBucketData() { return _bucketdata.arOfBucket; }
	protected	BucketPropertyData[] getArrayBucketPropertyData() {
		DistributionChildrenData distr = null;
		// The stub path is keyed by the numeric id in the property. The request path uses the full
		// id path built from this item.
		if (Coverage.USE_STUB_REQUESTS)
			distr = (DistributionChildrenData) Stub.fill (_bucketdata.property.iddata.nId);
		else try {
			distr = (DistributionChildrenData) new GetItemChildrenDataRequest().getData (CoverElementUtil.getIdPath(this).toIdPathData());
		}
		catch (IOException e) {
			// I/O failures become ModelFatalError 1 and server errors become ModelFatalError 2, so
			// callers only see an unchecked error.
			throw new ModelFatalError (1);
		}
		catch (SnErrorException e) {
			throw new ModelFatalError (2);
		}
		return distr.arOfBucketProperty;
	}

	protected QualityData	getQualityData() { return _bucketdata.property.qualitydata; }
	protected int 			getSamplesData() { return _bucketdata.property.nSamples; }
	protected int 			getGoalData() { return _bucketdata.property.nGoal; }
	protected int 			getChildCountData() { return _bucketdata.property.nChildCount; }
	/**
	 * There is nothing to refresh, because properties come from the data passed in at
	 * construction.
	 */
	protected void			refreshProperties() { }

	private IItem _itemParent;
	private BucketData _bucketdata;
	private BucketType _buckettype;
	private IItemType _itemtype;
	private Samples	_samplesGoal;
	private Id _id, _idItemType;

	public String getReference() {
		// String.valueOf turns a null reference from the superclass into the text "null" rather
		// than failing.
		StringBuffer sb = new StringBuffer (String.valueOf(super.getReference()));
		sb.append ("  ");
		sb.append ("BucketType: ");
		sb.append (getBucketType().getName());

		sb.append ("  ");
		sb.append ("Goal: ");
		// Calling getGoal refreshes the property fields and appends a new Samples through its
		// string form.
		sb.append (getGoal());
		return sb.toString();
	}
	
	public String getReferenceKey () {
		// The prefix separates bucket keys from those of other item kinds that share the same id
		// path.
		StringBuffer sb = new StringBuffer ("BUCKET_ITEM ");
		sb.append (CoverElementUtil.getIdPath (this));
		return sb.toString();
	}

	public boolean isInMultiDim() { return true; }
}
