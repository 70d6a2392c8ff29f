/*
 * A coverage group whose children are items, loaded through the three-stage lazy container base
 * class. A group is built either from full GroupData, which already holds its items, or from
 * properties alone; _haveFullData then decides whether child entries are ItemData taken from that
 * data or ItemPropertyData fetched with a GetGroupChildrenDataRequest. Group properties sit in a
 * lazy holder whose fetchData refetches them through fetchProperties and rebuilds the cached
 * quality and id. While fetching child ids, the group also builds its list of item types, which
 * serves the next, preceding and id-based item type lookups. Change notifications mark the
 * properties dirty or forward events through the base class.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.AbsGetCoverElementDataRequest;
import com.lorderia.icover.request.api.GetGroupChildrenDataRequest;
import com.lorderia.icover.request.api.GetGroupPropDataRequest;
import com.lorderia.icover.request.data.AbsData;
import com.lorderia.icover.request.data.GroupChildrenData;
import com.lorderia.icover.request.data.GroupData;
import com.lorderia.icover.request.data.GroupPropertyData;
import com.lorderia.icover.request.data.ItemData;
import com.lorderia.icover.request.data.ItemPropertyData;
import com.lorderia.icover.request.data.Stub;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.reference.IReference;
import com.lorderia.utils.util.SnVector;

import java.io.IOException;
import java.util.Vector;

public class Group extends AbsThreeStageLazyContainer implements IGroup, IItemTypeContainer, IReference {

    /**
     * Property holder for one group; fetchData calls initFromProperty on the fetched data before
     * returning it, so _quality and _id always match the latest fetched properties.
     */
    private static class GroupPropertyLazyRefreshData extends AbsLazyRefreshData {

        private Group group;

        public GroupPropertyLazyRefreshData(Group group, AbsData data) {
            super(data);
            this.group = group;
        }

        protected AbsData fetchData() {
            GroupPropertyData data = group.fetchProperties();
            group.initFromProperty(data);
            return data;
        }

        public GroupPropertyData getProperty() {
            return (GroupPropertyData) getData();
        }

    }

    /**
     * Holds the full data when the GroupData constructor was used; otherwise it is a GroupData
     * wrapper with properties only and a null arOfItem.
     */
    private GroupData _groupdata;
    private ICategory _categoryParent;
    /**
     * Item types in child order, filled by initItemTypes; children with type code 1 add no entry.
     */
    private Vector _vecOfItemTypes;
    /**
     * Set only by the GroupData constructor. It decides whether child entries are ItemData or
     * ItemPropertyData in fetchChildIds, isIndexDisabled and fetchChildNode, so those three
     * methods must agree on it.
     */
    private boolean _haveFullData = false;
    private Quality _quality;
    private Id _id;
    private GroupPropertyLazyRefreshData _property;

    protected Group(ICategory category, GroupPropertyData propertydata) {
        super(category);
        init(category, propertydata);
    }

    protected Group(ICategory category, GroupData data) {
        super(category);
        _haveFullData = true;
        init(category, data);
    }

    private void init(ICategory category, GroupData data) {
        _groupdata = data;
        _categoryParent = category;
        _vecOfItemTypes = new Vector();
        // The holder starts with the properties given at construction, and the same properties
        // seed quality and id right away.
        _property = new GroupPropertyLazyRefreshData(this, data.property);
        initFromProperty(data.property);
    }

    /**
     * Wraps the properties in a GroupData with no items, so _groupdata is not null after either
     * constructor.
     */
    private void init(ICategory category, GroupPropertyData propertydata) {
        GroupData data = new GroupData();
        data.property = propertydata;
        data.arOfItem = null;
        init(category, data);
    }

    /**
     * Quality is built from the nQuality value and the id from the id data of the given
     * properties.
     */
    private void initFromProperty(GroupPropertyData data) {
        _quality = new Quality(data.qualitydata.nQuality);
        _id = new Id(data.iddata);
    }

    /**
     * The flag gives the class of each vector entry: ItemData when true, ItemPropertyData when
     * false. Type code 0 adds an ItemType, type code 2 adds a TransitionItemType, and any other
     * code adds nothing.
     */
    protected void initItemTypes(Vector vecofitems, boolean init_from_properties_data) {
        for (int i = 0; i < vecofitems.size(); i++) {
            ItemPropertyData aProperty = null;
            // get ItemProperty of current object:
            if (init_from_properties_data) {
                // items are of type ItemData:
                ItemData aItem = (ItemData) vecofitems.elementAt(i);
                aProperty = aItem.property;
            } else {
                // items are of type ItemPropertyData:
                aProperty = (ItemPropertyData) vecofitems.elementAt(i);
            }
            // add new ItemType to Vector:
            if (isSingleDimItem(aProperty)) {
                _vecOfItemTypes.addElement(new ItemType(this, aProperty));
            } else if (isTransitionItem(aProperty)) {
                _vecOfItemTypes.addElement(new TransitionItemType(this, this, aProperty));
            }
        }
    }

    /**
     * The child count is read from the group properties, not from the size of the fetched child
     * list.
     */
    protected int fetchChildCount() {
        return _property.getProperty().nChildCount;
    }

    /**
     * With full data the items come from the stored array. Otherwise they come from the stub by
     * group id, or from a server request by id path, where an IOException becomes
     * ModelFatalError(1) and an SnErrorException becomes ModelFatalError(2). In every case the
     * item types are built from the same vector before it is returned.
     */
    protected Vector fetchChildIds() {
        Vector items;
        if (_haveFullData) {
            items = new SnVector(_groupdata.arOfItem);
        } else {
            AbsGetCoverElementDataRequest request;
            GroupChildrenData childrendata = null;
            if (Coverage.USE_STUB_REQUESTS) {
                Id id = getId();
                childrendata = (GroupChildrenData) Stub.fill(id.intValue());
            } else {
                request = new GetGroupChildrenDataRequest();
                try {
                    childrendata = (GroupChildrenData) request.getData(CoverElementUtil.getIdPath(this).toIdPathData());
                } catch (IOException ex) {
                    throw new ModelFatalError(1);
                } catch (SnErrorException ex1) {
                    throw new ModelFatalError(2);
                }
            }
            items = new SnVector(childrendata.arOfItemProperty);
        }
        initItemTypes(items, _haveFullData);
        return items;
    }

    // TODO: get rid of this method !
    protected boolean isIndexDisabled(Object disabledelement, int nIndex) {

        // An entry counts as disabled when its properties are null or isShown is false, so only
        // shown entries stay enabled.
        ItemPropertyData propertydata = null;
        if (_haveFullData) {
            ItemData disabledData = (ItemData) disabledelement;
            propertydata = disabledData.property;
        } else {
            propertydata = (ItemPropertyData) disabledelement;
        }
        // TODO: use IExclusion ???
        if (propertydata != null) {
            if (propertydata.isShown) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The cast must match the entry class that fetchChildIds produced for the same _haveFullData
     * value.
     */
    protected IContainer fetchChildNode(Object childelement, int nIndex) {
        IItem newitem = null;
        if (_haveFullData) {
            ItemData itemdata = (ItemData) childelement;
            newitem = newChildInstance(itemdata);
        } else {
            ItemPropertyData itempropdata = (ItemPropertyData) childelement;
            newitem = newChildInstance(itempropdata);
        }
        return newitem;
    }

    // item type 1 is multi dimensional
    protected boolean isMultiDimItem(ItemPropertyData data) {
        // Type codes are 0 for single dimension, 1 for multi dimension and 2 for transition; the
        // negated inequality is a plain equality test.
        return !(data.nType != 1);
    }

    protected boolean isMultiDimItem(ItemData data) {
        return isMultiDimItem(data.property);
    }

    // item type 0 is single dimensional
    protected boolean isSingleDimItem(ItemPropertyData data) {
        return !(data.nType != 0);
    }

    protected boolean isSingleDimItem(ItemData data) {
        return isSingleDimItem(data.property);
    }

    // item type 2 is transition
    protected boolean isTransitionItem(ItemPropertyData data) {
        return !(data.nType != 2);
    }

    protected boolean isTransitionItem(ItemData data) {
        return isTransitionItem(data.property);
    }

    /**
     * Every type code other than 1 becomes a SingleDimItem, including transition code 2.
     */
    protected IItem newChildInstance(ItemData data) {
        if (isMultiDimItem(data)) {
            return new MultiDimItem(this, data, this);
        } else {
            return new SingleDimItem(this, data, this);
        }
    }

    protected IItem newChildInstance(ItemPropertyData property) {
        if (isMultiDimItem(property)) {
            return new MultiDimItem(this, property, this);
        } else {
            return new SingleDimItem(this, property, this);
        }
    }

    /**
     * Calls ensureCurrent first so that a dirty holder refetches and _quality is rebuilt; getId
     * does not, so it returns the id from the last fetch or from construction.
     */
    public Quality getQuality() {
        _property.ensureCurrent();
        return _quality;
    }

    public String getName() {
        return _property.getProperty().sName;
    }

    public String getDescription() {
        return _property.getProperty().sDescription;
    }

    public Id getId() {
        return _id;
    }

    /**
     * Always 0 for a group.
     */
    public int getTestCount() {
        return 0;
    }

    // TODO: remove ! ( find out if it should be replaced with getNodeName() )
    public String toString() {
        return getName();
    }

    /**
     * Uses the same property value as fetchChildCount.
     */
    public int getItemCount() {
        return _property.getProperty().nChildCount;
    }

    public IItem getItemAt(int index) {
        // The base class creates the child through fetchChildNode; the cast relies on that method
        // returning items.
        return (IItem) super.getContainerChild(index);
    }

    public int getExternalKindId() {
        return _property.getProperty().nExternalKind;
    }

    // item types
    private int findItemTypeFromId(Id theid) {
        int listindexresult = -1;
        for (int i = 0; i < _vecOfItemTypes.size(); i++) {
            IItemType aItemType = (IItemType) _vecOfItemTypes.elementAt(i);
            if (aItemType.getId().equals(theid)) {
                return i;
            }
        }
        return listindexresult;
    }

    public IItemType getItemTypeFromId(Id theid) {
        int listindex = findItemTypeFromId(theid);
        if (listindex > -1) {
            return (IItemType) _vecOfItemTypes.elementAt(listindex);
        } else {
            return null;
        }
    }

    /**
     * Ids with no matching item type are skipped, so the result can be shorter than arid; its
     * order follows arid.
     */
    public Vector getVecOfItemTypeFromId(Id[] arid) {
        Vector ans = new Vector();
        for (int i = 0; i < arid.length; i++) {
            Id theid = arid[i];
            IItemType itemtype = getItemTypeFromId(theid);
            if (itemtype != null) {
                ans.addElement(itemtype);
            }
        }
        return ans;
    }

    public int getItemTypeCount() {
        return _vecOfItemTypes.size();
    }

    public IItemType getItemTypeAt(int i) {
        return (IItemType) _vecOfItemTypes.elementAt(i);
    }

    /**
     * indexOf compares with equals and returns -1 when the type is absent.
     */
    private int findItemType(IItemType itemtype) {
        return _vecOfItemTypes.indexOf(itemtype);
    }

    public IItemType getNextItemType(IItemType itemtype) {
        int nResultIndex = -1;
        nResultIndex = findItemType(itemtype);
        // Returns null when the type is absent or last. With three types, the one at index 0
        // yields index 1, and the one at index 2 yields null.
        if ((nResultIndex >= 0) && (nResultIndex < _vecOfItemTypes.size() - 1)) {
            return getItemTypeAt(nResultIndex + 1);
        } else {
            return null;
        }
    }

    public IItemType getPreceedingItemType(IItemType itemtype) {
        int nResultIndex = -1;
        nResultIndex = findItemType(itemtype);
        // Returns null for the first type (index 0) or an absent one (index -1).
        if ((nResultIndex > 0)) {
            return getItemTypeAt(nResultIndex - 1);
        } else {
            return null;
        }
    }

    /**
     * Marking the holder dirty makes the next read that goes through the holder refetch the
     * properties; listeners are then told that this element changed.
     */
    public void propertyChanged() {
        _property.setDirty();
        fireSelfChanged();
    }

    public void childrenChanged() {
        // TODO: what about refreshing the "items types" vector ???
        fireChildrenChanged();
    }

    public void subchildrenChanged(Object[] tree_path) {
        fireSubChildrenChanged(tree_path);
    }

    public void childrenSizeChanged() {
        // Resizes the child storage before firing the recreated event, so listeners see the new
        // size.
        growOrShrink();
        fireChildrenRecreated();
    }

    /**
     * True only when the data, quality and id are all set.
     */
    private boolean iAmValid() {
        if (_groupdata == null) {
            return false;
        }
        if (_quality == null) {
            return false;
        }
        if (_id == null) {
            return false;
        }
        return true;
    }

    public boolean isValid() {
        if (!super.isValid() || !iAmValid()) {
            return false;
        }
        return true;
    }

    /**
     * In stub mode each call lowers the stored nQuality by 50 and returns the same object, so 80
     * becomes 30 and then -20. Otherwise the properties are requested by id path, and failures map
     * to ModelFatalError 1 and 2 as in fetchChildIds.
     */
    protected GroupPropertyData fetchProperties() {
        AbsGetCoverElementDataRequest request;
        GroupPropertyData returngrouppropertydata = null;

        if (Coverage.USE_STUB_REQUESTS) {
            _groupdata.property.qualitydata.nQuality = _groupdata.property.qualitydata.nQuality - 50;
            return _groupdata.property;
        }

        // perform request:
        request = new GetGroupPropDataRequest();
        // make the path of ids to item and convert to IdPathData:
        try {
            returngrouppropertydata = (GroupPropertyData) request.getData(CoverElementUtil.getIdPath(this).toIdPathData());
        } catch (IOException ex) {
            throw new ModelFatalError(1);
        } catch (SnErrorException ex1) {
            throw new ModelFatalError(2);
        }
        return returngrouppropertydata;
    }

    /**
     * Builds a text line from name, grade, child count, description and test count; getQuality may
     * refetch the properties first.
     */
    public String getReference() {
        StringBuffer sb = new StringBuffer();
        sb.append(getName() + "  Grade: ");
        sb.append(getQuality() + "  Count: ");
        sb.append(getChildCount() + "  Description: ");
        sb.append(getDescription() + "  Tests: ");
        sb.append(getTestCount());
        return sb.toString();
    }

    public String getReferenceKey() {
        // The key is "GROUP " followed by the string form of the group's id path.
        return "GROUP " + CoverElementUtil.getIdPath(this);
    }

}
