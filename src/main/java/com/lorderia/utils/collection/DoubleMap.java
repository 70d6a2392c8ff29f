/*
 * Keeps a key-to-value table and a value-to-key table in step, so that a stored pair can be looked
 * up from either side.
 */
package com.lorderia.utils.collection;

import java.util.Hashtable;

public class DoubleMap {

    private Hashtable _hashKeyToVal;
    private Hashtable _hashValToKey;

    public DoubleMap(int capacity) {
        _hashKeyToVal = new Hashtable(capacity);
        _hashValToKey = new Hashtable(capacity);
    }

    /**
     * Both Hashtables throw NullPointerException on null, so key and val must each be non-null.
     */
    public void put(Object key, Object val) {
        _hashKeyToVal.put(key, val);
        _hashValToKey.put(val, key);
    }

    /**
     * Each table drops its entry by its own argument, so pass the key and value that were stored
     * together.
     */
    public void remove(Object key, Object val) {
        _hashKeyToVal.remove(key);
        _hashValToKey.remove(val);
    }

    public Object getValByKey(Object key) {
        return _hashKeyToVal.get(key);
    }

    public Object getKeyByVal(Object val) {
        return _hashValToKey.get(val);
    }
}
