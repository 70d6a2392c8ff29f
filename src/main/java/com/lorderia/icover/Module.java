/*
 * Supplies the module name "ipcover" from a static method.
 */
package com.lorderia.icover;

public class Module extends com.lorderia.utils.util.Module {
	public static String getModuleName() { return "ipcover"; }
}
