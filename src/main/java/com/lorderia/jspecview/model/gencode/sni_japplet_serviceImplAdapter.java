/*
 * Server-side dispatcher for sni_japplet_service. It reads the arguments for runServer or debug
 * from the demarshaller, calls the wrapped object and marshals any result into the reply.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_japplet_serviceImplAdapter implements IOrbImplAdapter
{
  private sni_japplet_service _ref;

  //! Constructor
  protected sni_japplet_serviceImplAdapter(sni_japplet_service ref)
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
    int n_port;
    sn_japplet_data _result;
    boolean b_onoff;

    ParamMarshaller pout;

    pout = new ParamMarshaller();

    // Method names must match the strings the stub passes to MethodID.create, and an unknown name
    // raises OrbException.
    if  (methodID.equals("runServer"))
    {
      n_port = pin.getInt();
      pin.done();
      _result =
        _ref.runServer(
          n_port
        );
      // The result is packed through sn_japplet_data's descriptor, and the stub reads it back with
      // that same descriptor.
      pout.putData(_result, sn_japplet_data.DESCRIPTOR);
    }
    else if  (methodID.equals("debug"))
    {
      b_onoff = pin.getBool();
      pin.done();
      // debug returns nothing, so its reply marshaller stays empty.
      _ref.debug(
          b_onoff
        );
    }
    else
      throw new OrbException(
          "Orb internal error: Accepted unknown method '"
        + methodID.toString() + "()'");

    return pout;
  }
}
