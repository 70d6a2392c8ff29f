package com.lorderia.utils.comm.socket;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/* DataoutputStream - socket
  This class is an extension of standard DataoutputStream.
  The client of this class usually does not know that real communications occurs.

  This is an adapter, using DataOutPutStream (Basic, java version).
  This class is a superset of Data Output Class.

  From Java API class DataOutputStream:
  -------------------------------------
  <BR>Fields inherited from interface java.io.DataOutput
  BOOLEAN; BYTE; CHAR; DOUBLE; FLOAT; INT; LINE_TERMINATOR; LONG;
  SHORT; UTF; WORD;

  int    size()
  void   write(byte[] b);

  void   writeBoolean(boolean v);
  void   writeByte   (int v);
  void   writeBytes  (String str);
  void   writeChar   (int ch);
  void   writeChars  (String str);
  void   writeDouble (double v);
  void   writeFloat  (float v);
  void   writeInt    (int v) ;
  void   writeLong   (long v);
  void   writeShort  (int v) ;
  void   writeUTF    (String str);
*/
public class SnDataOutputStream 
             extends DataOutputStream
             implements IDataOutputStream,IStreamConstants,IDebugMode
{
  public static boolean DEBUG_PRINT;


//-----------------------------------------------------------------------------
//@purpose : Constructor.
//@param   : OutputStream aOut
//-----------------------------------------------------------------------------
  public SnDataOutputStream (OutputStream aOut)
  {
    super (aOut);
  }//Constructor



//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//-----------------------------------------------------------------------------
  public void snWriteInt (int aInt) throws IOException
  {
    // Writes 4 bytes big-endian, read back by snReadInt.
    writeInt (aInt);
  }//snWriteInt



//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//@algorithm      
// <PRE>                               
// <BR>  NOTE:
// <BR>  ----
// <BR>  Can write NULL values (i.e. can write null strings).
// <BR>  These are sent as empty strings, i.e.
// <BR>  see snReadString().
// </PRE>
//-----------------------------------------------------------------------------
  public void snWriteString (String aString) throws IOException
  {
    //<PRE>
    //A String is sent in 2 pieces:
    //Length --16 bits , then followed by the string.
    //</PRE>
    if (aString == null || aString.length() == 0)
    {
      // null and "" both send length 0, so the reader cannot tell them apart and returns "" for
      // both.
      writeShort(0);
    }
    else
    {
      // writeBytes sends one byte per char (the low 8 bits), so the bytes sent match the char
      // count in the prefix.
      writeShort (aString.length());
      this.writeBytes (aString);
    }
    
  }//snWriteString



//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//
//@algorithm                                  
//<PRE>
//<BR>  If Null Object: 
//<BR>    Write only flag.
//<BR>  else
//<BR>    Write flag.
//<BR>    Marshall.
//</PRE>                                  
//-----------------------------------------------------------------------------
  public void snWriteObject (IPackable ipObj) throws IOException
  {    
    if (ipObj == null)
    {
      // Only the flag is written; on false the reader returns null without reading further.
      snWriteBoolean (NULL_OBJECT);
    }
    else
    {
      snWriteBoolean (NON_NULL_OBJECT);
      // pack must write exactly what the receiving class's unpack reads, in the same order, after
      // this flag.
      ipObj.pack(this);
    }
  }//snWriteObject
  

//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//-----------------------------------------------------------------------------
  public void snWriteEnum (int iValue) throws IOException
  {
    //assume max 256 entries in an Enumerator
    
    this.writeByte ((byte)iValue);
  }//snWriteEnum



//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//-----------------------------------------------------------------------------
public void snWriteBoolean (boolean fBoolean) throws IOException
{
  // One byte, 1 for true and 0 for false.
  writeBoolean (fBoolean);
}//snWriteBoolean


 


//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//-----------------------------------------------------------------------------
  public void snWriteArrOfBoolean (boolean[] arrOfBoolean) throws IOException
  {
    if (arrOfBoolean == null || arrOfBoolean.length == 0)
    {
      // null and empty arrays both send count 0, and the reader returns an empty array for either.
      snWriteInt(0);
    }
    else
    {
      int size = arrOfBoolean.length;
      // The count goes first so the reader knows how many elements to read.
      snWriteInt(size);
      
      for (int i=0; i<size; i++)
      {
        snWriteBoolean(arrOfBoolean[i]);
      }        
    }
  }//snWriteArrOfBoolean
  
  
  

//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//-----------------------------------------------------------------------------
  public void snWriteArrOfInt (int[] arrOfInt) throws IOException
  {
    if (arrOfInt == null || arrOfInt.length == 0)
    {
      // Same null or empty rule as snWriteArrOfBoolean.
      snWriteInt(0);
    }
    else
    {
      int size = arrOfInt.length;
      snWriteInt(size);
      
      for (int i=0; i<size; i++)
      {
        snWriteInt(arrOfInt[i]);
      }        
    }
  }//snWriteArrOfInt


  

//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//-----------------------------------------------------------------------------
  public void snWriteArrOfString (String[] arrOfString) throws IOException
  {
    if (arrOfString == null || arrOfString.length == 0)
    {
      snWriteInt(0);
    }
    else
    {
      //arr[Strings] -> ..int #Strings, [strings] 
      int size = arrOfString.length;
      snWriteInt(size);
      
      for (int i=0; i<size; i++)
      {
        // Null elements go out as empty strings.
        snWriteString (arrOfString[i]);
      }    
    }    
  }//snWriteArrOfString





//-----------------------------------------------------------------------------
//@purpose : See IDataOutputStream interface.
//@algorithm                                  
//<PRE>                     
//1. Write #Objects.
//2. For every object (actually, can be null as well):
// Marshall object.
//</PRE>
//-----------------------------------------------------------------------------
  public void snWriteArrOfObject (IPackable[] arrOfObject) 
              throws IOException
  {
    if (arrOfObject == null || arrOfObject.length == 0)
    {
      // null and empty both send count 0.
      snWriteInt (0);
    }
    else
    {      
      //1. Write #Objects.
      int iSize = arrOfObject.length;
      snWriteInt (iSize);
      
      //2. Marshall each object.
      for (int i=0; i<iSize; i++)
      {
        // A null element sends only a false flag, and the reader drops it from the result array.
        snWriteObject (arrOfObject[i]);
      }//for    
    }
  }//snWriteArrOfObject




}//SnDataOutputStream class
