package com.lorderia.icover.model;

class SamplesOrdered extends AbsOrdered {

    public int getKey() { return 3; }

    
    /**
     * This is an example of overriding the Ordered comparator of 
     * @see AbsOrdered
     */
    protected boolean internalIsFstGreater( ICoverElement fst 
                                          , ICoverElement snd ) {
        
        // Both casts assume ISampledElement. Any other element throws ClassCastException.
        ISampledElement sampledFst = (ISampledElement) fst;
        ISampledElement sampledSnd = (ISampledElement) snd;
        
        // Equal sample counts are not greater, so ties return false.
        if  (    ( sampledFst.getSamples().intValue() ) 
              <= ( sampledSnd.getSamples().intValue() )   ) { return false; }
        return true;
        
    } /* internalIsFstGreater */
    

}
