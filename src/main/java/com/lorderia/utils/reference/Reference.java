package com.lorderia.utils.reference;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.thread.Locker;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is a singleton. 
 */
public class Reference implements IDebugMode
{
  /**
   * Single shared instance; every public method is static and acts on it.
   */
  private static Reference INSTANCE = new Reference();
  /**
   * Off by default, so putReference does nothing until setCollect(true) is called.
   */
  private boolean _bCollect = false;

  private Hashtable _hashOfString = new Hashtable();
  /**
   * Prefixed to every stored key, so the same key under different contexts gives separate entries.
   */
  private String _sTestContext = "Start";

  /**
   * This is not thread protected for the moment.
   */
  public static void setCollect(boolean bFlag)
  {
    INSTANCE._bCollect = bFlag;
  }
  public static String getTestContext()
  {
    return INSTANCE._sTestContext;
  }
  public static void setTestContext(String sTestContext)
  {
    INSTANCE._sTestContext = sTestContext;
  }

  public static void clear()
  {
    INSTANCE._hashOfString.clear();
  }

  /**
   * Generate reference for an object. Reference is supposed to be text string.
   */
  public static String getReference(Object elem)
  {
    String sReference = null;
    if (elem instanceof IReference)
    {
      sReference = ((IReference)elem).getReference();
    }
    if (sReference == null)
    {
      if (elem == null)
      {
        sReference = "null";
      }
      else
      {
        // Default reference is toString plus the class, e.g. "x [class java.lang.String]".
        sReference = elem.toString() + " [" + elem.getClass() + "]";
      }
    }
    return sReference;
  }

  /**
   * Generate unique key associated with an object.
   * Need not to be a readable text but unique and consistant with reference.
   * Example: Class name + object hash code.
   */
  public static String getKey(Object elem)
  {
    String sKey = null;
    if (elem instanceof IReference)
    {
      sKey = ((IReference)elem).getReferenceKey();
    }
    if (sKey == null)
    {
      if (elem == null)
      {
        sKey = "NULL";
      }
      else
      {
        // Default key is class plus hash code, e.g. "x" gives "class java.lang.String_120".
        sKey = elem.getClass().toString() + "_" + elem.hashCode();
      }
    }
    return sKey;
  }

  /**
   * Link a cross reference string to a key.
   */
  public static void putReference(String sKey, String sCrossReference)
  {
    if (!INSTANCE._bCollect)
    {
      return;
    }

    // addReference checks the flag again, so the rule also holds when it is called directly.
    INSTANCE.addReference(sKey, sCrossReference);
  }

  /**
   * Link a reference string to the passed object.
   */
  public static void putReference(Object elem)
  {
    if (!INSTANCE._bCollect)
    {
      return;
    }

    putReference(getKey(elem), getReference(elem));
  }

  /**
   * Save to debug log file.
   */
  static public void save(File file)
  {
    try
    {
      FileWriter fout = null;

      fout = new FileWriter(file);
      INSTANCE.writeOut(fout);
    }
    catch (IOException ex)
    {
    }
  }

  /**
   * Save to debug log file.
   */
  static public void save(String sFileName)
  {
    try
    {
      FileWriter fout = null;

      fout = new FileWriter(sFileName);
      INSTANCE.writeOut(fout);
    }
    catch (IOException ex)
    {
    }
  }

  private String makeFullKey(String sKey)
  {
    // Example: context "Start" and key "k" give "Start: k".
    return _sTestContext + ": " + sKey;
  }

  private void addReference(String sKey, String sCrossReference)
  {
    if (!_bCollect)
    {
      return;
    }
    // A later put with the same key and context replaces the earlier reference.
    _hashOfString.put(makeFullKey(sKey), sCrossReference);
  }

  private void writeOut(final Writer out)
  {
    final Locker lock = new Locker();

    Runnable job = new Runnable()
    {
      public void run()
      {
        PrintWriter pout = new PrintWriter(out);
        Enumeration keys = _hashOfString.keys();
        Enumeration elems = _hashOfString.elements();
        // Runs size() times, printing one "key=value" line per entry.
        for (int i = 0, n = _hashOfString.size(); i < n; i++)
        {
          pout.println(keys.nextElement() + "=" + elems.nextElement());
        }
        pout.flush();
        // Unlock is the job's last step, after every line has been flushed.
        lock.unlock();
      }
    };

    new Thread(job).start();
    // Pairs with the unlock at the end of the job.
    lock.lock();
  }

}
