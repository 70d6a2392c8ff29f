package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * Command line utils.
 * 
 * 
 */
public class SnCommandLine implements IDebugMode
{
  
  /**
   * Parses the params line into key-value parameters. Parameters start with the
   * '-' character, which is also kept in the keys. Example: -p1 val1 -param3
   * -p2 val 2 will become {-p1=val1, -p2=val 2, -param3=""}
   * 
   * @param sParameters
   *          - command line parameters line.
   * @return Hashtable with parameters.
   */
  public static Hashtable parseKeyValueParams(String sParameters)
  {
    return parseKeyValueParams('-', sParameters);
  }
  
  /**
   * The leading space lets a delimiter at the very start match the split pattern. Example: "+ecov
   * a.ecov +test My test" with '+' gives an empty token, then "ecov a.ecov" and "test My test".
   */
  public static Hashtable parseKeyValueParams(char cDelim, String sParameters)
  {
    Hashtable theParams = new Hashtable();
    String sDelim = String.valueOf(cDelim);
    // a parameter starts where the delimiter starts a word, so that a value may hold it (/a-b/x.ecov)
    String[] tokens = (" " + sParameters).split("\\s" + Pattern.quote(sDelim));
    for (int i = 0; i < tokens.length; i++) {
      String sToken = tokens[i];
      // Skips the empty token in front of the first parameter. Text before the first delimiter is
      // not empty, so it is kept under the bare delimiter as key.
      if (sToken.trim().length() == 0)
        continue;
      int nFirstSpace = sToken.indexOf(' ');
      String sParam = "";
      String sValue = "";
      if (nFirstSpace == -1) {
        sParam = sToken;
        sValue = "";
      }
      else {
        sParam = sToken.substring(0, nFirstSpace);
        sValue = sToken.substring(nFirstSpace).trim();
      }
      // A repeated parameter keeps only its last value.
      theParams.put(sDelim + sParam, sValue);
    }
    return theParams;
  }
  
  public static void main(String sArgs[])
  {
    int nIterations = 1;
    String sParams = "+ecov aaa.ecov +test My test +name it is my name +good";
    char cDelim = '+';
    for (int i = 0; i < nIterations; i++) {
      parseKeyValueParams(cDelim, sParams);
    }
  }
}
