/*
 * Client proxy that sends command_from_japplet, with its string argument, to the remote object
 * named by its ObjectID.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_japplet_commandStub
  implements sni_japplet_command
{
  private ObjectID _oid;

  //! Constructor
  protected sni_japplet_commandStub(ObjectID oid)
  {
    _oid = oid;
  }

  protected ObjectID getObjectID()
  {
    return _oid;
  }

  //!command_from_japplet() client stub
  public void command_from_japplet(
    String
    p_s_command
  )
    throws OrbException
  {
    ParamMarshaller pout;

    pout = new ParamMarshaller();

    pout.putString(p_s_command);

    // Sent with notifyRemote, and no reply is read, unlike the service stub's calls through
    // callRemote.
    OrbSender.notifyRemote(
        _oid
      , MethodID.create("command_from_japplet")
      , pout);
  }
}
