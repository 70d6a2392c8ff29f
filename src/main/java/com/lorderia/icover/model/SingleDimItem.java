/*
 * SingleDimItem wraps one ItemData record for a single-dimension coverage item, built either from
 * full item data or from properties alone. The property getters read from that record, while
 * bucket data is loaded lazily by fetchAllData, which takes it from a stub or from a
 * GetItemFullDataRequest keyed by the item's id path. Each fetch overwrites the property and
 * bucket fields of the existing record, so _itemdata itself is never replaced after construction.
 * Request failures become ModelFatalError, with code 1 for I/O errors and code 2 for
 * SnErrorException.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.GetItemChildrenDataRequest;
import com.lorderia.icover.request.api.GetItemFullDataRequest;
import com.lorderia.icover.request.data.BucketData;
import com.lorderia.icover.request.data.BucketPropertyData;
import com.lorderia.icover.request.data.DistributionChildrenData;
import com.lorderia.icover.request.data.ItemData;
import com.lorderia.icover.request.data.ItemPropertyData;
import com.lorderia.icover.request.data.QualityData;
import com.lorderia.icover.request.data.Stub;
import com.lorderia.utils.comm.message.SnErrorException;

import java.io.IOException;

public class SingleDimItem extends AbsSingleDimItem {
   
    private ItemData _itemdata;

    /**
     * The group is passed as both super arguments, and the record is stored before setData runs.
     */
    protected SingleDimItem( IGroup group, ItemData data, IItemTypeContainer type ) {
        super( group, group );
        init(data);
        this.setData(type, true);
    } /* c'tor */
    
    protected SingleDimItem( IGroup group, ItemPropertyData data, IItemTypeContainer type ) {
        super( group, group );
        init(data);
        this.setData(type, true);
    } /* c'tor */    
 
    private void init( ItemData data ) {
        _itemdata=data;
    } /* init */
    
    private void init( ItemPropertyData property ) {
        // only the properties are known; buckets are fetched on demand
        _itemdata = new ItemData();
        _itemdata.property = property;
        // A null bucket array marks the buckets as not yet loaded, which makes the first
        // getArrayBucketData call run fetchAllData.
        _itemdata.arOfBucket = null;
    }

    protected Id internalGetId() {
        return new Id(_itemdata.property.iddata);
    } /* Id */

    /**
     * When nType is 1, the type id is the first entry of the id path, or null if the path is
     * empty. Any other nType, such as 0 or 2, uses the item's own id.
     */
    protected Id internalGetIdType() {
        return (_itemdata.property.nType != 1)? (new Id(_itemdata.property.iddata)) : 
               ((_itemdata.property.arOfIdPathItem.length > 0) ? 
                 new Id(_itemdata.property.arOfIdPathItem[0]) : null);
    } /* Id Type */
    
    /**
     * Both branches copy property and arOfBucket into the current record instead of swapping the
     * record, so the wrapper object stays the same.
     */
    private void fetchAllData() {
        if  ( Coverage.USE_STUB_REQUESTS ) {
            ItemData data =     
            	(ItemData) Stub.fillDeep( _itemdata.property.iddata.nId ); 
                _itemdata.property = data.property;
                _itemdata.arOfBucket = data.arOfBucket;
            return;
        } /* Stub Request */
        
        try {
        // The request is addressed by the item's full id path from CoverElementUtil, not by its
        // bare id.
        ItemData data = (ItemData) new GetItemFullDataRequest().
                                        getData( CoverElementUtil.getIdPath( 
                                                this ).toIdPathData() );
            _itemdata.property = data.property;
            _itemdata.arOfBucket = data.arOfBucket;
        } /* try */
        catch ( IOException e ) {

            // The cause is dropped, so callers see only the numeric code.
            throw new ModelFatalError( 1 );
        } /* catch IOException */
        catch ( SnErrorException e ) {

            throw new ModelFatalError( 2 );
        } /* catch SnErrorException */
    } /* fetchAllData */
    
    protected BucketData[] getArrayBucketData() {
        // Once buckets are loaded, later calls return the cached array. If the fetched record also
        // has a null bucket array, every call fetches again.
        if  ( _itemdata.arOfBucket == null ) { fetchAllData(); }
        return _itemdata.arOfBucket;
    } /* getArrayBucketData */

    /**
     * Nothing here is cached, so every call issues a new children request or stub fill.
     */
    protected BucketPropertyData[] getArrayBucketPropertyData() {
        DistributionChildrenData distributionChildrenData = null;
        if  ( Coverage.USE_STUB_REQUESTS ) { distributionChildrenData = 
            		(DistributionChildrenData) Stub.fill( _itemdata.property.iddata.nId ); 
        }
        else try {
            distributionChildrenData = (DistributionChildrenData) new GetItemChildrenDataRequest().
                                        getData( CoverElementUtil.getIdPath( this ).toIdPathData() );
        } /* try */
        catch ( IOException e ) {
            throw new ModelFatalError( 1 );
        } /* catch IOException */
        catch ( SnErrorException e ) {
            throw new ModelFatalError( 2 );
        } /* catch SnErrorException */
        // Only the bucket properties of the children result are returned. The rest of that result
        // is discarded.
        return distributionChildrenData.arOfBucketProperty;
    } /* getArrayBucketPropertyData */
    
    protected QualityData getQualityData() { 
        return _itemdata.property.qualitydata; 
    } /* getQualityData */
    
    protected int getSamplesData() { 
        return _itemdata.property.nSamples; 
    } /* getSamplesData */
    
    protected int getGoalData() { 
        return _itemdata.property.nGoal; 
    } /* getGoalData */

    protected int getChildCountData() { 
        return _itemdata.property.nChildCount; 
    } /* getChildCountData */

    /**
     * Refresh the item's properties by refetching the data
     */
    protected void refreshProperties() {
    	// fetchAllData also reloads the bucket array, so a refresh replaces cached buckets along
    	// with the properties.
    	fetchAllData();
    } /* refreshProperties */
    
    
    
    ////////////////////////////////////////////////////////////////////////////
    //                   ICoverElement Implementation                         //
    ////////////////////////////////////////////////////////////////////////////
    
    public String getName() { 
        // The name and description are brought up to date before they are read.
        ensureCurrentPropertyFields();
        return _itemdata.property.sName; 
    } /* getName */
    
    public String getDescription() { 
        ensureCurrentPropertyFields();
        return _itemdata.property.sDescription; 
    } /* getDescription */
    
    public int getTestCount() { 
        // Unlike getName, this reads the stored count without calling ensureCurrentPropertyFields.
        return _itemdata.property.nTestCount; 
    } /* getTestCount */

    public boolean isGradable() { 
        return true; 
    } /* isGradable */
    
    ////////////////////////////////////////////////////////////////////////////
    //                         Validation                                     //
    ////////////////////////////////////////////////////////////////////////////

    /** Test for valid item properties */
    private boolean iAmValid() {
        // A record with no property block counts as invalid, because every property getter
        // dereferences it.
        if ( null == _itemdata                ) { return( false ); }
        if ( null == _itemdata.property       ) { return( false ); }
        return( true );
    } /* iAmValid */
    
    /**
     * Validate the item and return status
     */
    public boolean isValid() { return iAmValid();}    
    

} /* class SingleDimItem */
