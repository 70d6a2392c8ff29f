/*
 * Stand-in for ICEbrowser (ICEsoft, ice.browser.BoxDialogs): the message, prompt and confirm boxes of a page.
 */
package ice.browser;

import ice.storm.Viewport;

public interface BoxDialogs
{
	public void showMessageBox(Viewport viewport, String message);

	public String showPromptBox(Viewport viewport, String message, String initialValue);

	public boolean showConfirmBox(Viewport viewport, String message);
}
