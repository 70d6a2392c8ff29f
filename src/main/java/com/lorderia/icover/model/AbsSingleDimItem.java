/*
 * Models a coverage item with one dimension whose buckets are built only on demand by the
 * three-stage lazy container it extends. A subclass supplies the raw data through the abstract
 * getters, and init() turns it into cached quality, samples, goal, ids and an item type. When the
 * container first asks for children, fetchChildIds() picks the source array: plain property data,
 * full bucket data, or from/to transition pairs. fetchChildNode() then turns each key into a
 * Bucket or, when the bucket has a sub-distribution, a nested BucketItem. propertyChanged() marks
 * the cached fields dirty and drops the child count and cached maxima, so the next getter or child
 * access rebuilds them.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.data.BucketData;
import com.lorderia.icover.request.data.BucketPropertyData;
import com.lorderia.icover.request.data.IdData;
import com.lorderia.icover.request.data.QualityData;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.reference.IReference;
import com.lorderia.utils.util.SnVector;

import java.util.Vector;

// basic class for single-dimension items; children are buckets, created lazily
// either as plain buckets, sub-distribution bucket items or transition buckets

public abstract class AbsSingleDimItem extends AbsThreeStageLazyContainer implements ISingleDimItem,
		IDebugMode, IReference {

	/**
	 * Raw-data hooks read by initPropertyFields() and fetchChildIds(); the derived fields are only
	 * as current as what these return after refreshProperties().
	 */
	abstract protected Id         internalGetId();
	abstract protected BucketData[]         getArrayBucketData();
	abstract protected BucketPropertyData[] getArrayBucketPropertyData();

	abstract protected QualityData	getQualityData();
	abstract protected int 			getSamplesData();
	abstract protected int 			getGoalData();
	abstract protected Id			internalGetIdType();

	abstract protected int 		getChildCountData();

	abstract protected void	refreshProperties();
	/**
	 * Builds the item at once; the two-argument constructor instead leaves it unready, so
	 * isValid() reports true, until setData() is called.
	 */
	protected AbsSingleDimItem (IGroup myparent, ICoverElement root, IItemTypeContainer container, boolean fullData)
	{
		super(root);
		init(myparent, container, fullData);
	}

	// data is supplied later through setData()
	protected AbsSingleDimItem (IGroup myparent, ICoverElement root)
	{
		super(root);
		_groupParent = myparent;
	}

	protected void setData (IItemTypeContainer container, boolean fullData)
	{
		init (_groupParent, container, fullData);
	}

	/**
	 * One transition child: the property of the source bucket paired with the data of one target
	 * bucket.
	 */
	protected class TransitionBucketData {
		public BucketPropertyData 	bucketpropertyFrom;
		public BucketData		  	bucketdataTo;
	}

	/**
	 * initPropertyFields() must run before initItemType(), because computeItemType() looks the
	 * type up by _idType, which only initPropertyFields() sets.
	 */
	private void init(IGroup myparent, IItemTypeContainer container, boolean fullData) {

		_groupParent = myparent;
		_haveFullData = fullData;

		initPropertyFields();

		initItemType(container);
		_isReady = true;
	}
	protected void initItemType (IItemTypeContainer container)
	{
		_itemtypecontainer = container;
		_itemtype = computeItemType(container);
	}
	/**
	 * Subclasses may override this to supply an already known type; BucketItem does so and ignores
	 * the container.
	 */
	protected IItemType computeItemType (IItemTypeContainer container)
	{
		IItemType itemtype = container.getItemTypeFromId (_idType);
		return itemtype;
	}

	protected final IBucket createSingleBucket (int index, BucketPropertyData bucketproperty)
	{
		return internalCreateSingleBucket (index, bucketproperty, null, null);
	}
	protected final IBucket createSingleBucket (int index, BucketData bucketData)
	{
		return internalCreateSingleBucket (index, bucketData.property, bucketData, null);
	}
	protected final IBucket createTransitionBucket (int index, BucketPropertyData from, BucketData bucketdata)
	{
		return internalCreateSingleBucket (index, bucketdata.property, bucketdata, from);
	}

	/**
	 * Returns null when the item type has no bucket type for the id, so callers and children lists
	 * may hold null entries.
	 */
	private IBucket internalCreateSingleBucket (int index, BucketPropertyData property, BucketData bucketData, BucketPropertyData from)
	{
		IBucket subBucket;

		Id id;
		BucketType buckettype;
		// A transition bucket gets a two-part id, source IdData first and target second, and a
		// TransitionBucketType built from both bucket types.
		if (from != null) {
			// create transition id
			BucketType typeFrom = _itemtype.getBucketTypeAt(from.iddata.nId);
			BucketType typeTo = _itemtype.getBucketTypeAt(property.iddata.nId);
			buckettype = new TransitionBucketType (_itemtype, typeFrom, typeTo);
			IdData[] iddata = new IdData[2];
			iddata[0] = from.iddata;
			iddata[1] = property.iddata;
			id = new Id(iddata);

		} else {
			buckettype = _itemtype.getBucketTypeAt (property.iddata.nId);
			id = new Id (property.iddata);
		}

		if (buckettype == null ) {
			return null;
		}

		if (id == null) {
			return null;
		}

		// Only buckets flagged with a sub-distribution become nested BucketItems; full data is
		// passed when it carries child buckets, otherwise just the property, which makes the
		// nested item fetch its children lazily.
		if (property.hasSubDistribution) {
			// create bucket item
			if (bucketData != null && bucketData.arOfBucket != null) {
				subBucket = new BucketItem (this, bucketData, _itemtypecontainer, buckettype, id);
			}
			else {
				subBucket = new BucketItem (this, property, _itemtypecontainer, buckettype, id);
			}

		} else {
			subBucket = new Bucket (this, property, buckettype, id);
		}
		
		return subBucket;
	}

	/**
	 * Wraps the raw values in new Quality and Samples objects each time, so any earlier reference
	 * a caller holds keeps the old values.
	 */
	private void initPropertyFields() {
		_quality = new Quality (getQualityData().nQuality);
		_samples = new Samples (getSamplesData());
		_samplesGoal = new Samples (getGoalData());

		_id = internalGetId();
		_idType = internalGetIdType();
	}

	/**
	 * Refreshes from the subclass only after propertyChanged(); the flag is cleared on every path,
	 * so repeated getters cost nothing.
	 */
	protected void ensureCurrentPropertyFields() {
		if (_isPropertyDirty) {
			refreshProperties();
			initPropertyFields ();
		}
		_isPropertyDirty = false;
	}

	// come from AbsThreeStageLazyContainer
	protected int fetchChildCount () {
		return getChildCountData();
	}
	/**
	 * Refreshing first ensures the children reflect the current data even when this is read inside
	 * the item's own change event.
	 */
	protected Vector fetchChildIds () {
		ensureCurrentPropertyFields();	// the buckets of the item's current data, also when read in its own change event
		Vector v;
		if (_haveFullData) {
			// With full data and an item type whose getType() returns 1, the nested target buckets
			// are flattened into transition pairs; _isTransition is set here because
			// fetchChildNode() reads it to cast each key.
			if (getType().getType() == 1) {
				v = new SnVector(convertTransitionBucketData(getArrayBucketData()));
				_isTransition = true;
			}
			else
				v = new SnVector(getArrayBucketData());
		}
		else
			v = new SnVector(getArrayBucketPropertyData());

		// The size here counts only flattened pairs in the transition case, for example three
		// source buckets holding two targets each give six.
		_nRealChildCount = v.size();
		return v;
	}
	/**
	 * The key type must match what fetchChildIds() produced: TransitionBucketData, BucketData or
	 * BucketPropertyData, chosen by the same two flags.
	 */
	protected IContainer fetchChildNode (Object key, int nIndex) {
		IBucket bucket;
		if (_haveFullData){
			if (_isTransition) {
				TransitionBucketData td = (TransitionBucketData) key;
				bucket = createTransitionBucket (nIndex, td.bucketpropertyFrom, td.bucketdataTo);
			}
			else
				bucket = createSingleBucket (nIndex, (BucketData) key);
		}
		else
			bucket = createSingleBucket (nIndex, (BucketPropertyData) key);

		return bucket;
	}

	public Quality getQuality() {
		ensureCurrentPropertyFields();
		return _quality;
	}

	public Samples getSamples() {
		ensureCurrentPropertyFields();
		return _samples;
	}

	public Samples getDefaultGoal() {
		ensureCurrentPropertyFields();
		return _samplesGoal;
	}

	public Id getId() {

		return _id;
	}

	/**
	 * Order matters: the dirty flag must be set before listeners are told, so that their reads
	 * refresh the fields first.
	 */
	public void propertyChanged() {
		_isPropertyDirty = true;
		childrenChanged();
		fireSelfChanged();
	}

	public void childrenSizeChanged() {
	}

	/**
	 * Dropping the child count sends the container back to its first stage, so both count and ids
	 * are fetched again; the cached maxima are cleared too, since they point at old buckets.
	 */
	public void childrenChanged() {
		resetChildCount();
		resetMax();
		_itemtype.changed();
		fireChildrenChanged();
	} 
	public void subchildrenChanged (Object[] children) {
		fireSubChildrenChanged(children);
	}

	public String toString() {
		ensureCurrentPropertyFields();
		StringBuffer sb = new StringBuffer (String.valueOf(getName()));
		sb.append (" ");
		sb.append (getQuality());
		sb.append (" ");
		sb.append (getSamples());
		return sb.toString();
	}

	public int getDimCount() {
		return 1;
	}

	public IGroup getParentGroup() {
		return _groupParent;
	}
	public int getExternalKindId() {
		return getParentGroup().getExternalKindId();
	}
	public IItemType getType() {

		return _itemtype;
	}
	public int getBucketCount() {
		return getInternalChildCount();
	}
	public IBucket getBucketAt(int i) {
		return (IBucket) getElementAt(i);
	}
	public IBucket getBucketMaxSamples() {
		findMax();
		return internalGetBucketMaxSamples();
	}
	public IBucket getBucketMaxGoal() {
		findMax();
		return internalGetBucketMaxGoal();
	}
	public IBucket getBucketMaxQuality() {
		findMax();
		return internalGetBucketMaxQuality();
	}

	private boolean iAmValid() {
		if (_itemtype == null) return false;
		if (_itemtypecontainer == null) return false;
		if (_quality == null) return false;
		if (_samples == null) return false;
		return true;
	}
	private boolean iAmReady() {
		if (! _isReady) return false;
		if (! iAmValid()) return false;
		return true;
	}
	/**
	 * Before init() has run it reports valid; afterwards the item type, container, quality and
	 * samples must all be present.
	 */
	public boolean isValid() {
		if (_isReady) 
			return iAmValid();
		return true;		
	}

	// --------------- private	
	private boolean _isReady = false;
	/**
	 * Set by propertyChanged() and cleared by ensureCurrentPropertyFields().
	 */
	private boolean _isPropertyDirty = false;
	private boolean _isTransition = false;
	private Quality		_quality;
	private Samples		_samples, _samplesGoal;
	private Id			_id, _idType;
	private int			_nRealChildCount = -1;

	private boolean _haveFullData;

	private IGroup _groupParent;
	private IItemTypeContainer _itemtypecontainer;
	private IItemType		_itemtype;

	//	------------- max
	protected boolean _bMaxAlreadyComputed = false;
	/**
	 * Cached results of findMax(), valid only while _bMaxAlreadyComputed is true.
	 */
	private IBucket 	_bucketMaxSamples;
	private IBucket 	_bucketMaxGoal;
	private IBucket		_bucketMaxQuality;

	protected final void internalSetBucketMaxSamples (IBucket maxChild)
	{	_bucketMaxSamples = maxChild;	}
	protected final void internalSetBucketMaxGoal (IBucket maxChild)
	{	_bucketMaxGoal = maxChild;	}
	protected final void internalSetBucketMaxQuality (IBucket maxChild)
	{	_bucketMaxQuality = maxChild;	}
	protected final IBucket internalGetBucketMaxSamples ()
	{	return _bucketMaxSamples;	}
	protected final IBucket internalGetBucketMaxQuality ()
	{	return _bucketMaxQuality;	}
	protected final IBucket internalGetBucketMaxGoal ()
	{	return _bucketMaxGoal;	}
	/**
	 * Clears the cache and the computed flag, so the next max getter scans again; setNullMax()
	 * below keeps the flag untouched.
	 */
	protected final void resetMax ()
	{
		_bucketMaxSamples = null;	
		_bucketMaxQuality = null;	
		_bucketMaxGoal = null;
		_bMaxAlreadyComputed = false;
	}
	protected final void setNullMax ()
	{
		_bucketMaxSamples = null;	
		_bucketMaxQuality = null;	
		_bucketMaxGoal = null;
	}
	
	/**
	 * Scans every bucket once, tracking the three maxima separately, and caches them until
	 * resetMax(); with no buckets all three become null.
	 */
	protected	void findMax ()
	{
		if (_bMaxAlreadyComputed)
			return;

		if (getBucketCount() > 0) {
			IBucket maxChild = getBucketAt(0);
			IBucket maxGoal = maxChild;
			IBucket maxQuality = maxChild;
			IBucket temp;
			for (int i = 1; i < getBucketCount(); i++) {
				temp = getBucketAt(i);
				// Strict comparison keeps the earliest bucket on ties: samples 3, 5, 5 select the
				// bucket at index 1.
				if (temp.getSamples().intValue()> maxChild.getSamples().intValue())
					maxChild = temp;
				if (temp.getGoal().intValue() > maxGoal.getGoal().intValue())
					maxGoal = temp;
				if (temp.getQuality().intValue() > maxQuality.getQuality().intValue())
					maxQuality = temp;
			}
			internalSetBucketMaxSamples (maxChild);
			internalSetBucketMaxGoal (maxGoal);
			internalSetBucketMaxQuality (maxQuality);
		}
		else
			setNullMax ();

		_bMaxAlreadyComputed = true;
	}

	// flattens each source bucket with its target buckets into from/to pairs
	protected	TransitionBucketData[] convertTransitionBucketData (BucketData[] arbucketData)
	{
		SnVector v = new SnVector();
		// A source bucket whose arOfBucket is null yields no pairs; one with two targets yields
		// two pairs sharing its property.
		for (int i = 0; i < arbucketData.length; i++) {
			if (arbucketData[i].arOfBucket != null) {
				for (int j = 0; j < arbucketData[i].arOfBucket.length; j++) {
					TransitionBucketData td = new TransitionBucketData();
					td.bucketpropertyFrom = arbucketData[i].property;
					td.bucketdataTo = arbucketData[i].arOfBucket[j];
					v.addElement(td);
				}
			}
		}
		// The result keeps source order and, within each source, target order, matching the child
		// indexes passed to fetchChildNode().
		TransitionBucketData[] tdata = (TransitionBucketData[]) v.toArray(TransitionBucketData.class);
		return tdata;	
	}

	// reference
	public	abstract	String getName();
	public	abstract	String getDescription();
	public	abstract	int getTestCount ();
	public	abstract	boolean isGradable ();

	/**
	 * Reads through the public getters, so the dirty fields are refreshed before they are printed.
	 */
	public String getReference() {
		StringBuffer sb = new StringBuffer (String.valueOf(getName()));
		sb.append ("  ");
		sb.append ("Samples:");
		sb.append (getSamples());

		sb.append ("  ");
		sb.append ("Default Goal:");
		sb.append (getDefaultGoal());

		sb.append ("  ");
		sb.append ("Grade:");
		sb.append (getQuality());

		sb.append ("  ");
		sb.append ("Bucket Count:");
		sb.append (getBucketCount());

		sb.append ("  ");
		sb.append ("Dimensions: ");
		sb.append (getDimCount());

		sb.append ("  ");
		sb.append ("Type: ");
		sb.append (getType().getName());

		return sb.toString();
	}

	/**
	 * The key combines a fixed prefix with the id path of this element.
	 */
	public String getReferenceKey () {
		StringBuffer sb = new StringBuffer ("SINGLEDIMITEM");
		sb.append (CoverElementUtil.getIdPath (this));
		return sb.toString();
	}
	
}
