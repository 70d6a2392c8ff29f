/*
 * Opens a type window in the stored frame for a named type after resolving it through the type
 * walker; a null resolution opens nothing.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.testgen.ITypeInfo;
import com.lorderia.utils.snorb.testgen.ITypeWalker;
import com.lorderia.utils.snorb.testgen.ITypeWindowFactory;

import javax.swing.JFrame;

class ITypeWindowFactoryImpl  implements ITypeWindowFactory {

    ITypeWalker _tw;
    JFrame _window;
    
    ITypeWindowFactoryImpl(ITypeWalker tw, JFrame window) {
	_tw = tw;
	_window = window;
    }
    
    public void openTypeWindow(java.lang.String sTypeName) throws OrbException 
    {
	ITypeInfo ti = _tw.resolveType(sTypeName);
	if(ti != null) {
	    Test.openTypeWindow(_window, ti);
	}
    }
}
