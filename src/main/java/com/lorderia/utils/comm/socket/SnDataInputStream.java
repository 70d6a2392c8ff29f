package com.lorderia.utils.comm.socket;

import com.lorderia.utils.comm.Comm;
import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.debugmode.IDebugMode;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/* DataInputStream - socket

  This class is an extension of standard DataInputStream.
  The client of this class usually does not
  know that real communications occurs.
   
  This class is a superset of Data InputStream.
 
  From Java API class DataInputStream:
  ====================================
  <BR>Fields inherited from interface java.io.DataInput
  BOOLEAN; BYTE; CHAR; DOUBLE; FLOAT; INT; LINE_TERMINATOR; LONG;
  SHORT; UTF, WORD;
  <BR>Constructor Summary
  DataInputStream(InputStream in);
  <BR>Method Summary
  int    read(byte[] b);
  int    read(byte[] b, int off, int len);
  boolean readBoolean();
  byte    readByte();
  char    readChar();
  double  readDouble();
  float   readFloat();
  void    readFully(byte[] b);
  void    readFully(byte[] b, int off, int len);
  int     readInt();
  String  readLine();
  long    readLong();
  short   readShort();
  int     readUnsignedByte();
  int     readUnsignedShort();
  String  readUTF();
  static String  readUTF(DataInput in);
  int     skipBytes(int n);
*/
public class SnDataInputStream 
             extends DataInputStream 
             implements IDataInputStream, IStreamConstants, IDebugMode
{
  public static boolean DEBUG_PRINT;


//-----------------------------------------------------------------------------
//@purpose : Constructor.
//@return  : one object
//-----------------------------------------------------------------------------
  public SnDataInputStream (InputStream aIn)
  {
    super(aIn);
  }//Constructor



//-----------------------------------------------------------------------------
//@purpose : Method IDataInputStream interface
//@return  : see readBoolean() in super.
//@see     : IDataInputStream interface
//-----------------------------------------------------------------------------
  public boolean snReadBoolean() throws EOFException,IOException
  {
    boolean fResult = super.readBoolean();
    // Keeps the Comm byte counter equal to the wire size: a boolean takes one byte.
    Comm.incTotalUnpackedBytes(1);//sizeof (fResult)
    
    return fResult;
  }//snReadBoolean



//-----------------------------------------------------------------------------
//@purpose : Method IDataInputStream interface
//@return  : see readInt() in super.
//@see     : IDataInputStream interface
//-----------------------------------------------------------------------------  
  public int snReadInt() throws EOFException,IOException
  {
    int iResult = super.readInt();
    // An int takes 4 bytes, big-endian, as DataInputStream reads it.
    Comm.incTotalUnpackedBytes(4);//sizeof (iResult)
    return iResult;
  }//snReadInt



//-----------------------------------------------------------------------------
//@purpose : Reads a string sent as a 2-byte length followed by its bytes.
//  The client usually does not know that real communications occurs.
//
//-----------------------------------------------------------------------------    
  public String snReadString () throws IOException, EOFException
  {
    //Should always be able to read these 2 bytes (length).
    //if this is not true, we do not cope with.
    int number = readUnsignedShort();

    // The length is unsigned 16 bits, so 0 to 65535 bytes. Length 0 gives "", which is also how
    // the writer sends a null string.
    byte[] sBuf = new byte [number];
    
    //Can not proceed until completly filled with number bytes of data:
    readFully (sBuf);
    
    // Counts the 2-byte prefix plus the payload, e.g. "abc" adds 5. This is reached only after
    // readFully got every byte.
    Comm.incTotalUnpackedBytes(2 + sBuf.length);//sizeof (number) + sBuf.length
    // Decodes with the platform default charset. The writer sends one byte per char.
    return new String (sBuf);
    
  }//snReadString
  
  
  
//-----------------------------------------------------------------------------
//@purpose : Method IDataInputStream interface
//@return  : see readByte() in super.
//@see     : IDataInputStream interface
//-----------------------------------------------------------------------------  
  /**
    We assume enumerators will go here.
  */
  public int snReadEnum() throws EOFException,IOException
  {
    // The byte is signed, so values written as 128..255 come back as -128..-1.
    byte aByte = readByte();
    Comm.incTotalUnpackedBytes(1);//sizeof (aByte)
    return (int) aByte;
  }//snReadEnum     



//-----------------------------------------------------------------------------
//@purpose : Method IDataInputStream interface
//@return  : unpack_object()
//@see     : IDataInputStream interface
//-----------------------------------------------------------------------------
  public IUnpackable snReadObject (IUnpackable ipObj)
                     throws IOException, EOFException
  {
    // Fills the caller's object in place. Returns null if the flag says absent or if the object
    // reports isNull() after unpacking.
    return unpackObject (ipObj);
  }//snReadObject


  

//-----------------------------------------------------------------------------
//@purpose : Method IDataInputStream interface
//@return  : unpack_object()
//@see     : IDataInputStream interface
//-----------------------------------------------------------------------------
  public IUnpackable snReadObject (Class cl) throws IOException, EOFException
  {
    IUnpackable ipObj = null;
    try
    {
      // cl needs an accessible no-arg constructor; reflection failures are reported as
      // IOException. The instance is created before the flag is read, even when no object follows.
      ipObj = (IUnpackable)cl.newInstance();    
    }
    catch (IllegalAccessException  iae) {throw new IOException();}
    catch (InstantiationException  ie ) {throw new IOException();}

    return unpackObject (ipObj);    
  }//snReadObject
  


//-----------------------------------------------------------------------------
//@purpose : See ipUnpack, Assume a valid (non-null) object.
//@algorithm                                  
//  <PRE>
//  <BR>  If not Null Object:
//  <BR>  Create and unmarshall.
//  </PRE>                                    
//-----------------------------------------------------------------------------
  private IUnpackable unpackObject (IUnpackable ipUnpackObj) throws IOException
  {
    boolean fItExists;

    //1. <PRE>
    //   If not Null Object:
    //      Create and unmarshall.
    //   </PRE>  
    fItExists = snReadBoolean();//assumes valid object
    
    // On a false flag the writer sent nothing more, so unpack must not run here or it would
    // consume the next field.
    if (!fItExists) 
    {
      return null;//no object to create
    }
    //--------------------------------------------------------------
    ipUnpackObj.unpack(this);
    
    // An object that was unpacked but reports isNull() is also returned as null.
    if (ipUnpackObj.isNull())
    {
      return null;
    }
    return ipUnpackObj;
  }//unpackObject  


//-----------------------------------------------------------------------------
//@purpose : Validates an element count read from the stream and returns
//           the capacity to allocate before any element has been read.
//-----------------------------------------------------------------------------
  private static int initialCapacity (int size) throws IOException
  {
    // A negative count cannot size an array, so it is rejected before any allocation.
    if (size < 0)
    {
      throw new IOException ("Invalid array size: " + size);
    }
    // Caps the first allocation so a large announced count reserves no memory before its elements
    // arrive, e.g. size 1000000 starts at 1024.
    return Math.min (size, 1024);
  }//initialCapacity


//-----------------------------------------------------------------------------
//@purpose : Returns the next capacity for an array that holds elements
//           as they are read, never exceeding the announced size.
//-----------------------------------------------------------------------------
  private static int nextCapacity (int length, int size)
  {
    // Doubles the length but never passes size; the long math keeps 2 * length from overflowing.
    // E.g. length 1024 with size 3000 gives 2048, then 3000.
    return (int) Math.min ((long) size, 2L * length);
  }//nextCapacity
 

 
//-----------------------------------------------------------------------------
//@purpose : See IDataInputStream interface.
//@return  : boolean[]
//-----------------------------------------------------------------------------
  public boolean[] snReadArrOfBoolean() throws IOException, EOFException
  {
    int size = snReadInt(); //#booleans
    boolean[] arr = new boolean [initialCapacity (size)];
    
    for (int i=0; i<size; i++)
    {
      // Grows only when full, and growth stops at size, so the returned length always equals size.
      if (i == arr.length)
      {
        arr = Arrays.copyOf (arr, nextCapacity (arr.length, size));
      }
      arr[i] = snReadBoolean();
    }
    return arr;
  }//snReadArrOfBoolean 
  
 
 
//-----------------------------------------------------------------------------
//@purpose : See IDataInputStream interface.
//@return  : int[]
//-----------------------------------------------------------------------------
  public int[] snReadArrOfInt() throws IOException, EOFException
  {
    int size = snReadInt(); //#ints
    // Same growth scheme as snReadArrOfBoolean.
    int[] arr = new int [initialCapacity (size)];
    
    for (int i=0; i<size; i++)
    {
      if (i == arr.length)
      {
        arr = Arrays.copyOf (arr, nextCapacity (arr.length, size));
      }
      arr[i] = snReadInt();
    }
    return arr;
  }//snReadArrOfInt





//-----------------------------------------------------------------------------
//@purpose : See IDataInputStream interface.
//@return  : String[]
//-----------------------------------------------------------------------------
  public String[] snReadArrOfString () throws IOException, EOFException
  {
    int size = snReadInt(); //#Strings
    String[] arr = new String [initialCapacity (size)];

    for (int i=0; i<size; i++)
    {
      if (i == arr.length)
      {
        arr = Arrays.copyOf (arr, nextCapacity (arr.length, size));
      }
      // Null strings were sent with length 0, so elements come back as "" and never as null.
      arr[i] = snReadString();
    }    
    return arr;
  }//snReadArrOfString
 
 
 
//-----------------------------------------------------------------------------
//@purpose : See IDataInputStream interface.
//
//@algorithm                                             
// <PRE>
// <BR> NOTE: client array (in the buffer) is not of the exact size.
// <BR>       Must adjust.
// <BR>       Takes care for "(ipUnpackArr[i] == null)"
// <BR>
// <BR> This will allocate an array (of objects) in the exact required size,  
// <BR> if necessary, (of course, this can be null).
//
// <BR> 1. Allocate an array of POSSIBLE size.
// <BR> 2. Fill array with objects.
// <BR> 3. Allocate and copy to result array in exact required size.
// <BR> 4. return result.
// </PRE> 
//-----------------------------------------------------------------------------
  public IUnpackable[] snReadArrOfObject(Class aClz) 
                       throws IOException, EOFException
  {
    int iCounterAllocatedObjects = 0;
    // size counts null slots as well; only non-null objects are kept. aClz must implement
    // IUnpackable, or the array cast fails.
    int size                     = snReadInt(); //#Objects (can be null as well)

    //1. Allocate an array of POSSIBLE size.
    IUnpackable[] ipUnpackArr = (IUnpackable[]) java.lang.reflect.Array.
                                  newInstance (aClz, initialCapacity (size));    

    //2. Fill array with objects.                              
    for (int i=0; i<size; i++)
    {
      // Each slot has its own presence flag and gets a fresh instance of aClz.
      IUnpackable ipUnpackObj = snReadObject(aClz);
      
      if (ipUnpackObj != null)
      {
        // Growth is bounded by size, but the array can end up longer than the number of non-null
        // objects.
        if (iCounterAllocatedObjects == ipUnpackArr.length)
        {
          ipUnpackArr = Arrays.copyOf (ipUnpackArr,
                          nextCapacity (ipUnpackArr.length, size));
        }
        ipUnpackArr[iCounterAllocatedObjects] = ipUnpackObj;
        iCounterAllocatedObjects++;
      }
    }//for

    //3. Allocate and copy to result array in exact required size.
    if (iCounterAllocatedObjects != ipUnpackArr.length)
    {
      // Trims to the non-null count, so nulls are dropped and indexes shift, e.g. [a, null, b]
      // comes back as [a, b].
      IUnpackable[] ipResult =
        (IUnpackable[]) java.lang.reflect.Array.
          newInstance (aClz, iCounterAllocatedObjects);

      for (int i=0; i<iCounterAllocatedObjects; i++)
      {
        ipResult[i] = ipUnpackArr[i];
      }//for
      return ipResult;
    }
    // Reached when every slot was filled; for size 0 this is an empty array, never null.
    return ipUnpackArr;
  }//snReadArrOfObject  
 

}//SnDataInputStream class
