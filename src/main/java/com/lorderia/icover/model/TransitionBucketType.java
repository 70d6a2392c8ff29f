package com.lorderia.icover.model;

/**
 * Transition BucketType is a type implementing a transition match.
 */
public class TransitionBucketType extends BucketType {
    
    /** separator between the from and to names */
    private static final String SEPARATOR = " => ";

    private BucketType _typeFrom; 
    private BucketType _typeTo; 

    public TransitionBucketType( 
                              IItemType parent_ItemType 
                            , BucketType type_BucketTypeFrom
                            , BucketType type_BucketTypeTo ) {
        
            // The name is built from the two types before the fields are set. From "A" to "B"
            // gives "A => B", and a null side prints as "*".
            super( parent_ItemType, makeName(type_BucketTypeFrom, type_BucketTypeTo));
            _typeFrom = type_BucketTypeFrom;
            _typeTo = type_BucketTypeTo;
        
    } /* constructor */
    
    
    public final BucketType getFromType() { return _typeFrom; }
    public final BucketType getToType() { return _typeTo; }
    
    /**
     * 
     * @param from
     * @param to
     * @return a String representation of the transition
     */
    private static String makeName(BucketType from, BucketType to) {
        // String.valueOf turns a null name of from into "null" instead of throwing.
        return new StringBuffer(String.valueOf((from != null)? from.getName(): "*"))
                                                    .append(SEPARATOR)
                                              .append(((to != null)? to.getName(): "*"))
               .toString();
    }
    
    
} /* class TransitionBucketType */
