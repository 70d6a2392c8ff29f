/*
 * Listens for property changes and, on each one, shows the given frame's glass pane while the
 * application reports itself busy and hides it otherwise, logging each switch.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.jspecview.JSpecview;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.ui.model.ISnFrame;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class BusyChangeHandler implements PropertyChangeListener
{
	// frame to raise glass-pane on
	// ******************************************************************************
	private ISnFrame _iFrame;
	// ******************************************************************************

	public BusyChangeHandler(ISnFrame iFrame)
	{
		_iFrame = iFrame;
	}

	// -----------------------------------------------------------------------
	// raise/hide glass pane on app's frame when app is busy
	// ------------------------------------------------------------------------
	public void propertyChange(PropertyChangeEvent e)
	{
		// The event's own values are ignored and the state is re-read from the global busy status,
		// so any property change brings the pane back in step.
		boolean fBusy = JSpecview.getBusyStatus().isBusy();
		if (fBusy)
			Assert.print("RAISE GLASS");
		else
			Assert.print("LOWER GLASS");
		_iFrame.getGlassPane().setVisible(fBusy);
		Assert.print("GLASS PAME:" + _iFrame.getGlassPane() + "  " + "IS GLASS:" + _iFrame.getGlassPane().isVisible());
	}
}
