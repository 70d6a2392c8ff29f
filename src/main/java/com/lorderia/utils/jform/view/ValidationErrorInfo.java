package com.lorderia.utils.jform.view;

/**
 * This class contains the details of a specific validation error of jform.
 */
public class ValidationErrorInfo
{
	/** The item that has the error */
	public IJformItemView item;
	/** The validation error message */
	public String sErrorMessage;
	
	/**
	 * C'tor
	 */
	public ValidationErrorInfo(IJformItemView item, String sErrorMessage)
	{
		// Both values are kept as given, and null is not rejected.
		this.item = item;
		this.sErrorMessage = sErrorMessage;
	}
}
