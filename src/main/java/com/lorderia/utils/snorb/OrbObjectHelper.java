/*
 * Converts between orb objects and the ObjectIDs that stand for them on a stream. To write, it
 * looks up an ID: a stub known to OrbSender gives its own ID. Any other object is published
 * through OrbReceiver, and when a sink peer context is set, a reference is counted for that peer.
 * To read, each ID becomes a local implementation when OrbReceiver reports it as local, or a stub
 * from OrbSender otherwise. An OrbException during ID lookup reaches stream callers as an
 * IOException. The ObjectID class is resolved by name once and kept in a static field.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public class OrbObjectHelper implements IDebugMode
{
  /**
   * Shared by every call; receives an addReference for each publish made while a sink peer context
   * is set.
   */
  protected static ReferenceCounter __refCount = new ReferenceCounter();

  public static IOrbObject getOrbObject(ObjectID userObjID, 
                                        OrbInterfaceDescriptor iDescriptor)
  {
    // The descriptor matters only on the remote branch, where it shapes the stub; local IDs map
    // straight to the published implementation.
    return OrbReceiver.isLocal(userObjID) ?
            OrbReceiver.lookupOrbObjectImpl(userObjID) :
            OrbSender.getOrbObjectStub(userObjID, iDescriptor);
  }
  
  public static ObjectID getObjectID(IOrbObject userObj, 
                                     OrbInterfaceDescriptor iDescriptor) throws OrbException
  {
    return internalGetObjectID(userObj, iDescriptor, false);
  }
  
  private static ObjectID internalGetObjectID(IOrbObject userObj, 
                                              OrbInterfaceDescriptor iDescriptor,
                                              boolean bReference) throws OrbException
  {
    // It might seem strange to check this first, but the userObj
    // might already be located on the orb that will be sending the ret 
    // value.
    OrbInterfaceDescriptor idesc = OrbSender.getStubDescriptor(userObj);
    // A stub already carries its remote ID, so it is neither republished nor reference-counted.
    if (idesc != null)
    {
      return idesc.getStubObjectID(userObj);
    }
    // Publishes the object as a local implementation and gets the ID it is known by here.
    ObjectID oid = OrbReceiver.publishOrbObjectImpl(userObj, iDescriptor);
    int nPeerContext = Snorb.getSinkPeerContext();
    if (nPeerContext != -1) // else do nothing since there is no sink anyway.
    {
      __refCount.addReference(oid, nPeerContext);
    }
    return oid;
  } 
  
  public static void writeOrbObject(IDataOutputStream out, IOrbObject so, OrbInterfaceDescriptor otype)
    throws IOException
  {
    try
    {
      out.snWriteObject(getObjectID(so, otype));
    }
    catch (OrbException e)
    {
      // The OrbException's message is not passed on; callers see a bare IOException.
      throw new IOException();
    }
  }
  public static void writeOrbObjectList(IDataOutputStream out, IOrbObject[] sndata, OrbInterfaceDescriptor otype) 
    throws IOException
  {
    try
    {
      // Every ID is computed before anything is written, so a failure writes nothing for the list,
      // though earlier elements are already published and counted.
      ObjectID[] oids = new ObjectID[sndata.length];
      for (int i=0; i<sndata.length; i++)
      {
        oids[i] = getObjectID(sndata[i], otype);
      }
      out.snWriteArrOfObject(oids);
    }
    catch (OrbException e)
    {
      throw new IOException();
    }
  }
  
  public static IOrbObject readOrbObject(IDataInputStream in, OrbInterfaceDescriptor otype) 
    throws EOFException, IOException
  {
    // The ObjectID class is looked up on first use and cached in objectIdClass; a null read
    // returns null without any lookup.
    ObjectID oid = (ObjectID)in.snReadObject(objectIdClass != null ? objectIdClass : (objectIdClass = classForName("com.lorderia.utils.snorb.ObjectID")));
    return oid == null ? null : getOrbObject(oid, otype);
  }
  public static IOrbObject[] readOrbObjectList(IDataInputStream in, OrbInterfaceDescriptor otype) 
    throws EOFException, IOException
  {
    ObjectID[] oids = (ObjectID[])in.snReadArrOfObject(objectIdClass != null ? objectIdClass : (objectIdClass = classForName("com.lorderia.utils.snorb.ObjectID")));
    // The array takes its element type from the interface descriptor, and each ID is resolved in
    // order into the same index.
    IOrbObject[] ret = otype.createArray(oids.length);
    for (int i=0; i<oids.length; i++)
    {
      ret[i] = getOrbObject(oids[i], otype);
    }
    return ret;
  }

  /**
   * Lazily looked-up ObjectID class.
   */
  static Class objectIdClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the read methods need
   * not declare ClassNotFoundException.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
