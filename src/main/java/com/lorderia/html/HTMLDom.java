package com.lorderia.html;

import com.lorderia.utils.debug.Assert;

import ice.pilots.html4.DAllList;
import ice.pilots.html4.DDocument;
import ice.pilots.html4.DNode;
import ice.pilots.html4.ThePilot;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

/**
 * Indexes a rendered page by element name and by sn_cmd / sn_mark attribute. It listens to DOM
 * events on those widgets and passes resolved strings to the cmd and mark listeners.
 */
public class HTMLDom implements EventListener
{
	
	private Hashtable nameToNode = new Hashtable();
	/**
	 * Keys are Node objects, so a lookup in handleEvent matches only when the event target is the
	 * same node that was parsed.
	 */
	private Hashtable widgetToCmd = new Hashtable();
	private Hashtable widgetToMark = new Hashtable();
	
	/* what events to register for input widgets of other types
	  change : when the value changes
	  click : same as onclick beahrior (mouse click)
	  mouseover : just listen to hover event
	  
	  Each such element listens to more than one event type.
	*/
	public static final String[] EVENTS_TO_REGISTER_TO = {"change", "click", "mouseover"};
	
	// Listeners to be notified of HTML cmd / mark / location events
	private Vector _HTMLCmdListeners;
	private Vector _HTMLMarkListeners;
	private Vector _HTMLLocationListeners;
	
	
	private static final String IDENTIFY_ELEMNT_BY = "name";
	private static final String SN_CMD_ATTR = "sn_cmd";
	private static final String SN_MARK_ATTR = "sn_mark";
	
	// ctor
	public HTMLDom(ThePilot theTP)
	{
		Assert.print ("HTML In HTMLDom");
		_HTMLCmdListeners = new Vector();
		_HTMLMarkListeners = new Vector();
		_HTMLLocationListeners = new Vector();
		parseHtmlDoc(theTP.getDocument());
		Assert.print ("HTML FINISH HTMLDom");
	}
	
	// called when new document loaded to same viewport
	public void newHTMLWadLoaded(ThePilot theTP)
	{
		Assert.print ("HTML In newHTMLWadLoaded");
		// Only the maps are rebuilt here. The listener lists are kept, so listeners carry over
		// from one page to the next.
		parseHtmlDoc(theTP.getDocument());
	}	
	
	/**
	 * @param name  -the name of the element as appears in the name attribute
	 * 				 of the element tag
	 * @param value - the value to be set for this element
	 */
	public void setElementsValue(String name, String value)
	{
		Node nElem = (Node)nameToNode.get(name);
		if (nElem != null) // element found
		{
			// Updates the existing value attribute, or adds one to an Element that lacks it. An
			// unknown name does nothing.
			Node nValue = nElem.getAttributes().getNamedItem("value");
			if (nValue != null)
				nValue.setNodeValue(value);  // actually sets the value of the element. "live" set
			else if (nElem instanceof Element)
				((Element)nElem).setAttribute("value", value);
		}
	}
	
	/**
	 * @param name - the name of the element as appears in the name attribute
	 * 				 of the element tag
	 * @return the value of the given element, null if no such element exists
	 */
	public String getElementsValue(String name)
	{
		Node nElem = (Node)nameToNode.get(name);
		if (nElem != null) // element found
		{
			Node nValue = nElem.getAttributes().getNamedItem("value");
			// Null both for an unknown name and for an element that has no value attribute.
			return (nValue != null ? nValue.getNodeValue() : null);
		}
		else
			return null;
	}	

