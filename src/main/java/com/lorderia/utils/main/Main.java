/*
 * Static helpers for command-line programs: printing startup errors to standard error, ending the
 * process with an exit code, and holding one process-wide output directory that starts as the
 * working directory.
 */
package com.lorderia.utils.main;

import com.lorderia.utils.debugmode.IDebugMode;

/**
 Common stuff for main programs
 */
public class Main implements IDebugMode
{
  /**
   * Read once, when the class loads, from the JVM property user.dir.
   */
  private static final String __sCurrentDir = System.getProperty("user.dir");
  private static String __sOutputDir = __sCurrentDir;

  public static void showInitFatalError(String sMethod, String sParam)
  {
    System.err.println(sMethod);
    if (sParam != null)
    {
      System.err.println(sParam);
    }
    // Always ends the process with status 1, unlike showInitError, which prints the same text and
    // returns.
    System.exit(1);
  }

  static public void quitOnError(String sMessage, int nExitCode)
  {
    System.err.println("*** Error: " + sMessage);
    System.exit(nExitCode);
  }

  static public void quit(String sMessage, int nExitCode)
  {
    // sMessage is not printed; only the exit code reaches the caller.
    System.exit(nExitCode);
  }

  static public void showInitError(String sMethod, String sParam)
  {
    System.err.println(sMethod);
    if (sParam != null)
    {
      System.err.println(sParam);
    }
  }

  static public void setOutputDir(String sOutputDir)
  {
    __sOutputDir = sOutputDir;
  }

  static public String getOutputDir()
  {
    return __sOutputDir;
  }

  static public String getCurrentDir()
  {
    return __sCurrentDir;
  }

}
