/*
 * Identifies an orb object by a home orb number and an object number, both -1 until set. It packs
 * as two ints, home orb first, and unpacks in the same order. equals, compare and hashCode all
 * work on these two values. Any ID whose home orb is -1 counts as null, and INVALID_ID is such an
 * unset instance, so isInvalid reduces to the same home-orb test.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public class ObjectID implements IOrbPackable, IDebugMode, Cloneable
{
  /**
   * Built with the no-arg constructor, so both of its fields hold -1.
   */
  public static final ObjectID INVALID_ID = new ObjectID();
  private static int UNDEFINED_ID = -1;
  
  public int pack(IDataOutputStream sout) throws IOException
  {
    sout.snWriteInt(_nHomeOrb);
    sout.snWriteInt(_nID);
    return 0;
  }

  public int unpack(IDataInputStream sin) throws EOFException, IOException
  {
    _nHomeOrb = sin.snReadInt();
    _nID = sin.snReadInt();
    return 0;
  }

  public boolean isNull()
  {
    // Only the home orb is checked: an ID with home -1 and object number 5 is null all the same.
    return (_nHomeOrb != UNDEFINED_ID) ? false : true;
  }

  public int getOrbIdentifier()
  {
    return _nHomeOrb;
  }

  public int getObjectIdentifier()
  {
    return _nID;
  }

  public boolean compare(ObjectID objid)
  {
    // Two null IDs match even when their object numbers differ, for example (-1,5) and (-1,7).
    if (this.isNull() && objid.isNull())
    {
      return true;
    }
    if (!(objid instanceof ObjectID))
    {
      return false;
    }
    ObjectID other = objid;
    if ((this._nHomeOrb == other._nHomeOrb) &&
        (this._nID == other._nID))
    {
      return true;
    }

    return false;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof ObjectID))
    {
      return false;
    }

    return compare((ObjectID)obj);
  }

  protected Object clone()
  {
    return new ObjectID(_nHomeOrb, _nID);
  }

  protected void setInvalid()
  {
    _nHomeOrb = INVALID_ID._nHomeOrb;
    _nID = INVALID_ID._nID;
  }

  public boolean isInvalid()
  {
    // Through compare's null rule, any ID with home orb -1 counts as invalid, whatever its object
    // number.
    return compare(INVALID_ID);
  }

  public String toString()
  {
    return "OBJECTID:" + _nHomeOrb + ":" + _nID;
  }

  public int hashCode()
  {
    // Example: home orb 2 and object 11 give (11 << 8) + 2 = 2818.
    return (_nID << 8) + _nHomeOrb;
  }

  public ObjectID()
  {
  }

  public ObjectID(int nHomeOrb, int nID)
  {
    _nHomeOrb = nHomeOrb;
    _nID = nID;
  }

  /**
   * Field initializers run before either constructor body, so new ObjectID() leaves both values at
   * -1.
   */
  protected int _nHomeOrb = UNDEFINED_ID;
  protected int _nID = UNDEFINED_ID;
}
