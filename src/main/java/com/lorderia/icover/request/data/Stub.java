/*
 * Builds a random in-memory tree and serves its records by integer id. The tree has one root
 * category, its groups, and each group's single-dimension, cross and transition items with their
 * buckets. It is built once, on the first call to any public static accessor, which creates the
 * lone instance through prepareInstance; later calls reuse it. Records live in three tables keyed
 * by id: property and children records, bucket type lists, and full items holding their bucket
 * trees. Each lookup marks the record filled before returning it, and fillDeep also lowers stored
 * quality values on every call.
 */
package com.lorderia.icover.request.data;

import com.lorderia.icover.model.Quality;
import com.lorderia.icover.model.Samples;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnVector;

import java.util.Hashtable;
import java.util.Vector;

public class Stub implements ISpecman {

    /**
     * Call counters shared across the class; they drive the fixed zero values that getRndQuality
     * and getRndSamples return.
     */
    private static int qualityCounter = 0;
    private static int samplesCounter = 0;

    /**
     * Last samples and goal drawn by createCategory, which overwrites both each time it runs.
     */
    private static Samples samples = new Samples(0);
    private static Samples samplesGoal = new Samples(0);

    /**
     * Returns the record stored under nId in the main table, such as a category, group or
     * distribution children record.
     */
    public static AbsData fill(int nId) {
        prepareInstance();
        return _instance.getElement(nId);
    }

    /**
     * The root category's property record, stored under id 1 by initAllData.
     */
    public static AbsData getRoot() {
        prepareInstance();
        return _instance.getElement(_instance._nIdRootCategory);
    }

    /**
     * Returns the bucket type list of a single-dimension item, stored under that item's id.
     */
    public static AbsData fillType(int nId) {
        prepareInstance();
        return _instance.getType(nId);
    }

    /**
     * For an item, each call lowers the stored quality by 200 and the first bucket's by 300,
     * resetting a value to 100000000 once it reaches zero or below. The same object is returned
     * every time, so the drops add up: 450 becomes 250, then 50, then 100000000.
     */
    public static AbsData fillDeep(int nId) {
        prepareInstance();
        AbsData absdata = _instance.getFullData(nId);
        if (absdata instanceof ItemData) {
            ItemData itemdata = (ItemData) absdata;
            itemdata.property.qualitydata.nQuality -= 200;
            if (itemdata.property.qualitydata.nQuality <= 0)
                itemdata.property.qualitydata.nQuality = 100000000;
            if (itemdata.arOfBucket.length > 0)
                itemdata.arOfBucket[0].property.qualitydata.nQuality -= 300;
            if (itemdata.arOfBucket[0].property.qualitydata.nQuality <= 0)
                itemdata.arOfBucket[0].property.qualitydata.nQuality = 100000000;
        }
        return absdata;
    }

    /**
     * Lone instance, created by prepareInstance on first use and then reused by every public
     * accessor.
     */
    private static Stub _instance = null;
    private static void prepareInstance() {
        if (_instance == null)
            _instance = new Stub();
    }

    /**
     * Main table: property and children records keyed by Integer id.
     */
    private Hashtable _htOfData;
    /**
     * Bucket type lists of single-dimension items, keyed by item id.
     */
    private Hashtable _htOfTypes;
    /**
     * Full ItemData records, each a property plus its bucket tree, keyed by item id.
     */
    private Hashtable _htOfFullData;
    /**
     * Key of the root category record in the main table.
     */
    private int _nIdRootCategory;

    private Stub() {
        initAllData();
    }

    private void putElement(int nId, AbsData data) {
        _htOfData.put(new Integer(nId), data);
    }

    /**
     * The id must have been stored during initAllData, because Hashtable.get returns null for an
     * absent key and setAsFilled then throws NullPointerException. getType and getFullData follow
     * the same rule.
     */
    private AbsData getElement(int nId) {
        AbsData data = (AbsData) _htOfData.get(new Integer(nId));
        data.setAsFilled();
        return data;
    }

    private void putType(int nId, AbsData data) {
        _htOfTypes.put(new Integer(nId), data);
    }

    private AbsData getType(int nId) {
        AbsData data = (AbsData) _htOfTypes.get(new Integer(nId));
        data.setAsFilled();
        return data;
    }

