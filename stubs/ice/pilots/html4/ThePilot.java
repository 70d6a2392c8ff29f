/*
 * Stand-in for ICEbrowser (ICEsoft, ice.pilots.html4.ThePilot): the HTML pilot. Swing's HTML support renders the
 * page (JEditorPane, HTMLDocument); getDocument() gives the page's elements as DOM nodes (DNode), and a click on a
 * link, a click on a form widget or an Enter in a text field is dispatched to the listeners of its node.
 */
package ice.pilots.html4;

import ice.storm.Pilot;
import ice.storm.Viewport;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.FormView;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.w3c.dom.Document;

public class ThePilot extends Pilot implements HyperlinkListener
{
	private JEditorPane _pane;
	private JScrollPane _scroll;
	private DDocument _document;
	private HashMap _nodes = new HashMap(); // Swing element (or the attributes of a link) -> its DNode

	public ThePilot(Viewport viewport)
	{
		super(viewport);
		_pane = new JEditorPane();
		_pane.setEditable(false);
		_pane.setEditorKit(new Kit());
		_pane.addHyperlinkListener(this);
		_scroll = new JScrollPane(_pane);
	}

	public Document getDocument()
	{
		return _document;
	}

	protected Component getComponent()
	{
		return _scroll;
	}

	protected void load(URL url) throws IOException
	{
		_pane.getDocument().putProperty(javax.swing.text.Document.StreamDescriptionProperty, null); // read it again
		_pane.setPage(url);
		_nodes = new HashMap();
		_document = new DDocument();
		addNodes(_pane.getDocument().getDefaultRootElement(), _document);
	}

	/* the element and its sub elements become nodes of parent; in text, a link is an A element */
	private void addNodes(Element elem, DNode parent)
	{
		AttributeSet attrs = elem.getAttributes();
		Object tag = attrs.getAttribute(StyleConstants.NameAttribute);
		if (tag == HTML.Tag.CONTENT)
		{
			AttributeSet link = (AttributeSet)attrs.getAttribute(HTML.Tag.A);
			if (link != null && !_nodes.containsKey(link))
				parent.appendChild(newNode(link, "A", link));
			return;
		}
		DNode node = newNode(elem, tag.toString().toUpperCase(), attrs);
		Object model = attrs.getAttribute(StyleConstants.ModelAttribute);
		if (model instanceof javax.swing.text.Document)
			node._text = (javax.swing.text.Document)model;
		parent.appendChild(node);
		for (int i = 0; i < elem.getElementCount(); i++)
			addNodes(elem.getElement(i), node);
	}

	private DNode newNode(Object key, String name, AttributeSet attrs)
	{
		DNode node = new DNode(name);
		for (Enumeration e = attrs.getAttributeNames(); e.hasMoreElements();)
		{
			Object attr = e.nextElement();
			Object value = attrs.getAttribute(attr);
			if ((attr instanceof HTML.Attribute || attr instanceof String) && value instanceof String)
				node.setAttribute(attr.toString(), (String)value);
		}
		_nodes.put(key, node);
		_document.getAll().add(node);
		return node;
	}

	private void fire(Object key, String type)
	{
		DNode node = (DNode)_nodes.get(key);
		if (node != null)
			node.fire(type);
	}

	/* a link was clicked: its node hears of it, then the browser follows the link */
	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
			return;
		fire(e.getSourceElement().getAttributes().getAttribute(HTML.Tag.A), "click");
		String href = e.getDescription();
		if (href.startsWith("#"))
			_pane.scrollToReference(href.substring(1));
		else
			gotoLocation(e.getURL().toString());
	}

	/* HTML read in the caller's thread; the widgets of INPUT elements tell their nodes of clicks and Enter */
	private class Kit extends HTMLEditorKit
	{
		public javax.swing.text.Document createDefaultDocument()
		{
			HTMLDocument doc = (HTMLDocument)super.createDefaultDocument();
			doc.setAsynchronousLoadPriority(-1);
			return doc;
		}

		public ViewFactory getViewFactory()
		{
			return new HTMLFactory()
			{
				public View create(Element elem)
				{
					if (elem.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.INPUT)
						return new InputView(elem);
					return super.create(elem);
				}
			};
		}
	}

	private class InputView extends FormView
	{
		InputView(Element elem)
		{
			super(elem);
		}

		/* Swing's form view draws no <input type="button">: a button labelled with its value */
		protected Component createComponent()
		{
			AttributeSet attrs = getElement().getAttributes();
			Component widget = "button".equals(attrs.getAttribute(HTML.Attribute.TYPE))
				? new JButton((String)attrs.getAttribute(HTML.Attribute.VALUE)) : super.createComponent();
			if (widget != null)
			{
				((JComponent)widget).setAlignmentY(1.0f); // on the text line, as Swing's form view sets its widgets
				widget.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent e)
					{
						fire(getElement(), "click");
					}
				});
			}
			return widget;
		}

		/* Enter in a text field is a "change"; a submit sends nothing (forms are not sent by this stand-in) */
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() instanceof JTextField)
				fire(getElement(), "change");
			else if (!"submit".equals(getElement().getAttributes().getAttribute(HTML.Attribute.TYPE)))
				super.actionPerformed(e);
		}

		/* an image input sends nothing either */
		protected void imageSubmit(String imageData)
		{
		}
	}
}
