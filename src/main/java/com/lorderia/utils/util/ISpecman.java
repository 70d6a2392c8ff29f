/*
 * Joins the debug-mode marker and the validity check into one interface.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

public interface ISpecman extends IDebugMode, IValidatable
{
}
