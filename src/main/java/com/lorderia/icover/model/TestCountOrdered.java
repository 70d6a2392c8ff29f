package com.lorderia.icover.model;

class TestCountOrdered extends AbsOrdered {

    public int getKey() { return 6; }

    
    /**
     * This is an example of overriding the Ordered comparator of 
     * @see AbsOrdered
     */
    protected boolean internalIsFstGreater( ICoverElement fst 
                                          , ICoverElement snd ) {
        
        // Only a strictly larger test count makes fst greater, so ties return false.
        if  ( (fst.getTestCount()) <= (snd.getTestCount())  ) { return false; }
        return true;
        
    } /* internalIsFstGreater */
    

}
