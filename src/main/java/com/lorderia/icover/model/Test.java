package com.lorderia.icover.model;

import com.lorderia.icover.request.data.CoverTestPropertyData;

/**
 * This class holds the run name, file name and disable flag of a test
 */
public class Test extends DefaultContainerNode {

    private String _sFullRunName ;
    private String _sFileName    ;
    private boolean _disableFlag ;
    
    /**
     * property must not be null. Its three fields are read once here, so later assignments to
     * property are not seen.
     */
    public Test( IContainer parent, CoverTestPropertyData property) {
        
            super( parent );
            
            _sFullRunName = property.sFullRunName ;
            _sFileName    = property.sFileName    ;
            _disableFlag  = property.disableFlag  ;
        
    } /* c'tor */


    public Test( CoverTestPropertyData property) {
        this(null,property);
    } /* c'tor */


    /**
     * Has no parent and fixed default values.
     */
    public Test( ) {
        super(null);
        _sFullRunName = "Current Test";
        _sFileName    = "None";
        _disableFlag  = false;
    } /* c'tor */
 
    public String getName() {
    	return _sFullRunName;
    } /* getName */
    
    public String getFileName() {
    	return _sFileName;
    } /* getFileName */
    
    public boolean getDisableFlag() {
    	return _disableFlag;
    } /* getDisableFlag */
    
    /**
     * String representation of this Test 
     */
    public String toString() {
        // String.valueOf prints a null run name as "null". The default test gives "Current
        // Test:None:false".
        return new StringBuffer( String.valueOf( _sFullRunName ) ).append( ":" 
               ).append( _sFileName ).append( ":" 
               ).append( _disableFlag ).toString();
    } /* toString */
} /* class Test */
