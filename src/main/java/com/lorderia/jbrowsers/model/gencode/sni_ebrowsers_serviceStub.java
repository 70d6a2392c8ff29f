/*
 * Client-side proxy for the EBROWSERS service. Each method packs its arguments into a
 * ParamMarshaller, sends them with OrbSender.callRemote to the object named by the stored
 * ObjectID, and reads any result from the returned demarshaller. The name given to MethodID.create
 * must match a branch in sni_ebrowsers_serviceImplAdapter.acceptCall; otherwise the adapter throws
 * an OrbException for an unknown method.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_ebrowsers_serviceStub
    implements sni_ebrowsers_service
{

  protected sni_ebrowsers_serviceStub(ObjectID oid)
  {
    _oid = oid;

  }

  protected ObjectID getObjectID()
  {
    return _oid;
  }

  public String[] get_source(int type_id) throws OrbException
  {
    ParamMarshaller pm = new ParamMarshaller();
    pm.putInt(type_id);
    ParamDemarshaller dm =
        OrbSender.callRemote(_oid,
                             MethodID.create("get_source"),
                             pm);
    // done follows the last read in every method, including the void ones whose reply has nothing
    // to read.
    String[] _result_value
        = dm.getStringList();
    dm.done();

    return _result_value;
  }

  public void show_source(int type_id) throws OrbException
  {
    ParamMarshaller pm = new ParamMarshaller();
    pm.putInt(type_id);
    ParamDemarshaller dm =
        OrbSender.callRemote(_oid,
                             MethodID.create("show_source"),
                             pm);

    dm.done();
  }

  public void edit_source(int type_id) throws OrbException
  {
    ParamMarshaller pm = new ParamMarshaller();
    pm.putInt(type_id);
    ParamDemarshaller dm =
        OrbSender.callRemote(_oid,
                             MethodID.create("edit_source"),
                             pm);

    dm.done();
  }

  public void set_config_bool(String category,
                              String key, boolean value)
      throws OrbException
  {
    ParamMarshaller pm = new ParamMarshaller();
    // The order category, key, value is the order on the wire, and the adapter reads them back in
    // the same sequence.
    pm.putString(category);
    pm.putString(key);
    pm.putBool(value);
    ParamDemarshaller dm =
        OrbSender.callRemote(_oid,
                             MethodID.create("set_config_bool"),
                             pm);

    dm.done();
  }

  private ObjectID _oid;

}
