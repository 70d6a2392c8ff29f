package com.lorderia.utils.snorb;

import com.lorderia.utils.util.SnVector;

/**
 * This class implements an entry in the 
 * reference counter list.  Each entry holds 
 * the IDs of the peers that reference an ObjectID.
 * 
 */
class ReferenceCountEntry {
    
    /**
     * addPeers the peer supplied to the list of 
     * referencers of this object ID.
     */
    void addPeer ( int x ) {
        // Duplicates are ignored, so a peer counts once however often it is added, and a single
        // removePeer drops it.
        Integer I = new Integer ( x );
        if (!_vector.contains(I))
            _vector.addElement(I);
    }

    /**
     * removes the peer supplied from the list of 
     * referencers of this object ID.
     */    
    void removePeer ( int x ) { 
        Integer I = new Integer ( x );
        _vector.removeElement(I);
    }

    /**
     * Returns true if there are no peers that reference this object ID
     */    
    boolean isEmpty () { 
        return _vector.isEmpty();
    }
    
    // Private Implementation
    private SnVector _vector = new SnVector( 2 );
}
