/*
 * Supplies a text reference for an object and a key that matches it.
 */
package com.lorderia.utils.reference;

public interface IReference
{
  public String getReferenceKey();
  public String getReference();
}
