/*
 * Supplies the fixed module name "utils" through a static getter.
 */
package com.lorderia.utils.util;

public class Module
{
  public static String getModuleName()
  {
    return "utils";
  }
}
