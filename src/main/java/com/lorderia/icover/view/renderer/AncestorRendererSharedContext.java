/*
 * Per-table cache for AncestorRenderer holding two maps keyed by row and level: one for the
 * ancestor element found there and one for the block shading flag. get attaches one instance to a
 * component as a client property, so all renderers of that table share it. Missing entries are
 * reported by NoSuchElementException, which callers catch to start the computation.
 */
package com.lorderia.icover.view.renderer;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;
import java.util.NoSuchElementException;

import javax.swing.JComponent;

final class AncestorRendererSharedContext implements IDebugMode {
    static final String PROPERTY_KEY = "AncestorRendererSharedContext";

    Hashtable _hashOfColoring = new Hashtable();
    Hashtable _hashOfElement = new Hashtable();
    
    public static void store(JComponent c, AncestorRendererSharedContext context) {
        if (c != null)
            c.putClientProperty(PROPERTY_KEY, context);
    }
    public static AncestorRendererSharedContext restore(JComponent c) {
        if (c != null)
            return (AncestorRendererSharedContext) c.getClientProperty(PROPERTY_KEY);
        return null;
    }
    
    /**
     * Reuses the context already stored on c, or creates one and stores it; with a null component
     * each call returns a new, unshared context.
     */
    public static AncestorRendererSharedContext get(JComponent c) {
        AncestorRendererSharedContext context = null;
        if (c != null) {
            context = restore(c);
        }
        if (context == null) {
            context = new AncestorRendererSharedContext();
        }
        if (c != null) {
            store(c, context);
        }
        return context;
    }


    public void setColoring(int nRow, int nLevel, boolean bColoredBlock) {
        Object key = makeHashKey(nRow, nLevel);
        _hashOfColoring.put(key, new Boolean(bColoredBlock));
    }
    
    public boolean getColoring(int nRow, int nLevel) throws NoSuchElementException {
        Object key = makeHashKey(nRow, nLevel);
        Boolean val = (Boolean) _hashOfColoring.get(key);
        if (val == null) throw new NoSuchElementException();
        return val.booleanValue();
    }
    
    public void setChildElement(int nRow, int nLevel, ICoverElement element) {
        Object key = makeHashKey(nRow, nLevel);
        _hashOfElement.put(key, element);
    }
    public ICoverElement getChildElement(int nRow, int nLevel) throws NoSuchElementException {
        Object key = makeHashKey(nRow, nLevel);
        ICoverElement element = (ICoverElement) _hashOfElement.get(key);
        if (element == null) throw new NoSuchElementException();
        return element;
    }
    
    /**
     * Packs row and level into one Long as row*256+level, so row 3, level 2 gives 770; distinct
     * pairs stay distinct only while level is below 256.
     */
    private Object makeHashKey(int nRow, int nLevel) {
        return new Long((nRow * 256L) + nLevel);
    }
    
    /**
     * Level slot 254 holds the row's current element in the element map, so real ancestor levels
     * must stay clear of 254.
     */
    private Object makeActualElementHashKey(int nRow) {
        return makeHashKey(nRow, 254);
    }

    /**
     * When a row already holds a different element, everything cached for every row is dropped
     * before the new one is stored; a first visit or the same element keeps the cache.
     */
    public void setActualElement (int nRow, ICoverElement element) {
        ICoverElement actualElement = (ICoverElement) _hashOfElement.get(makeActualElementHashKey(nRow));
        if (actualElement != null && actualElement != element) {
            clearCache();
        }
        if (actualElement != element) {
            _hashOfElement.put(makeActualElementHashKey(nRow), element);
        }
    }
    
    private void clearCache() {
        _hashOfColoring.clear();
        _hashOfElement.clear();
    }
    
}
