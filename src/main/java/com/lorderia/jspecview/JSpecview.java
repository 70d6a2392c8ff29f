/*
 * Starts the Java side of the Java-Specman link and keeps a process-wide Specman busy flag. main
 * reads the command-line flags, sets up the UI, and returns early in stub mode. Otherwise it
 * starts Snorb, optionally the Specview socket connection and coverage, then the service, and
 * registers this application as remote. The busy flag is read and changed under the class lock. A
 * change notifies listeners held in a copy-on-write vector, so firing walks a stable snapshot
 * while listeners are added or removed.
 */
package com.lorderia.jspecview;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.Manager;
import com.lorderia.jspecview.comm.SpecviewConnection;
import com.lorderia.jspecview.model.ISpecmanBusyListener;
import com.lorderia.jspecview.model.SpecmanBusyEvent;
import com.lorderia.utils.appl.IModule;
import com.lorderia.utils.appl.SpecmanApplicationManagerDeli;
import com.lorderia.utils.appl.gencode.sni_remote_appl;
import com.lorderia.utils.comm.CommStarter;
import com.lorderia.utils.comm.manager.CommunicationManager;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.BusyStatus;
import com.lorderia.utils.util.SnVector;

public class JSpecview implements IDebugMode,sni_remote_appl
{
    //Class data flags
    public static final String JSPECVIEW_APPL_NAME = "JSPECVIEW_APPLICATION" ;
    private static JSpecview __instance ;
    /**
     * Set by both -minimal and -nospecview, while MINIMAL_FLAG is set only by -minimal, so minimal
     * mode always implies no Specview connection.
     */
    public static boolean NO_SPECVIEW_FLAG = false ; //Default is YES specview
    public static boolean MINIMAL_FLAG = false ;
    public static String PLAF_NAME="local" ;
    private static boolean __fSpecmanBusy=false ;
    /**
     * Never changed in place: add and remove publish a fresh clone, so a reference read before a
     * change keeps its old contents.
     */
    private static SnVector __vecOfSpecmanBusyListeners;
    
    private static SnVector __vecOfModules;
    private JSpecview() {}

    /**
     * Returns the single instance
     */
    public static JSpecview getInstance()
    {
        if( __instance==null )__instance = new JSpecview();
        return __instance;
    }

    /**
     * Flags match case-insensitively, and unknown arguments are skipped here because the same
     * array is also handed to CommStarter. A repeated flag overrides the earlier one: "-lnf a -lnf
     * b" leaves PLAF_NAME as "b".
     */
    private static void handleArguments(String[] argv)
    {
        int size = argv.length;
        for (int i = 0; i < size; i++)
        {
            if(argv[i].equalsIgnoreCase("-minimal"))
            {
                NO_SPECVIEW_FLAG=true;
                MINIMAL_FLAG=true;
            }
            else if(argv[i].equalsIgnoreCase("-nospecview"))NO_SPECVIEW_FLAG=true;
            else if(argv[i].equalsIgnoreCase("-prop_file"))
            {
                // The option's value is the next argument, so the index is advanced past it and
                // the loop does not treat it as a flag.
                if(++i>=size){Assert.print("Failure - NO PROPERTIES FILE SPECIFIED ");};
                UI.usePropertiesFile(argv[i]);
            }
            else if(argv[i].equalsIgnoreCase("-lnf"))
            {
                if(++i>=size){Assert.print("Failure - NO LOOK-AND-FELL SPECIFIED ");};
                PLAF_NAME=argv[i] ;
            }
        }
    }
    
    public static void main(String[] argv)
    {
        handleArguments(argv);
        // Minimal mode skips the look and feel and the coverage preload and start.
        if( !MINIMAL_FLAG )UI.setLookAndFeel(PLAF_NAME) ;
        UI.setApplicationName("jspecview");
        if( !MINIMAL_FLAG )Coverage.preload();
        
        CommStarter commStarter = new CommStarter(argv,"Java-Specman Communication","1.0");
        // In stub mode nothing further starts: no Snorb, Specview connection or service
        // registration.
        if( commStarter.isStubMode() )return;
        
        Snorb.start(50);
        if( !NO_SPECVIEW_FLAG )
        {
            // The pre and post calls bracket service start and remote registration as one high
            // level operation, so Specview receives a single wakeup for all of it.
            SpecviewConnection.start();
            SpecviewConnection.preHighLevelOperation();
        }
        if( !MINIMAL_FLAG )Coverage.start();
        JSpecviewService.start();
        SpecmanApplicationManagerDeli.registerApplicationAsRemote(JSpecview.getInstance(),JSPECVIEW_APPL_NAME) ;
        if( !NO_SPECVIEW_FLAG )SpecviewConnection.postHighLevelOperation();
    }
    
