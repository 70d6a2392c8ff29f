/*
 * Stand-in for ICEbrowser (ICEsoft, ice.storm.Pilot): what shows the content of a viewport. Going to a location
 * is told as ICEbrowser tells it: "location" first, then "contentRendering" "end" once the page is shown, or
 * "contentLoading" "error" if it cannot be read.
 */
package ice.storm;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

public abstract class Pilot
{
	private Viewport _viewport;
	private String _location;

	protected Pilot(Viewport viewport)
	{
		_viewport = viewport;
	}

	public String getCurrentLocation()
	{
		return _location;
	}

	/** the component the content is shown in */
	protected abstract Component getComponent();

	/** reads and shows the page at url; done when it returns */
	protected abstract void load(URL url) throws IOException;

	protected void gotoLocation(String location)
	{
		_location = location;
		firePropertyChange("location", location);
		try
		{
			load(new URL(location));
		}
		catch (IOException e)
		{
			firePropertyChange("contentLoading", "error");
			return;
		}
		firePropertyChange("contentRendering", "end");
	}

	private void firePropertyChange(String property, String value)
	{
		_viewport.getBase().firePropertyChange(_viewport, property, value);
	}
}
