package com.lorderia.icover.model;

/**
 * This class is a sample data and is implemented in <br>
 *          order to enable data repositoring using the Samples type
 */
public class Samples extends Number {

    private int _nValue;

    /**c'tor sets it from int*/
    public Samples(int nValue) {
        _nValue = nValue;
    }
   
    /**gets int value*/
    public int intValue() { return _nValue; }
    /**gets long value - auto-cast*/
    public long longValue() { return _nValue; }
    /**gets float value*/
    public float floatValue() { return _nValue; }
    /**gets double value*/
    public double doubleValue() { return _nValue; }
    
    /**String representation of the value*/
    public String toString() { return String.valueOf(_nValue); }
    
    /**honors the equals in case of different type*/
    public int hashCode() { return _nValue; }
    
    /**honors the equals in case of different type*/
    public boolean equals(Object o) { 
        // Any Number matches when its int value is equal, so a Samples equals an Integer of the
        // same value. A fractional Number is compared after intValue truncates it.
        if  (  ( o == null ) || ( !(o instanceof Number) )  ) { return false; }
        if  (  ( _nValue != ((Number) o).intValue() )  ) { return false; }
        return true;
    }
    
    /** Honor Equals */
    public boolean equals(int nKey) {
        if ( _nValue != nKey ) { return false; }
        return true;
    } /* equals */
    
    /**true when this value reaches the given goal*/
    public boolean isFull(Samples goal) { 
        // Reaching the goal exactly counts as full. For example, 5 samples against a goal of 5 is
        // full, and 4 is not.
        if  (  ( _nValue < goal._nValue )  ) { return false; }
        return true;
    }
}
