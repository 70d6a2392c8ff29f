package com.lorderia.icover.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

/** ORB-Interface Type definition -- do not edit manually */
public class sn_jcvr_externalPacker implements IOrbDataPacker {
  /** ORB-Interface Type definition -- do not edit manually */
  private sn_jcvr_external _data;

  /** ORB-Interface Type definition -- do not edit manually */
  protected  sn_jcvr_externalPacker(sn_jcvr_external in_data) {
    _data = in_data;
  }

  /** ORB-Interface Type definition -- do not edit manually */
  public  sn_jcvr_externalPacker(){}

  public IOrbObject getInner() {
    return _data;
  }

  public int pack(IDataOutputStream packer) throws IOException {
    com.lorderia.utils.snorb.DataHelper.writeDataList(packer, _data.lst_external_coverage, com.lorderia.icover.model.gencode.sn_jcvr_external_properties.DESCRIPTOR);
    return 0;
  }

  public int unpack(IDataInputStream packer) throws EOFException, IOException {
    _data = new com.lorderia.icover.model.gencode.sn_jcvr_external();
    _data.lst_external_coverage = (com.lorderia.icover.model.gencode.sn_jcvr_external_properties[]) com.lorderia.utils.snorb.DataHelper.readDataList(packer, com.lorderia.icover.model.gencode.sn_jcvr_external_properties.DESCRIPTOR);
    return 0;
  }

  /** ORB-Interface Type definition -- do not edit manually */
  public boolean isNull() {
    return false;
  }
}
