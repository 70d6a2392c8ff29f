/*
 * Server side of the JCOVERGUI remote interface. start creates one instance and registers it with
 * Snorb; incoming calls then open coverage or post-run windows, build a post-run cross from id
 * paths, or refresh the model. Most calls bracket their work with
 * SpecviewConnection.preHighLevelOperation and postHighLevelOperation; show_selection does not.
 * Each incoming sn_jcvr_id_path is wrapped in an IdPath and resolved against
 * Manager.getCategoryRoot().
 */
package com.lorderia.icover.request.jcvrgui;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItem;
import com.lorderia.icover.model.IdPath;
import com.lorderia.icover.model.Manager;
import com.lorderia.icover.model.PostrunCross;
import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.icover.request.jcvrgui.gencode.sni_jcvrgui_service;
import com.lorderia.jspecview.comm.SpecviewConnection;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;

public class JcvrGuiService implements sni_jcvrgui_service, IDebugMode {

    /**
     * Set once by start and reused on every later call.
     */
    static JcvrGuiService __instance;

    private JcvrGuiService() {
    }

    /**
     * A second call keeps the instance but registers it again.
     */
    public static void start() {
        if (__instance == null) {
            __instance = new JcvrGuiService();
        }
        __instance.registerAsService();
    }

    private void registerAsService() {
        Snorb.registerService(this, sni_jcvrgui_service.DESCRIPTOR, "JCOVERGUI");
    }
    
    public void show(int mode) {
        SpecviewConnection.preHighLevelOperation();
        // Passes null as the element, where show_selection passes a resolved one.
        Coverage.showCoverageWindow(null, mode);
        SpecviewConnection.postHighLevelOperation();
    }
    
    public void show_postrun() {
        SpecviewConnection.preHighLevelOperation();
        Coverage.showPostrunWindow();
        SpecviewConnection.postHighLevelOperation();
    }
    
    public void show_postrun_def(sn_jcvr_id_path[] paths, sn_jcvr_cross_interval interval) {
        SpecviewConnection.preHighLevelOperation();
        // paths must not be null; an empty array adds no items.
        PostrunCross pc = Manager.newPostrunCross();
        for (int i=0; i<paths.length; ++i) {
            IdPath path = new IdPath(paths[i]);
            ICoverElement item = CoverElementUtil.getElement(Manager.getCategoryRoot(), path);
            // A path that resolves to anything other than an IItem is skipped without notice.
            if (item instanceof IItem)      // only items are crossed
                pc.addItem((IItem)item);
        }
        if (interval != null) {
            ICoverElement start = CoverElementUtil.getElement(Manager.getCategoryRoot(), new IdPath(interval.id_path_start));
            // A missing end path gives a null end, as does an end that is not a group in the call
            // below.
            ICoverElement end = (interval.id_path_end == null) ? null
                    : CoverElementUtil.getElement(Manager.getCategoryRoot(), new IdPath(interval.id_path_end));
            // If start is not a group, the whole interval, flag included, is dropped.
            if (start instanceof IGroup)    // an interval runs between groups
                pc.setInterval((IGroup)start, (end instanceof IGroup) ? (IGroup)end : null, interval.f_simultaneous);
        }
        // No window opens when calculate returns false.
        if (pc.calculate())
            Coverage.showPostrunWindow(pc);
        SpecviewConnection.postHighLevelOperation();
    }
    
    /**
     * Runs Manager.AllChanged on its own thread, so refresh_data returns at once without waiting
     * for the refresh.
     */
    static class RefreshDataThread extends Thread {
        public void run() {
            SpecviewConnection.preHighLevelOperation();
            Manager.AllChanged();
            SpecviewConnection.postHighLevelOperation();
        }
    }
    
    public void refresh_data() {
        new RefreshDataThread().start();
    }
    
    public void show_selection(sn_jcvr_id_path path, int mode) {
        // The element is resolved without the pre/post bracket that the other calls use.
        IdPath idPath = new IdPath(path);
        Coverage.showCoverageWindow(CoverElementUtil.getElement(Manager.getCategoryRoot(), idPath), mode);
    }
}
