/*
 * Checked exception for orb failures, with or without a message.
 */
package com.lorderia.utils.snorb;

public class OrbException extends java.lang.Exception
{
  public OrbException(String sMessage)
  {
    super(sMessage);
  }
  public OrbException()
  {
    super();
  }
}
