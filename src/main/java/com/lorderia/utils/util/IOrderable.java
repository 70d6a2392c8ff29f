package com.lorderia.utils.util;

/**
 * IOrderable interface is used, for example, in tables so that comparison
 * between objects transferred to individual columns can be made.
 * 
 * 
 */
public interface IOrderable
{
  /**
   * Compares two elements. It is totally up to the implementation what is it
   * about.
   * 
   * @param fst
   *          first object compared.
   * @param snd
   *          second object.
   * @return true if fst is greater.
   **/
  public boolean isFstGreater(Object fst, Object snd);
}
