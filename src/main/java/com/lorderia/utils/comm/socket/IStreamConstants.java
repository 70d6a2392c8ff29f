/*
 * Holds the boolean flag written before each object, telling readers whether object data follows.
 */
package com.lorderia.utils.comm.socket;

/**
  * Common constants for Streams.
  *
  *
  */
  public interface IStreamConstants
  {
    public static final boolean NULL_OBJECT     = false;
    public static final boolean NON_NULL_OBJECT = true ;
  }
