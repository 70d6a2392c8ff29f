/*
 * Holds the fatal error message UI reports when no font can be resolved.
 */
package com.lorderia.utils.ui;

public class Resource {
	public static final String ERR_NO_FONT = "*** Can't find any available font";
}
