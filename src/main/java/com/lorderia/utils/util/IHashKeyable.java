package com.lorderia.utils.util;

/**
 * Interface for objects that can be used as keys in hashtable.
 * 
 * 
 */
public interface IHashKeyable
{
  /**
   * Gets hash key.
   * 
   * @return hash key
   **/
  public Object getHashKey();
}
