/*
 * Item type for transitions that wraps an ordinary ItemType. It takes its name, description and id
 * from an ItemPropertyData but borrows its bucket types from the wrapped type. The wrapped type is
 * either passed in or looked up in a type container by the first id in the property's id path.
 * Both constructors end in the same init, which installs the wrapped type's bucket-type vector as
 * this node's child vector; bucket lookups and the reference text also go to the wrapped type. The
 * node reports type 1, and it is valid only when an id is set and the wrapped type reports type 0.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.data.ItemPropertyData;

/**
 * This class represents transition item type.
 * @see TransitionBucketType
 */
public class TransitionItemType extends DefaultContainerNode implements IItemType {

    /** Item type enclosed */
    protected ItemType _type;

    /** Id of the item retrieved */
    protected Id _id;

    /** Name of the item */
    protected String _sName;
    
    /** Description of the item */
    protected String _sDescription;

    
    public TransitionItemType( ICoverElement parent, ItemType type, ItemPropertyData propertyData ) {
        init( parent, type, propertyData );
    } /* c'tor */
    
    public TransitionItemType( ICoverElement parent, IItemTypeContainer typeContainer, ItemPropertyData propertyData ) {
    	// Requires a non-empty id path whose first entry names a type the container returns as an
    	// ItemType. An empty path throws ArrayIndexOutOfBoundsException, and any other IItemType
    	// implementation throws ClassCastException.
    	init( parent , (ItemType) typeContainer.getItemTypeFromId( new Id( propertyData.arOfIdPathItem[0] ) ), propertyData );
    } /* c'tor */

    private void init( ICoverElement parent, ItemType type, ItemPropertyData propertyData ) {
        // The property's iddata becomes the id of this transition type itself, not of the wrapped
        // type.
        init( parent, type, propertyData.sName, propertyData.sDescription, new Id( propertyData.iddata ) );
    } /* init */
    
    private void init( 
                ICoverElement parent
              , ItemType type
              , String sName
              , String sDescription
              , Id id 
              ) {
        _type = type                          ;
        _id = id                              ;
        _sName = sName                        ;
        _sDescription = sDescription          ;
        
        // _type must be assigned before this line because the vector is taken from it; children
        // and getBucketTypeAt therefore index the same bucket types.
        super.setVector( _type.getBucketTypeVector() );
    } /* init */

    ////////////////////////////////////////////////////////////////////////////
    //                               IItemType Implementation                 //
    ////////////////////////////////////////////////////////////////////////////

    /**
     *
     * @see com.lorderia.icover.model.ICoverElement#getName()
     */
    public final String getName() { return _sName ; }
    
    /**
     *
     * @see com.lorderia.icover.model.ICoverElement#getDescription()
     */
    public final String getDescription() { return _sDescription; }

    /**
     * return the id
     * @see com.lorderia.icover.model.ICoverElement#getId()
     */
    public final Id getId() { return _id; }

    /**
     * @see com.lorderia.icover.model.IItemType#getType() 
     */
    public final int getType() { return 1 ; }
    

    /**
     * Get the transition bucket type at an index
     * (simply deligates)
     */
    public final BucketType getBucketTypeAt( int nIndexTo ) { 
        // Indices are those of the wrapped type's bucket vector; no transition-specific remapping
        // is applied.
        return _type.getBucketTypeAt(nIndexTo);     
    } 

    
    /**
     * For example, id X and name N produce "TransitionItemType: X:N", using the id's own string
     * form.
     */
    public final String toString() {
        return (new StringBuffer())
            .append(  "TransitionItemType: " )
            .append( _id ).append( ":" )
            .append( _sName )
            .toString()
            ;
    }
    

    ////////////////////////////////////////////////////////////////////////////
    //                            Lazy inits                                  //
    ////////////////////////////////////////////////////////////////////////////
    
    public final void changed() { }
    
    ////////////////////////////////////////////////////////////////////////////
    //                         Validation                                     //
    ////////////////////////////////////////////////////////////////////////////

    /** Test for valid TransitionItemType properties */
    private boolean iAmValid() {
        // Name and description are not checked and may be null; only the wrapped type, its type
        // value of 0 and the id matter.
        if ( ( null == _type ) ) { return( false ); }
        if ( ( null == _id ) ) { return( false ); }
        if ( ( _type.getType() != 0 ) ) { return( false ); }
        return( true );
    } /* iAmValid */
    
    /**
     * Validate the item and return status
     */
    public boolean isValid() { return iAmValid();}
    
    /**
     * Reference implementation
     */
    public String getReference() {
        // The bucket-type count comes from the wrapped type's vector, so it matches the children
        // installed by init.
        return new StringBuffer( String.valueOf( getName() ) ).append( "  Id: " ).append( getId()
             ).append( "  Type: "                 ).append( getType()
             ).append( "  Description: "          ).append( getDescription()
             ).append( "  nBucketTypes: "         ).append( _type.getBucketTypeVector().size()
             ).toString();
    } /* getReference */
    
    /**
     * ReferenceKey implementation
     */
    public String getReferenceKey() {
        // The key is built from the id and the description but not the name, so two types that
        // differ only in name share a key.
        return (new StringBuffer("TRANSITION ITEM_TYPE id:")
                            .append(_id)
                            .append(" desc: ")
                            .append(getDescription())
                            .toString());
    }

    
} /* class TransitionItemType */
