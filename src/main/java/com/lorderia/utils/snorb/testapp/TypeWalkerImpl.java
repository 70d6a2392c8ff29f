/*
 * Serves ITypeWalker requests locally: type names resolve to new reflection-based TypeInfoImpl
 * objects, while type creation and pinging are placeholders.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.testgen.IPinger;
import com.lorderia.utils.snorb.testgen.ITypeInfo;
import com.lorderia.utils.snorb.testgen.ITypeWalker;
import com.lorderia.utils.snorb.testgen.TypeData;

public class TypeWalkerImpl implements ITypeWalker, IDebugMode {

    public TypeWalkerImpl() {
    }

    /**
     * Always returns a new object, even for a class name that cannot be loaded, because the
     * constructor catches ClassNotFoundException.
     */
    public ITypeInfo resolveType(String sTypeName) {
	return new TypeInfoImpl(sTypeName);
    }

    public boolean  createType(String sTypeName, ITypeInfo base) {
	return false;
    }

    public int ping(IPinger ping) {
	Assert.print("Does nothing yet");
	return 0;
    }

    /**
     * Prints the superclass chain of JFrame for at most ten levels, moving one level up on each
     * pass; any exception ends the walk and is printed.
     */
    public static void main(String[] args) {
	try {
	    ITypeWalker tw = new TypeWalkerImpl();
	    Assert.print("TYPEWALKER IS: " + tw + "\n");

	    String sClassName = "javax.swing.JFrame";
	    ITypeInfo tiBase = tw.resolveType(sClassName);
	    for(int nIndex = 0; nIndex < 10; nIndex++) {
		if( tiBase == null) return;
		Assert.print("TYPEINFO  IS: " + tiBase + "\n");
		Assert.print("getname-> " + tiBase.getName() + "\n");
		TypeData td = tiBase.getData();
		Assert.print("Full Name-> " + td.sFullName + "\n");
		Assert.print("base class->" + tiBase.getBaseType().getName() + "\n");
		tiBase = tiBase.getBaseType();
	    }
	} catch(Exception e) {
	    Assert.print(e.toString());
	}
    }
}
