/*
 * Stand-in for ICEbrowser (ICEsoft, ice.storm.StormCallback): what the browser asks of its host
 * (the container a viewport shows in, and the boxes a page may raise).
 */
package ice.storm;

import java.awt.Container;

public interface StormCallback
{
	public void init(StormBase base);

	public Container createTopLevelContainer(Viewport viewport);

	public void disposeTopLevelContainer(Viewport viewport);

	public void message(Viewport viewport, String message);

	public String prompt(Viewport viewport, String message, String initialValue);

	public boolean confirm(Viewport viewport, String message);
}
