/*
 * Runs the Plod applet in a frame, taking name=value arguments, with case-insensitive names, as
 * its parameters and showing its status line under it.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Example applet host for Plod: it does an applet viewer's part (JDK 17 has no applet viewer).
 * Each argument name=value is an applet parameter, as a <param> in a page;
 * width= and height= size the applet as in an <applet> tag (default 400x300).
 *    java PlodHost plot=bar y=1,2,3 y1=3,2,1 label=a,b,c
 */
public class PlodHost implements AppletStub, AppletContext {
   Map<String, String> _params = new HashMap<>();
   Map<String, InputStream> _streams = new HashMap<>();
   Applet _applet;
   Frame _frame = new Frame("Plod");
   Label _status = new Label();

   public PlodHost(Applet applet, String args[]) {
      for(String a : args) {
         int eq = a.indexOf('=');
         _params.put(a.substring(0, eq).toLowerCase(), a.substring(eq+1));
      }
      _applet = applet;
      _applet.setPreferredSize(new Dimension(Integer.parseInt(_params.getOrDefault("width", "400")),
                                             Integer.parseInt(_params.getOrDefault("height", "300"))));
      _frame.add(_applet, BorderLayout.CENTER);
      _frame.add(_status, BorderLayout.SOUTH);
      _frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            _applet.stop();
            _applet.destroy();
            _frame.dispose();
         }
      });
      _applet.setStub(this);
      _applet.init();
      _frame.pack();
      _frame.setVisible(true);
      _applet.start();
   }

   public static void main(String args[]) {
      new PlodHost(new Plod(), args);
   }

   // AppletStub
   public boolean isActive()                    { return _frame.isVisible(); }
   public URL getDocumentBase()                 { return null; } // no page: nothing is loaded relative to it
   public URL getCodeBase()                     { return null; }
   public String getParameter(String name)      { return _params.get(name.toLowerCase()); }
   public AppletContext getAppletContext()      { return this; }
   public void appletResize(int width, int height) {
      _applet.setPreferredSize(new Dimension(width, height));
      _frame.pack();
   }

   // AppletContext
   public AudioClip getAudioClip(URL url)       { return Applet.newAudioClip(url); }
   public Image getImage(URL url)               { return Toolkit.getDefaultToolkit().getImage(url); }
   /**
    * Any name gives null here, even the hosted applet's own, whereas the AppletContext contract
    * returns the page's applet of that name.
    */
   public Applet getApplet(String name)         { return null; }
   public Enumeration<Applet> getApplets()      { return Collections.enumeration(Collections.singletonList(_applet)); }
   public void showDocument(URL url)            { showDocument(url, "_self"); }
   public void showDocument(URL url, String target) {
      try {
         Desktop.getDesktop().browse(url.toURI());
      }
      catch(Exception e) {
         showStatus("Cannot show " + url + ": " + e);
      }
   }
   public void showStatus(String status)        { _status.setText(status); }
   public void setStream(String key, InputStream stream) { _streams.put(key, stream); }
   public InputStream getStream(String key)     { return _streams.get(key); }
   public Iterator<String> getStreamKeys()      { return _streams.keySet().iterator(); }
}
