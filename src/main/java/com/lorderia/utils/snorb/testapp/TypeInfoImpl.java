/*
 * Describes a Java class through reflection for the ITypeInfo interface: its name, member counts,
 * declared methods and fields, and superclass. Instances are shared through a static cache keyed
 * by Class, which each successful constructor fills with itself after building the type data.
 * create returns the cached instance when there is one. Types used by methods, fields and the
 * superclass are wrapped only when those getters are called, so construction does not walk the
 * whole type graph.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.testgen.ITypeInfo;
import com.lorderia.utils.snorb.testgen.MemberData;
import com.lorderia.utils.snorb.testgen.MethodData;
import com.lorderia.utils.snorb.testgen.TypeData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class TypeInfoImpl implements ITypeInfo, IDebugMode {

    // Use a hashtable to keep track of all the golden TypeInfo instances
    private static int _nUnique=100;
    private static Hashtable _hashClassToType = new Hashtable();

    private static void putCache(Class cls, TypeInfoImpl ti) {
	_hashClassToType.put(cls, ti);
    }

    private static TypeInfoImpl getCache(Class cls) {
	return (TypeInfoImpl)_hashClassToType.get(cls);
    }

    public static TypeInfoImpl create(Class cls) {
	TypeInfoImpl tios = getCache(cls);
	if (tios != null)
	    return tios;

	return new TypeInfoImpl(cls);
    }
	
    

    private TypeData _typedata=new TypeData();
    private Class _theClass;

    protected TypeInfoImpl(Class theClass) {
	_theClass = theClass;
	fillTypeData();
	putCache(theClass, this);
    }
    
    /**
     * Unlike create, this skips the cache lookup, so each call builds a new instance and replaces
     * the cached one. If the class cannot be loaded, the instance is left with no class and is not
     * cached.
     */
    protected TypeInfoImpl(String sClassName) {
	try {
	    _theClass = Class.forName(sClassName);
	    fillTypeData();
	    putCache(_theClass, this);
	} catch (ClassNotFoundException cnf) {
	    return;
	}
    }

    private void fillTypeData() {
	// Class.toString prefixes the kind, e.g. "class javax.swing.JFrame" or "interface
	// java.lang.Runnable".
	_typedata.sFullName = _theClass.toString();
	_typedata.sFileName = "no file name";
	// getFields counts public fields, inherited ones included. This count can therefore differ
	// from the length of getAllMembers, which lists declared fields of any access.
	_typedata.nMemberCount = _theClass.getFields().length;
	_typedata.nMethodCount = _theClass.getDeclaredMethods().length;
	_typedata.typeinfo     = this;
    }
    
    public String getName() throws OrbException {
	// return fully qualified class name
	return _theClass.toString();
    }

    public TypeData getData() throws OrbException {
	return _typedata;
    }

    public boolean hasBaseType() throws OrbException {
	//return true if this type is derived from another type
	if (_theClass.getSuperclass() == null) {
	    //interface?
	    return false;
	} else { 
	    return true;
	}
    }
    
    public MethodData[]  getAllMethods() throws OrbException {

	Method[] methods = _theClass.getDeclaredMethods(); 

	MethodData[] mds = new MethodData[methods.length];
	for (int idx = 0; idx < mds.length; idx++) {
	    mds[idx] = makeMethodData(methods[idx]);
	}
	return mds;
    }
    public MemberData[]  getAllMembers() throws OrbException {

	Field[] fields = _theClass.getDeclaredFields();

	MemberData[] mds = new MemberData[fields.length];
	for (int idx = 0; idx < mds.length; idx++) {
	    mds[idx] = makeMemberData(fields[idx]);
	}	
	return mds;
    }

    private MethodData makeMethodData(Method theMethod) {
	MethodData md = new MethodData();
	md.sFullName = theMethod.getName();
	md.typeReturn = TypeInfoImpl.create(theMethod.getReturnType());
	return md;
    }
	
    private MemberData makeMemberData(Field theMember) {
	MemberData md = new MemberData();
	md.sFullName = theMember.getName();
	md.type = TypeInfoImpl.create(theMember.getType());
	return md;
    }
    
    public ITypeInfo  getBaseType() throws OrbException {
	return TypeInfoImpl.create(_theClass.getSuperclass());
    }
    
    /**
     * Returns null if getName throws OrbException.
     */
    public String toString(){
	String sReport = null;
	try {
	    sReport = getName();
	} catch(OrbException oe) {
	    
	}
	return sReport;
    }
       
}
