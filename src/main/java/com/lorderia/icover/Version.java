/*
 * Holds a fixed version string and a build-date string, each returned unchanged by its static
 * getter.
 */
package com.lorderia.icover;

public class Version {
	protected static final String __sVersion = "3.2b0.0";
	protected static final String __sDate = "Jul 13, 1999, 15:29";

	public static String getVersion()   { return __sVersion; }
	public static String getBuildDate() { return __sDate; }
}
