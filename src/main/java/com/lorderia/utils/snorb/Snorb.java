/*
 * Starts this process's orb and holds the static service registry. start first initializes
 * OrbReceiver with the orb ID. It then creates the local service repository and a finder aimed at
 * orb DEFAULT_SPECMAN_ORB_ID, and publishes the repository as the bootstrap object. The receiver
 * has to be set up first, because publishing throws OrbException when OrbReceiver is
 * uninitialized.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.services.ServiceFinder;
import com.lorderia.utils.snorb.services.ServiceRepository;
import com.lorderia.utils.snorb.services.sni_service_repository;

/** Starts up Server for Orb Calls
 */
public class Snorb implements IDebugMode {

    public static final int BOOTSTRAP_ID = 0;
    public static final int DEFAULT_SPECMAN_ORB_ID = 1;
    public static final int DEFAULT_LOCAL_ORB_ID = 50;

    public static final int NULL_ORB_ID = -1;

    public static void start() {
        start(DEFAULT_LOCAL_ORB_ID);
    }

    public static void start(int nOrbId) {

        OrbReceiver.initialize(nOrbId);
        initServiceRepository(DEFAULT_SPECMAN_ORB_ID);
        bootstrapServiceRepository();
        // Set even if publishing failed, because the catch below does not return.
        fSnorbStarted = true;
    }


    public static boolean isSnorbStarted() {
        return fSnorbStarted;
    }


    static int getRequestingPeerContext() {
        return -1;
    }


    static int getSinkPeerContext() {
        return DEFAULT_SPECMAN_ORB_ID;
    }


    public static ObjectID getRemoteBootstrapID(int nRemoteOrbID) {
        return OrbSender.makeBootStrapObjectID(nRemoteOrbID, BOOTSTRAP_ID);
    }


    // Services.
    public static void registerService(IOrbObject objectImpl,
                                        OrbInterfaceDescriptor iface, String strName) {
        // Before start there is no repository, so the registration is silently dropped.
        if (__srepository == null) return;
        __srepository.addService(strName, objectImpl, iface);
    }


    public static IOrbObject lookupService(OrbInterfaceDescriptor iface, String strName) {
        // Likewise, this returns null when called before start.
        if (__sfinderDefault == null) return null;
        return __sfinderDefault.findService(strName, iface);
    }

    private static boolean fSnorbStarted = false;
    // Static state.
    private static ServiceRepository __srepository;
    private static ServiceFinder __sfinderDefault;


    // Commands
    private static void initServiceRepository(int nOrbIdOfRemote) {
        __srepository = new ServiceRepository();
        __sfinderDefault = new ServiceFinder(nOrbIdOfRemote);
    }


    private static void bootstrapServiceRepository() {
        try {
            // A failure here is reported through Assert and not rethrown, so start carries on.
            OrbReceiver.publishBootstrapImpl(__srepository,
                                             sni_service_repository.DESCRIPTOR);
        }
        catch (OrbException ex) {
            Assert.assert__2(false, "Exception while registering bootstrap");
        }
    }
}
