/*
 * Stand-in for ICEbrowser (ICEsoft, ice.browser.BoxDialogs_swing): the boxes as Swing option panes.
 */
package ice.browser;

import ice.storm.Viewport;

import javax.swing.JOptionPane;

/**
 * Shows each box as a modal Swing option pane titled with the viewport's name.
 */
public class BoxDialogs_swing implements BoxDialogs
{
	public void showMessageBox(Viewport viewport, String message)
	{
		JOptionPane.showMessageDialog(null, message, viewport.getName(), JOptionPane.INFORMATION_MESSAGE);
	}

	public String showPromptBox(Viewport viewport, String message, String initialValue)
	{
		return (String)JOptionPane.showInputDialog(null, message, viewport.getName(), JOptionPane.QUESTION_MESSAGE, null, null, initialValue);
	}

	public boolean showConfirmBox(Viewport viewport, String message)
	{
		return JOptionPane.showConfirmDialog(null, message, viewport.getName(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
	}
}
