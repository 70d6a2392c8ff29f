/*
 * Process-wide cache that hands out one FlattenedMultiDimItemAdaptor per multi-dimension item.
 * Adaptors are stored in a two-level Hashtable: the outer table is keyed by adaptor class and the
 * inner one by the adapted item, so lookups depend on the item's equals and hashCode. The adaptor
 * class is resolved once by name and kept in a static field. A create call looks up first and
 * builds and stores a new adaptor only on a miss.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;

public class AdaptorFactory implements IDebugMode {

    /**
     * Outer map from adaptor Class to an inner Hashtable of image to adaptor; each inner table is
     * created on the first put for its class.
     */
    private Hashtable _hashOfHashByClass = new Hashtable();
    private static AdaptorFactory _instance = null;

    private AdaptorFactory() {
    } // AdaptorFactory

    public static final AdaptorFactory getInstance() {
        // Created on the first call and the same instance returned afterwards.
        if  ( _instance == null ) { _instance = new AdaptorFactory(); }
        return _instance;
    } // getInstance
    
    private Hashtable addHashForClass(Class clazz) {
        Hashtable hash = null;
        // Returns null when a table for the class already exists, so it is only useful after
        // getHashForClass has found none, as in putAdaptor.
        if  ( !_hashOfHashByClass.containsKey(clazz) ) {
            hash = new Hashtable();
            _hashOfHashByClass.put(clazz, hash);
        }
        return hash;
    } // addHashForClass

    private void putAdaptor(Class clazz, Object image, Object adaptor) {
        Hashtable hash = getHashForClass(clazz);
        if (hash == null) hash = addHashForClass(clazz);
        // The image must be non-null, since Hashtable rejects null keys; a later put for an equal
        // image replaces the earlier adaptor.
        hash.put(image, adaptor);
    } // putAdaptor
    
    private Hashtable getHashForClass(Class clazz) {
        return (Hashtable) _hashOfHashByClass.get(clazz);
    } // getHashForClass

    private Object getAdaptor(Class imageClass, Object image) {
        Hashtable hash = getHashForClass(imageClass);
        Object adaptor = null;
        // A class with no table yet yields null, the same as a missing image, so callers treat
        // both cases as a cache miss.
        if  ( hash != null ) { adaptor = hash.get( image ); }
        return adaptor;
    } // getAdaptor

    /** cached class of FlattenedMultiDimItemAdaptor, loaded lazily */
    static Class flattenedMultiDimItemAdaptorClass;
    public FlattenedMultiDimItemAdaptor createFlattenedMultiDimItemAdaptor(IMultiDimItem image) {
        // The adaptor class is loaded on first use and cached in the static field; this lookup and
        // the store below use the same class key.
        FlattenedMultiDimItemAdaptor adaptor = 
        (FlattenedMultiDimItemAdaptor)getAdaptor( 
                (flattenedMultiDimItemAdaptorClass != null
                    ? flattenedMultiDimItemAdaptorClass
                    : (flattenedMultiDimItemAdaptorClass = loadClass(
                            "com.lorderia.icover.model.adaptor." +
                            "FlattenedMultiDimItemAdaptor"))) , image );
        // On a miss a new adaptor is built and stored, so a later call with an equal image returns
        // this same instance.
        if (adaptor == null) {
            adaptor = new FlattenedMultiDimItemAdaptor(image);
            putAdaptor( (flattenedMultiDimItemAdaptorClass != null
                        ? flattenedMultiDimItemAdaptorClass
                        : (flattenedMultiDimItemAdaptorClass = loadClass(
                                "com.lorderia.icover.model.adaptor." +
                                "FlattenedMultiDimItemAdaptor"))) , image, adaptor );
        }
        return adaptor;
    } // createFlattenedMultiDimItemAdaptor
    
    /** loads a class by name */
    static Class loadClass( String nClass ) {
    	Class cla;
    	try { cla = Class.forName(nClass); } 
    	catch (ClassNotFoundException e) {
    		// A missing class is rethrown as the unchecked NoClassDefFoundError, so callers need
    		// no checked-exception handling.
    		throw new NoClassDefFoundError(e.getMessage());
    	} /* catch e */
    	return cla;
    } /* loadClass */
    

} // class AdaptorFactory
