package com.lorderia.utils.debug;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.main.Main;
import com.lorderia.utils.util.ISpecman;

import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
  * Assert - special class for reporting an invalid state of the program.
  * The public checks, print and dialog methods are empty at runtime.
  */
public final class Assert implements IDebugMode
{
  /**
   * File name the assertion is stored.
   */
  public static final String ASSERTION_FILE_NAME = ".ipcover_assertion";
  /**
   * True if after throwing AssertException a dialog should be shown. False - just writes a message.
   * By default it is true, a dialog is shown.
   */
  private static boolean __bShowDialogOnException       = true;
  /**
   * Writer for the assertion file. The file is rewritten for each assertion.
   */
  private static FileWriter fileWriterAssert            = null;
  /**
   * Five M letters give the full month name; five y letters zero-pad the year to five digits.
   */
  private static DateFormat __dateFormat                = 
           new SimpleDateFormat ("MMMMM dd, yyyyy  HH:mm:ss.SSS");  
  
  
  /**
   * assert a condition.
   * Does nothing; assertions are not used at runtime.
   * @param condition the condition to be assured of.
   */
  public static final void assert_(boolean condition)
  {    
  }//assert_
  
  
//-----------------------------------------------------------------------------
/**
  * assert a condition.
  * Does nothing; assertions are not used at runtime.
  * @param condition the condition to be assured of.
  * @param message the message to print if condition is false.
  */
  public static final void assert__2(boolean condition, String message)
  {    
  }//assert__2
  
  
//-----------------------------------------------------------------------------
  /**
    * assert structure has not been damaged.
    Does nothing; assertions are not used at runtime.
    * @param specman ISpecman
    */
  public static final void assertIsValid(ISpecman specman)
  {  
  }//assertIsValid
  
  
//-----------------------------------------------------------------------------
  /**
    * assert structure has not been damaged and it is not a funny object.
    * Does nothing; assertions are not used at runtime.
    * @param specman the element to check.
    * @param message the message to print if condition is false.
    */
  public static final void assertIsValid(ISpecman specman, String message)
  { 
  }//assertIsValid
  
  
  
//-----------------------------------------------------------------------------
  /**
    * Debug message output; does nothing at runtime.
    * @param smessage the message to print.
    */
  public static final void print(String smessage)
  {
  } 
  
  
//-----------------------------------------------------------------------------
  /**
  * Debug dialog output; does nothing at runtime.
  * @param message the message to print.
  */
  public static final void dialog(String message)
  {  
  } 

        
//  *******************************************************************
//  *****************                                 *****************
//  *****************   Private Section of Assert.    *****************
//  *****************                                 *****************
//  *******************************************************************    
    
  private static class AssertDialog extends Thread
    {
		/**
		 * Shows the dialog on its own thread, so showAssertMessage can throw at once without
		 * waiting for the user.
		 */
		private AssertException _e;
    AssertDialog(AssertException e)
    {
      _e = e;
    }
    public void run()
		{
      //Dialog:
      String message;
      message       = "Message: " + _e.getMessage();
      String sbuf   = message + "\n" + Assert.getStackTrace(_e);                                                
      JComponent txt = new JTextArea (sbuf);

      //Max size - to avoid resize and to contain a small/med scroller:
      txt.setMaximumSize (new Dimension(600, 400));
      txt.setBorder (BorderFactory.createEtchedBorder());

      // The text area and the question are shown as stacked parts of one message.
      Object[] messages = {txt, "Exit Program?" };

      int iResult = JOptionPane.showConfirmDialog 
                    (null,//the parent of this box,
                     messages,
                     "Assert Failed",
                     JOptionPane.YES_NO_OPTION,
                     JOptionPane.ERROR_MESSAGE
                    );
      // Yes ends the whole VM with status -1; No only closes the dialog.
      if (iResult == JOptionPane.YES_OPTION)
        System.exit(-1);
      }
    }
  
//-----------------------------------------------------------------------------    
  private static String getStackTrace(AssertException e)
  {
      // Renders the full stack trace into a String for both the dialog and the file.
      StringWriter sw  = new StringWriter();
      PrintWriter  pw  = new PrintWriter(sw);
      e.printStackTrace (pw);
      return sw.toString();
  }
  
//-----------------------------------------------------------------------------
  private final static void showAssertMessage(AssertException e)
  {
    // Dialog mode logs the assertion, opens the dialog, and throws to the caller. Otherwise it
    // logs and exits the program with -1.
    if (__bShowDialogOnException)
    {
      writeAssertionToFile (e, false);      
      new AssertDialog (e).start();
      
      // Thrown after the dialog thread has started, so the dialog still appears while this thread
      // unwinds.
      throw e;
    }
    else
    {
      writeAssertionToFile (e, true);
      System.out.println ("*** Internal exception in coverage");      
      System.exit(-1);  
    }      
  }//showAssertMessage
  
//-----------------------------------------------------------------------------
private static void writeAssertionToFile(AssertException e, boolean bFatal)
{
  // The file is opened lazily in the output directory; if opening fails, nothing is logged for
  // this assertion.
  if (fileWriterAssert == null)
  {
    try
    {      
			String asserFile = Main.getOutputDir() + File.separator + ASSERTION_FILE_NAME;
      // FileWriter truncates on open, so each assertion replaces the previous file content.
      fileWriterAssert = new FileWriter (asserFile);
    }
    catch (Exception ex)
    {
      return;
    }  
  }
  
  String sDate = __dateFormat.format (new Date());  
  try
  { 
    fileWriterAssert.write ("<<<< Assertion Failed At: " + sDate +  "  >>>>" + "\n");
    fileWriterAssert.write ("Message: " + e.getMessage() + "\n");
    fileWriterAssert.write ("Trace: " + "\n");
    fileWriterAssert.write (getStackTrace(e) + "\n");
    fileWriterAssert.write 
                       ("-----------------------------------------------------" + "\n");
    fileWriterAssert.write ("\n");
    
    fileWriterAssert.flush();
    fileWriterAssert.close();
    // Closing and clearing the writer makes the next assertion reopen the file, and so rewrite it.
    fileWriterAssert = null;
  }
  catch (Exception ex)
  {
    // Write errors are swallowed. The writer then stays open and non-null, so the next assertion
    // appends to it instead of rewriting.
    return;
  }
    
}//writeAssertionToFile

/**
 * Selects between dialog-and-throw and log-and-exit in showAssertMessage.
 */
public static void setShowDialogOnException (boolean value)
{
	__bShowDialogOnException = value;
}//setShowDialogOnException

}//Assert class
