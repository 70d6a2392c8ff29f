package com.lorderia.icover.model;

import com.lorderia.icover.request.data.IdData;
import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

/**
 * The Id class is used to convert back and forth
 * between the Id and IdData classes.*/
public class Id implements IDebugMode 
 {
  /**
   * Factor to convert a composite Id to a single Id.*/
  public final static int HASH_FACTOR = 1000;

  /**
   * Returns the root id.*/
  public static Id getRootId()
   {
    IdData iddata = new IdData();
    iddata.nId = 0;
    return new Id(iddata);
   }

  /**
   * The data behind the Id.*/
  private IdData _arOfIddata[];

  /**
   * Constructs a new Id.
   * @param iddata The IdData used to fill the Id. */
  protected Id(IdData iddata)
   {
    _arOfIddata = new IdData[]{iddata};
   }

  protected Id(IdData[] arOfIddata)
   {
    // The array is stored as given, not copied, so later changes by the caller show through.
    _arOfIddata = arOfIddata;
   }

  /**
   * Constructs a new Id.
   * @param idpathdata The Id object is created with the last Id from the IdPathData. */
  protected Id(IdPathData idpathdata)
   {
    // Only the last int of the path is kept. An empty path throws ArrayIndexOutOfBoundsException.
    int[] ar = idpathdata.toArrayOfInt();
    IdData iddata = new IdData();
    iddata.nId = ar[ar.length - 1];
    _arOfIddata = new IdData[]{iddata};
   }

  protected Id(int nId)
   {
    IdData iddata = new IdData();
    iddata.nId = nId; 
    _arOfIddata = new IdData[]{iddata};
   }

 /**
  * Returns true if id is the root.*/
  public boolean isRootId() {
    // root Id is [0]
    if (_arOfIddata.length != 1)
      return false;
    // Root is exactly one component with nId 0. The value [0,0] is not root.
    if (_arOfIddata[0].nId != 0)
      return false;
    return true;
  }
 
  /**
   * Constructs a new Id out of the parent and child Id's.
   * @param parent The parent Id.
   * @param child The child Id to be merged in. */
  protected Id(Id parent,Id child)
   {
    SnVector snvec = new SnVector(parent._arOfIddata);
    snvec.addElement(child._arOfIddata);
    // The IdData class is resolved by name on first use and cached in idDataClass. The result
    // holds the parent's entries followed by the child's.
    _arOfIddata = (IdData[]) snvec.toArray(idDataClass!=null?idDataClass:
                                           (idDataClass=classForName("com.lorderia.icover.request.data.IdData")));
   }

  /**
   * Calculates and returns the intValue representation of the Id.*/
  public int intValue()
   { 
    if (_arOfIddata.length == 1)
      return _arOfIddata[0].nId;
    else
     {
      // Each component is shifted by HASH_FACTOR, so [1,2,3] gives ((0*1000+1)*1000+2)*1000+3 =
      // 1002003. Components are assumed below 1000; otherwise distinct ids can give the same
      // value, and four or more components can overflow int.
      int n = 0;
      for (int i = 0; i < _arOfIddata.length; i++)
       n = n * HASH_FACTOR + _arOfIddata[i].nId;
      return n;
     }
   }
  
  
  /**
  * Converts the Id to an array of int.*/
  public int[] toArrayOfInt()
   {
    int ar[] = new int[_arOfIddata.length];
    for (int i = 0; i < _arOfIddata.length; i++)
     ar[i] = _arOfIddata[i].nId;
    return ar;
   }

  /**
   * Overrides Object.toString.
   * @return String [1,2,3] for nId's 1,2,3.*/
  public String toString()
   {
    StringBuffer sbuf = new StringBuffer();
    sbuf.append("[");
    for (int i = 0; i < _arOfIddata.length; i++)
     {
      sbuf.append(_arOfIddata[i].nId);
      if (i < _arOfIddata.length - 1)
       sbuf.append(",");
     }
    sbuf.append("]"); 
    return sbuf.toString();
   }

  //Cached IdData class used when converting the merged vector to an array
  static Class idDataClass;

  public boolean equals(Object object)
   {
    if (object instanceof Id)
     {
      if ((((Id) object))._arOfIddata.length != _arOfIddata.length)
       return false;
      for (int i = 0; i < _arOfIddata.length; i ++)
        if ((((Id) object))._arOfIddata[i].nId != _arOfIddata[i].nId)
          return false;
      return true;
     }
    else
    if (object instanceof Number)
     {
      // A Number is compared against intValue(), so the Id [1,2] equals the Integer 1002.
      if (((Number) object).intValue()!= intValue())
        return false;
      return true;
     }
    else
      return super.equals(object);
   }

 /**
  * @return boolean if the object is valid 
  * used for debugging purposes.*/  
  private boolean iAmValid()
  {
    if (_arOfIddata == null)
    { return false; }

    if (_arOfIddata.length <= 0)
    { return false; }

    return(true);
  }

  public boolean isValid()
  { return(iAmValid()); }

  static Class classForName(String s)
   {
    try
     {
      return Class.forName(s);
     }
    catch (ClassNotFoundException ce)
     {
      // Turns the checked exception into an Error so callers need not declare it.
      throw new NoClassDefFoundError(ce.getMessage());
     }
   }
 }
