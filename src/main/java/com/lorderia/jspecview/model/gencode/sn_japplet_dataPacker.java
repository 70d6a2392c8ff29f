/*
 * Turns one sn_japplet_data into stream values and back: an int followed by two strings, in the
 * order port, host name, host address.
 */
package com.lorderia.jspecview.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_japplet_dataPacker implements IOrbDataPacker
{
  public IOrbObject getInner() { return _data; }
  private sn_japplet_data _data;

  //! Nil constructor
  public sn_japplet_dataPacker()
  {
  }

  //! Data pointer constructor
  protected sn_japplet_dataPacker(sn_japplet_data data)
  {
    _data = data;
  }

  //! pack
  public int pack(IDataOutputStream stream) throws IOException
  {
    // pack and unpack must keep the same field order, or a reader would take the host name for the
    // port. pack needs a packer built around data, because with the nil constructor _data stays
    // null until unpack runs.
    stream.snWriteInt(_data.p_n_port);
    stream.snWriteString(_data.p_s_host_name);
    stream.snWriteString(_data.p_s_host_address);

    return 0;
  }

  //! unpack
  public int unpack(IDataInputStream stream) throws EOFException
                                                  , IOException
  {
    // unpack always builds a fresh instance, so a packer made with the nil constructor ends up
    // holding the decoded data that getInner returns.
    _data = new sn_japplet_data();
    _data.p_n_port = stream.snReadInt();
    _data.p_s_host_name = stream.snReadString();
    _data.p_s_host_address = stream.snReadString();

    return 0;
  }

  //! is it null?
  public boolean isNull()
  {
    return false;
  }
}
