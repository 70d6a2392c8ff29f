package com.lorderia.utils.debug;

import com.lorderia.utils.util.SnVector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
  * This class collects events in memory to identify which are happening in 
  * what order and when.
  */
public class Profiler
{

  /**
   * Text and date vectors are appended and cleared together, so index i in one matches index i in
   * the other.
   */
  private static SnVector _vecOfTextStatistics     = new SnVector (300); 
  private static SnVector _vecOfDateStatistics     = new SnVector (300);
  /**
   * Grows with every matched from/until pair; getStatisticsText never clears it.
   */
  private static SnVector _vecOfFromUntilStatistics= new SnVector (300);
  
  public static  DateFormat _snDateFormat         = 
                       new SimpleDateFormat ("HH:mm:ss.SSS");  

                       
public static String _sFrom;
public static Date   _dateFrom;
public static String _sUntil;
public static Date   _dateUntil;

/**
 * At most 1000 from markers can be open at once; deeper ones are dropped by ProfStack.
 */
public static ProfStack       _stack       = new ProfStack (1000);


  
//-----------------------------------------------------------------------------
/**
  * Constructor. Constructs the profiler.
  */
  public Profiler()
  {
  }


//-----------------------------------------------------------------------------                       
  //--getStatisticsText()  
  /**
    * Public method to enlist all events which has occured and clear them. Takes no parameters.
    * @return a text where each line is a separate event marker. Each line has the following structure: Date + ":" + text.
    */
  public static String getStatisticsText()
  {
    // This form clears the collected events.
    return getStatisticsText (true);
  }
  
//-----------------------------------------------------------------------------                       
  //++getStatistics(pbClear)  
  /**
    * Public method to enlist all events which has occured. Could be enlisted one
    * after another, or cleared. Takes parameter to specify the clearing condition.
    * @param pbClear whether the collected events are cleared afterwards.
    * @return a text where each line is a separate event marker. Each line has the following structure: date + ":" + text.
    */
  public static String getStatisticsText(boolean pbClear)
  {
    int i;  
    int count;  
    String sStat;
    String sTime;
    Date   date;
    String sResult = "\n\nStatistics: \n";
    String sRow;
    
    count = _vecOfTextStatistics.size();    
    
    //--current messages as a statistics:
    for (i=0; i<count; i++)
    {
      sStat  = (String)_vecOfTextStatistics.elementAt(i);          
      date   = (Date)_vecOfDateStatistics.elementAt(i);
      sTime  = _snDateFormat.format (date); 
      sRow   = sTime + ": " + sStat + "\n";
      
      //time until the next event:
      if (i < (count-1))
      {
        Date d2 = (Date)_vecOfDateStatistics.elementAt(i+1);
        long l = d2.getTime() - date.getTime();
        // The bracketed number is the time in ms until the next event; the last row has none. E.g.
        // events at 10:00:00.100 and 10:00:00.350 give [250] on the first row.
        sRow   = "[" + l + "] " + sRow;
      }//if
      sResult += sRow;
    }
    
    long lTotal = 0;
    if (! _vecOfDateStatistics.isEmpty()) 
    {
      Date dateLast = (Date) _vecOfDateStatistics.lastElement();
      Date dateFirst= (Date) _vecOfDateStatistics.elementAt (0);
      // Span from the first to the last event in ms; it stays 0 when there are no events and is 0
      // with one event.
      lTotal = dateLast.getTime() - dateFirst.getTime();
    } 
    
    sResult += "--------------------------\n";
    sResult += "--  Total  Time: " + lTotal + " \n";
    sResult += "--------------------------\n";
    
    if (pbClear)
    {
      _vecOfTextStatistics.removeAllElements();     
      _vecOfDateStatistics.removeAllElements();     
    }       
    return sResult;
  }//getStatistics
  
//--------------------------------------------------------------
/**
  * Public method to choice whether all events messages for debug should be enlisted (if verbose is true) or not.
  * @param verbose true to print each event as it is added
  */
  public static void setVerbose(boolean verbose)
  {
    _fVerbose = verbose;
  }
  
  /**
   * Read only by addStatistics.
   */
  private static boolean _fVerbose;
  
  
//-----------------------------------------------------------------------------
//--addStatistics()
/**
  * Public method to add marker event to the list of events. Takes the statistics
  * as a parameter.
  */
public static int addStatistics (String sStatistics)
{
  int iResult = 0;
  String sThread = Thread.currentThread().getName();
  // The thread name prefix lets interleaved events from several threads be told apart.
  sStatistics = "[>" + sThread + "<] " + sStatistics;
  Date date = new Date();
  
  _vecOfTextStatistics.addElement (sStatistics);
  _vecOfDateStatistics.addElement (date); 
  
  if (_fVerbose)
    Assert.print ("" + date.getTime() + " " + sStatistics);
  
return iResult;  
}//addStatistics

//-----------------------------------------------------------------------------  
/**
  * fromStatistics. As addStatistics, plus push additional information "FROM: ".
  */
public static int fromStatistics  (String sFromUntilText)
{
  String sStatistics = ">> FROM: " + sFromUntilText;
  addStatistics (sStatistics);
  DateText dt = new DateText (new Date(), sFromUntilText);
  // This push takes its own timestamp, slightly later than the one logged by addStatistics.
  _stack.push (dt);
  return 0;
}

public static int untilStatistics  (String sFromUntilText)
{
  String sStatistics = ">> UNTIL: " + sFromUntilText;
  addStatistics (sStatistics);
  // The end time is taken before popping, so the pop itself is not measured.
  long lTime2 = new Date().getTime();
  DateText dt1 = _stack.pop();
  if (dt1 == null) return 0;
  // A pop with a different text discards that from marker and records nothing, so from/until calls
  // must nest in order. E.g. FROM a, FROM b, UNTIL a pops b, records nothing, and leaves a on the
  // stack.
  if (!sFromUntilText.equals (dt1.sText)){return 0;}
  
  long lTime1 = dt1.date.getTime();
  long lTimeDiff = lTime2 - lTime1;
  // Produces e.g. "<<<<42 milis >>>> load" for a 42 ms span.
  String sTimeDiff = "<<<<" +  lTimeDiff + " milis >>>> " + dt1.sText;
  _vecOfFromUntilStatistics.addElement (sTimeDiff); 

  
return 0;
}

public static String getFromUntilText()
{
    int i;  
    int count;  
    
    String sResult = "\n\nFrom Until Statistics: \n";
    
    count = _vecOfFromUntilStatistics.size();    
    
    //--current messages as a statistics:
    for (i=0; i<count; i++)
    {
      // Lists every pair recorded so far; nothing is cleared here.
      sResult += _vecOfFromUntilStatistics.elementAt (i) + "\n";
    }
    sResult += "--------------------------\n";
    
  return sResult;  
}
   
}//Profiler class
