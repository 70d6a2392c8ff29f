/*
 * Stand-in for ICEbrowser (ICEsoft, ice.pilots.html4.DAllList): all the elements of a page, in document order.
 */
package ice.pilots.html4;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DAllList implements NodeList
{
	private Vector _nodes = new Vector();

	public int getLength()
	{
		return _nodes.size();
	}

	public Node item(int index)
	{
		return (Node)_nodes.elementAt(index);
	}

	void add(Node node)
	{
		_nodes.addElement(node);
	}
}
