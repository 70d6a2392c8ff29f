package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;
import java.util.StringTokenizer;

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
  
  public static Hashtable parseKeyValueParams(char cDelim, String sParameters)
  {
    Hashtable theParams = new Hashtable();
    String sDelim = String.valueOf(cDelim);
    StringTokenizer tokens = new StringTokenizer(sParameters, sDelim);
    while (tokens.hasMoreElements()) {
      String sToken = tokens.nextToken();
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
