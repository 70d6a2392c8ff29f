/*
 * Stand-in for ICEbrowser (ICEsoft, ice.pilots.html4.DNode): an element of the page ThePilot shows, with its
 * attributes and the DOM event listeners registered on it. The Node members come from the JDK's plain DOM
 * element, IIOMetadataNode.
 */
package ice.pilots.html4;

import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.metadata.IIOMetadataNode;
import javax.swing.text.BadLocationException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class DNode extends IIOMetadataNode implements EventTarget
{
	private Hashtable _listeners = new Hashtable(); // event type -> Vector of EventListener
	javax.swing.text.Document _text; // the live text of the field this element shows, or null

	DNode(String name)
	{
		super(name);
	}

	/** the "value" of a text field is its live text */
	public NamedNodeMap getAttributes()
	{
		if (_text != null)
		{
			try
			{
				setAttribute("value", _text.getText(0, _text.getLength()));
			}
			catch (BadLocationException e)
			{
			}
		}
		return super.getAttributes();
	}

	public void addEventListener(String type, EventListener listener, boolean useCapture)
	{
		Vector listeners = (Vector)_listeners.get(type);
		if (listeners == null)
			_listeners.put(type, listeners = new Vector());
		listeners.addElement(listener);
	}

	public void removeEventListener(String type, EventListener listener, boolean useCapture)
	{
		Vector listeners = (Vector)_listeners.get(type);
		if (listeners != null)
			listeners.removeElement(listener);
	}

	public boolean dispatchEvent(Event evt)
	{
		Vector listeners = (Vector)_listeners.get(evt.getType());
		for (int i = 0; listeners != null && i < listeners.size(); i++)
			((EventListener)listeners.elementAt(i)).handleEvent(evt);
		return true;
	}

	/** tells this element's listeners that the user did type ("click", "change") on it */
	void fire(String type)
	{
		dispatchEvent(new DEvent(type, this));
	}

	private static class DEvent implements Event
	{
		private String _type;
		private EventTarget _target;
		private long _timeStamp = System.currentTimeMillis();

		DEvent(String type, EventTarget target)
		{
			_type = type;
			_target = target;
		}

		public String getType() { return _type; }
		public EventTarget getTarget() { return _target; }
		public EventTarget getCurrentTarget() { return _target; }
		public short getEventPhase() { return AT_TARGET; }
		public boolean getBubbles() { return false; }
		public boolean getCancelable() { return false; }
		public long getTimeStamp() { return _timeStamp; }
		public void stopPropagation() {}
		public void preventDefault() {}
		public void initEvent(String type, boolean canBubble, boolean cancelable) { _type = type; }
	}
}
