/*
 * Moves orb data values through the streams by means of descriptor-made wrappers. On write, the
 * descriptor wraps each user object in a packer and the stream writes the packers. On read, the
 * stream is given the descriptor's unpacker class, and the inner object is taken from each packer
 * it returns. The list variants do the same for each element and pass the whole array to the
 * stream in one call. The descriptor must therefore supply makePacker, getUnpackerClass and
 * createArray so that they match one another.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public class DataHelper implements IDebugMode
{
  /**
   * Write obj to the stream according to odType
   */
  public static void writeData(IDataOutputStream out, IOrbObject userObj,
                               OrbDataDescriptor odType) throws IOException
  {
    // The stream writes the packer, not the user object, so the descriptor decides the wire form.
    out.snWriteObject(odType.makePacker(userObj));
  }

  /**
   * Write obj to the stream according to odType
   */
  public static void writeDataList(IDataOutputStream out, IOrbObject[] userObjList,
                                   OrbDataDescriptor odType) throws IOException
  {
    // One packer per input element, in the same order and with the same length.
    IOrbPackable[] list = new IOrbPackable[userObjList.length];
    for (int i=0; i<userObjList.length; i++)
    {
      list[i] = odType.makePacker(userObjList[i]);
    }
    out.snWriteArrOfObject(list);
  }

  /**
   * Read object off the stream according to odType
   */
  public static IOrbObject readData(IDataInputStream in,
                                    OrbDataDescriptor odType) throws EOFException, IOException
  {
    // The stream builds an object of the descriptor's unpacker class, and that class must
    // implement IOrbDataPacker for this cast to hold; a null from the stream is returned as null.
    IOrbDataPacker packer = (IOrbDataPacker)in.snReadObject(odType.getUnpackerClass());
    if (packer == null)
    {
      return null;
    }
    return packer.getInner();
  }

  /**
   * Read object off the stream according to odType
   */
  public static IOrbObject[] readDataList(IDataInputStream in,
                                          OrbDataDescriptor odType) throws EOFException, IOException
  {
    IOrbDataPacker[] packers = (IOrbDataPacker[])in.snReadArrOfObject(odType.getUnpackerClass());
    // createArray gives an array of the descriptor's own element type, sized to the packers read,
    // so three packers yield three unwrapped objects in the same order.
    IOrbObject[] ret = odType.createArray(packers.length);
    for (int i=0; i<ret.length; i++)
    {
      ret[i] = packers[i].getInner();
    }
    return ret;
  }
}
