/*
 * Sends calls and notifications to objects in other orbs and hands out stubs that stand for those
 * objects. The static methods forward to one instance that is created when the class loads, so,
 * unlike OrbReceiver, there is no initialize step to call first. A call wraps the target ObjectID,
 * MethodID and marshalled parameters in a GeneralOutRequest and returns the reply as a
 * ParamDemarshaller. A notification is sent without waiting for a reply. Creating, recognising and
 * disposing of stubs is delegated to a StubFactory.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.message.AbsBasicOutNotification;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.api.GeneralOutNotification;
import com.lorderia.utils.snorb.api.GeneralOutRequest;

import java.io.IOException;

public class OrbSender implements IDebugMode {

    public static boolean USE_STUB;

    /**
     * Returns the reply parameters, which must be read in the order the callee wrote them; for an
     * invalid ObjectID it returns null instead (see internalCallRemote).
     */
    public static ParamDemarshaller callRemote(ObjectID objectID,
                                               MethodID methodID,
                                               ParamMarshaller params)
            throws OrbException {
        return __INSTANCE.internalCallRemote(objectID, methodID, params);
    }


    /**
     * One-way send: nothing is returned and a send failure is only printed, so the caller cannot
     * tell whether the notification arrived.
     */
    public static void notifyRemote(ObjectID objectID,
                                    MethodID methodID,
                                    ParamMarshaller pars) {
        __INSTANCE.internalNotifyRemote(objectID, methodID, pars);
    }


    public static IOrbObject getOrbObjectStub(ObjectID objectID,
                                              OrbInterfaceDescriptor desc) {
        return __INSTANCE.internalGetOrbObjectStub(objectID, desc);
    }


    public static boolean isOrbObjectStub(IOrbObject object) {
        return __INSTANCE.internalIsOrbObjectStub(object);
    }


    public static OrbInterfaceDescriptor getStubDescriptor(IOrbObject object) {
        return __INSTANCE.internalGetStubDescriptor(object);
    }


    /**
     * Builds the ID of the bootstrap object in a given orb; Snorb passes index BOOTSTRAP_ID, so
     * orb 7 gives ObjectID(7, 0).
     */
    public static ObjectID makeBootStrapObjectID(int nOrbId, int nIndex) {
        return new ObjectID(nOrbId, nIndex);
    }

    // Instance variables

    protected static OrbSender __INSTANCE = new OrbSender();

    protected StubFactory _factory;

    // Constructor methods

    protected OrbSender() {
        _factory = new StubFactory();
    }


    // Methods

    protected IOrbObject internalGetOrbObjectStub(ObjectID objectID,
                                                  OrbInterfaceDescriptor desc) {
        IOrbObject o = _factory.getStub(objectID, desc);
        return o;
    }


    protected boolean internalIsOrbObjectStub(IOrbObject object) {
        boolean ret = _factory.isStub(object);
        return ret;
    }


    protected OrbInterfaceDescriptor internalGetStubDescriptor(IOrbObject object) {
        OrbInterfaceDescriptor desc = _factory.findDescriptor(object);
        return desc;
    }

    /**
     * @throws OrbException if sending the request fails.
     * @return null if objectID is invalid.
     */
    protected ParamDemarshaller internalCallRemote(ObjectID objectID,
                                                   MethodID methodID,
                                                   ParamMarshaller params)
            throws OrbException {
        // An invalid ID stops here before any request is built, so the caller gets null rather
        // than an exception.
        if (objectID.isInvalid()) {
            return null;
        }
        Object o = null;
        GeneralOutRequest req = new GeneralOutRequest(objectID, methodID, params);
        try {
            // Both transport failures are printed and rethrown as OrbException carrying the
            // original text, so callers only have to handle OrbException.
            o = req.getReturnedParams();
        }
        catch (IOException ex) {
            Assert.print("IO Exception during send " + ex);
            throw new OrbException(ex.toString());
        }
        catch (SnErrorException ex) {
            Assert.print("Error Exception during send" + ex);
            throw new OrbException(ex.getMessage());
        }
        if (o == null)      // the callee failed: its reply carries no parameters
            throw new OrbException("Remote call failed: " + methodID);
        return (ParamDemarshaller) o;
    }


    protected void internalNotifyRemote(ObjectID objectID,
                                        MethodID methodID,
                                        ParamMarshaller params) {
        // As with calls, an invalid ID sends nothing.
        if (objectID.isInvalid()) {
            return;
        }
        AbsBasicOutNotification notification = new GeneralOutNotification(objectID, methodID, params);
        try {
            notification.sendNotification();
        }
        catch (IOException ex) {
            // An IOException is swallowed after printing; other exceptions from sending are not
            // caught here.
            Assert.print("IO Exception during send " + ex);
        }
    }


    /**
     * Hands the stub back to the factory; getDisposedList then reports the IDs of disposed stubs
     * as the factory keeps them.
     */
    protected void disposeStub(IOrbObject object) {
        _factory.disposeStub(object);
    }


    protected ObjectID[] getDisposedList() {
        return _factory.getDisposedList();
    }
}
