package com.lorderia.utils.debug;

/**
  * This class is used by the class Assert when invalid state of the program exist.
  */
class AssertException extends Error
{
	/**
	 * Extends Error, so callers need not declare it and catch (Exception) blocks do not catch it.
	 */
	AssertException()
	{
		super ();
	}

	/**
	 * Class used by Assert. Takes the message describing the reason AssertException has been thrown.
	 * @param message The message describing the reason AssertException has been thrown.
	 */
	AssertException (String message)
	{
		super (message);
	}
}//AssertException class
