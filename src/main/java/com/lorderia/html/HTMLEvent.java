package com.lorderia.html;

/**
 * The message is set once in the constructor and never changed.
 */
public class HTMLEvent   
{

	private String _message; //  message associated with the event

	
	/**
	 * Constructs an HTMLEvent object.
	 * @param message the message associated with the event
	 */
	public HTMLEvent(String message)
	{
		_message = message;
	}
	
	/**
	 * Gets the event message
	 */
	public String getMsg()
	{
		return _message;
	}
}
