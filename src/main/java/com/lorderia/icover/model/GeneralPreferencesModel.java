/*
 * Holds the cover configuration (grade type, at-least multiplier and grade type labels) as a
 * single shared model whose values are read through a lazy data holder. The holder's fetchData
 * override calls fetchCCData, which asks the server for the configuration unless stub requests or
 * capture replay mode are active, and falls back to built-in defaults when no data arrives.
 * applyChanges sends new values to the server on a worker thread, then calls notifyChanged, which
 * calls setDirty on the holder, and posts Manager.AllChanged to the Swing event thread. In stub
 * mode the new values are written straight into the held data instead.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.GetCoverConfigRequest;
import com.lorderia.icover.request.api.SetCoverConfigRequest;
import com.lorderia.icover.request.data.AbsData;
import com.lorderia.icover.request.data.CoverConfigData;
import com.lorderia.utils.comm.capture.Capture;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnOptionPane;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

public class GeneralPreferencesModel implements IDebugMode {

    /**
     * Lazy holder for the configuration data; fetchData delegates to the owning model's
     * fetchCCData, and getCCData casts whatever data the holder returns to CoverConfigData.
     */
    static class CoverConfigLazyData extends AbsLazyRefreshData {

        private GeneralPreferencesModel model;

        public CoverConfigLazyData(GeneralPreferencesModel model, AbsData data) {
            super(data);
            this.model = model;
        }

        /**
         * Starts without initial data, so the configuration can only come from fetchData.
         */
        public CoverConfigLazyData(GeneralPreferencesModel themodel) {
            model = themodel;
        }

        protected AbsData fetchData() {
            return model.fetchCCData();
        }

        public CoverConfigData getCCData() {
            return (CoverConfigData) getData();
        }

    }

    /**
     * Supplies the prefixes of the failure messages shown when a get or set request fails.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.lorderia.icover.Res");

    private CoverConfigLazyData _data;
    /**
     * The single shared instance, created on the first call to getGeneralPreferencesModel.
     */
    private static GeneralPreferencesModel _theGeneralPreferencesModel;

    /**
     * Private, so the only way to obtain the model is getGeneralPreferencesModel; the holder is
     * built with no data and then marked dirty.
     */
    private GeneralPreferencesModel() {
        _data = new CoverConfigLazyData(this);
        notifyChanged();
    }

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static GeneralPreferencesModel getGeneralPreferencesModel() {
        if (_theGeneralPreferencesModel == null) {
            _theGeneralPreferencesModel = new GeneralPreferencesModel();
        }
        return _theGeneralPreferencesModel;
    }

    /**
     * Each getter reads through getCCData, so its value comes from whatever data the lazy holder
     * currently supplies.
     */
    public int getGradeType() {
        return _data.getCCData().nGradeType;
    }

    /**
     * Writes into the held CoverConfigData object; applyChanges calls this setter only in stub
     * mode.
     */
    private void setGradeType(int grade_type) {
        _data.getCCData().nGradeType = grade_type;
    }

    public int getAtLeastMultiplier() {
        return _data.getCCData().nAtLeastMultiplier;
    }

    private void setAtLeastMultiplier(int at_least_multiplier) {
        _data.getCCData().nAtLeastMultiplier = at_least_multiplier;
    }

    public String[] getGradeTypeStrings() {
        return _data.getCCData().arrOfGradeTypeStrings;
    }

    /**
     * Asks the server only when neither stub requests nor replay mode is active. On an
     * SnErrorException it shows an error dialog and leaves default_data null, so the defaults
     * below are returned. An IOException becomes ModelFatalError(1).
     */
    private CoverConfigData fetchCCData() {

        CoverConfigData default_data = null;
        if (!Coverage.USE_STUB_REQUESTS && Capture.getMode() != Capture.CM_REPLAY) {
            GetCoverConfigRequest req = new GetCoverConfigRequest();
            try {
                default_data = req.getCoverConfigData();
            } catch (SnErrorException ex) {
                String err_msg = res.getString("GeneralPreferencesModel_failed") + ex.getMessage();
                SnOptionPane.showMessageDialog(Coverage.getActiveWindow().getFrame(), err_msg, "Failure", SnOptionPane.ERROR_MESSAGE);
            } catch (IOException ex) {
                throw new ModelFatalError(1);
            }
        }
        // Reached in stub mode, in replay mode, or after a failed request: two labels, grade type
        // 0 and multiplier 1.
        if (default_data == null) {
            default_data = new CoverConfigData();

            default_data.arrOfGradeTypeStrings = new String[] { "linear", // TODO: hard coded,
                                                                          // should be taken from
                                                                          // resource file
            "root mean square" }; // TODO: should be taken from resource file (?)
            default_data.nGradeType = 0;
            default_data.nAtLeastMultiplier = 1;
        }
        return default_data;
    }

    /**
     * Sends the new grade type and multiplier only when at least one differs from the current
     * data; otherwise it prints a debug message and returns.
     */
    public void applyChanges(final int grade_type, final int at_least_multiplier) {
        final boolean need_grade_type_update = (_data.getCCData().nGradeType != grade_type)
                || (_data.getCCData().nAtLeastMultiplier != at_least_multiplier);

        if (need_grade_type_update) {
            // In stub mode no request is sent and notifyChanged is not called; the values are
            // stored directly.
            if (Coverage.USE_STUB_REQUESTS) {
                setGradeType(grade_type);
                setAtLeastMultiplier(at_least_multiplier);
                return;
            }

            // In replay mode nothing is changed or sent; the user only sees an information dialog.
            if (Capture.getMode() == Capture.CM_REPLAY) {
                SnOptionPane.showMessageDialog(Coverage.getActiveWindow().getFrame(),
                        "Replay mode - Data options will not be changed", "Replay", SnOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // The request runs on its own thread, so applyChanges returns before the server
            // replies. The local data is not updated here; notifyChanged marks the holder dirty,
            // and the new values are fetched through fetchCCData.
            Thread t = new Thread() {
                public void run() {
                    AbsBasicOutRequest request = new SetCoverConfigRequest(grade_type, at_least_multiplier);
                    try {
                        request.fillRequest();
                        GeneralPreferencesModel.this.notifyChanged();
                        // Manager.AllChanged is posted with invokeLater so it runs on the Swing
                        // event thread rather than on the worker thread.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                Manager.AllChanged();
                            }
                        });
                    } catch (SnErrorException ex) {
                        // On a server error the data is not marked dirty, so the previous values
                        // stay in place.
                        String err_msg = res.getString("GeneralPreferencesModel_failed_set") + ex.getMessage();
                        SnOptionPane.showMessageDialog(Coverage.getActiveWindow().getFrame(), err_msg, "Failure", SnOptionPane.ERROR_MESSAGE);

                    } catch (IOException ex) {
                        // This error is thrown on the worker thread and does not reach the code
                        // that called applyChanges.
                        throw new ModelFatalError(1);
                    }
                }
            };
            t.start();
        } else {
            Assert.print("applyChanges : no changes made");
        }
    }

    /**
     * Marks the holder dirty; called once at construction and after each successful set request.
     */
    final void notifyChanged() {
        _data.setDirty();
    }

}