	/**
	* goes over all the document's elements, builds following lists
	* nameToNode : maps element names to the element (Node object type)*
	* widgetToCmd : maps UI widget (node type) with CMD string
	* widgetToMark : maps UI widget (node type) with Mark string
	* keys = String, value : Node
	* It registers to the appropriate elements to the DOM event listener.
	*
	* Only named elements that have a cmd or mark attribute, or whose name has
	* the "sn_" prefix, are put in nameToNode. An element without these cannot
	* be queried for its "live" value.
	*/
	private void parseHtmlDoc(Document document)
	{
		nameToNode.clear(); // the elements of an earlier page are gone
		widgetToCmd.clear();
		widgetToMark.clear();
		if (document instanceof DDocument)
		{
			DDocument theDoc = (DDocument)document;
			DAllList allList = theDoc.getAll();
			for(int i=0; i < allList.getLength(); ++i)
			{
				Node node = (Node)allList.item(i);
				if (node instanceof Component)
				{
					Component comp = (Component)node;
				}
				Node nameAttr = node.getAttributes().getNamedItem(IDENTIFY_ELEMNT_BY);
				NamedNodeMap namedNodeMap = node.getAttributes();
				String name = null;
				String cmd = null;
				String mark = null;
				boolean isSnNode = false;
				if (nameAttr != null)
				{
					name = nameAttr.getNodeValue();
					// The "sn_" prefix makes a named element queryable even when it has no cmd or
					// mark.
					if (name.startsWith("sn_"))
						isSnNode = true;
				}
				boolean hasCmd = hasSpecialAttr(SN_CMD_ATTR, namedNodeMap);
				if (hasCmd)
				{
					cmd = getSpecialAttrVal(SN_CMD_ATTR, namedNodeMap);
				}
				boolean hasMark = hasSpecialAttr(SN_MARK_ATTR, namedNodeMap);
				if (hasMark)
				{
					mark = getSpecialAttrVal(SN_MARK_ATTR, namedNodeMap);
				}
				if (hasCmd || hasMark) // things to do for the elments with CMD or mark attr
				{
					if (node instanceof DNode)
					{
						DNode nodeToRegister = (DNode)node;
						// Only INPUT and A elements get event listeners. Other tags are still
						// mapped but never fire, and an INPUT with no type attribute gets no
						// listener.
						if (node.getNodeName().trim().equals("INPUT"))
						{
							Node typeAttr = node.getAttributes().getNamedItem("type");
							String type = (typeAttr != null) ? typeAttr.getNodeValue() : null;
							if (type != null)
							{
								// Button, submit, text, radio and checkbox inputs listen to click
								// only. Any other type listens to change, click and mouseover, and
								// each of those events triggers its own notification.
								if (type.equals("button") || type.equals("submit"))
									nodeToRegister.addEventListener("click",this, false);
								else if (type.equals("text"))
									nodeToRegister.addEventListener("click",this, false);
								else if (type.equals("radio"))
									nodeToRegister.addEventListener("click",this, false);
								else if (!(type.equals("checkbox")))
								{
									for (int j=0; j < HTMLDom.EVENTS_TO_REGISTER_TO.length; j++)
										nodeToRegister.addEventListener(HTMLDom.EVENTS_TO_REGISTER_TO[j],this, false);
								}
								else
									nodeToRegister.addEventListener("click",this, false);
							}
						}
						else if (node.getNodeName().trim().equals("A"))
						{
							nodeToRegister.addEventListener("click",this, false);
						}
					}
				}
				if (hasCmd) widgetToCmd.put(node,cmd);
				if (hasMark) widgetToMark.put(node,mark);
				// Unnamed elements never enter nameToNode. A later element with the same name
				// replaces an earlier one.
				if ( (hasMark || hasCmd || isSnNode) && name != null)
					nameToNode.put(name, node);
			}
		}
	}
	
	private boolean hasSpecialAttr(String attrName, NamedNodeMap attrMap)
	{
		Node specialAttr = attrMap.getNamedItem(attrName);
		if (specialAttr != null) return true;
		else return false;
	}
	
	private String getSpecialAttrVal(String attrName, NamedNodeMap attrMap)
	{
		Node specialAttr = attrMap.getNamedItem(attrName);
		String cmd = specialAttr.getNodeValue();
		return cmd;
	}
	
	private String getSpecialAttrValIfxists(String attrName, NamedNodeMap attrMap)
	{
		if (!hasSpecialAttr(attrName, attrMap))
			return null;
		else
			return getSpecialAttrVal(attrName, attrMap);
	}
	
	/*
	* called for all types of events registered for the DOM
	*/
	public void handleEvent(Event evt)
	{
		Event evtObj = evt;
		String evtType = evtObj.getType();
		Node nodeWidget = (Node)evtObj.getTarget();
		Assert.print("HTML Raw Event. Type: "+evtType);
		Assert.print("HTML Event. node name= "+nodeWidget.getNodeName());
		// An event aimed at a text child is moved to its parent, so a click on link text finds the
		// anchor in the maps.
		if (nodeWidget.getNodeName().trim().equals("#text"))
		{
			nodeWidget = nodeWidget.getParentNode();
			Assert.print("HTML Event. node name= "+nodeWidget.getNodeName());
		}
		Assert.print("HTML Event. node= "+nodeWidget);
		if (nodeWidget instanceof DNode)
		{
			Assert.print("HTML Event. widgetToCmd= "+widgetToCmd);
			// One event can notify both a cmd and a mark; the cmd is sent first.
			if (widgetToCmd.containsKey(nodeWidget)) // possibly CMD command
			{
				String cmd = (String)widgetToCmd.get(nodeWidget);
				cmd = parseSnCmd(cmd);
				Assert.print("HTML Event. cmd= "+cmd);
				// A null result means a referenced widget had no value, and then nothing is sent.
				if (cmd != null)
				{
					notifyHTMLCmd(cmd);
				}
			}
			Assert.print("HTML Event. widgetToMark= "+widgetToMark);
			if (widgetToMark.containsKey(nodeWidget)) // possibly mark
			{				
				String mark = (String)widgetToMark.get(nodeWidget);
				Assert.print("HTML Event. mark1= "+mark);
				mark = parseSnCmd(mark);
				Assert.print("HTML Event. mark2= "+mark);
				if (mark != null)
				{
					notifyHTMLMark(mark);
				}
			}
		}
	}
	
