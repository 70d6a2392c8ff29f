package com.lorderia.utils.ui.view;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.ISnEventListener;
import com.lorderia.utils.util.SnEventHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;

/**
 * viewer for HTML files
 */
public class SimpleHTMLViewer extends JPanel implements IDebugMode
{
  //--------------------------------------------------------
  // fields
  // -------------------------------------------------------
  private JScrollPane  _scroll;
  private JEditorPane  _editorPane;

  // subscribe for bookmark events to viewer
  // ****************************************************************************
  private SnEventHandler _bookmarkEventHandler;
  // ****************************************************************************

  // subscribe for location events to viewer
  // ****************************************************************************
  private SnEventHandler _locationEventHandler;
  // ****************************************************************************

  // -------------------------------------------------------
  // constructor for external file
  // -------------------------------------------------------
  public SimpleHTMLViewer(URL initialPage)
  {
	// A null URL leaves the viewer empty rather than failing.
	init(initialPage);
  }

  // -------------------------------------------------------
  // constructor for external file
  // -------------------------------------------------------
  public SimpleHTMLViewer(String strInitialPage)
  {
	try
	{
	  // A malformed string throws MalformedURLException, an IOException; the viewer then starts
	  // with no page.
	  URL url = new URL(strInitialPage);
	  init(url);
	}
	catch (IOException exc)
	{
	  System.out.println("no such url");
	  init(null);
	}
  }

  // -------------------------------------------------------
  // constructor for internal resource
  // -------------------------------------------------------
  public SimpleHTMLViewer(Class reference, String resourceName)
  {
	// If the resource is not found and the lookup yields null, the viewer starts empty.
	this(UI.getResourceURL(reference, resourceName));
  }

  // -------------------------------------------------------
  // constructor for internal resource
  // -------------------------------------------------------
  public SimpleHTMLViewer(Object owner, String resourceName)
  {
	this(UI.getResourceURL(owner, resourceName));
  }

  // -------------------------------------------------------
  // constructor (just  init)
  // -------------------------------------------------------
  public SimpleHTMLViewer()
  {
	init(null);
  }

  //-----------------------------------------------------------------------
  //initialize editorPane
  // ------------------------------------------------------------------------
  private void init(URL initialPage)
  {
	setLayout(new BorderLayout());

	// event handlers for bookmark and location events
	// ****************************************************************************
	_bookmarkEventHandler = new SnEventHandler();
	// Both handlers exist before any page is loaded. A load from init fires no events.
	_locationEventHandler = new SnEventHandler();
	// ****************************************************************************

	// laod document
	_editorPane = new JEditorPane();
	// The pane must exist before loading. After a failed or null load it has no page, and
	// getPage() stays null until a load succeeds.
	loadURL(initialPage);

	// pass scroller on editor pane
	_scroll = new JScrollPane(_editorPane);

	// set read only mode
	_editorPane.setEditable(false);

	// set hyperlink listener
	HyperlinkListener hyperLinkListener = new HyperlinkListener()
	{
	  public void hyperlinkUpdate(HyperlinkEvent ev)
	  {
		handleHyperlinkEvent(ev);
	  }
	};

	_editorPane.addHyperlinkListener(hyperLinkListener);

	add(_scroll, BorderLayout.CENTER);
	_scroll.setPreferredSize(new Dimension(400,500));
	_scroll.setMinimumSize(new Dimension(50,50));
  }

