/*
 * Declares the two interfaces it implements and adds no members.
 */
package com.lorderia.utils.table;

import com.lorderia.icover.model.IModelProperty;
import com.lorderia.utils.debugmode.IDebugMode;

public class SnTableCell implements IModelProperty, IDebugMode {
}
