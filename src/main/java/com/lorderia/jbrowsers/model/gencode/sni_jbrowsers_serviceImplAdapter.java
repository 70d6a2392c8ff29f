/*
 * Dispatches incoming JBROWSERS calls to the wrapped implementation. The only name accepted is
 * dummy, which reads no arguments and returns an empty reply; any other name raises OrbException.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jbrowsers_serviceImplAdapter
    implements IOrbImplAdapter
{

  protected sni_jbrowsers_serviceImplAdapter(sni_jbrowsers_service ref)
  {
    _ref = ref;

  }

  public IOrbObject getReference()
  {
    return _ref;

  }

  public ParamMarshaller acceptCall(MethodID method_id,
                                    ParamDemarshaller dm)
      throws OrbException
  {
    ParamMarshaller reply = new ParamMarshaller();

    // done is called with no reads before it, matching the stub, which sends an empty argument
    // list.
    if (method_id.equals("dummy")) {
      dm.done();
      _ref.dummy();

    } else {
      throw new OrbException("Orb internal error: "
                             +"Accepted unknown method '"
                             +method_id.toString()+"()'");

    }

    return reply;

  }

  private sni_jbrowsers_service _ref;

}
