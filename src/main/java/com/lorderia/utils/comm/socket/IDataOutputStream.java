package com.lorderia.utils.comm.socket;

import com.lorderia.utils.comm.data.IPackable;

import java.io.IOException;

/**
  * This is an interface which supplies serialization services.
  * See also interface {@link IPackable}.
  * See also interface {@link IDataInputStream}.
  * See also class {@link SnDataInputStream}.
  */

public interface IDataOutputStream
{
  public void close() throws IOException;    
  
  public void flush()   throws IOException;

  /**
   * Each call is read back by the matching snRead method of IDataInputStream, so the order of
   * writes fixes the wire layout.
   */
  public void snWriteBoolean (boolean b) throws IOException;
  public void snWriteInt     (int i)     throws IOException;
  public void snWriteString  (String s)  throws IOException;
  public void snWriteObject  (IPackable ip) throws IOException;
  public void snWriteEnum    (int iValue) throws IOException;

  public void snWriteArrOfBoolean  (boolean[] arrOfBoolean) throws IOException;
  public void snWriteArrOfInt      (int[]     arrOfInt) throws IOException;
  public void snWriteArrOfString   (String[]  arrOfString) throws IOException;
  /**
   * Elements may be null; every element is sent with its own presence flag.
   */
  public void snWriteArrOfObject   (IPackable[] arrOfObject) 
             throws IOException;
}//IDataOutputStream interface
