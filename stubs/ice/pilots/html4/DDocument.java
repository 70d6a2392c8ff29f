/*
 * Stand-in for ICEbrowser (ICEsoft, ice.pilots.html4.DDocument): the page ThePilot shows, as a DOM document whose
 * getAll() lists its elements. It is read only: the members that would make or change nodes are not supported.
 */
package ice.pilots.html4;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class DDocument extends DNode implements Document
{
	private DAllList _all = new DAllList();

	DDocument()
	{
		super("#document");
	}

	public DAllList getAll()
	{
		return _all;
	}

	public Element getDocumentElement() { return (Element)getFirstChild(); }

	public DocumentType getDoctype() { return null; }
	/**
	 * In this stub the call throws NOT_SUPPORTED_ERR, whereas the DOM Document interface returns
	 * the DOMImplementation that handles the document.
	 */
	public DOMImplementation getImplementation() { throw unsupported(); }
	public Element createElement(String tagName) { throw unsupported(); }
	public DocumentFragment createDocumentFragment() { throw unsupported(); }
	public Text createTextNode(String data) { throw unsupported(); }
	public Comment createComment(String data) { throw unsupported(); }
	public CDATASection createCDATASection(String data) { throw unsupported(); }
	public ProcessingInstruction createProcessingInstruction(String target, String data) { throw unsupported(); }
	public Attr createAttribute(String name) { throw unsupported(); }
	public EntityReference createEntityReference(String name) { throw unsupported(); }
	public Node importNode(Node node, boolean deep) { throw unsupported(); }
	public Element createElementNS(String uri, String name) { throw unsupported(); }
	public Attr createAttributeNS(String uri, String name) { throw unsupported(); }
	/**
	 * In this stub a lookup by id throws NOT_SUPPORTED_ERR, whereas the DOM Document interface
	 * returns the element with that ID, or null when there is none.
	 */
	public Element getElementById(String id) { throw unsupported(); }
	public String getInputEncoding() { return null; }
	public String getXmlEncoding() { return null; }
	public boolean getXmlStandalone() { return false; }
	public void setXmlStandalone(boolean standalone) { throw unsupported(); }
	public String getXmlVersion() { return null; }
	public void setXmlVersion(String version) { throw unsupported(); }
	public boolean getStrictErrorChecking() { return true; }
	public void setStrictErrorChecking(boolean check) { throw unsupported(); }
	public String getDocumentURI() { return null; }
	public void setDocumentURI(String uri) { throw unsupported(); }
	public Node adoptNode(Node node) { throw unsupported(); }
	public DOMConfiguration getDomConfig() { throw unsupported(); }
	public void normalizeDocument() { throw unsupported(); }
	public Node renameNode(Node node, String uri, String name) { throw unsupported(); }

	private static DOMException unsupported()
	{
		return new DOMException(DOMException.NOT_SUPPORTED_ERR, "not supported by the ICEbrowser stand-in");
	}
}
