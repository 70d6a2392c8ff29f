package com.lorderia.icover.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

/** ORB-Interface Type definition -- do not edit manually */
public class sn_jcvr_external_propertiesPacker implements IOrbDataPacker {
  /** ORB-Interface Type definition -- do not edit manually */
  private sn_jcvr_external_properties _data;

  /** ORB-Interface Type definition -- do not edit manually */
  protected  sn_jcvr_external_propertiesPacker(sn_jcvr_external_properties in_data) {
    _data = in_data;
  }

  /** ORB-Interface Type definition -- do not edit manually */
  public  sn_jcvr_external_propertiesPacker(){}

  public IOrbObject getInner() {
    return _data;
  }

  public int pack(IDataOutputStream packer) throws IOException {
    packer.snWriteInt(_data.id);
    packer.snWriteString(_data.name);
    packer.snWriteString(_data.short_description);
    packer.snWriteString(_data.detailed_description);
    return 0;
  }

  public int unpack(IDataInputStream packer) throws EOFException, IOException {
    _data = new com.lorderia.icover.model.gencode.sn_jcvr_external_properties();
    _data.id = packer.snReadInt();
    _data.name = packer.snReadString();
    _data.short_description = packer.snReadString();
    _data.detailed_description = packer.snReadString();
    return 0;
  }

  /** ORB-Interface Type definition -- do not edit manually */
  public boolean isNull() {
    return false;
  }
}
