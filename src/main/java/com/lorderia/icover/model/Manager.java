/*
 * Holds the coverage model's shared state in static fields: the category tree root, the
 * contributing tests, the busy status and every PostrunCross handed out. The root, tests and busy
 * status are each created on the first call to their getter. After start, change events from the
 * jcvr service and from Specman busy changes come back here. Data and structure changes walk the
 * category tree inside a busy operation, and each change is passed both to the element's children
 * and up to its ancestors.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.AbsGetCoverElementDataRequest;
import com.lorderia.icover.request.api.GetCategoryPropRequest;
import com.lorderia.icover.request.api.gencode.sni_jcvr_change_listener;
import com.lorderia.icover.request.data.CategoryPropertyData;
import com.lorderia.icover.request.data.Stub;
import com.lorderia.jspecview.JSpecview;
import com.lorderia.jspecview.comm.SpecviewConnection;
import com.lorderia.jspecview.model.ISpecmanBusyListener;
import com.lorderia.jspecview.model.SpecmanBusyEvent;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.ui.model.BusyStatus;
import com.lorderia.utils.util.SnVector;

import java.awt.BorderLayout;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

public class Manager implements IDebugMode {

  private Manager()
   { }

   /**
   * Registers for jcvr and Specman busy changes on the Swing thread.
   */
  public static void start()
   { 
    // The busy flag is set before registering, so a Specman run already in progress shows as busy
    // even though no busy event has arrived for it yet.
    Runnable run = new Runnable() {
      public void run() {
        if ( JSpecview.isSpecmanBusy() ) {
          Manager.getBusyStatus().setBusy(true);
        }
        // Both listener registrations run between this call and postHighLevelOperation.
        SpecviewConnection.preHighLevelOperation();
        registerJcvrChanges();
        registerSpecmanBusyChanges();
        SpecviewConnection.postHighLevelOperation();
      }
    };  
    SwingUtilities.invokeLater(run);
  }

  public static ICategory getCategoryRoot()
  {
    if ( _categoryRoot == null )
    {
      _categoryRoot = new Category();
    }
    return( _categoryRoot );
  }


  public static ContributingTests getContributingTests()
   {
    if (_contributingtests == null)
     {
      _contributingtests = new ContributingTests();
     }
    return _contributingtests; 
   } 

  public static BusyStatus getBusyStatus()
   {
    if (_busy == null)
     {
      _busy = new BusyStatus();
     }
    return _busy;
   }

  /**
   * Every PostrunCross made by newPostrunCross is kept here so resetAllPostrunCross can reach it;
   * nothing ever removes an entry.
   */
  private static SnVector _vecPostrunCross = new SnVector();

  public static PostrunCross newPostrunCross()
   {
    PostrunCross pr = new PostrunCross();
    _vecPostrunCross.addElement(pr);
    return pr;
   }


  protected static void resetAllPostrunCross()
   {
    Enumeration enumeration = _vecPostrunCross.elements();
    while (enumeration.hasMoreElements())
     {
      PostrunCross pr = (PostrunCross) enumeration.nextElement();
      if (pr != null)
        pr.reset();
     }
   }

  /**
   * Runs the model against stub data by passing -stub to Coverage, then shows the category root in
   * a plain JTree.
   */
  public static void main(String[] args){
  
    String[] coverArgs = new String[1];
     coverArgs[0] = "-stub";
     Coverage.setArgs(coverArgs);

     ICategory root = getCategoryRoot();

     JFrame frame = new JFrame("test model layer");
     frame.getContentPane().setLayout(new BorderLayout());
     JTree specviewTree = new JTree(root);
     frame.getContentPane().add(new JScrollPane(specviewTree),java.awt.BorderLayout.CENTER);  
     frame.pack();
     frame.setVisible(true);
  }

  /**
   * Fires on the element itself, then climbs to the root, growing the path at its front. Example:
   * for C under B under A, B gets subchildrenChanged([B,C]) and then A gets [A,B,C].
   */
  protected static void notifyChildrenChanged(final ICoverElement icoverelement,boolean bChanged)
   {
    if (bChanged)
     icoverelement.childrenSizeChanged();
    else   
     icoverelement.childrenChanged();
    ICoverElement ice = icoverelement;
    SnVector snv = new SnVector();
    snv.addElement(ice);
    while (ice.getParent() != null)
     {
      ice = (ICoverElement) ice.getParent();
      snv.insertElementAt(ice,0);
      ice.subchildrenChanged(snv.toArray());
     }
   }

  /**
   * @param icoverelement The ICoverElement to start at.
   * @param bChanged If true tells all CoverElements below to fire childrenSizeChanged 
   * If false tells all CoverElements below to fire childrenChanged.*/
  protected static void notifySubTree(final ICoverElement icoverelement,boolean bChanged)
   {
    //Items are skipped regardless of bChanged, as are elements without children
    if (!(icoverelement instanceof IItem) && icoverelement.getChildCount() > 0)
     {
      // Recursion reaches the children first, so each descendant has fired before this element
      // does.
      Enumeration enumeration = icoverelement.enumerateExposedElements(); 
      while(enumeration.hasMoreElements())
       {
        ICoverElement ice = (ICoverElement) enumeration.nextElement();
        notifySubTree(ice,bChanged);
       }
      //Now notify this CoverElement
      notifyChildrenChanged(icoverelement,bChanged);
     }
    // Called for every element visited, including items and childless elements that fire no
    // children event.
    icoverelement.propertyChanged();
   }

  /**
   * Looks the path up from the current _categoryRoot; a path that finds no element is ignored.
   */
  public static void SubTreeChanged(final IdPath idPath)
  {
   ICoverElement icoverelement = CoverElementUtil.getElement(_categoryRoot,idPath);
   if (icoverelement != null)
    notifySubTree(icoverelement,false);
  }

  public static void AllChanged()
  {
   getBusyStatus().doBusyOperation
    (
     new Runnable() {
      public void run()
      {
       getContributingTests().notifyChanged();      // before the views ask for the tests again
       notifySubTree(_categoryRoot,false);
       // PostrunCross objects are reset only when the refreshed tests list is empty.
       if(getContributingTests().getAllTests().length == 0)
          resetAllPostrunCross();
      }
     }
    ); 
  }

  /**
   * Same walk as AllChanged but with bChanged true, so each element fires childrenSizeChanged
   * instead of childrenChanged.
   */
  public static void allStructureChanged()
  {
    getBusyStatus().doBusyOperation
     (
      new Runnable() {
       public void run()
        {
         notifySubTree(_categoryRoot,true);
        }
     }
    )
    ;
  }

  public static void specmanBusyChanged()
   {
    getBusyStatus().setBusy(JSpecview.isSpecmanBusy());
   }

