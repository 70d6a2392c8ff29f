package com.lorderia.html;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.ui.view.SnJScrollPane;
import com.lorderia.utils.ui.view.SnScrollableJPanel;

import ice.browser.BoxDialogs;
import ice.browser.BoxDialogs_swing;
import ice.pilots.html4.ThePilot;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.StormCallback;
import ice.storm.Viewport;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class which displays HTML pages
 *
 */

public class HTMLPanel extends SnScrollableJPanel
	 implements StormCallback,PropertyChangeListener
{


    private StormBase _model;
    private StormBase _base;
    private HTMLDom _domModel;

	private String _viewportName;
	
	private String _curLoc;
	
	private Hashtable nameToNode = new Hashtable();
	private Hashtable widgetToCmd = new Hashtable();
	
	// ctor 
	public HTMLPanel()
	{
		_base = new StormBase();
		_base.setCallback(this);
        _scrollPane = new SnJScrollPane(this);
        _scrollPane.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        _scrollPane.setAutoscrolls(true);
        _scrollPane.setAlignmentX(LEFT_ALIGNMENT);
	}
    /**
     * Loads the new HTML page into this HTMLPanel
     * @param html -the HTML to render
     */
    public void loadNewHTML(String html)
    {
        _model.renderContent(html, null,"MyBrowser");
    }

    public void search(String s)
    {
    }
    
    
    // ///////////////////////// All the following is from the StormCallback abstract method /////////////////
    public void init(StormBase model)
    {   _model = model;
        _model.addPropertyChangeListener(this,_viewportName);
    }
    
    // this may need proper GUI
    public void message(Viewport viewport, java.lang.String message)
    {
    	newBox().showMessageBox(viewport,message);
    }
    
    public Container createTopLevelContainer(Viewport viewport)
    {
        _viewportName = viewport.getName();
       
    	return this;
    }
    
    public void disposeTopLevelContainer(Viewport viewport)
    {
    }
    
    
    // this may need proper GUI
    public String prompt(Viewport viewport, java.lang.String message, java.lang.String initialValue)
    {
    	return newBox().showPromptBox(viewport, message, initialValue);
    }
    
    // this may need proper GUI
    public boolean confirm(Viewport viewport, java.lang.String message)
    {
    	return newBox().showConfirmBox(viewport,message);
    }
    
    private BoxDialogs newBox()
      {  return new BoxDialogs_swing();
      }
    
    /*
    * catch modifications on the global model
    */
   public void propertyChange(PropertyChangeEvent evt)
   {
   		Viewport vp = (Viewport)evt.getSource();
   		String property = evt.getPropertyName();
   		String nVal = (String)evt.getNewValue();   		
   		
   		if (!property.equals("title"))
   		{
   			if (property.equals("location"))
   			{
   				if (_domModel != null) _domModel.notifyHTMLLocation(nVal);
   			}
   			else if (property.equals("statusLine"))
   			{
   			}
   			else if (property.equals("contentLoadingProgress"))
   			{
   				
   			}
   			else if (property.equals("contentLoading"))
   			{
   				if (nVal.equals("error")) // did not load correctly
   				{
   					System.out.println("err");
   					this.repaint();
   				}
   			}
   			else if (property.equals("history"))
   			{
   				if (nVal.equals("modified"))
   				{
   					System.out.println("history - modified");
   					this.repaint();
   					System.out.println("repaint");
   				}
   			}
   		}
   		
   		// there're probably is better solution : to check if the document
   		// was already parsed, then no need to register again for the same doc
   		// (in case the Back/Forward / Reload / Home was hit)
   		if (property.equals("contentRendering"))
   		{
   			if (nVal.equals("end")) // means a wad was loaded and parsed
   			{
   				Pilot thePilot = vp.getPilot();
   				if (thePilot instanceof ThePilot)
   				{
   					ThePilot theTP = (ThePilot)thePilot;
   					_curLoc = ((Pilot)theTP).getCurrentLocation();
   					finishLoadingCallback(theTP);
   				}
   			}
   		}
   }
   
    
    private Vector _HTMLCmdListeners = new Vector();
	private Vector _HTMLMarkListeners = new Vector();
	private Vector _HTMLLocationListeners = new Vector();
	
    private void finishLoadingCallback(ThePilot theTP)
   {
   		Assert.print("IN finishLoadingCallback, _domModel="+_domModel);
   		if (_domModel == null) // parse new doc
   		{
   			try
   			{
   				Assert.print("Creating new HTMLDom");
   				_domModel = new HTMLDom(theTP);
   			}
   			catch (Exception e)
   			{
   				Assert.print("Exception in Creating new HTMLDom");
   				return;
   			}
   			Assert.print("Registering registerDomListeners on dom:"+_domModel);
   			registerDomListeners(_domModel);
   		}
   		else
   		{
   			_domModel.newHTMLWadLoaded(theTP);
   		}
   		
   }

   	/**
	 * Register a listener for HTMLCmdEvent events.
	 * @param l A listener to fire when a cmd occurs in the HTML.
	 */
	public void addHTMLCmdListener(HTMLCmdListener l)
	{
		if (_domModel != null)
		{
			_domModel.addHTMLCmdListener(l);
		}
		else
		{
			_HTMLCmdListeners.addElement(l);
		}
	}

	/**
	 * Unregister a listener for HTMLCmdEvent events.
	 * @param l The listener to remove.
	 */
	public void removeHTMLCmdListener(HTMLCmdListener l)
	{	if (_domModel != null)
		{
			_domModel.removeHTMLCmdListener(l);
		}
		else if (_HTMLCmdListeners.contains(l))
		{
			_HTMLCmdListeners.removeElement(l);
		}
	}
	
	/**
	 * Register a listener for HTML mark events.
	 * @param l A listener to fire when a mark occurs in the HTML.
	 */
	public void addHTMLMarkListener(HTMLMarkListener l)
	{
		if (_domModel != null)
		{
			Assert.print("Adding mark listener directly to DOM");
			_domModel.addHTMLMarkListener(l);
		}
		else
		{
			Assert.print("Adding pending mark listener to HTML panel");
			_HTMLMarkListeners.addElement(l);
		}
	}

	/**
	 * Unregister a listener for HTML mark events.
	 * @param l The listener to remove.
	 */
	public void removeHTMLMarkListener(HTMLMarkListener l)
	{	if (_domModel != null)
		{
			_domModel.removeHTMLMarkListener(l);
		}
		else if (_HTMLMarkListeners.contains(l))
		{
			_HTMLMarkListeners.removeElement(l);
		}
	}

	/**
	 * Register a listener for HTML location events.
	 * @param l A listener to fire when the location of the HTML changes.
	 */
	public void addHTMLLocationListener(HTMLLocationListener l)
	{
		if (_domModel != null)
		{
			_domModel.addHTMLLocationListener(l);
		}
		else
		{
			_HTMLLocationListeners.addElement(l);
		}
	}

	/**
	 * Unregister a listener for HTML location events.
	 * @param l The listener to remove.
	 */
	public void removeHTMLLocationListener(HTMLLocationListener l)
	{	if (_domModel != null)
		{
			_domModel.removeHTMLLocationListener(l);
		}
		else if (_HTMLLocationListeners.contains(l))
		{
			_HTMLLocationListeners.removeElement(l);
		}
	}
	
	// moves the pending listeners to the DOM model
	private void registerDomListeners(HTMLDom dom)
	{
		Assert.print("IN registerDomListeners");
		for (int i=0;i<_HTMLCmdListeners.size();i++)
		{
			dom.addHTMLCmdListener((HTMLCmdListener)_HTMLCmdListeners.elementAt(i));
		}
		_HTMLCmdListeners.removeAllElements();
		
		for (int i=0;i<_HTMLMarkListeners.size();i++)
		{
			Assert.print("Moving pending mark listener from HTML to DOM");
			dom.addHTMLMarkListener((HTMLMarkListener)_HTMLMarkListeners.elementAt(i));
		}
		_HTMLMarkListeners.removeAllElements();
		Assert.print("registerDomListeners DOM: "+dom+"num listeners: " + dom.getHTMLMarkListeners().size());

		for (int i=0;i<_HTMLLocationListeners.size();i++)
		{
			dom.addHTMLLocationListener((HTMLLocationListener)_HTMLLocationListeners.elementAt(i));
		}
		_HTMLLocationListeners.removeAllElements();
	}

   
    private SnJScrollPane _scrollPane;
    public SnJScrollPane getContainer() { return _scrollPane; }
	public void ensureVisiblePoint(Point pSelLoc) { 
		Viewport htmlVPort = _base.getActiveViewport();
		Assert.print("HTML Viewport:"+htmlVPort);	
		if (htmlVPort != null)
			Assert.print("HTML Viewport class:"+htmlVPort.getClass().getName());
	}

    // the demo page, shipped beside this class
    public static String fakeHtmlFile()
    {
        return HTMLPanel.class.getResource("fake_html.html").getPath();
    }

}
