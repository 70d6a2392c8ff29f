/*
 * Client proxy for sni_japplet_service. Each method marshals its one argument, calls the remote
 * object by ObjectID with callRemote, and reads the reply.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_japplet_serviceStub
  implements sni_japplet_service
{
  private ObjectID _oid;

  //! Constructor
  protected sni_japplet_serviceStub(ObjectID oid)
  {
    _oid = oid;
  }

  protected ObjectID getObjectID()
  {
    return _oid;
  }

  //!runServer() client stub
  public sn_japplet_data runServer(
    int
    p_n_port
  )
    throws OrbException
  {
    ParamMarshaller pout;
    ParamDemarshaller pin;
    sn_japplet_data _result;

    pout = new ParamMarshaller();

    // Arguments are written in the order the adapter reads them: one int for runServer and one
    // boolean for debug.
    pout.putInt(p_n_port);

    pin =
      OrbSender.callRemote(
          _oid
        , MethodID.create("runServer")
        , pout);

    // Decoded with the same descriptor the adapter used to pack it, and done is called after the
    // last read.
    _result =
      (sn_japplet_data)pin.getData(sn_japplet_data.DESCRIPTOR);
    pin.done();
    return _result;
  }

  //!debug() client stub
  public void debug(
    boolean
    p_b_onoff
  )
    throws OrbException
  {
    ParamMarshaller pout;

    pout = new ParamMarshaller();

    pout.putBool(p_b_onoff);

    // debug has no result, so the reply is closed at once with done.
    OrbSender.callRemote(
        _oid
      , MethodID.create("debug")
      , pout).done();
  }
}
