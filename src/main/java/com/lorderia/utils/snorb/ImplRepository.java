/*
 * Gives object IDs to call implementations and keeps a two-way map between them. A call can find
 * its implementation by ID, and publishing the same implementation twice returns its existing ID.
 * Every ID carries this orb's number: counted IDs start at INITIAL_ID + 1, and the bootstrap ID
 * uses object number 0. putHash and both removeHash methods update the two tables together,
 * keeping them in step.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;

class ImplRepository implements IDebugMode
{
  // Reserved objectIDs.
  protected static final int INITIAL_ID = 10;
  
  private int _nOrbID;
  private ObjectID _objidBootstrap;
  
  ImplRepository(int nOrbID)
  {
    _nOrbID = nOrbID;
    _objidBootstrap = createBootstrapID();
  }
  
  public ObjectID putImpl(IOrbImpl impl)
  {
    // An implementation that is already published keeps its ID instead of getting a second one and
    // a second table entry.
    ObjectID oid = getHash(impl);
    if (oid != null)
    {
      return oid;
    }

    oid = createObjectID();
    
    putHash(oid, impl);
    
    return oid;
  }
  
  public IOrbImpl getImpl(ObjectID oid)
  {
    return getHash(oid);
  }
  
  public IOrbImpl removeImpl(ObjectID oid)
  {
    return removeHash(oid);
  }
  
  public ObjectID removeImpl(IOrbImpl impl)
  {
    return removeHash(impl);
  }
  
  public void putBootstrapImpl(IOrbImpl impl)
  {
    // Registers under the fixed bootstrap ID made in the constructor rather than a counted one.
    putHash(getBootstrapID(), impl);
  }
  
  public ObjectID getBootstrapID()
  {
    return _objidBootstrap;
  }
  
  private Hashtable _hashIdToImpl = new Hashtable();  // ObjectID key, IOrbImpl value.
  private Hashtable _hashImplToId = new Hashtable();  // IOrbImpl, ObjectID
  
  protected void putHash(ObjectID oid, IOrbImpl impl)
  {
    _hashIdToImpl.put(oid, impl);
    _hashImplToId.put(impl, oid);
  }

  protected IOrbImpl getHash(ObjectID oid)
  {
    return (IOrbImpl)_hashIdToImpl.get(oid);
  }

  protected ObjectID getHash(IOrbImpl impl)
  {
    return (ObjectID)_hashImplToId.get(impl);
  }

  protected IOrbImpl removeHash(ObjectID oid)
  {
    // The reverse entry is removed only when the ID was found, so an unknown ID changes neither
    // table and returns null.
    IOrbImpl impl = (IOrbImpl)_hashIdToImpl.remove(oid);
    if (impl != null)
    {
      _hashImplToId.remove(impl);
    }
    return impl;
  }

  protected ObjectID removeHash(IOrbImpl impl)
  {
    // Mirror of the method above: the ID entry is removed only when the implementation was known.
    ObjectID oid = (ObjectID)_hashImplToId.remove(impl);
    if (oid != null)
    {
      _hashIdToImpl.remove(oid);
    }
    return oid;
  }
  
  /**
   * Pre-incremented in createObjectID, so the first counted ID is 11 and the next 12; 0 through 10
   * are never handed out by the counter.
   */
  private int _nObjectIDCount = INITIAL_ID;  
  
  protected ObjectID createObjectID()
  {
    return new ObjectID(_nOrbID, ++_nObjectIDCount);
  }
  protected ObjectID createBootstrapID()
  {
    return new ObjectID(_nOrbID, 0);
  }
  
}
