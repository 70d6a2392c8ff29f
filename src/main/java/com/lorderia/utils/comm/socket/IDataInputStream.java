/*
 * Declares the reads a receiver uses to rebuild values: booleans, ints, strings, enum values,
 * IUnpackable objects and arrays of each, all failing with IOException. SnDataInputStream
 * implements it, and reads must come in the order the sender wrote.
 */
package com.lorderia.utils.comm.socket;

import com.lorderia.utils.comm.data.IUnpackable;

import java.io.IOException;

/**
  * This is an interface which supplies serialization services.
  *
  */
public interface IDataInputStream
{
  public void close() throws IOException;    
  

  public boolean  snReadBoolean() throws IOException;
  public int      snReadInt() throws IOException;
  public String   snReadString() throws IOException;
  public int      snReadEnum() throws IOException;
  /**
   * The object read may come back null when the stream marks it absent.
   */
  public IUnpackable snReadObject (Class cl) throws IOException;
  public IUnpackable snReadObject (IUnpackable ipObj) throws IOException;
  
  public boolean[] snReadArrOfBoolean() throws IOException;
  public int[]     snReadArrOfInt()     throws IOException;
  public String[]  snReadArrOfString()  throws IOException;
  public IUnpackable[] snReadArrOfObject (Class aClz) throws IOException;



}//IDataInputStream interface
