/*
 * Client-side proxy for JBROWSERS. It sends the no-argument dummy call to the remote object named
 * by the ObjectID given at construction, then ends reading of the reply with done.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jbrowsers_serviceStub
    implements sni_jbrowsers_service
{

  protected sni_jbrowsers_serviceStub(ObjectID oid)
  {
    _oid = oid;

  }

  protected ObjectID getObjectID()
  {
    return _oid;
  }

  public void dummy() throws OrbException
  {
    ParamMarshaller pm = new ParamMarshaller();
    ParamDemarshaller dm =
        OrbSender.callRemote(_oid,
                             MethodID.create("dummy"),
                             pm);

    dm.done();
  }

  private ObjectID _oid;

}
