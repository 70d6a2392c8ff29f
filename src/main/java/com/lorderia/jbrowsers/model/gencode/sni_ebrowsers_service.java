/*
 * Declares the remote interface of the EBROWSERS service. Three calls take an integer type id to
 * get, show or edit source, and one sets a boolean entry under a category and key; every call may
 * throw OrbException.
 */
package com.lorderia.jbrowsers.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_ebrowsers_service
    extends IOrbObject
{
  public final static OrbInterfaceDescriptor DESCRIPTOR =
      new sni_ebrowsers_serviceDescriptor();

  String[] get_source(int type_id) throws OrbException;

  void show_source(int type_id) throws OrbException;

  void edit_source(int type_id) throws OrbException;

  void set_config_bool(String category, String key, boolean value)
      throws OrbException;

}
