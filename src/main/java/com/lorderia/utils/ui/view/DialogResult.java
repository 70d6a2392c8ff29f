/*
 * Plain holder that carries a dialog's string result back to its caller through a public field,
 * which starts as null.
 */
package com.lorderia.utils.ui.view;

class DialogResult
{
	public DialogResult()
	{	
	}
	// ---------------------------------------------------------------------
	// result returned from dialog
	// ----------------------------------------------------------------------
	public String objResult;
};
