/*
 * Takes incoming calls for the EBROWSERS interface and forwards them to a local implementation.
 * acceptCall matches the method name, reads the arguments from the demarshaller in the order the
 * stub wrote them, and then calls the wrapped object.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_ebrowsers_serviceImplAdapter
    implements IOrbImplAdapter
{

  protected sni_ebrowsers_serviceImplAdapter(sni_ebrowsers_service ref)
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
    // A new, empty reply is made for each call. Only get_source writes into it, so show_source,
    // edit_source and set_config_bool send back an empty reply.
    ParamMarshaller reply = new ParamMarshaller();
    int type_id;
    boolean value;

    if (method_id.equals("get_source")) {
      type_id = dm.getInt();
      dm.done();
      reply.putStringList(_ref.get_source(type_id));

    } else if (method_id.equals("show_source")) {
      type_id = dm.getInt();
      dm.done();
      _ref.show_source(type_id);

    } else if (method_id.equals("edit_source")) {
      type_id = dm.getInt();
      dm.done();
      _ref.edit_source(type_id);

    } else if (method_id.equals("set_config_bool")) {
      // Reads category, key and value in exactly the order sni_ebrowsers_serviceStub puts them.
      // Changing the order on only one side would misread the arguments.
      String category = dm.getString();
      String key = dm.getString();
      value = dm.getBool();
      dm.done();
      _ref.set_config_bool(category,key,value);

    } else {
      throw new OrbException("Orb internal error: "
                             +"Accepted unknown method '"
                             +method_id.toString()+"()'");

    }

    return reply;

  }

  private sni_ebrowsers_service _ref;

}
