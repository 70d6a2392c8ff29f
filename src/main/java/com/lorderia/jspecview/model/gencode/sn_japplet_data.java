/*
 * Holds the port, host name and host address that runServer returns. The descriptor set once at
 * class load is what lets the ORB pack this type, unpack it and create arrays of it.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbDataDescriptor;

//! japplet service result data
public class sn_japplet_data implements IOrbObject
{
  public static final OrbDataDescriptor DESCRIPTOR;
  public int       p_n_port;
  public String    p_s_host_name;
  public String    p_s_host_address;

  // Constructors
  public sn_japplet_data()
  {
  }

  public sn_japplet_data(
        int
        p_n_port
      , String
        p_s_host_name
      , String
        p_s_host_address
      )
  {
    this.p_n_port = p_n_port;
    this.p_s_host_name = p_s_host_name;
    this.p_s_host_address = p_s_host_address;
  }

  static
  {
    DESCRIPTOR = new sn_japplet_dataDescriptor();
  }
}
