/*
 * Models an item that crosses several item types. It resolves one item type per id path, then
 * builds a single-dimension root item from the first id path only and makes that root the node's
 * sole child. Quality, samples and test count are read from the root, and listeners are registered
 * on both the root and this node. The list of dimension types also serves as an item type
 * container, with lookup by id and next/previous navigation. Leaf buckets are gathered lazily by
 * an extractor that is cached and dropped on each change notification.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.icover.request.data.ItemData;
import com.lorderia.icover.request.data.ItemPropertyData;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.reference.IReference;
import com.lorderia.utils.util.SnVector;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelListener;

/**
 * Representation of a multi-dimensional item (i.e., many single-dimensional items).
 */
public class MultiDimItem
	extends DefaultContainerNode
	implements IMultiDimItem, IItemTypeContainer, IDebugMode, IReference
{
	private SingleDimItem    _sditemRoot; // must be the first element of children vector

	private IGroup  _groupParent; // WARNING:  may be null if this is an aggregated item
	/**
	 * One item type per dimension, in the order of the id paths in the property data; its size is
	 * the dimension count.
	 */
	private Vector   _vecOfItemType;

	private Id    _id;
	private String   _sName;
	private String   _sDescription;
	private int _nType;

	/**
	 * Built on the first getActualBuckets call and set to null by every change notification, so
	 * the next call rebuilds it.
	 */
	private MultiDimItemBucketExtractor _extractor; // cache

	/**
	 * Passes true so the root single-dimension item is built from the full item data rather than
	 * from the properties alone.
	 */
	public MultiDimItem(IGroup groupParent, ItemData fullData, IItemTypeContainer container) {
		super(groupParent);

		init(groupParent, fullData, container, true);
	}

	/**
	 * Builds the root from property data only; init wraps the property in an ItemData first.
	 */
	protected MultiDimItem(IGroup groupParent, ItemPropertyData property, IItemTypeContainer container) {
		super(groupParent);

		init(groupParent, property, container);
	}

	/**
	 * Turns each id path into an IdPath, resolves its parent path under the category root to a
	 * container, and asks that container for the type with the path's own id. The result is added
	 * as is, with no null check.
	 */
	private void initItemType(ItemPropertyData property, IItemTypeContainer container)
	{
		IdPath[] aIdPath = new IdPath[property.arOfIdPathItem.length];
		for(int n = 0; n < aIdPath.length; n++) {
			aIdPath[n] = new IdPath(property.arOfIdPathItem[n]);
		}

		_vecOfItemType = new SnVector();
		ICategory categoryRoot = Manager.getCategoryRoot();
		for(int i = 0; i < aIdPath.length; i++) {
			IdPath idPath = aIdPath[i];

			// the item type is looked up in its parent container under the category root
			IItemTypeContainer containerTypeForCurrentItemType = (IItemTypeContainer)CoverElementUtil.getElement(categoryRoot, idPath.parentPath());

			IItemType itemType = containerTypeForCurrentItemType.getItemTypeFromId(idPath.toId());
			_vecOfItemType.addElement(itemType);
		}
	}

	/**
	 * Changes the caller's property object in place so that only the first id path remains. For
	 * example, three paths become one, and the root item then sees a single dimension.
	 */
	private void convertToSingleDimItem(ItemPropertyData property)
	{
// transform the property into a single dim property
		property.arOfIdPathItem = new IdPathData[]{property.arOfIdPathItem[0]};
	}

	private void initSingleDimItem(IGroup groupParent, ItemPropertyData property, IItemTypeContainer container)
	{
		convertToSingleDimItem(property);

		_sditemRoot = new SingleDimItem(groupParent, property, this);
	}

	private void initSingleDimItem(IGroup groupParent, ItemData fullData, IItemTypeContainer container)
	{
		convertToSingleDimItem(fullData.property);

		_sditemRoot = new SingleDimItem(groupParent, fullData, this);
	}

	private void init(IGroup groupParent, ItemData item, IItemTypeContainer container, boolean fIsFullData)
	{
		_groupParent = groupParent;
		_id = new Id(item.property.iddata);

		_sName = item.property.sName;
		_sDescription = item.property.sDescription;
		_nType = item.property.nType;

		// Must run before initSingleDimItem, which truncates property.arOfIdPathItem to its first
		// entry. In the other order only one dimension would be resolved.
		initItemType(item.property, container);

		if(fIsFullData) {
			initSingleDimItem(groupParent, item, container);
		} // if
		else {
			initSingleDimItem(groupParent, item.property, container);
		}

		// Add item root to top tree level
		Vector vec = new Vector(1);
		vec.addElement(_sditemRoot);
		setVector(vec);
	}

	private void init(IGroup groupParent, ItemPropertyData property, IItemTypeContainer container)
	{
		ItemData fullData = new ItemData();
		fullData.property = property;
		init(groupParent, fullData, container, false);
	}

	/************************************************************************************
	 * IContainerNode needs to hook listeners to all levels of the hierarchy
	 ***********************************************************************************/
	public void addTreeModelListener(TreeModelListener l) {
		_sditemRoot.addTreeModelListener(l);
		super.addTreeModelListener(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		_sditemRoot.removeTreeModelListener(l);
		super.removeTreeModelListener(l);
	}

	public void addTableModelListener(TableModelListener l) {
		_sditemRoot.addTableModelListener(l);
		super.addTableModelListener(l);
	}

	public void removeTableModelListener(TableModelListener l) {
		_sditemRoot.removeTableModelListener(l);
		super.removeTableModelListener(l);
	}

	public void addContainerEventListener(ContainerEventListener l) {
		_sditemRoot.addContainerEventListener(l);
		super.addContainerEventListener(l);
	}

	public void removeContainerEventListener(ContainerEventListener l) {
		_sditemRoot.removeContainerEventListener(l);
		super.removeContainerEventListener(l);
	}

	public Quality getQuality() {
		return _sditemRoot.getQuality();
	}

	public Samples getSamples() {
		return _sditemRoot.getSamples();
	}

	public String getName() {
		return _sName;
	}

	public String getDescription() {
		return _sDescription;
	}

	public Id getId() {
		return _id;
	}

	public int getTestCount() {
		return _sditemRoot.getTestCount();
	}

	public boolean isGradable() {
		return true;
	}

	public String toString() {
		return getName() + " " + getQuality() + " " + getSamples();
	}

	public void propertyChanged() {
		// Dropping the cached extractor makes the next getActualBuckets walk the root again. The
		// same holds for the three notifications below.
		_extractor = null;
		_sditemRoot.propertyChanged();
	}

	public void childrenChanged() {
		_sditemRoot.childrenChanged();
		_extractor = null;
	}

	public void subchildrenChanged(Object[] path) {
		_sditemRoot.subchildrenChanged(path);
		_extractor = null;
	}

	public void childrenSizeChanged() {
		_sditemRoot.childrenSizeChanged();
		_extractor = null;
	}

	/*****************************************************************
	* IMultiDimItem INTERFACE IMPLEMENTATION
	****************************************************************/
	public int getDimCount() {
		// Counts the resolved item types, not the root's dimensions, since the root keeps only the
		// first id path.
		return _vecOfItemType.size();
	}

	public IGroup getParentGroup() {
		return _groupParent;
	}

	public IItemType getDimType(int n) {
		return (IItemType)_vecOfItemType.elementAt(n);
	}

	public ISingleDimItem getRootItem() {
		return _sditemRoot;
	}

	public boolean isTransition() {
		// type 2 marks a transition item
		if(_nType != 2) {
			return false;
		}
		return true;
	}

	// ----------------------------------------------------
	// IMultiDimItem interface implementation
	// ----------------------------------------------------
	public Vector getActualBuckets() {
		// Returns the extractor's own vector, so repeated calls share one instance until a change
		// notification clears the cache.
		if(_extractor == null) {
			_extractor = new MultiDimItemBucketExtractor(this);
		} // if
		return _extractor.toVector();
	}

	// ----------------------------------------------------
	// IItemTypeContainer interface implementation
	// ----------------------------------------------------
	// return index, or -1 if not found
	private int findItemTypeFromId(Id id) { // is a function
		int i;

		// Linear scan using Id.equals; when ids repeat, the first match wins.
		for(i = 0; i < _vecOfItemType.size(); i++) {
			if (( ((IItemType)_vecOfItemType.elementAt(i)).getId()).equals( id ) ) { return i; }
		}
		return -1;
	}

	// return value, or null if not found
	public IItemType getItemTypeFromId(Id id) {
		int index = findItemTypeFromId(id);
		if(index > -1) {
			return (IItemType)_vecOfItemType.elementAt(index);
		}
		return null;
	}

	public Vector getVecOfItemTypeFromId(Id[] aId)
	{
		// Ids with no matching type are skipped, so the result can be shorter than aId. For
		// example, three ids with one unknown give two types, in input order.
		Vector vecOfItemType = new Vector();
		IItemType itemType;

		for (int n=0; n < aId.length; n++) {
			itemType = getItemTypeFromId(aId[n]);
			if(itemType != null) {
				vecOfItemType.addElement(itemType);
			}
		}

		return vecOfItemType;
	}

	public int getItemTypeCount() {
		return _vecOfItemType.size();
	}

	public IItemType getItemTypeAt(int index) {
		return (IItemType)_vecOfItemType.elementAt(index);
	}

	// return index, or -1 if not found
	private int findItemType(IItemType itemType) {
		return _vecOfItemType.indexOf(itemType);
	}

	public IItemType getNextItemType(IItemType workingProcessesEspType) {
		int index = findItemType(workingProcessesEspType);
		// Returns null when the type is absent (-1) or is the last one. With three dimensions,
		// index 2 fails 2 >= 2 and returns null, while index 1 returns the type at 2.
		if((index < 0) || (index >= _vecOfItemType.size() - 1)) {
			return null;
		}
		return getItemTypeAt(index + 1);
	}

	public IItemType getPreceedingItemType(IItemType workingProcessesEspType) {
		int index = findItemType(workingProcessesEspType);
		// Returns null when the type is absent (-1) or is the first (0).
		if(index <= 0) {
			return null;
		}
		return getItemTypeAt(index - 1);
	}

	private boolean iAmValid() {
		// Valid only when the root exists and is valid and at least one dimension type was
		// resolved.
		if(_sditemRoot == null) {
			return false;
		}
		if(!_sditemRoot.isValid()) {
			return false;
		}
		if(_vecOfItemType == null) {
			return false;
		}
		if(_vecOfItemType.size() == 0) {
			return false;
		}
		return true;
	}

	public boolean isValid() {
		return iAmValid();
	}

	public String getReference() {
		String sDims = "";
		int nDimCount = getDimCount();
		for (int i=0;i<nDimCount;i++) {
			// Each dimension type's string form is appended after a space.
			sDims += " " + getDimType(i);
		}
		return getName() + "  Samples:" + getSamples() + "  Grade:" + getQuality() + "  Dimensions: " + getDimCount() + "  Dim Names: " + sDims;
	}

	public String getReferenceKey() {
		// The key is the fixed prefix followed by this item's id path.
		return "MULTIDIMITEM" + CoverElementUtil.getIdPath(this);
	}

	public int getExternalKindId() {
		// Returns 0 when there is no parent group, which is the case for an aggregated item.
		if (getParentGroup() != null) 
			return getParentGroup().getExternalKindId();
		else 
			return 0;
	}
}