    private static void startAllModules()
    {
        // With no modules added, this returns without doing anything.
        if( __vecOfModules==null || __vecOfModules.isEmpty()  )return;
        for (int i=0;i<__vecOfModules.size();i++)
        {
            IModule module=(IModule)__vecOfModules.elementAt(i);
            module.start();
        }
    }
    
    /**
     * returns the name of this application
     */
    public String get_name()
    {
        return JSPECVIEW_APPL_NAME ;
    }
    
    public static void doBusySwingOperation(Runnable runnable)
    {
        Manager.doBusySwingOperation(runnable);
    }
    
    public static BusyStatus getBusyStatus() {
        return Manager.getBusyStatus();
    }
    
    public static synchronized boolean isSpecmanBusy()
    {
        return __fSpecmanBusy;
    }
    
    /**
     * Holding the class lock, the change and the listener callbacks happen in one step, so
     * listeners run on the caller's thread with that lock held.
     */
    public static synchronized void setSpecmanBusy(boolean fBusy)
    {
        internalSetSpecmanBusy(fBusy);
    }
    /* notifies the listeners only when the busy status actually changes */
    protected static void internalSetSpecmanBusy(boolean fBusy)
    {
        // Repeating the current value fires nothing: setSpecmanBusy(true) twice in a row notifies
        // listeners once.
        if( __fSpecmanBusy!=fBusy )
        {
            __fSpecmanBusy=fBusy ;
            fireSpecmanBusyNotification(fBusy);
        }
    }
    
    private static void fireSpecmanBusyNotification(boolean busy)
    {
        // With no listeners, no event object is created.
        if( __vecOfSpecmanBusyListeners==null || __vecOfSpecmanBusyListeners.isEmpty() )return;
        SpecmanBusyEvent specmanBusyEvent=new SpecmanBusyEvent(busy) ;
        for (int i=0;i<__vecOfSpecmanBusyListeners.size();i++)
        {
            ISpecmanBusyListener specmanBusyListener=(ISpecmanBusyListener)__vecOfSpecmanBusyListeners.elementAt(i) ;
            specmanBusyListener.busyChanged(specmanBusyEvent);
        }
    }
    
    /**
     * Copy-on-write: the vector is cloned, or first created with capacity 10, then changed and
     * published. A duplicate listener is neither added nor published.
     */
    public static synchronized void addSpecmanBusyListener(ISpecmanBusyListener listener) {
        SnVector vecOfSpecmanBusyListeners=null ;
        if( __vecOfSpecmanBusyListeners==null )vecOfSpecmanBusyListeners = new SnVector(10) ;
        else vecOfSpecmanBusyListeners=(SnVector)__vecOfSpecmanBusyListeners.clone();
        
        if( !vecOfSpecmanBusyListeners.contains(listener) )
        {
            vecOfSpecmanBusyListeners.addElement(listener);
            __vecOfSpecmanBusyListeners = vecOfSpecmanBusyListeners;
        }
    }
    
    public static synchronized void removeSpecmanBusyListener(ISpecmanBusyListener listener)
    {
        // Removing a listener that is absent leaves the vector untouched.
        if( __vecOfSpecmanBusyListeners==null || !__vecOfSpecmanBusyListeners.contains(listener) )return;
        SnVector vecOfSpecmanBusyListeners = (SnVector)__vecOfSpecmanBusyListeners.clone();
        vecOfSpecmanBusyListeners.removeElement(listener);
        __vecOfSpecmanBusyListeners = vecOfSpecmanBusyListeners;
    }
    
    /**
     * Not synchronized, unlike the listener methods. The vector is created on first use, and
     * duplicates are kept.
     */
    public static void addIModule(IModule module) {
        if( __vecOfModules==null )__vecOfModules=new SnVector(5);
        __vecOfModules.addElement(module);
    }
    
    /*
     * used to disconnect the CommunicationManager and the Specview connection.
     */
    public static void closeAllConnections()
    {
        CommunicationManager.closeConnection();
        SpecviewConnection.closeConnection() ;
    }

}
