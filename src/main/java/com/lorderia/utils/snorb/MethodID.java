package com.lorderia.utils.snorb;

/**
 * Names a remote method by string, packed and compared as AbsStringID.
 */
public class MethodID extends AbsStringID
{
  public MethodID(String s)
  {
    super(s);
  }

  public MethodID()
  {
  }

  static public MethodID create(String s)
  {
    return new MethodID(s);
  }
}
