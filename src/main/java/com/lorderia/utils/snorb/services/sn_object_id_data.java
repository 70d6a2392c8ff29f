/*
 * Carries the two numbers that identify a remote object, its orb id and object id, along with the
 * descriptor used to marshal it.
 */
package com.lorderia.utils.snorb.services;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

public class sn_object_id_data implements IOrbObject {

    public static final OrbDataDescriptor DESCRIPTOR = new sn_object_id_dataDescriptor();

    // Data members...
    public int n_orbid;
    public int n_objid;

}
