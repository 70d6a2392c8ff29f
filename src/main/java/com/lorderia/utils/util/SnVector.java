package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.lang.reflect.Array;
import java.util.Vector;

public class SnVector extends java.util.Vector
  implements IDebugMode
{
  static Class stringClass;


  public SnVector()
  {
    super();
  }


  public SnVector(Vector v)
  {
    super(v.size());
    // Overload resolution picks addElement(Vector) here, so the elements of v are copied one by
    // one rather than v being added as a single element. A null v throws NullPointerException at
    // v.size().
    addElement(v);
  }


  public SnVector(int initialCapacity)
  {
    super(initialCapacity);
  }


  public SnVector(int initialCapacity, int capacityIncrement)
  {
    super(initialCapacity, capacityIncrement);
  }


  public SnVector(Object[] arOfObject)
  {
    super(arOfObject.length);
    // Resolves to addElement(Object[]), so each array entry becomes its own element. A null array
    // throws NullPointerException.
    addElement(arOfObject);
  }

  public void addElement (Object[] arOfObject)
  {
    for (int i=0; i<arOfObject.length; i++)
      addElement(arOfObject[i]);
  }


  public void addElement (Vector v)
  {
    for (int i=0; i < v.size(); i++)
      addElement(v.elementAt(i));
  }


  /** Convert the Vector to an array of Object. The array always starts at
    * zero and has the length of the number of elements in the vector.
    */

  public Object[] toArray()
  {
    Object[] arOfObject = new Object[size()];
    for (int i=0; i < size() ; i++)
       arOfObject[i] = elementAt(i);
    return arOfObject;
  }


  /**
   * Convert the Vector to an array of typed Objects.
   * <ul>
   *   <li>Elements that are not of the given type become null(s) in the
   *       array.
   *   <li>The array always starts at zero and has the length of the number
   *       of elements in the vector.
   *</ul>
   * <p>
   * If a call like
   * <pre>
   *    String[] arOfStr = (String[]) inVector.toArray(String.class);
   * </pre>
   * is made, the resulting String[] has null(s) wherever the vector's
   * elements were not of type String.
   * <p>
   */

  public Object toArray(Class type) // Could be any type of Object, even Object
  {
    // The array's runtime type is type[], so the caller's cast to String[] works, unlike the
    // Object[] from toArray(). A primitive type such as int.class makes this cast throw
    // ClassCastException.
    Object[] ar = (Object[]) Array.newInstance(type, size());

    for (int i=0; i < size() ; i++)
    {
      // Null elements also become null, since isInstance(null) is false.
      if (type.isInstance(elementAt(i)) ) // works with Object, String, etc
         ar[i] = elementAt(i);
      else
         ar[i] = null;
    }
    return ar;
  }


  /** Reverse the order of elements in the vector. */


  public void reverse()
  {
    SnVector vTmp = new SnVector(size());
    // The copy is needed because setElementAt overwrites this vector while it is still being read.
    // addElement(Vector) is chosen since this is a Vector.
    vTmp.addElement(this);

    // j counts up as i counts down; for three elements, positions 0, 1, 2 receive old elements 2,
    // 1, 0.
    for (int i = size() - 1, j = 0;
         i >= 0;
         i--, j++
        )
      setElementAt( vTmp.elementAt(i), j );
  }



  /**
   * Perform a sort of the vector, sorting items into ascending (default) order.
   */

  public void sort( IOrderable iOrd, boolean fReverse )
  {
    quickSort(iOrd, fReverse);
    // do a quick sort as default.
  }


  public void sort( IOrderable iOrd )
  {
    sort(iOrd, false);
  }


  /**
   * Perform a bubble sort of the vector. fReverse swaps the order in which
   * neighbouring elements are compared.
   */

  public void bubbleSort(IOrderable iOrd, boolean fReverse)
  {
    boolean fGreater = false;
    int size = size();

    if ( size < 1) { return; }

    for (int i = size() - 1; i >= 0; i--)
    {
      for (int j = 0; j < i; j++)
      {
        // With fReverse false, a swap happens when the later element is greater. Only a strict
        // isFstGreater result swaps, so equal neighbours keep their order.
        if (fReverse)
          fGreater = iOrd.isFstGreater(elementAt(j), elementAt(j+1));
        else
          fGreater = iOrd.isFstGreater(elementAt(j+1), elementAt(j));

        if ( fGreater )
          {swapElements(j, j+1);}
      }
    }
  }


  private void swapElements(int ithIndex, int jthIndex)
  {
    Object Temp = elementAt(jthIndex);
    setElementAt( elementAt(ithIndex), jthIndex);
    setElementAt( Temp, ithIndex);
  }


  //INNER CLASS DEFINITIONS
  //=================================================================
  /**
   * Private inner class that wraps each element in the Vector to be sorted
   * with its original (i.e. unsorted) index. When two comparison keys are
   * equivalent the original index decides, so the sort keeps the initial
   * order of duplicates (a stable sort).
   */




 private class QuickSortItem
 {
    Object obj;
    int nOriginalIndex = -1;

  /** Constructor */
  QuickSortItem(Object obj, int index)
  {
    this.obj = obj;
    nOriginalIndex = index;
  }


  /**
   * Returns positive, negative or zero. Original indexes are unique, so zero only occurs when an
   * item is compared with itself, and no two distinct items ever compare equal.
   */
  private int quickSortCompare (IOrderable iOrd, Object obj2)
  {
        Object obj1 =  obj;
        // obj2 must be a QuickSortItem; any other type throws ClassCastException.
        Object obj2Content = ((QuickSortItem)obj2).obj;
        if (iOrd.isFstGreater(obj1, obj2Content))
          return 1;

        if (iOrd.isFstGreater(obj2Content, obj1))
          return -1;


        // Equal keys: fall back to the original order
        return nOriginalIndex - ((QuickSortItem)obj2).nOriginalIndex;

  } // End of quickSortCompare(...)
 // =========================================================================



  private int quickSortCompare (IOrderable iOrd, Object obj2,
                                boolean fReverse)
  {
    int nRetval = quickSortCompare(iOrd, obj2);

    // Negation also flips the index tie-break, so with fReverse set, items with equal keys end up
    // in descending original-index order.
    if (fReverse) return -1 * nRetval;

    return nRetval;
  }


  }
//=================================================================
//=================================================================



  /**
   * Perform a "quick sort" to sort the Vector.
   */
  public void quickSort (IOrderable iOrd, boolean fReverse)
  {
    SnVector vQSort = buildQuickSortVector();
    // For an empty vector the upper index is -1, and internalQuickSort does nothing since p < r
    // fails. The wrapper vector has the same size as this one, so the copy-back loop fills every
    // position.
    vQSort.internalQuickSort(iOrd, fReverse, 0, vQSort.size() - 1);
    // copy the sorted items back into this vector


    for (int i = 0; i < size(); i++)
      setElementAt(((QuickSortItem)vQSort.elementAt(i)).obj, i);


  }




  /* Returns a new SnVector in which each element of this vector is wrapped
   * in a QuickSortItem together with its original index, so that the sort
   * keeps the initial order of elements with equivalent keys.
   */




  private SnVector buildQuickSortVector()
  {
    SnVector vQSort = new SnVector(size());
    for (int j = 0; j < size(); j++)
    {
      // Add each Vector element to the Ordered Vector
      vQSort.addElement(
            new QuickSortItem(elementAt(j), j)
                  );
    }

    return vQSort;
  }


  private boolean isVecOfQuickSortItem()
  {
     for (int i=0; i < size(); i++)
       if ( !(elementAt(i) instanceof QuickSortItem) )
         return false;
       else
         continue;
     return true;
  }


  public boolean isVecOfClass(Class cls)
  {
       return isVecOfClass(cls, this);
  }


  public static boolean isVecOfClass(Class cls, Vector v)
  {
     // An empty vector gives true, and a null element gives false.
     for (int i=0; i < v.size(); i++)
       if ( !(cls.isInstance(v.elementAt(i)) ) )
         return false;
       else
         continue;
     return true;
  }


  /**
   * Recursively quick-sorts the elements between the indices p and r
   * (inclusive): partition the sublist, then sort both parts.
   */



  private void internalQuickSort (IOrderable iOrd,
                                  boolean fReverse,
                                  int p,
                                  int r)
  {
  int q;
  if (p < r)
    {
      // divide and conquer
      q =  partList(iOrd, fReverse, p, r);

      // recursive call with (p, q) and (q+1, r)
      internalQuickSort(iOrd, fReverse, p, q);
      internalQuickSort(iOrd, fReverse, q + 1, r);
    }
  } // End of internalQuickSort(...)
//=================================================================




  /**
   * Partition the sublist p..r around its middle element. Index i moves up
   * past elements not greater than the pivot, index k moves down past
   * elements not less than the pivot, and the elements found are swapped
   * until the indices cross. Returns the index at which the list is split.
   */
  private int partList (IOrderable iOrd,
                         boolean fReverse,
                         int p,
                         int r)
  {
    boolean fFinished = false;
    int i, k;  // Two index locations
    QuickSortItem vPivot;

    // Midpoint by shift; for example, p=2 and r=7 give 4.
    i = (p+r)>>1; //mid point
    vPivot = (QuickSortItem) elementAt(i); //mid point

    // start with first, last
    i = p; k = r;
    // i stops at the first element that sorts after the pivot and k at the first that sorts before
    // it. The i <= r and k >= p checks keep both scans inside the sublist.
    while (!fFinished)
    {
      // This outer loop is repeated until indexing crosses
      while ((i <= r) && (vPivot.quickSortCompare(iOrd,
                                                  elementAt(i),
                                                  fReverse) >=0))
        i++;  // Asc::quickSortCompare(pivot) >=0 implies pivot >= other obj
      while ((k >= p) && ((QuickSortItem)elementAt(k)).
                             quickSortCompare(iOrd, vPivot, fReverse) >=0)
        k--;
      if (i < k)  // if we haven't finished
        swapElements(i, k);
      else
        fFinished = true;
    }


    // The pivot is still at the midpoint here. Both scans pass over it, since an item compared
    // with itself gives 0, so only other elements were swapped. Moving it to i or k puts it at the
    // split index that is returned.
    if (i < (p+r)>>1) // mid point
      {
        swapElements( i,           (p+r)>>1);        // midpoint
        return i;
      }
    if (k > (p+r)>>1) // mid point
      {
        swapElements(k,            (p+r)>>1);        // midpoint
        return k;
      }

  return (p+r)>>1; // mid point
  } // End of partList



  // Copies the elements into a plain java.util.Vector
  public Vector toVector()
  {
    int size = size();
    Vector vRc = new Vector(size);
    for (int i=0; i < size; i++)
    {
      // Elements are added by reference, so the new Vector shares objects with this one.
      vRc.addElement(this.elementAt(i));
    }

    return vRc;
  }


  public static void main(String[] args)
  {
    String[] arOfString = {"the", "rain", "in", "spain" };
    String[] arOfString2 = {"falls", "mainly", "in", "the","plain"};

    SnVector vec = new SnVector(arOfString);
    System.out.println("Construct Vector with arOfString: ");
    System.out.println(vec);
    vec.addElement(arOfString2);
    System.out.println("Add some extra elements from an arOfString: ");

    System.out.println(vec);


    Object[] arOfObject = vec.toArray();

    try {
    // toArray() always builds an Object[], so this cast throws ClassCastException and the catch
    // branch runs.
    String[] arOfString3 = (String[]) arOfObject;
    System.out.println("cast to String[] successful");
  } catch (Exception e) {
    System.out.println("cast to String[] not successful");
    System.out.println("Exception thrown " + e.toString());
  }

 System.out.println("Array of object:");
    for (int i=0; i < arOfObject.length; i++)
    {
      System.out.print(arOfObject[i].toString() + ",");
    }
    System.out.println(" END ");

  try {
    String[] arOfString3 = (String[]) vec.toArray(String.class);
    System.out.println("created String[] successfully");
    System.out.println("Array of string:");
    for (int i=0; i < arOfString3.length; i++)
    {
      System.out.print(arOfString3[i] + ",");
    }
    System.out.println(" END ");
  } catch (Exception e) {
    System.out.println("use of toArray(String.class) FAILED");
    System.out.println("Exception thrown " + e.toString());
  }

  } // End of main method.


  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError

  static Class classForName(String theName)
  {
    try
    {
      return Class.forName(theName);
    }
    catch ( ClassNotFoundException cnfe)
    {
      // Turns the checked exception into an Error, so callers need no throws clause or catch.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }

  } // End of classForName(...)




}  // End of SnVector class definition.
