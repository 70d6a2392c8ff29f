/*
 * Stand-in for ICEbrowser (ICEsoft, ice.storm.StormBase): the browser. It keeps the named viewports, shows each in
 * the container its callback gives, and tells its listeners of each viewport's properties as ICEbrowser does
 * ("location", "contentLoading", "contentRendering"; the new value is a String, the source the Viewport).
 */
package ice.storm;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

public class StormBase
{
	private StormCallback _callback;
	private Hashtable _viewports = new Hashtable(); // name -> Viewport
	private Viewport _activeViewport;
	private Vector _listeners = new Vector();
	private Vector _listenerViewports = new Vector(); // the viewport name each listener listens to, null for all

	public void setCallback(StormCallback callback)
	{
		_callback = callback;
		callback.init(this);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener, String viewportName)
	{
		_listeners.addElement(listener);
		_listenerViewports.addElement(viewportName);
	}

	public Viewport getActiveViewport()
	{
		return _activeViewport;
	}

	/**
	 * Shows location in the named viewport, made (in the callback's container) on first use.
	 * @param mimeType ignored: every page goes to the HTML pilot
	 */
	public void renderContent(String location, String mimeType, String viewportName)
	{
		Viewport viewport = (Viewport)_viewports.get(viewportName);
		if (viewport == null)
		{
			viewport = new Viewport(this, viewportName);
			_viewports.put(viewportName, viewport);
			Container container = _callback.createTopLevelContainer(viewport);
			container.setLayout(new BorderLayout());
			container.add(viewport.getPilot().getComponent(), BorderLayout.CENTER);
		}
		_activeViewport = viewport;
		viewport.getPilot().gotoLocation(location);
	}

	void firePropertyChange(Viewport viewport, String property, String value)
	{
		PropertyChangeEvent evt = new PropertyChangeEvent(viewport, property, null, value);
		for (int i = 0; i < _listeners.size(); i++)
		{
			String name = (String)_listenerViewports.elementAt(i);
			if (name == null || name.equals(viewport.getName()))
				((PropertyChangeListener)_listeners.elementAt(i)).propertyChange(evt);
		}
	}
}