    private void putFullData(int nId, AbsData data) {
        _htOfFullData.put(new Integer(nId), data);
    }

    private AbsData getFullData(int nId) {
        AbsData data = (AbsData) _htOfFullData.get(new Integer(nId));
        data.setAsFilled();
        return data;
    }

    /**
     * Stores the category under nId while giving it the id nIdCategory. initAllData passes 1 and
     * 2, so key 1 yields a category whose id 2 is the key of its group list.
     */
    private CategoryPropertyData createCategory(int nId, int nIdCategory, int nChildCount, String sName) {
        Samples goal;
        samples = getRndSamples();
        samplesGoal = goal = getRndGoal(samples.intValue());
        CategoryPropertyData categoryPropertyData = new CategoryPropertyData();
        categoryPropertyData.iddata = new IdData();
        categoryPropertyData.iddata.nId = nIdCategory;
        categoryPropertyData.qualitydata = new QualityData();
        categoryPropertyData.qualitydata.nQuality = getQuality(goal, samples).internalValue();
        categoryPropertyData.sName = sName;
        categoryPropertyData.sDescription = getDescription(sName);
	categoryPropertyData.nTestCount = getRndTestCount();
        categoryPropertyData.nChildCount = nChildCount;
        putElement(nId, categoryPropertyData);
        return categoryPropertyData;
    }

    /**
     * Builds a group record without storing it, because the caller stores the group's children
     * under the same id. Its child count covers every item type in the group.
     */
    private GroupPropertyData createGroup(int nIdGroup, int nChildCount, String sName) {
        Samples samples = getRndSamples();
        Samples goal = getRndGoal(samples.intValue());
        GroupPropertyData groupData = new GroupPropertyData();
        groupData.iddata = new IdData();
        groupData.iddata.nId = nIdGroup;
        groupData.sName = sName;
        groupData.sDescription = getDescription(sName);
        groupData.qualitydata = new QualityData();
        groupData.qualitydata.nQuality = getQuality(goal, samples).internalValue();
        groupData.nChildCount = nChildCount;
        groupData.isShown = true;
        return groupData;
    }

    /**
     * Recursively builds a cross item's buckets, one dimension per vector entry, and returns the
     * next free id. The first entry's buckets are stored under nIdElement and hung under bd. For
     * each of those buckets, the remaining entries are built again at fresh ids. Example with two
     * entries, the first having two buckets, starting at id 10: buckets are stored at 10,
     * sub-buckets at 11 and 13, and the call returns 15.
     */
    private int createCrossDim(Vector vector, int nIdElement, BucketData bd, int nTransitionStatus) {
        // prepare the full data child
        if (vector.size() == 0)
            return ++nIdElement;
	// Filling bd.arOfBucket here must happen before the loop below, which passes bd.arOfBucket[i]
	// down as the parent of each sub-level.
	DistributionChildrenData distributionchildrendata = createBucketChildren(
	    (ItemPropertyData)vector.elementAt(0), bd, nTransitionStatus);
        putElement(nIdElement, distributionchildrendata);
	// Works on a copy, so dropping the first entry leaves the caller's vector intact for its own
	// sibling loop passes.
	Vector vector2 = (Vector)vector.clone();
	vector2.removeElementAt(0);
        if (vector2.size() > 0) {
	    ItemPropertyData child = (ItemPropertyData)vector2.firstElement();
	    // Each bucket of this dimension gets a sub-distribution with the next dimension's bucket
	    // count and item id.
	    for (int i = 0; i < distributionchildrendata.arOfBucketProperty.length; i++) {
		BucketPropertyData bucketPropertyData = distributionchildrendata.arOfBucketProperty[i];
		bucketPropertyData.hasSubDistribution = true;
		bucketPropertyData.nChildCount = child.nChildCount;
		// Advances to a fresh id for the sub-level, and the recursion returns the id just past
		// everything it used.
		nIdElement++;
		bucketPropertyData.iddataItem = child.iddata;
		// A transition status of 1 on the top level becomes 2 for every sub-level, and 0 stays 0.
		nIdElement = createCrossDim(vector2, nIdElement, bd.arOfBucket[i],
		    nTransitionStatus == 1 ? 2 : nTransitionStatus);
	    }
	}
	// done filling my sub-dimensions, increment index and move on
        return ++nIdElement;
    }

