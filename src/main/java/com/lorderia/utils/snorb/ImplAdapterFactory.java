/*
 * Caches one call adapter per user object. getImplAdapter returns the cached adapter, or asks the
 * descriptor to build one and stores it. removeImplAdapter drops the entry, so the next request
 * builds a fresh adapter. The user objects themselves are the keys, so their equals and hashCode
 * decide reuse.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;

class ImplAdapterFactory implements IDebugMode
{
  private class AdapterCache
  {
    private Hashtable _hashOfAdapter = new Hashtable();

    public void put(IOrbObject key, IOrbImpl adapter)
    {
      _hashOfAdapter.put(key, adapter);
    }

    public IOrbImpl get(IOrbObject key)
    {
      return (IOrbImpl) _hashOfAdapter.get(key);
    }

    public void remove(IOrbObject key)
    {
      _hashOfAdapter.remove(key);
    }
  }

  private AdapterCache _cache = new AdapterCache();

  public IOrbImpl getImplAdapter(IOrbObject userObj, OrbInterfaceDescriptor descriptor)
  {
    // On a cache hit the descriptor is ignored, so a later call with another descriptor still gets
    // the first adapter.
    IOrbImpl adapter = _cache.get(userObj);
    if (adapter == null)
    {
      adapter = createNewImplAdapter(userObj, descriptor);
    }
    return adapter;
  }

  public void removeImplAdapter(IOrbObject userObj)
  {
    _cache.remove(userObj);
  }

  protected IOrbImpl createNewImplAdapter(IOrbObject userObj, OrbInterfaceDescriptor descriptor)
  {
    IOrbImpl adapter = descriptor.createImplAdapter(userObj);
    _cache.put(userObj, adapter);
    return adapter;
  }
}
