/*
 * Starts the ORB receiver, then publishes one TypeWalkerImpl under the ITypeWalker descriptor and
 * keeps the returned ObjectID so callers can hand it out for remote use.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbReceiver;
import com.lorderia.utils.snorb.testgen.ITypeWalker;

public class WalkerServer
{
    /**
     * Set once by the constructor; getObjectID returns it unchanged.
     */
    private ObjectID _objid;

    public WalkerServer() throws OrbException
    {
        // Initialize the receiver before publishing anything.
        OrbReceiver.initialize(999);
        _objid = OrbReceiver.publishOrbObjectImpl(new TypeWalkerImpl(), ITypeWalker.DESCRIPTOR);
    }

    public ObjectID getObjectID()
    {
        return _objid;
    }

    public static void main(String[] args)
    {


    }

}