    /**
     * Creates one bucket per child of the item, with ids 0 up to the child count. When bucketdata
     * is given, it also links matching BucketData nodes under it. The bucket at index 5, when
     * present, gets status 2.
     */
    private DistributionChildrenData createBucketChildren(ItemPropertyData data, BucketData bucketdata, int nTransitionStatus) {
        DistributionChildrenData distributionchildrendata = new DistributionChildrenData();
        distributionchildrendata.arOfBucketProperty = new BucketPropertyData[data.nChildCount];
        BucketData[] arOfBucket = new BucketData[data.nChildCount];
        Samples goal;
        Samples samples;
        // One deviation per call, in 1..499, so every goal in this set lies near it: for 400 the
        // goals fall in 301..400.
        int deviation = getRndNumber(1, 500);
        for (int childIndex = 0; childIndex < distributionchildrendata.arOfBucketProperty.length; childIndex++) {
            samples = getRndSamples();
            goal = getDeveateGoal(deviation);
            distributionchildrendata.arOfBucketProperty[childIndex] = new BucketPropertyData();
	    distributionchildrendata.arOfBucketProperty[childIndex].iddataItem = data.iddata;
            distributionchildrendata.arOfBucketProperty[childIndex].iddata = new IdData();
            distributionchildrendata.arOfBucketProperty[childIndex].iddata.nId = childIndex;
            distributionchildrendata.arOfBucketProperty[childIndex].nGoal = goal.intValue();
            distributionchildrendata.arOfBucketProperty[childIndex].nSamples = samples.intValue();
            distributionchildrendata.arOfBucketProperty[childIndex].qualitydata = new QualityData();
            distributionchildrendata.arOfBucketProperty[childIndex].qualitydata.nQuality = getQuality(goal, samples).internalValue();
            distributionchildrendata.arOfBucketProperty[childIndex].hasSubDistribution = false;
	    distributionchildrendata.arOfBucketProperty[childIndex].nTransitionStatus = nTransitionStatus;
	    distributionchildrendata.arOfBucketProperty[childIndex].nTestCount = getRndTestCount();
			// Make the 6th bucket full
			if (childIndex == 5)
					distributionchildrendata.arOfBucketProperty[childIndex].nStatus = 2;
            arOfBucket[childIndex] = new BucketData();
            arOfBucket[childIndex].property = distributionchildrendata.arOfBucketProperty[childIndex];
        }
        if (bucketdata != null)
            bucketdata.arOfBucket = arOfBucket;
        return distributionchildrendata;
    }

    /**
     * Builds a cross item whose paths are 0, group id, item id, and whose child count is the first
     * item's. Its id comes from dimCounter[0]. dimCounter[0] is then set past the last id the
     * bucket tree used, giving the caller the next free id. nQuality is not set here.
     */
    private ItemPropertyData createMultiDimItem(int[] dimCounter, Vector vector, int nIdGroup) {
        // These draws still advance the shared samples counter, which shifts which later call
        // returns zero samples.
        Samples samples = getRndSamples();
        getRndGoal(samples.intValue());
	int nIdElement = dimCounter[0];
        ItemPropertyData elementData = new ItemPropertyData();
        IdPathData mdimiddata[] = new IdPathData[vector.size()];
        for (int i = 0; i < mdimiddata.length; i++)
            mdimiddata[i] = new IdPathData(new int[] {0, nIdGroup, ((ItemPropertyData) vector.elementAt(i)).iddata.nId});
        elementData.arOfIdPathItem = mdimiddata;
        elementData.isShown = true;
        elementData.nChildCount = ((ItemPropertyData) vector.firstElement()).nChildCount;
        elementData.nType = ItemPropertyData.MULTI_DIM;
        elementData.iddata = new IdData();
        elementData.iddata.nId = nIdElement;
        elementData.qualitydata = new QualityData();
        elementData.nTestCount = getRndTestCount();
        elementData.sName = "Cross";
        elementData.sDescription = getDescription("Cross");

        // prepare the full-fledged element. need it so we can get the buckets
        BucketData tmpBucketData = new BucketData();
        int nLastIdElem = createCrossDim(vector, nIdElement, tmpBucketData, 0);
        ItemData data3 = new ItemData();
        data3.property = elementData;
        data3.arOfBucket = tmpBucketData.arOfBucket;
        // Stored under the same id as the first dimension's buckets, but in the full-data table
        // rather than the main one.
        putFullData(nIdElement, data3);
	// With the 10-to-15 trace above, the next free id becomes 16.
	dimCounter[0] = nLastIdElem+1;

        return elementData;
    }

