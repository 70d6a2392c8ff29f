/*
 * Wraps a string identifier, "UNDEFINED" until one is given, that compares by its text and travels
 * over orb streams as a single string.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.EOFException;
import java.io.IOException;

public class AbsStringID implements IOrbPackable, IDebugMode
{
  private String _s = "UNDEFINED";

  public AbsStringID()
  {
  }

  public AbsStringID(String s)
  {
    _s = s;
  }

  public String toString()
  {
    return _s;
  }

  public boolean equals(Object other)
  {
    // Compares against other.toString(), so any object whose text matches counts as equal.
    return _s.equals(other.toString());
  }

  public int pack(IDataOutputStream out) throws IOException
  {
    out.snWriteString(_s);
    return 0;
  }

  public int unpack(IDataInputStream in) throws EOFException, IOException
  {
    // Replaces the current value with the next string read from the stream.
    _s = in.snReadString();
    return 0;
  }

  public boolean isNull()
  {
    return false;
  }
}
