package com.lorderia.utils.util;

/**
 * Exception that remembers the object it came from.
 */
public class SnException extends Exception {

	/**
	 * Package-private, so only classes in this package can read the source.
	 */
	Object _source;

	/**
	 * Constructor.
	 * @param source The source of the exception.
	 */
	public SnException(Object source,String sMsg) {
		super(sMsg);
		_source = source;
	}

}