    /**
     * Builds a transition item by crossing one item with itself: two identical paths, and a
     * two-entry vector holding the same item. The top-level status is 1, so sub-levels get 2. Ids
     * and dimCounter work as in createMultiDimItem.
     */
    private ItemPropertyData createTransitionItem(int[] dimCounter, ItemPropertyData item, int nIdGroup) {
        Samples samples = getRndSamples();
        getRndGoal(1+samples.intValue()/10);
	int nIdElement = dimCounter[0];
        ItemPropertyData elementData = new ItemPropertyData();
        IdPathData mdimiddata[] = new IdPathData[2];
        for (int i = 0; i < mdimiddata.length; i++)
            mdimiddata[i] = new IdPathData(new int[] {0, nIdGroup, item.iddata.nId});
        elementData.arOfIdPathItem = mdimiddata;
        elementData.isShown = true;
        elementData.nChildCount = item.nChildCount;
        elementData.nType = ItemPropertyData.TRANSITION;
        elementData.iddata = new IdData();
        elementData.iddata.nId = nIdElement;
        elementData.qualitydata = new QualityData();
        elementData.nTestCount = getRndTestCount();
        elementData.sName = "Transition_"+item.sName;
        elementData.sDescription = getDescription(elementData.sName);

        // prepare the full-fledged element. need it so we can get the buckets
        BucketData tmpBucketData = new BucketData();
	Vector v = new SnVector(new ItemPropertyData[]{item,item});
        int nLastIdElem = createCrossDim(v, nIdElement, tmpBucketData, 1);
        ItemData data3 = new ItemData();
        data3.property = elementData;
        data3.arOfBucket = tmpBucketData.arOfBucket;
        putFullData(nIdElement, data3);
	dimCounter[0] = nLastIdElem+1;

        return elementData;
    }

    /**
     * Builds an item with nBucketCount buckets, each with its own random samples and goal; bucket
     * index 5 gets status 2. When isItem is true, everything goes under nIdElement: the buckets in
     * the main table, a type list of names made of "Bkt", the item name and the index in the types
     * table, and a full record in the full table.
     */
    private ItemPropertyData createSingleDimItem(int nIdItem, int nIdElement, String sItemName, int nBucketCount, boolean isItem) {
        Samples goal;
        Samples samples = getRndSamples();
        goal = getRndGoal(samples.intValue());
        ItemPropertyData elementData = new ItemPropertyData();
        elementData.iddata = new IdData();
        elementData.iddata.nId = nIdElement;
        elementData.sName = sItemName;
        elementData.sDescription = getDescription(sItemName);
        elementData.qualitydata = new QualityData();
        elementData.nTestCount = getRndTestCount();
        elementData.qualitydata.nQuality = getQuality(goal, samples).internalValue();
        elementData.isShown = true;
        elementData.nChildCount = nBucketCount;
        DistributionChildrenData distributionchildrendata = new DistributionChildrenData();
        distributionchildrendata.arOfBucketProperty = new BucketPropertyData[nBucketCount];
        ItemChildTypesData childrentypesdata = new ItemChildTypesData();
        childrentypesdata.arOfBucketType = new BucketTypeData[nBucketCount];
        BucketData[] arOfBucket = new BucketData[nBucketCount];
        for (int childIndex = 0; childIndex < nBucketCount; childIndex++) {
            samples = getRndSamples();
            goal = getRndGoal(samples.intValue());
            BucketPropertyData bucketdata = new BucketPropertyData();
            bucketdata.iddata = new IdData();
            bucketdata.iddata.nId = childIndex;
            bucketdata.iddataItem = new IdData();
            // Each bucket points back to its item through this id.
            bucketdata.iddataItem.nId = nIdElement;
            bucketdata.nChildCount = 0;

            bucketdata.nGoal = goal.intValue();
            bucketdata.nSamples = samples.intValue();
            bucketdata.qualitydata = new QualityData();
            bucketdata.nTestCount = getRndTestCount();
			// Make the 6th bucket full 
			if (childIndex == 5)
					bucketdata.nStatus = 2;
            bucketdata.qualitydata.nQuality = getQuality(goal, samples).internalValue();
            bucketdata.hasSubDistribution = false;
            distributionchildrendata.arOfBucketProperty[childIndex] = bucketdata;
            BucketTypeData bucketType = new BucketTypeData();
            bucketType.sName = "Bkt" + sItemName + childIndex;
            childrentypesdata.arOfBucketType[childIndex] = bucketType;
            arOfBucket[childIndex] = new BucketData();
            arOfBucket[childIndex].property = distributionchildrendata.arOfBucketProperty[childIndex];
        }
        if (isItem) {
            putElement(nIdElement, distributionchildrendata);
            putType(nIdElement, childrentypesdata);
            ItemData data = new ItemData();
            data.property = elementData;
            data.arOfBucket = arOfBucket;
            putFullData(nIdElement, data);
        }
        return elementData;
    }

