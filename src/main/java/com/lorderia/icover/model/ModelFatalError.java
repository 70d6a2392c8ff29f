package com.lorderia.icover.model;

/**
 * ModelFatalError is thrown when some type of fatal error occurs.*/
public class ModelFatalError extends RuntimeException
 {
  /**
   * May cover other fatal errors.*/
  public final static int UNKNOWN   = 0;

  /**
   * IO Error*/
  public final static int IO_ERROR = 1;

  /**
   * Specman Error*/
  public final static int SN_ERROR = 2;

  protected static String getText(int n)
   {
    switch(n)
     {
      case IO_ERROR: return "IO Error";
      case SN_ERROR: return "Specman Error";
      // Any code other than IO_ERROR or SN_ERROR, UNKNOWN included, gives "Unknown Error".
      default:return "Unknown Error";
     }
  }
  /**
   * The code for the ModelFatalError.*/
  private int _nCode;

  /**
   * Constructs the error with the code that contains the reason for the error.
   * @param n The general cause of the error.*/
  protected ModelFatalError(int n)
   {
    // The message is derived from the code, so getMessage() and getText() return the same text.
    super(getText(n));
    _nCode = n;
   }

  public int getCode()
   {
    return _nCode;
   } 

  public String getText()
   {
    return getText(_nCode);
   } 
 }
