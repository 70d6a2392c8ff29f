package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

public class SnClassUtil implements IDebugMode {

	/** the package of the class as a resource path, e.g. com/lorderia/utils/ui */
	public static String getPackage(Class cls) {
		String sName = cls.getName();
		int nLastDot = sName.lastIndexOf('.');
		// A class in the default package gives "".
		if (nLastDot < 0)
			return "";
		// For example, com.lorderia.utils.util.SnVector gives com/lorderia/utils/util.
		return sName.substring(0, nLastDot).replace('.', '/');
	}

	public static String getPackage(Object o) {
		// o must not be null.
		return getPackage(o.getClass());
	}
}
