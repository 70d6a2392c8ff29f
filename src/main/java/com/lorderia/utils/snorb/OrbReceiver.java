package com.lorderia.utils.snorb;

import com.lorderia.utils.debugmode.IDebugMode;

/**
 * OrbReceiver is the entry point for an incoming remote method call.
 * It acts as a table dispatcher that dispatches incoming remote calls
 * to the a method on the correct ORB object implementation.
 *
 *
 */
public class OrbReceiver implements IDebugMode {

    public static boolean USE_STUB = false;

    // initialize() must be called before _INSTANCE can be used.
    protected static OrbReceiver _INSTANCE = null;

    protected static final int UNDEFINED_ID = -1;

    public static void initialize(int nThisOrb) {
        // Each call replaces the singleton with a new repository and adapter factory, so objects
        // published earlier can no longer be reached through it.
        _INSTANCE = new OrbReceiver(nThisOrb);
    }

    public static boolean isInitialized() {
        if (_INSTANCE == null) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * @throws OrbException if the OrbReceiver is not initialized.
     */
    public static ParamMarshaller dispatchCall(ObjectID objectID, MethodID methodID,
                                               ParamDemarshaller params)
            throws OrbException {
        ensureInitialized();
        return _INSTANCE.internalDispatchCall(objectID, methodID, params);
    }

    public static boolean isLocal(ObjectID objectID) {
        // Returns false before initialize. After that, only the orb number of the ID is compared
        // with this orb's number.
        if (!isInitialized()) {
            return false;
        }
        else {
            return _INSTANCE.internalIsLocal(objectID);
        }
    }

    /**
     * @return null if the OrbReceiver is not initialized.
     */
    public static IOrbObject lookupOrbObjectImpl(ObjectID objectID) {
        if (!isInitialized()) {
            return null;
        }
        else {
            return _INSTANCE.internalLookupOrbObjectImpl(objectID);
        }
    }

    /**
     * @throws OrbException if the OrbReceiver is not initialized.
     */
    public static ObjectID publishOrbObjectImpl(IOrbObject o,
                                                OrbInterfaceDescriptor desc)
            throws OrbException {
        ensureInitialized();
        return _INSTANCE.internalPublishOrbObjectImpl(o, desc);
    }

    /**
     * @throws OrbException if the OrbReceiver is not initialized.
     */
    public static void unpublishObjectID(ObjectID objectID) throws OrbException {
        ensureInitialized();
        _INSTANCE.internalUnpublishObjectID(objectID);
    }

    // Protected methods.

    protected static void ensureInitialized() throws OrbException {
        // Static entry points that need the instance call this first. The lookup and isLocal
        // return null or false instead.
        if (!isInitialized()) {
            throw new OrbException();
        }
    }

    /**
     * @throws OrbException if the OrbReceiver is not initialized.
     */
    protected static void publishBootstrapImpl(IOrbObject o,
                                               OrbInterfaceDescriptor desc)
            throws OrbException {
        ensureInitialized();
        _INSTANCE.internalPublishBootstrapImpl(o, desc);
    }

    // Constructor code.

    private OrbReceiver(int nThisOrb) {
        _nOrbId = nThisOrb;
        _repository = new ImplRepository(nThisOrb);
        _adaptorFactory = new ImplAdapterFactory();
    }

    // Instance variables.

    protected int _nOrbId = UNDEFINED_ID;
    protected ImplRepository _repository;
    protected ImplAdapterFactory _adaptorFactory;

    // Instance methods.

    /**
     * @throws OrbException if the method or objectID is not valid.
     */
    protected ParamMarshaller internalDispatchCall(ObjectID objectID, MethodID methodID,
                                                   ParamDemarshaller params)
            throws OrbException {
        IOrbImpl o = _repository.getImpl(objectID);
        try {
            if (o == null)
                throw new OrbException();
            return o.acceptCall(methodID, params);
        }
        finally {
            // This runs even when the object is unknown or the call throws. It releases the
            // message reader lock that the demarshaller took in unpack.
            params.done();
        }
    }

    protected boolean internalIsLocal(ObjectID objectID) {
        if (objectID.getOrbIdentifier() != _nOrbId) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * @return null if impl not found or impl is not IOrbObject/IOrbImplAdapter.
     */
    protected IOrbObject internalLookupOrbObjectImpl(ObjectID objectID) {
        IOrbImpl o = _repository.getImpl(objectID);
        if (o == null) {
            return null;
        }
        // Published objects are stored wrapped in adapters, so the wrapped reference is returned
        // rather than the adapter.
        if (o instanceof IOrbImplAdapter) {
            IOrbImplAdapter adaptor = (IOrbImplAdapter) o;
            return adaptor.getReference();
        }
        if (o instanceof IOrbObject) {
            return (IOrbObject) o;
        }
        return null;
    }

    protected ObjectID internalPublishOrbObjectImpl(IOrbObject o,
                                                    OrbInterfaceDescriptor desc) {
        // The factory wraps the object first. The repository then assigns the ID, which the caller
        // must keep in order to unpublish it.
        IOrbImpl implAdapt = _adaptorFactory.getImplAdapter(o, desc);
        ObjectID id = _repository.putImpl(implAdapt);
        return id;
    }

    protected void internalUnpublishObjectID(ObjectID objectID) {
        IOrbImpl implAdapt = _repository.removeImpl(objectID);
        // The factory's record of the adapter is dropped too, keyed by the wrapped object. When
        // nothing is removed, only the repository call takes effect.
        if ((implAdapt != null) && (implAdapt instanceof IOrbImplAdapter)) {
            IOrbImplAdapter adaptor = (IOrbImplAdapter) implAdapt;
            _adaptorFactory.removeImplAdapter(adaptor.getReference());
        }
    }

    protected void internalPublishBootstrapImpl(IOrbObject o,
                                                OrbInterfaceDescriptor desc) {
        IOrbImpl implAdapt = _adaptorFactory.getImplAdapter(o, desc);
        // The wrapping is the same as in publishing, but no ID is handed back to the caller.
        _repository.putBootstrapImpl(implAdapt);
    }
}
