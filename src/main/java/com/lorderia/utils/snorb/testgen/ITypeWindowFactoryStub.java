/*
 * Forwards openTypeWindow to the remote object named by _oid by sending the name, then closes the
 * reply, which carries no value.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamMarshaller;

class ITypeWindowFactoryStub implements ITypeWindowFactory
{
    private ObjectID _oid;

    protected ITypeWindowFactoryStub(ObjectID oid)
    {
        _oid = oid;
    }

    protected ObjectID getObjectID()
    {
        return _oid;
    }

    public void openTypeWindow(String name) throws OrbException
    {

        ParamMarshaller mar = new ParamMarshaller();
        mar.putString(name);
        // The reply has no value to read, so done() is called on it directly.
        OrbSender.callRemote(_oid, MethodID.create("openTypeWindow"), mar).done();
    }

}
