/*
 * Declares a single compile-time switch, DEBUG, which is false.
 */
package com.lorderia.utils.debugmode;

public interface IDebugMode {
    public static final boolean DEBUG = false;
}
