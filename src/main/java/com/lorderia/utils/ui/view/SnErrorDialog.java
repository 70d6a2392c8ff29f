package com.lorderia.utils.ui.view;

import com.lorderia.utils.comm.message.SnErrorMessage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Simple dialog window used to show SnError messages.
 *
 */
public class SnErrorDialog
{
	/**
	 * Shows an error dialog window with the given information.
	 * <p>
	 *
	 * @param errorMessage		The error message object received.
	 * @param dialogOwnerFrame	The frame that owns this dialog.
	 */
	public static void
	show (SnErrorMessage errorMessage, JFrame dialogOwnerFrame)
	{
		int nErrorState ;
		
		// Any message is shown. Only one that carries error text gets the error icon; otherwise it
		// is shown as a warning.
		if (errorMessage.hasErrorMessage ())
		{
			nErrorState = JOptionPane.ERROR_MESSAGE ;
		}
		else
		{
			nErrorState = JOptionPane.WARNING_MESSAGE ;
		}
				
		internalDisplayError (
				nErrorState,
				errorMessage.toString (),
				dialogOwnerFrame
				) ;
	}

	/**
	 * Shows an error dialog window with the given information.
	 *
	 * @param sErrorMessage		The error message to display.
	 * @param fIsError			True if message is an error message.  False if it's just a warning.
	 * @param dialogOwnerFrame	The frame that owns this dialog.
	 */
	public static void
	show (String sErrorMessage, boolean fIsError, JFrame dialogOwnerFrame)
	{
		// Same display path as the message-object overload; the caller chooses error or warning
		// directly.
		internalDisplayError (
				(fIsError)?(JOptionPane.ERROR_MESSAGE):(JOptionPane.WARNING_MESSAGE),
				sErrorMessage,
				dialogOwnerFrame
				) ;
	}

	/**
	 * Shows an error dialog box with the given string, using the given type of error and frame.
	 *
	 * @param nErrorType		The error type to show (like {@link JOptionPane#ERROR_MESSAGE}).
	 * @param sErrorMessage		The error message.
	 * @param dialogOwnerFrame	The frame that owns this dialog.
	 */
	static protected void
	internalDisplayError (int nErrorType, String sErrorMessage, JFrame dialogOwnerFrame)
	{
		// Blocks until the user dismisses it. With a null owner frame, JOptionPane uses a default
		// frame.
		JOptionPane.showMessageDialog (
					dialogOwnerFrame,
					sErrorMessage,
					"Specman Error Message",
					nErrorType
					) ;
		
		return ;
	}
}