  //------------------------------------------------------------------------
  // handle hyper link activation (event is fired when a hyperlink is
  // clicked). This explanation is for opening a file:/.../file/html#mark, click on this
  // will cause a hyper link event:
  //1) jump to new file,and to the bookmark "mark"
  //2) activate bookmark listener to inform app of new position
  //
  // Example:
  // change pane to new file
  // if event target is "xxx.html", user clicked on this link in current file
  // if event target is "file1", user clicked on this bookmark link in current file
  // if event target is "file:./router/flow.html#check" user clicked on check in some
  // external file ???
  //------------------------------------------------------------------------
  private void handleHyperlinkEvent(HyperlinkEvent ev)
  {
	// retrieve event description
	HyperlinkEvent.EventType eventType = ev.getEventType();
	// Only clicks count; the pointer entering or leaving a link is ignored.
	if (!(eventType == HyperlinkEvent.EventType.ACTIVATED))
	  return;


	String refDescription = ev.getDescription();

	// look for '#' at start of description and check if
	// user clicked on a bookmark link ???
	boolean fBookmark = false;
	String strBookmarkName = null;
	if (refDescription.startsWith("#"))
	{
	  strBookmarkName = refDescription.substring(1);
	  // Only a "#" link whose name contains a "." skips the page load. "#a.b" fires just the
	  // bookmark event, while "#check" also reloads the page and fires the location event.
	  fBookmark = strBookmarkName.indexOf(".") < 0 ? false : true;
	}

	// 	location link:
	// 	user selected a file or xxx.html, new page needs to be showns
	if (!fBookmark)
	{
	  String url;
	  
	  String strProtocol = _editorPane.getPage().getProtocol();

	  url = ev.getURL().toString();

	  // On a file page, a "#name" link is rebuilt from the current page. For example,
	  // "file:/doc/a.html" with "#check" gives "file:/doc/a.html#check".
	  if ((strProtocol.equals("file")) && (strBookmarkName != null))
	  {
		url = getURLPage() + "#" + strBookmarkName;
	  }

	  // The location event fires with the URL string whether or not the load succeeded.
	  loadURL(url);
	  _locationEventHandler.fireEvent(url);
	}

	// bookmark link:
	// user selected a bookmark link in the current url
	if (strBookmarkName != null)
	  _bookmarkEventHandler.fireEvent(strBookmarkName);
  }
  
  //------------------------------------------------------------------------
  // anchor to specified bookmark. this functionality is needed when
  // some other widget wants to force the position of the subwindow
  //
  // strBookmarkName refers to name in anchored item if 'name="router"', reference
  // with anchorTo("router")
  //------------------------------------------------------------------------
  public boolean moveToBookmark(String strBookmarkName)
  {
	// Needs a loaded page. "router" on ".../flow.html" loads ".../flow.html#router"; false if that
	// string is not a valid URL.
	String url = getURLPage() + "#" + strBookmarkName;
	boolean status = loadURL(url);
	return status;
  }

  //------------------------------------------------------------------------
  //load html document from file. Never load from internal resource
  //------------------------------------------------------------------------
  public boolean loadFile(String strFile)
  {
	// check if already a file...
	if (strFile.startsWith("file:"))
	  return loadURL(strFile);
	// convert into file protocol
	return loadURL("file:" + strFile);
  }

  //------------------------------------------------------------------------
  //load html document from http. Never load from internal resource
  //accept urls like http:/... or host/.../file.html
  //------------------------------------------------------------------------
  public boolean loadHttp(String strFile)
  {
	// check if already a http url...
	if (strFile.startsWith("http://"))
	  return loadURL(strFile);
	// convert into http protocol
	return loadURL("http://" + strFile);
  }

  //------------------------------------------------------------------------
  // load internal resource found relative to reference
  //------------------------------------------------------------------------
  public boolean loadURL(Object reference, String resourceName)
  {
	// A resource that is not found gives a null URL, and so false.
	return loadURL(UI.getResourceURL(reference, resourceName));
  }

  //------------------------------------------------------------------------
  // load document from url string
  // ------------------------------------------------------------------------
  public boolean loadURL(String strResourceName)
  {
	try
	{
	  // A malformed string, or any exception while loading, is reported through Assert.print and
	  // gives false.
	  URL url = new URL(strResourceName);
	  Assert.print("STRING: " + strResourceName + " ==> URL: " + url);
	  if (url == null)
	  {
		Assert.print("Cannot find url: " + strResourceName);
		return false;
	  }
	  loadURL(url);
	  return true;
	}
	catch (Exception exc)
	{
	  Assert.print("Cannot load url: " + strResourceName);
	}
	return false;
  }

  //------------------------------------------------------------------------
  // load internal resource found relative to reference class
// ------------------------------------------------------------------------
  public boolean loadURL(Class reference, String resourceName)
  {
	return loadURL(UI.getResourceURL(reference, resourceName));
  }