/**
* Runs the Runnable through the busy status' doBusySwingOperation.
*/
 public static void doBusySwingOperation(Runnable run)
  {
   getBusyStatus().doBusySwingOperation(run);
  }


  /**
   * Takes the root from Stub in stub mode, otherwise requests it for the root path [0].
   * IOException becomes ModelFatalError IO_ERROR and SnErrorException becomes SN_ERROR.
   */
  private static CategoryPropertyData requestCategoryPropertyRoot()
  {
    CategoryPropertyData catpropdata;
    if (Coverage.USE_STUB_REQUESTS)
     catpropdata = (CategoryPropertyData) Stub.getRoot();
    else
     {
      AbsGetCoverElementDataRequest gcedr = new GetCategoryPropRequest();
      try
       {
        catpropdata = (CategoryPropertyData) gcedr.getData(IdPath.getIdPathRoot().toIdPathData());
       }
     catch (IOException ioe)
      {
       throw new ModelFatalError(ModelFatalError.IO_ERROR);
      }
     catch (SnErrorException snee)
      {
       throw new ModelFatalError(ModelFatalError.SN_ERROR);
      }
    }
  return catpropdata;
 }

  private static void registerJcvrChanges()
  {
    sni_jcvr_change_listener _listener = null;


    // A data change maps to AllChanged and a structure change maps to allStructureChanged; both
    // run their tree walk through the busy status.
    _listener = new sni_jcvr_change_listener() {
      public void data_changed_all() {
         AllChanged();
      }
      public void structure_changed_all() {
       allStructureChanged();
      }

    };

    try
     {
      JcvrService.getInstance().add_change_listener(_listener);
     }
    catch (OrbException orbe)
     {
      //registration failures are ignored
     }

  }

  private static void registerSpecmanBusyChanges()
  {
    // Each Specman busy event only re-reads JSpecview.isSpecmanBusy; the event itself is not
    // examined.
    JSpecview.addSpecmanBusyListener( new ISpecmanBusyListener() {
          public void busyChanged( final SpecmanBusyEvent event )
          {
                specmanBusyChanged();
          }
       });
  }

  /**
   * Set only by the lazy getters; SubTreeChanged, AllChanged and allStructureChanged read
   * _categoryRoot directly, so they act on whatever root getCategoryRoot has created.
   */
  private static Category _categoryRoot=null;
  private static ContributingTests _contributingtests=null;
  private static BusyStatus _busy=null;

 }