    /**
     * Allocates ids in order from 1: the root category record at 1 (category id 2) and its group
     * list at 2. Each group then takes its own id, two ids per single item, and a range for its
     * cross and its transition item. The category gets 3 to 7 groups, and each group gets 3 to 6
     * single items, exactly one cross item and one transition item.
     */
    private void initAllData() {
        int nChildCount = getRndNumChilds(3, 8);
        _htOfData = new Hashtable();
        _htOfTypes = new Hashtable();
        _htOfFullData = new Hashtable();

	int currentIdIndex = 1;
        int nIdElement = currentIdIndex++;
        _nIdRootCategory = nIdElement;
        // root category
        createCategory(nIdElement, currentIdIndex, nChildCount, "All");
        // root children
        CategoryChildrenData categoryData = new CategoryChildrenData();
        categoryData.arOfGroupProperty = new GroupPropertyData[nChildCount];
        nIdElement = currentIdIndex++;
        putElement(nIdElement, categoryData);
        for (int groupIndex = 0; groupIndex < nChildCount; groupIndex++) {
            int nGroupNumChilds = getRndNumChilds(3, 7);
            int nXdimNumChilds = getRndNumChilds(1, 2);
	    int nTransitionNumChilds = 1;
	    int totalTestObj = nGroupNumChilds + nXdimNumChilds + nTransitionNumChilds;
            GroupPropertyData groupPropertyData = createGroup(currentIdIndex++, totalTestObj, "Group" + groupIndex);
            categoryData.arOfGroupProperty[groupIndex] = groupPropertyData;
            GroupChildrenData groupChildren = new GroupChildrenData();
            groupChildren.arOfItemProperty = new ItemPropertyData[totalTestObj];
            putElement(groupPropertyData.iddata.nId, groupChildren);
            for (int i = 0; i < nGroupNumChilds; i++) {
                int nBuckets = getRndNumChilds(3, 17);
                // Arguments are evaluated left to right, so with currentIdIndex at 4 the call gets
                // 4 and 5, the item's id is 5, and the counter ends at 6.
                ItemPropertyData elementData = createSingleDimItem(currentIdIndex++, currentIdIndex++, "item" + groupIndex + i, nBuckets, true);
                groupChildren.arOfItemProperty[i] = elementData;
            }
            for (int i = 0; i < nXdimNumChilds; i++) {
		Vector vector = new Vector();
		// Groups have at least three single items, so the cross always spans the first three.
		for (int j = 0; j < 3 && j < nGroupNumChilds; j++)
                    vector.addElement(groupChildren.arOfItemProperty[j]);
		// A one-element array lets createMultiDimItem hand back the next free id.
		int[] is = new int[]{currentIdIndex};
                ItemPropertyData elementData = createMultiDimItem(is, vector, groupPropertyData.iddata.nId);
		currentIdIndex = is[0];
                groupChildren.arOfItemProperty[nGroupNumChilds + i] = elementData;
            }
            for (int i = 0; i < nTransitionNumChilds; i++) {
		// Picks an index from 0 to nGroupNumChilds - 1, so the transition always wraps a
		// single-dimension item.
		int j = getRndNumber(0, nGroupNumChilds);
		int[] is = new int[]{currentIdIndex};
                ItemPropertyData elementData = createTransitionItem(is, groupChildren.arOfItemProperty[j], groupPropertyData.iddata.nId);
		currentIdIndex = is[0];
                groupChildren.arOfItemProperty[nGroupNumChilds + nXdimNumChilds + i] = elementData;
            }
        }
    }

