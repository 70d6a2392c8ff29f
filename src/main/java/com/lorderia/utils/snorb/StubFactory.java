/*
 * Keeps one stub per ObjectID and records the ids of stubs that were disposed. getStub returns the
 * cached stub for an id, or has the interface descriptor build one, which createNewStub then
 * caches. StubCache indexes each entry both by id and by stub, so a stub can be mapped back to its
 * descriptor. disposeStub marks a stub's id invalid, drops the entry from both indexes and queues
 * a copy of the id, and getDisposedList drains that queue.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.util.Enumeration;
import java.util.Hashtable;

/*package*/ class StubFactory implements IDebugMode
{
    private StubCache _cache                  = new StubCache();
    /**
     * Disposed ids waiting for getDisposedList; an id can appear more than once if it is disposed
     * again before the queue is drained.
     */
    private SnVector  _vecOfObjectID          = new SnVector();
    
    
    public IOrbObject getStub(final ObjectID objid, final OrbInterfaceDescriptor ifd)
    {
        // The ifd argument is used only on a cache miss, so a later call for a cached id returns
        // the first stub even if a different descriptor is passed.
        IOrbObject oStubTo = _cache.getStub(objid);
        if (oStubTo == null)
            oStubTo = createNewStub(objid, ifd);
        return oStubTo;
    }
    
    
    public OrbInterfaceDescriptor findDescriptor(final IOrbObject stub)
    {
        return _cache.getDesc(stub);
    }
    
    
    public boolean isStub(final IOrbObject obj)
    {
        // The answer comes from the stub-keyed index, so an object that createNewStub never
        // registered gives false.
        return (findDescriptor(obj) != null);
    }
    
    
    public void disposeStub(final IOrbObject stub)
    {
        OrbInterfaceDescriptor desc = _cache.getDesc(stub);
        if (desc == null)
        {
            Assert.assert__2(false, "Trying to dispose object which is not a stub "+stub);
            return;
        }
        ObjectID objid = desc.getStubObjectID(stub);
        // The copy is taken before setInvalid so the removal and the disposed list use the id as
        // it was, while the instance returned by getStubObjectID is the one marked invalid.
        ObjectID removedObjID = (ObjectID)objid.clone();
        objid.setInvalid();
        _cache.remove(removedObjID);
        addDisposedObjectID(removedObjID);
    }
    
    
    public ObjectID[] getDisposedList()
    {
        // Example: with queue [A, B] and _cache.getStub finding a stub for B again, the scan skips
        // B and returns [A], and the clear below drops B from the queue as well.
        DisposedEnumeration de = new DisposedEnumeration();
        SnVector vectRes = new SnVector(_vecOfObjectID.size());
        while (de.hasNext())
        {
            ObjectID objid = de.next();
            // next returns null when it reaches the end without a match, so null is filtered out
            // here instead of being added.
            if (objid != null)
                vectRes.addElement(objid);
        }
        // Clearing after the scan means each disposal is reported at most once.
        clearDisposedList();
        ObjectID[] arObjidToRet = (ObjectID[])vectRes.toArray(objectIdClass == null ? (objectIdClass = classForName("com.lorderia.utils.snorb.ObjectID")) : objectIdClass);
        return arObjidToRet;
    }
    
    
    protected IOrbObject createNewStub(final ObjectID objid, final OrbInterfaceDescriptor ifd)
    {
        IOrbObject stub = ifd.createStub(objid);
        _cache.put(objid, ifd, stub);
        return stub;
    }
    
    
    private void addDisposedObjectID(final ObjectID objid)
    {
        _vecOfObjectID.addElement(objid);
    }
    
    
    private void clearDisposedList()
    {
        _vecOfObjectID.removeAllElements();
    }
    
    
    private class StubCache
    {
        private Hashtable _hashByObjectID = new Hashtable();
        /**
         * Reverse index from stub to descriptor, which lets isStub and disposeStub start from a
         * stub rather than an id.
         */
        private Hashtable _hashByStub     = new Hashtable();
        
        
        public void put(final ObjectID objid, final OrbInterfaceDescriptor ifDesc, final IOrbObject stub)
        {
            _hashByObjectID.put(objid, CacheValue.create(stub, ifDesc));
            _hashByStub.put(stub, ifDesc);
        }
        
        
        public IOrbObject getStub(final ObjectID objid)
        {
            IOrbObject result = null;
            CacheValue cacheVal = (CacheValue)_hashByObjectID.get(objid);
            if (cacheVal != null)
                result = cacheVal.stub();
            return result;
        }
        
        
        public OrbInterfaceDescriptor getDesc(final ObjectID objid)
        {
            OrbInterfaceDescriptor result = null;
            CacheValue cacheVal = (CacheValue)_hashByObjectID.get(objid);
            if (cacheVal != null)
                result = cacheVal.desc();
            return result;
        }
        
        
        public OrbInterfaceDescriptor getDesc(final IOrbObject stubObj)
        {
            OrbInterfaceDescriptor invFound = (OrbInterfaceDescriptor)_hashByStub.get(stubObj);
            return invFound;
        }
        
        
        public void remove(final ObjectID objid)
        {
            // The stub to unindex is taken from the removed id entry, so an id not in the table
            // leaves both tables unchanged.
            CacheValue cac = (CacheValue)_hashByObjectID.remove(objid);
            if (cac != null)
                _hashByStub.remove(cac.stub());
        }
        
    }
    
    
    private static class CacheValue
    {
        private IOrbObject              _oStub;
        private OrbInterfaceDescriptor  _desc;
        
        
        private CacheValue(final IOrbObject stub, final OrbInterfaceDescriptor desc)
                    {
            _oStub  = stub;
            _desc   = desc;
        }
        
        
        public IOrbObject stub()
        {
            return _oStub;
        }
        
        
        public OrbInterfaceDescriptor desc()
        {
            return _desc;
        }
        
        
        public boolean equals(Object o)
        {
            boolean equal = false;
            if (o instanceof CacheValue)
                equal = compare((CacheValue)o);
            return equal;
        }
        
        
        public boolean compare(final CacheValue other)
        {
            boolean equal = false;
            if ((other._oStub == this._oStub) &&
                (other._desc.compare(this._desc)))
                equal = true;
            return equal;
        }
        
        
        public static CacheValue create(final IOrbObject stub, final OrbInterfaceDescriptor desc)
        {
            CacheValue entry = new CacheValue(stub, desc);
            return entry;
        }
        
    }
    
    
    private class DisposedEnumeration
    {
        Enumeration elements = _vecOfObjectID.elements();
        
        
        ObjectID next()
        {
            while (elements.hasMoreElements())
            {
                ObjectID objid = (ObjectID)elements.nextElement();
                if (_cache.getStub(objid) == null) // stub is already disposed
                    return objid;
            }
            return null;
        }
        
        
        boolean hasNext()
        {
            // Can be true even when every remaining id has a stub again, in which case next
            // returns null.
            return elements.hasMoreElements();
        }
        
    }
    
    /**
     * Resolved on the first call of getDisposedList and reused afterwards to type the returned
     * array.
     */
    static Class objectIdClass;

    static Class classForName(String string)
    {
        try
        {
            return Class.forName(string);
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
