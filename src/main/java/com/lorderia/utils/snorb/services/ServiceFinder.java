/*
 * Resolves a registered service name to a stub for a chosen interface. On the first findService
 * call it creates a stub to the remote sni_service_repository at the bootstrap id of the orb given
 * to the constructor, and it keeps that stub for every later call. It then asks that stub to look
 * the name up. The returned orb and object numbers become a bootstrap object id, which
 * OrbObjectHelper wraps for the caller's descriptor.
 */
package com.lorderia.utils.snorb.services;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;
import com.lorderia.utils.snorb.OrbObjectHelper;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.Snorb;

public class ServiceFinder implements IDebugMode {
    private int                    _nOrbId;
    private sni_service_repository _isrRemote;

    public ServiceFinder(int nOrbId) {
        _nOrbId = nOrbId;
    }

    /**
     * Returns null both when the name is not registered and when the remote lookup throws
     * OrbException, so callers cannot tell the two apart.
     */
    public IOrbObject findService(String sRegisterName, OrbInterfaceDescriptor ifd) {
        initRemoteServiceRepository();
        try {
            sn_object_id_data snod = _isrRemote.lookup(sRegisterName);
            if (snod != null) {
                // got it
                return makeStub(snod, ifd);
            }
        } catch (OrbException oe) { // ignore
        }
        return null; // unable to find
    }

    private void initRemoteServiceRepository() {
        if (_isrRemote != null) {
            return; // already initialized
        }
        _isrRemote =
                (sni_service_repository)
                        OrbSender.getOrbObjectStub(
                                Snorb.getRemoteBootstrapID(_nOrbId),
                                sni_service_repository.DESCRIPTOR);
    }

    private IOrbObject makeStub(sn_object_id_data snod, OrbInterfaceDescriptor ifd) {
        return OrbObjectHelper.getOrbObject(OrbSender.makeBootStrapObjectID(snod.n_orbid,
                                                                            snod.n_objid),
                                            ifd);
    }
}
