package com.lorderia.icover.model;

import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

/**
 * IdPath class is a vector of Id's,
 * It converts back and forth between IdPathData and the vector of Id's.*/
public class IdPath implements IDebugMode
 {
  /**
   * @returns IdPath with root only. Root = [0].*/
  public static IdPath getIdPathRoot()
   {
    return new IdPath(Id.getRootId());
   }

  /**
   * Data is a vector of Id's.*/
  private SnVector _vecOfId = new SnVector();

  /**
   * Constructs an empty IdPath.*/
  protected IdPath()
   {
    super();
   }

  /**
   * Constructor to construct an IdPath.
   * @param id The id to start the IdPath with.*/
  protected IdPath(Id id)
   {
    _vecOfId.addElement(id);
   }

  protected IdPath(Id[] ar)
   {
    _vecOfId.addElement(ar);
   }


  /**
   * Constructs an IdPath that is a copy of the given one with id appended.
   * @param idpath The path used to construct the new IdPath.
   * @param id The Id appended to the copy.*/
  protected IdPath(IdPath idpath,Id id)
   {
    // The vector is cloned so that appending here leaves idpath unchanged.
    _vecOfId = (SnVector) idpath._vecOfId.clone();
    append(id);
   }

  /**
   * Constructs an IdPath using an array of int that contain the Id path.
   * @param ar The array of int to build the IdPath with.*/
  private IdPath(int[] ar)
   {
    // Each int becomes its own single-component Id.
    for(int i = 0; i < ar.length; i++)
     {
      _vecOfId.addElement(new Id(ar[i]));
     }
   }

  /**
   * Constructs a new IdPath using an IdPathData.
   * @param idpath The IdPathData used to construct the new IdPath.*/
  protected IdPath(IdPathData idpath)
   {
    this(idpath.toArrayOfInt());
   }

  public IdPath(sn_jcvr_id_path sniPath)
   {
    this(sniPath.path);
   }


  /**
   * Internal use only. Constructs an IdPath using a SnVector.*/
  protected IdPath(SnVector vector)
   {
    // The vector is used as given; later changes to it by the caller alter this path.
    _vecOfId = vector;
   }

  /**
   * Converts IdPath to an array of int.*/
  public int[] toArrayOfInt()
   {
   // Two passes: the first sums component counts, the second copies. Ids [1] and [2,3] flatten to
   // {1,2,3}.
   int nSize = 0;
   for(int i = 0; i < _vecOfId.size(); i++)
     nSize += ((Id) _vecOfId.elementAt(i)).toArrayOfInt().length;
   int ar[] = new int[nSize];
   int nArPos = 0;
   for(int i = 0; i < _vecOfId.size(); i++)
    {
     int ar2[] = ((Id) _vecOfId.elementAt(i)).toArrayOfInt();
     for(int i2 = 0; i2 < ar2.length; i2++)
      ar[nArPos ++] = ar2[i2];
    }
   return ar;
   }
 
  /**
   * Compares the flattened ints, so a path of Ids [1],[2,3] equals one of [1,2],[3]. A null
   * argument throws NullPointerException.
   */
  public boolean equals(IdPath idPath)
   {
    int[] ar = toArrayOfInt();
    int[] ar2 = idPath.toArrayOfInt();
    if (ar2.length != ar.length)
      return false;
    for(int i=0;i<ar.length;i++)
     if (ar[i] != ar2[i])
      return false;
    return true;
   }

  /**
   * Converts IdPath to IdPathData.
   * @return IdPathData*/
  public IdPathData toIdPathData()
   {
    return new IdPathData(toArrayOfInt());
   }

  public sn_jcvr_id_path toSniJcvrIdPath()
   {
    return new sn_jcvr_id_path(toArrayOfInt());
   }

  /**
   * Returns the Id at the position specified.*/
  public Id idAt(int n)
   {
    return (Id) _vecOfId.elementAt(n);
   }

  /**
   * @returns the Id that the IdPath represents.
   *          Since IdPath is a path of Id's,
   *          The Id that the path represents is the last Id in the vector.*/
  public Id toId()
   {
    // An empty path yields null rather than throwing.
    if (_vecOfId.size() == 0)
     return null;
    return (Id) _vecOfId.lastElement();
   }

  /**
   * @returns the size of the IdPath in nodes.*/
  public int size()
   {
    return _vecOfId.size();
   }

  /**
   * Appends an Id to an IdPath.*/
  public void append(Id id)
   {
    _vecOfId.addElement(id);
   }

  /**
   * Appends an array of Id's to an IdPath.*/
  public void append(Id[] ar)
   {
    _vecOfId.addElement(ar);
   }

  /**
   * Asks the IdPath for what the parent is in the IdPath hierarchy.*/
  public IdPath parentPath()
   { 
    // A path of zero or one Id, such as the root path, has no parent.
    if (_vecOfId.size() < 2)
     return null;
    else
     {
      // Works on a clone so this path keeps its last Id.
      SnVector snvec = (SnVector) _vecOfId.clone();
      snvec.removeElementAt(snvec.size() - 1);
      return new IdPath(snvec);
     }
   }

  /**
   * @return String a printable format of the IdPath.*/
  public String toString()
   {
    StringBuffer sbuf = new StringBuffer();
    sbuf.append("IdPath:");
    for(int i=0;i<_vecOfId.size();i++)
     sbuf.append(new StringBuffer("|").append(_vecOfId.elementAt(i).toString()).toString());

    return sbuf.toString();
   }

 /**
  * @return boolean if the object is valid 
  * used for debugging purposes.*/  
  private boolean iAmValid()
  {
    if (_vecOfId == null)
    { return false; }

    return(true);
  }

  public boolean isValid()
  { return(iAmValid()); }
 }
