/*
 * Adapts the untyped IOrderable comparison to ICoverElement: isFstGreater casts both arguments and
 * delegates to internalIsFstGreater. Subclasses also supply an integer key.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.IOrderable;

abstract class AbsOrdered
implements IOrderable, IDebugMode {

	//////////
	//methods
	//

	public abstract int getKey();

	//////////
	//"IOrderable" methods
	//

	public boolean isFstGreater(Object fst, Object sec) {

		//implementing method
		return internalIsFstGreater((ICoverElement) fst, (ICoverElement) sec);
	}

	protected abstract boolean internalIsFstGreater(ICoverElement fst, ICoverElement sec);
}