    /**
     * Ratio of samples to goal, held within 0..1: 500 of 1000 gives 0.5, and 1200 of 1000 gives 1.
     * Zero samples with a zero goal also gives 1, because the first test wins.
     */
    private Quality getQuality(Samples goal, Samples samples) {
        float qualityValue;
        int samplesValue = samples.intValue();
        int goalValue = goal.intValue();
        if (samplesValue >= goalValue)
            qualityValue = 1f;
        else if (samplesValue <= 0)
            qualityValue = 0f;
        else
            qualityValue = (samplesValue * 1f) / (float) goalValue;
        if (qualityValue < 0.0f)
            qualityValue = 0;
        return new Quality(qualityValue);
    }

    /**
     * Uniform integer from nFrom up to but not including nTo, since Math.random stays below 1: (3,
     * 8) gives 3..7, and equal bounds give nFrom.
     */
    private int getRndNumber(int nFrom, int nTo) {
        return nFrom + (int) (Math.random() * (nTo - nFrom));
    }

    private int getRndNumChilds(int nFrom, int nTo) {
        return getRndNumber(nFrom, nTo);
    }

    /**
     * The third call returns quality 0, and every other call draws 0..99999999.
     */
    private Quality getRndQuality() {
        qualityCounter++;
        int nRndQuality = 0;
        if (qualityCounter != 3)
            nRndQuality = getRndNumber(0, 100000000);
        return new Quality(nRndQuality);
    }
    /**
     * Every seventh call, counted across the class, returns 0 samples; other calls draw 0..1999.
     */
    private Samples getRndSamples() {
        samplesCounter++;
        int nRndSamples = 0;
        if (samplesCounter % 7 != 0)
            nRndSamples = getRndNumber(0, 2000);
        return new Samples(nRndSamples);
    }
    /**
     * Goal in 0..2n-1, so roughly half the time it is at or below the samples; 0 samples give a
     * goal of 0.
     */
    private Samples getRndGoal(int nSamples) {
        return new Samples(getRndNumber(0, nSamples * 2));
    }
    /**
     * Subtracts up to a quarter of nMaxDeviate, keeping at least 1. 400 gives 301..400, and 3
     * gives 3 since 3/4 is 0. Zero or less gives 1.
     */
    private Samples getDeveateGoal(int nMaxDeviate) {
	int newNum;
	if (nMaxDeviate > 0) {
	    newNum = Math.max( 1, nMaxDeviate -
			       getRndNumber(0, nMaxDeviate/4 ) );
	    return new Samples(newNum);
	} else {
	    return new Samples(1);
	}
    }
    /**
     * True with a chance of 1 in nModulo: with 4, only a draw of 3 out of 0..3 returns true.
     */
    private boolean getRndBoolean(int nModulo) {
        if (getRndNumber(0, nModulo) != nModulo - 1)
            return false;
        return true;
    }
    private int getRndTestCount(){
        return getRndNumber(0, 50);
    }
    /**
     * Returns 2 when Samples.isFull reports full against the goal, 0 when samples.equals(0) holds,
     * and 1 otherwise.
     */
    private int computeBucketState(Samples samples, Samples goal) {
        if (samples.isFull(goal))
            return 2;
        if (samples.equals(0))
            return 0;
        return 1;
    }
    private String getDescription(String sName){
        return "Description of the "+ sName + " element. "+
               "This information provides a detailed description of "+ sName;
    }
    private void debugPrint(String s) {
        Assert.print(s);
    }
    public boolean isValid(){
	return true;
    }
}