	/**
	 * Each name from the parser must map to a widget with a value, or the whole cmd is dropped as
	 * null. Values are collected first and then substituted by 1-based position. On an exception,
	 * the parser's expression is returned as it stands at that point.
	 */
	private String parseSnCmd(String cmd)
	{
		
		Assert.print("HTML In parseSnCmd");
		SnCmdParser cmdParser = new SnCmdParser(cmd);
		Vector values = new Vector();
		try
		{	
			while (cmdParser.hasNext())
			{
				String name = cmdParser.getNext();
				name = name.trim();
				Node nExistingElem = (Node)nameToNode.get(name);
				String nElemValue = getWidgetValue(nExistingElem);
				if (nElemValue == null) return null;
				values.addElement(nElemValue);
			}
			for (int i = 0; i < values.size(); i++)
				cmdParser.replaceWithValue((String)values.elementAt(i), i + 1);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
		String retCmd = cmdParser.getExpression();
		return retCmd;
	}
	/**
	 * @param node the widget element
	 * @return the value of a text input or the href of a link, null if none
	 */
	private String getWidgetValue(Node node)
	{
		String nElemValue = null;
		if (node == null) return null;
		if (node.getAttributes().getNamedItem("type") != null && node.getAttributes().getNamedItem("type").getNodeValue().equals("text"))
			if (node.getAttributes().getNamedItem("value")!= null) // a value for this attr can be provided
				nElemValue = node.getAttributes().getNamedItem("value").getNodeValue();
		if (node.getNodeName().trim().equals("A"))
				if (node.getAttributes().getNamedItem("href")!= null) // a value for this attr can be provided
					nElemValue = node.getAttributes().getNamedItem("href").getNodeValue();
		return nElemValue;
	}
	/**
	 * Register a listener for HTMLCmdEvent events.
	 * @param l A listener to fire when a cmd occurs in the HTML.
	 */
	public void addHTMLCmdListener(HTMLCmdListener l)
	{
		// Duplicates are not checked, so a listener added twice is notified twice.
		_HTMLCmdListeners.addElement(l);
	}

	/**
	 * Unregister a listener for HTMLCmdEvent events.
	 * @param l The listener to remove.
	 */
	public void removeHTMLCmdListener(HTMLCmdListener l)
	{	if (_HTMLCmdListeners.contains(l))
		{
			_HTMLCmdListeners.removeElement(l);
		}
	}
	private void notifyHTMLCmd(String cmd)
	{
		HTMLEvent evt = new HTMLEvent(cmd);
		// Listeners are called in registration order on the thread that delivered the DOM event.
		for (int i=0;i<_HTMLCmdListeners.size();i++)
		{
			HTMLCmdListener theListener = (HTMLCmdListener)_HTMLCmdListeners.elementAt(i);
			theListener.sn_cmd(evt);
		}
			
	}
	/**
	 * Register a listener for HTML mark events.
	 * @param l A listener to fire when a mark occurs in the HTML.
	 */
	public void addHTMLMarkListener(HTMLMarkListener l)
	{
		_HTMLMarkListeners.addElement(l);
		
	}

	/**
	 * Unregister a listener for HTML mark events.
	 * @param l The listener to remove.
	 */
	public void removeHTMLMarkListener(HTMLMarkListener l)
	{	if (_HTMLMarkListeners.contains(l))
		{
			_HTMLMarkListeners.removeElement(l);
		}
	}
	
	/**
	 * Returns the live list itself, not a copy.
	 */
	public Vector getHTMLMarkListeners()
	{
		return _HTMLMarkListeners;
	}
	
	public void notifyHTMLMark(String mark)
	{
		Assert.print("notifyHTMLMark= " + mark+"DOM: "+this+"num listeners: "+getHTMLMarkListeners().size());
		HTMLEvent evt = new HTMLEvent(mark);
		for (int i=0;i<_HTMLMarkListeners.size();i++)
		{
			Assert.print("notify to: "+_HTMLMarkListeners.elementAt(i));
			HTMLMarkListener theListener = (HTMLMarkListener)_HTMLMarkListeners.elementAt(i);
			theListener.sn_mark(evt);
		}
			
	}
	

	/**
	 * Register a listener for HTML location events.
	 * @param l A listener to fire when the location of the HTML changes.
	 */
	public void addHTMLLocationListener(HTMLLocationListener l)
	{
		_HTMLLocationListeners.addElement(l);
	}

	/**
	 * Unregister a listener for HTML location events.
	 * @param l The listener to remove.
	 */
	public void removeHTMLLocationListener(HTMLLocationListener l)
	{	if (_HTMLLocationListeners.contains(l))
		{
			_HTMLLocationListeners.removeElement(l);
		}
	}
		
	/**
	 * Called by HTMLPanel when the viewport's location changes.
	 */
	public void notifyHTMLLocation(String location)
	{
		HTMLEvent evt = new HTMLEvent(location);
		for (int i=0;i<_HTMLLocationListeners.size();i++)
		{
			HTMLLocationListener theListener = (HTMLLocationListener)_HTMLLocationListeners.elementAt(i);
			theListener.locationChanged(evt);
		}
			
	}
}
