/*
 * Lets an object report, through a single method, whether it is valid.
 */
package com.lorderia.utils.util;

public interface IValidatable
{
  public boolean isValid();
}
