package com.lorderia.utils.debug;

import java.util.Date;

/**
  * Represents object to be stored in profiling stack.
  */
class DateText     
{
  /** The date the text is added to profiler stack.*/
  Date   date;
  /** The string to store.*/
  String sText;
  
  /**
   * Constructor for DateText class.
   * @param date the date the text is added to profiler stack
   * @param sText the string to store
   */
  public DateText(Date date, String sText) 
  { 
    // Keeps the given Date reference; Profiler matches entries by sText when popping.
    this.date  = date;
    this.sText = sText;  
  }  
}//class DateText
