package com.lorderia.utils.debug;

import java.util.Date;

/**
  * ProfStack provides a bounded stack of date texts.
  */
class ProfStack
{  
  DateText[] _array;
  /**
   * _pos is the index of the top entry: -1 means empty and _size - 1 means full.
   */
  int        _pos=-1;//empty at beginning
  int        _size;
  
/**
 * Constructor for ProfStack class. Takes the stack size as a parameter. Creates an array of date texts which size is arrSize.
 * @param arrSize the size of the array of date texts storage
 */
    public ProfStack(int arrSize)
    {
      _size = arrSize;
      _array = new DateText[arrSize];
    }


//-----------------------------------------------------------------------------    
/**
  * Public method for adding to the stack given date and text. Takes the date and text as parameters.
  * @param date date to be added to profiling stack
  * @param sText string to be added to profiling stack
  */
  public void push(Date date, String sText)
  {
    DateText dt = new DateText (date, sText); 
    push (dt);
  } 
//-----------------------------------------------------------------------------   
/**
  * Public method for adding a date text to the stack. Ignored when the stack is full.
  * @param dt the date text to be added to profiling stack
  */
  public void push(DateText dt)
  {
    // When full, the new entry is dropped without notice, so a later pop returns an older entry.
    // E.g. with size 1000, the 1001st open push is lost.
    if (_pos >=(_size - 1)) return;
    _pos++;
    _array[_pos] = dt;  
  } 
//-----------------------------------------------------------------------------    
/**
  * Public method for getting the top date text from the stack. Takes no parameters.
  * @return the date text on the top of the stack, returns null if there is no elements
  */
  public DateText pop()
  {
    if (_pos<0) return null;
    
    // The slot is not cleared, so the popped entry stays referenced until a later push overwrites
    // it.
    DateText ds = _array[_pos];
    _pos--;
    return ds;
  }  

}//end of ProfStack class
