/*
 * Maps message opcodes to the classes of incoming requests and notifications, and creates a new
 * instance of the right class on each lookup. The constructor fills the table with two entries:
 * opcode 101 for the general request class and 103 for the general notification class, both loaded
 * by name through reflection. getInRequest and getInNotification look up the class, check that it
 * extends the matching abstract base, and create it with its no-argument constructor. The loaded
 * Class objects are kept in static fields and are loaded again only while those fields are still
 * null.
 */
package com.lorderia.utils.comm.manager;

import com.lorderia.utils.comm.message.AbsBasicInNotification;
import com.lorderia.utils.comm.message.AbsBasicInRequest;
import com.lorderia.utils.comm.message.IBasicMessageOpcode;
import com.lorderia.utils.debugmode.IDebugMode;

import java.util.Hashtable;

public class InMessageRepos implements IBasicMessageOpcode, IDebugMode {

	private Hashtable _msgRepos;

	/** constructor */
	public InMessageRepos() {
		_msgRepos = new Hashtable();
		addAllInMessagess();
	}

	protected void addAllInMessagess() {
		if (generalInRequestClass == null) {
		    generalInRequestClass = loadClass("com.lorderia.utils.snorb.api.GeneralInRequest");
		}
		addInMessage(101, generalInRequestClass);

		if (generalInNotificationClass == null) {
		    generalInNotificationClass = loadClass("com.lorderia.utils.snorb.api.GeneralInNotification");
		}
		addInMessage(103, generalInNotificationClass);
	}

	/** add messages by calling this method from addAllInMessagess() */
	protected void addInMessage(int nOpcode, Class type) {
		_msgRepos.put(new Integer(nOpcode), type);
	}

	/* access methods */
	public AbsBasicInRequest getInRequest(int nOpcode) {
		// Opcode 0 returns null before the table is consulted.
		if (nOpcode == 0) {
			return null;
		}
		Class type = (Class) _msgRepos.get(new Integer(nOpcode));
		try {
			if (absBasicInRequestClass == null) {
			    absBasicInRequestClass = loadClass("com.lorderia.utils.comm.message.AbsBasicInRequest");
			}
			// An unknown opcode, or a class that does not extend AbsBasicInRequest, gives null, as
			// do access and instantiation failures below.
			if(type != null && absBasicInRequestClass.isAssignableFrom(type))

				return (AbsBasicInRequest) type.newInstance();
			else
				return null;
		} catch (IllegalAccessException exc) {
			return null;
		} catch (InstantiationException exc) {
			return null;
		}
	}

	/* access methods */
	public AbsBasicInNotification getInNotification(int nOpcode) {

		Class type = (Class) _msgRepos.get(new Integer(nOpcode));
		try {
			if (absBasicInNotificationClass == null) {
			    absBasicInNotificationClass = loadClass("com.lorderia.utils.comm.message.AbsBasicInNotification");
			}
			if(type != null && absBasicInNotificationClass.isAssignableFrom(type))
				return (AbsBasicInNotification) type.newInstance();
			else
				return null;
		} catch (IllegalAccessException exc) {
			return null;
		} catch (InstantiationException exc) {
			return null;
		}
	}

	/**
	 * A class that cannot be found becomes a NoClassDefFoundError, so a wrong name in
	 * addAllInMessagess makes construction fail with an error rather than a checked exception.
	 */
	static Class loadClass(String sClassName) {
		try {
			return Class.forName(sClassName);
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}

        static Class generalInRequestClass;
        static Class generalInNotificationClass;
        static Class absBasicInRequestClass;
        static Class absBasicInNotificationClass;

}
