package com.lorderia.utils.snorb;

import java.util.Hashtable;

/**
*  This is the object that counts the references
* to a remote object.
* 
* The basic structure of the ReferenceCounter is 
* a hash table that is keyed by the ObjectID of the
* remote stub.  The associated object is the 
* reference count entry.
* 
*/
class ReferenceCounter {

    /**
        * addPeers the peer supplied to the list of 
    * referencers of this object ID.
    */
    void addReference ( ObjectID id, int peer ) {
        // Entries are created on a peer's first reference to an id.
        ReferenceCountEntry entry = ( ReferenceCountEntry ) _hashtable.get(id);
        if ( entry == null ) {
            entry = new ReferenceCountEntry();
            _hashtable.put(id, entry);
        }
        entry.addPeer ( peer );
    }


    /**
    * removes the peer supplied from the list of 
    * referencers of this object ID.
    */    
    boolean removeReference ( ObjectID id, int peer ) {
        ReferenceCountEntry entry = ( ReferenceCountEntry ) _hashtable.get(id);
        if ( entry == null ) {
            // There is no list, so none can be deleted
            return true;
        }
        entry.removePeer( peer );
        if ( entry.isEmpty() ) { 
            // Empty entries are dropped, so the table holds only ids with at least one peer.
            _hashtable.remove(id);  
            return true;
        }
        return false;
    }
    
    // Private Implementation
    private Hashtable _hashtable = new Hashtable();
    
}