  //------------------------------------------------------------------------
// load plain html file
// ------------------------------------------------------------------------
  public boolean loadURL(URL url)
  {
	if (url == null)
	  return false;

	try
	{
	  // A URL with a reference scrolls the pane to that anchor.
	  _editorPane.setPage(url);
	  String type = _editorPane.getContentType();
	  if (_editorPane.getDocument() instanceof HTMLDocument)
		((HTMLDocument)_editorPane.getDocument()).setBase(url);
	}
	catch (IOException exc)
	{
	  // False when the page cannot be read.
	  return false;
	}

	return true;
  }

  //------------------------------------------------------------------------
  // return html document of editor pane, or null if there is none
  // ------------------------------------------------------------------------
  protected HTMLDocument getHTMLDocument()
  {
	// Null until init has made the pane.
	if (_editorPane != null)
	{
	  if (_editorPane.getDocument() instanceof HTMLDocument)
		return (HTMLDocument)_editorPane.getDocument();
	}

	return null;
  }

  //------------------------------------------------------------------------
// return base file of editor pane
// ------------------------------------------------------------------------
  protected String getFullURL()
  {
	return getBase().toString();
  }

  //------------------------------------------------------------------------
// return page of editor pane
// ------------------------------------------------------------------------
  protected String getURLPage()
  {
	// JEditorPane.getPage() is null before any page has loaded, so this needs a loaded page.
	String strUrl = _editorPane.getPage().toString();
	return strUrl;
  }

  //------------------------------------------------------------------------
// find out base of page (anchors are
// referenced relative to base of a page)
// ------------------------------------------------------------------------
  protected URL getBase()
  {
	HTMLDocument doc = getHTMLDocument();

	// Null when the pane holds no HTML document.
	if (doc != null)
	  return doc.getBase();
	else
	  return null;
  }

  // -------------------------------------------------------
  // add/remove listener to listen for bookmark events
  // -------------------------------------------------------
  public void addBookmarkListener(ISnEventListener listener)
  {
	_bookmarkEventHandler.addListener(listener);
  }
  
  public void removeBookmarkListener(ISnEventListener listener)
  {
	_bookmarkEventHandler.removeListener(listener);
  }
  
  /**************************************************************************/
  /*																		*/
  /* TEST																	*/
  /*																		*/																										
  /**************************************************************************/
  public static void main(String args[])
  {
	// Test frame: an empty pink panel on the left, and on the right a URL field, a bookmark field
	// and the viewer. Enter in either field loads the URL or moves to the bookmark.
	JComponent c = new JPanel();
	JPanel p = new JPanel();
	c.setPreferredSize(new Dimension(400,600));
	c.setBackground(Color.pink);
	p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
	p.setPreferredSize(new Dimension(400,600));

	GeneralWindow frame = new GeneralWindow("HTML Viewer", true, false, false);
	frame.setVerticalLayout();

	// ****************************************************************************
// editors (note it may be easier to catch events from url-box
// and bookmark-box directly, rather than from viewer-events.
// BUT this is only true for the simple test and not for an app like Lanstest.)
// ****************************************************************************

	String strInitialPage = "file:" + com.lorderia.html.HTMLPanel.fakeHtmlFile();
	final SimpleHTMLViewer htmlviewer = new SimpleHTMLViewer(strInitialPage);
	htmlviewer.setBorder(BorderFactory.createEtchedBorder());

	final LabeledTextField textUrl = new LabeledTextField("Url: ", strInitialPage, -1);
	textUrl.setAlignmentX(Component.LEFT_ALIGNMENT);
	textUrl.getTextField().addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent ev)
	  {
		htmlviewer.loadURL(textUrl.getText());
	  }
	});

	final LabeledTextField textBookmark = new LabeledTextField("Bookmark: ", "", -1);
	textBookmark.setAlignmentX(Component.LEFT_ALIGNMENT);
	textBookmark.getTextField().addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent ev)
	  {
		final String strBookmarkFile = textBookmark.getText();
		htmlviewer.moveToBookmark(strBookmarkFile);
	  }
	});

	p.add(textUrl);
	p.add(textBookmark);
	p.add(htmlviewer);

	JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, c, p);

	frame.getContentPane().add(split);
	frame.pack();
	frame.show();
  }

  /**************************************************************************/
}
