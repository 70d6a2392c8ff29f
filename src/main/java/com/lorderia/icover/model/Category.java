/*
 * Models a coverage category node whose children are groups, loaded lazily through the three-stage
 * container base. Properties sit in a lazy refresh wrapper, and each fetch through it also
 * rebuilds this node's quality and id from the new data, which is why getQuality refreshes first.
 * Children and properties come either from stub data or from requests addressed by this node's id
 * path, and I/O or server errors become a ModelFatalError with code 1 or 2. Change notifications
 * either mark properties dirty or re-announce children to listeners.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.AbsGetCoverElementDataRequest;
import com.lorderia.icover.request.api.GetCategoryChildrenDataRequest;
import com.lorderia.icover.request.api.GetCategoryPropRequest;
import com.lorderia.icover.request.data.AbsData;
import com.lorderia.icover.request.data.CategoryChildrenData;
import com.lorderia.icover.request.data.CategoryData;
import com.lorderia.icover.request.data.CategoryPropertyData;
import com.lorderia.icover.request.data.GroupPropertyData;
import com.lorderia.icover.request.data.IdData;
import com.lorderia.icover.request.data.QualityData;
import com.lorderia.icover.request.data.Stub;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.reference.IReference;
import com.lorderia.utils.util.SnVector;

import java.io.IOException;
import java.util.Vector;

public
class Category extends AbsThreeStageLazyContainer implements ICategory, IReference
{
    /*
     * Constructs the root category. Irregular constructor.
     * This would preload itself with the default value for root category properties.
     * Arranges for the properties to be lazy refreshed again when asked for the first
     * time.
     */
    protected Category()
    {
        super(null);
        init(null, getDefaultRootProperties());
        _property.setDirty();                // Always refresh before using
    }
    
    protected Category(ICategory par, CategoryPropertyData property)
    {
        super(par);
        init(par, property);
    }
    
    protected Category(ICategory par, CategoryData data)
    {    
        super(par);
        init(par, data);
    }
    
    /**
     * Keeps the full data and wraps its property part for lazy refresh; quality and id are derived
     * right away, so they exist before any fetch happens.
     */
    private void init(ICategory par, CategoryData data)
    {   
        _catdata = data;
        _categoryParent = par;
        _property = new CatPropertyLazyRefreshData(this, data.property);
        initFromProperty(data.property);
    }
    
    /**
     * Wraps bare properties in a CategoryData with no group array, so both constructor paths share
     * one init.
     */
    private void init(ICategory par, CategoryPropertyData property)
    {
        CategoryData catdata = new CategoryData();
        catdata.property = property;
        catdata.arOfGroup = null; 
        init(par, catdata);
    }

    /**
     * Builds new Quality and Id objects from the property data; this runs at construction and on
     * every lazy refresh, so objects returned earlier keep the old values.
     */
    private void initFromProperty(CategoryPropertyData propertydata){
        _quality = new Quality(propertydata.qualitydata.nQuality);
        _id = new Id(propertydata.iddata);
    }

    /**
     * The child count is read from the property data, not from the fetched children.
     */
    protected int fetchChildCount() {
        return _property.getProperty().nChildCount;
    }
    
    protected Vector fetchChildIds()
    {
        CategoryChildrenData childrendata = null;
        // Stub data is looked up by this node's integer id, while the real request sends this
        // node's id path.
        if (Coverage.USE_STUB_REQUESTS) {
            childrendata = (CategoryChildrenData) Stub.fill(getId().intValue());
        } else {
            AbsGetCoverElementDataRequest getChildrenRequest = new GetCategoryChildrenDataRequest();                
            try {
                childrendata = (CategoryChildrenData) getChildrenRequest.getData(CoverElementUtil.getIdPath(this).toIdPathData());
            } catch(IOException ie) {
                // I/O failures map to code 1 and server errors to code 2, the same codes
                // fetchProperties uses.
                throw new ModelFatalError(1);
            } catch (SnErrorException see) {
                throw new ModelFatalError(2);
            }
        }

        /* Could be done with Arrays.asList, decided to isloate the conversion and kust use another vector.
         * Induces an overhead of creating a vector and copying data; Can live with that since user interaction
         * maybe the bottle neck.
         */
        SnVector vecOfChildIds = new SnVector(childrendata.arOfGroupProperty);
        return vecOfChildIds;
    } 

    
    /**
     * A child slot is disabled when its property data is missing or its isShown flag is false.
     */
    protected boolean isIndexDisabled(Object childid, int index)
    {
        GroupPropertyData groupPropertydata = (GroupPropertyData) childid;
        
        boolean fdisable =  (groupPropertydata == null) || 
                            (groupPropertydata.isShown ? false : true);
        return fdisable ; 
    }
    
    protected IContainer fetchChildNode(Object childid, int index)
    {        
        ICoverElement childNode = newChildInstance((GroupPropertyData)childid);
        return childNode;
    }
    
    /**
     * Factory hook for child nodes, kept separate so a subclass can create another group type.
     */
    protected ICoverElement newChildInstance(GroupPropertyData groupPropertydata)
    {
        return new Group(this, groupPropertydata);
    }
    
    /**
     * Only the root, built with no parent, reports true.
     */
    public boolean isRoot()
    {
        return (_categoryParent != null) ? false : true;
    }
    
    public Quality getQuality()
    {
        _property.ensureCurrent();        // Refresh if dirty
        return _quality;
    }
    
    public String getName()
    {
        return _property.getProperty().sName;
    }
    
    public String getDescription()
    {
        return _property.getProperty().sDescription;
    }
    
    public Id getId()
    {
        return _id;
    }
    
    public int getTestCount()
    {
        return _property.getProperty().nTestCount;
    }

    public String toString(){
          return getName() + " "+ getQuality();
    }
    
    public int getExternalKindId(){
        return 0;
    }

    /**
     * Marks the properties dirty so the next getQuality fetches them again, then notifies
     * listeners about this node.
     */
    public void propertyChanged()
    {
        _property.setDirty();
        fireSelfChanged();
    }
    
    public void childrenChanged()
    {
        fireChildrenChanged();
    }

    public void subchildrenChanged(Object[] path) {
        fireSubChildrenChanged(path);
    }

    public void childrenSizeChanged() {
        // Adjust the child count first, then announce the recreated children.
        growOrShrink();
        fireChildrenRecreated();
    }
    
    /**
     * Valid only when the category data, the quality and the id have all been set.
     */
    private boolean iAmValid()
    {
        if (_catdata == null) {
            return false;
        } else if (_quality == null) {
            return false;
        } else if (_id == null) {
            return false;
        }
        return true;
    }
    
    public boolean isValid()
    {
        return iAmValid();
    }
    
    protected CategoryPropertyData fetchProperties()
    {
        CategoryPropertyData categorypropertydata = null;
        if(Coverage.USE_STUB_REQUESTS){
            // In stub mode each fetch lowers the stub root's quality by 50 and resets it to
            // 100000000 once it reaches zero or below; e.g. 80 becomes 30, then -20, which is
            // reset.
            categorypropertydata = (CategoryPropertyData)Stub.getRoot();
            categorypropertydata.qualitydata.nQuality -= 50;
            if(categorypropertydata.qualitydata.nQuality <= 0)
                categorypropertydata.qualitydata.nQuality = 100000000;
        }else{
            AbsGetCoverElementDataRequest getPropertyRequest = new GetCategoryPropRequest();
            try {
                categorypropertydata = (CategoryPropertyData) getPropertyRequest.getData(CoverElementUtil.getIdPath(this).toIdPathData());
            } catch (IOException ie) {
                throw new ModelFatalError(1);
            } catch (SnErrorException see) {
                throw new ModelFatalError(2);
            }
        }
        return categorypropertydata;
    }
    
    /**
     * Placeholder root properties: the root id, the name "All", quality -1 and no children; the
     * root constructor marks them dirty so real values replace them on the first refresh.
     */
    protected CategoryPropertyData getDefaultRootProperties()
    {
        CategoryPropertyData propertydata = new CategoryPropertyData();
        propertydata.iddata = new IdData();
        propertydata.iddata.nId = Id.getRootId().intValue();
        propertydata.sName = "All";
        propertydata.qualitydata = new QualityData();
        propertydata.qualitydata.nQuality = -1;
        propertydata.nChildCount = 0;
        return propertydata;
    }
    
    /**
     * Calls getQuality, so building this text can trigger a property fetch.
     */
    public String getReference(){
        return getName()+ "  Grade:" + getQuality()+ "  Count: " + getChildCount() + "  Description: " + getDescription() + "  Tests "+ getTestCount();
    }
    
    public String getReferenceKey(){
        return "CATEGORY " + CoverElementUtil.getIdPath(this);
    }
    
    private CatPropertyLazyRefreshData _property;    
    /*
     * Containing ICategory.
     */
    private ICategory   _categoryParent;
    private CategoryData _catdata;
    private Quality _quality;
    private Id _id;
    
    /**
     * On fetch, asks its category for fresh properties and updates the category's quality and id
     * before handing the data back to the base class.
     */
    private final static class CatPropertyLazyRefreshData extends AbsLazyRefreshData
    {
        public CatPropertyLazyRefreshData(Category category, AbsData absdata)
        {
            super(absdata);
            _category = category;
        }
        protected  AbsData fetchData()
        {
            CategoryPropertyData propertydata = _category.fetchProperties();
            _category.initFromProperty(propertydata);
            return propertydata;
        }
    
        public CategoryPropertyData getProperty()
        {
            return (CategoryPropertyData) getData();
        }
        private Category _category;
    };
    
}
