/*
 * Keeps an in-memory table from names to ObjectIDs and answers lookup requests from it, as the
 * serving implementation of sni_service_repository. A service is registered either directly by
 * ObjectID or by an orb object whose id OrbObjectHelper derives for the given descriptor.
 */
package com.lorderia.utils.snorb.services;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;
import com.lorderia.utils.snorb.OrbObjectHelper;

import java.util.Hashtable;

public class ServiceRepository implements sni_service_repository, IDebugMode {
    public void addService(String sRegisterName, ObjectID oid) {
        putHash(sRegisterName, oid);
    }

    /**
     * If deriving the id throws OrbException, the error is only printed and nothing is registered.
     */
    public void addService(String sRegisterName, IOrbObject ao, OrbInterfaceDescriptor ifd) {
        try {
            addService(sRegisterName, OrbObjectHelper.getObjectID(ao, ifd));
        } catch (OrbException oe) {
            Assert.print("OrbException while adding service " + oe);
        }
    }

    /**
     * Copies the stored id's orb and object numbers into a new carrier; an unknown name gives
     * null.
     */
    public sn_object_id_data lookup(String s_name_in) {
        ObjectID oid = this.getHash(s_name_in);
        if (oid != null) {
            // Yup, found it.
            sn_object_id_data obj_id_data = new sn_object_id_data();
            obj_id_data.n_objid = oid.getObjectIdentifier();
            obj_id_data.n_orbid = oid.getOrbIdentifier();
            return obj_id_data;
        }
        return null;
    }

    /**
     * Registering a name again replaces its earlier id; Hashtable rejects a null name or id with
     * NullPointerException.
     */
    private Hashtable _hashKeyToID = new Hashtable();

    private void putHash(String sRegisterName, ObjectID oid) {
        _hashKeyToID.put(sRegisterName, oid);
    }

    private ObjectID getHash(String key) {
        return (ObjectID) _hashKeyToID.get(key);
    }
}
