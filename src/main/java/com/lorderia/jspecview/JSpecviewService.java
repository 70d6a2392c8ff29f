/*
 * Exposes a Snorb service through which the remote side reports Specman busy state, asks the
 * process to exit, and asks it to run a named class's static start(). One lazily created instance
 * is registered by start(), which JSpecview.main calls after the Specview connection is set up.
 * Busy reports are forwarded to JSpecview, whose listeners hear only real changes.
 */
package com.lorderia.jspecview;

import com.lorderia.jspecview.gencode.sni_jspecview_service;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.Snorb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The Jspecview service component.
 */
class JSpecviewService implements IDebugMode,sni_jspecview_service
{
    /**
     * The name under which the service is registered.
     */
    public static final String JSPECVIEW_SERVICE_NAME = "JSPECVIEW_SERVICE";
    private static JSpecviewService __instance;
    
    /**
     * Create new instance of JspecviewService
     */
    public JSpecviewService()
    {
    }
    
    /**
     * Returns the single instance
     */
    public static JSpecviewService getInstance()
    {
        if( __instance==null )__instance = new JSpecviewService();
        return __instance;
    }
    
    /**
     * Registers the service with the SNORB.
     */
    public static void start()
    {
        // Registers under the generated descriptor and JSPECVIEW_SERVICE_NAME, the name remote
        // callers look it up by.
        Snorb.registerService(JSpecviewService.getInstance(),sni_jspecview_service.DESCRIPTOR,JSPECVIEW_SERVICE_NAME);
    }
    
    /**
     * @see com.lorderia.jspecview.gencode.sni_jspecview_service#notify_busy(boolean)
     */
    public synchronized void notify_busy(boolean busy)
    {
        // Repeated reports of the same state reach JSpecview but fire no listener events.
        JSpecview.setSpecmanBusy(busy);
    }
    
    /**
     * @see com.lorderia.jspecview.gencode.sni_jspecview_service#exit()
     * make a call to System.exit(0); 
     */
    public void exit()
    {
        // The Specman and Specview connections are closed before the JVM stops.
        JSpecview.closeAllConnections();
        System.exit(0);
    }

    /**
     * @see com.lorderia.jspecview.gencode.sni_jspecview_service#specman_is_awake()
     * unimplemented.
     */
    public void specman_is_awake(){}
    
    /**
     * @see com.lorderia.jspecview.gencode.sni_jspecview_service#start_class(java.lang.String)
     */
    public String start_class(String class_name) throws OrbException
    {
        Method method;
		String s="";
		method=null;
    	try
    	{
    	    // The class is loaded by name, and its public no-argument start is found and invoked
    	    // with no arguments. Each failure becomes a message naming the class and the exception
    	    // type; for example, an unknown "a.B" yields "Can't find class : a.B
    	    // (ClassNotFoundException)".
    	    Class<?> c=Class.forName(class_name);
    		method = c.getMethod("start",null) ;
        	method.invoke(method.getClass(),null);
    	}
    	catch(NoSuchMethodException e1)
    	{s = "Can't find method 'start()' of class : "+class_name+" (NoSuchMethodException)";}
    	catch(SecurityException e2)
    	{s = "Can't find method 'start()' of class : "+class_name+" (SecurityException)";}
    	catch(ClassNotFoundException e3)
    	{s = "Can't find class : "+class_name+" (ClassNotFoundException)";}
    	catch(IllegalAccessException e4)
    	{s = "Can't find method 'start()' of class : "+class_name+" (IllegalAccessException)";}
    	catch(IllegalArgumentException e5)
    	{s = "Can't find method 'start()' of class : "+class_name+" (IllegalArgumentException)";}
    	catch(InvocationTargetException e6)
    	{s = "Can't find method 'start()' of class : "+class_name+" (InvocationTargetException)";}
    	
    	// An empty string means start() ran without throwing.
    	return s;
    }
}
