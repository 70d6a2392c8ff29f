/*
 * Acts as the Java-side endpoint of the class browser. start() registers the lazily created
 * singleton with Snorb under SERVICE_NAME, and its two instance methods pass incoming requests to
 * ClassbrowserWindow. The peer service is looked up under E_SERVICE_NAME and cached in a static
 * field for the model classes to query. Two static tables map a class name to the content tree and
 * the inheritance tree already built for it, so the models' createModel methods can reuse them.
 * The reset methods empty these tables so that later lookups build new trees.
 */
package com.lorderia.classbrowser;

import com.lorderia.classbrowser.model.ClassContentNodeModel;
import com.lorderia.classbrowser.model.ClassInheritNodeModel;
import com.lorderia.classbrowser.model.gencode.sni_eclassbrowser_service;
import com.lorderia.classbrowser.model.gencode.sni_jclassbrowser_service;
import com.lorderia.classbrowser.view.ClassbrowserWindow;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;

import java.util.Hashtable;

public class JClassBrowserService implements sni_jclassbrowser_service, IDebugMode
{
    /**
     * Created by the first getInstance call and kept from then on.
     */
    static private JClassBrowserService __instance = null;
    /**
     * Holds the result of the peer lookup and stays null until getEClassBrowserService first finds
     * the peer.
     */
    static private sni_eclassbrowser_service __eclassbrowser_service = null;
    /**
     * Maps a class name to the root ClassContentNodeModel built for it; a later put for the same
     * name replaces the earlier entry.
     */
    static private Hashtable __hashOfContentModelRegistry = new Hashtable(100);
    /**
     * Maps a class name to the root ClassInheritNodeModel built for it, with the same
     * replace-on-put behaviour.
     */
    static private Hashtable __hashOfInheritModelRegistry = new Hashtable(100);

    public static final String SERVICE_NAME = "JCLASSBROWSER";
    public static final String E_SERVICE_NAME = "ECLASSBROWSER";

    /**
     * Kind codes compared against the kind number carried by each node info record in the isUnit,
     * isStruct and isScalar tests of both models.
     */
    public static final int KIND_UNDEF = 0;
    public static final int KIND_UNIT_INSTANCE = 1;
    public static final int KIND_UNIT_REF = 2;
    public static final int KIND_STRUCT = 3;
    public static final int KIND_SCALAR = 4;

    /**
     * Member kind codes compared against the member kind number of a content node; a node with
     * NONE fails every member test, so isMember is false for it.
     */
    public static final int MEMBER_KIND_NONE = 0;
    public static final int MEMBER_KIND_METHOD = 1;
    public static final int MEMBER_KIND_TCM = 2;
    public static final int MEMBER_KIND_FIELD = 3;
    public static final int MEMBER_KIND_EVENT = 4;
    public static final int MEMBER_KIND_COVER_GROUP = 5;
    public static final int MEMBER_KIND_COVER_ITEM = 6;
    public static final int MEMBER_KIND_CONSTRAINT = 7;

    public static void start()
    {
        System.out.println( "Registering Service: " + JClassBrowserService.SERVICE_NAME);
        // getInstance() creates the singleton here if it does not exist yet, so start() is what
        // makes this object reachable through Snorb.
        Snorb.registerService(getInstance(), sni_jclassbrowser_service.DESCRIPTOR, JClassBrowserService.SERVICE_NAME);

    }

    // forbid construction
    private JClassBrowserService()
    {
    }

    public static JClassBrowserService getInstance()
    {
        if (__instance == null)
        __instance = new JClassBrowserService();

        return __instance;
    }


    public void refresh_class()
    {
        ClassbrowserWindow.refresh_class();
    }


    public void open_class_browser(String className)
    {
        ClassbrowserWindow.openWindow(className);
    }

    public static sni_eclassbrowser_service getEClassBrowserService()
    {
        // The lookup runs on first use rather than at start(). A null result is not kept, so the
        // next call tries the lookup again.
        if (__eclassbrowser_service == null)
        {
            __eclassbrowser_service = (sni_eclassbrowser_service) Snorb.lookupService(
                    sni_eclassbrowser_service.DESCRIPTOR,
                    JClassBrowserService.E_SERVICE_NAME);
        }

        return __eclassbrowser_service;
    }

    /**
     * All registry methods synchronize on the class, so a reset cannot interleave with a
     * registration or a lookup.
     */
    public static synchronized void registerContentModel(String classname, ClassContentNodeModel ccnm)
    {
        __hashOfContentModelRegistry.put(classname, ccnm);
    }

    public static synchronized ClassContentNodeModel findContentModelInRegistry(String classname)
    {
        Object inHash = __hashOfContentModelRegistry.get(classname);
        ClassContentNodeModel ccnm = null;
        // Hashtable.get returns null for an unknown name, so a miss returns null and the caller
        // builds a new model.
        if (inHash != null)
            ccnm = (ClassContentNodeModel) inHash;

        return ccnm;

    }

    public static synchronized void resetContentRegistry()
    {
        __hashOfContentModelRegistry.clear();
    }

    public static synchronized void registerInheritModel(String classname, ClassInheritNodeModel cinm)
    {
        __hashOfInheritModelRegistry.put(classname, cinm);
    }

    public static synchronized ClassInheritNodeModel findInheritModelInRegistry(String classname)
    {
        Object inHash = __hashOfInheritModelRegistry.get(classname);
        ClassInheritNodeModel cinm = null;
        if (inHash != null)
            cinm = (ClassInheritNodeModel) inHash;

        return cinm;
    }

    public static synchronized void resetInheritRegistry()
    {
        __hashOfInheritModelRegistry.clear();
    }

    /**
     * Holds the class lock across both clears; the nested synchronized calls re-enter that same
     * lock.
     */
    public static synchronized void resetAllRegistry()
    {
        resetContentRegistry();
        resetInheritRegistry();
    }
}
