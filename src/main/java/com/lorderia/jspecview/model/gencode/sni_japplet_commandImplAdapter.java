/*
 * Server-side dispatcher that turns an incoming call on sni_japplet_command into a direct call on
 * the wrapped local object.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_japplet_commandImplAdapter implements IOrbImplAdapter
{
  private sni_japplet_command _ref;

  //! Constructor
  protected sni_japplet_commandImplAdapter(sni_japplet_command ref)
  {
    _ref = ref;
  }

  //! get reference
  public IOrbObject getReference()
  {
    return _ref;
  }

  //! Server dispatcher
  public ParamMarshaller acceptCall(
        MethodID methodID
      , ParamDemarshaller pin
    )
    throws OrbException
  {
    String s_command;

    ParamMarshaller pout;

    pout = new ParamMarshaller();

    // The name must match the string the stub passes to MethodID.create, and any other name raises
    // OrbException.
    if  (methodID.equals("command_from_japplet"))
    {
      s_command = pin.getString();
      // done is called after the last argument is read and before the command runs.
      pin.done();
      _ref.command_from_japplet(
          s_command
        );
    }
    else
      throw new OrbException(
          "Orb internal error: Accepted unknown method '"
        + methodID.toString() + "()'");

    // The method returns nothing, so the marshaller goes back empty.
    return pout;
  }
}
