package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.ReportRequest;
import com.lorderia.icover.request.data.GeneralStatusData;
import com.lorderia.icover.view.ICoverageViewWindow;
import com.lorderia.icover.view.ICoverageWindow;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnOptionPane;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * The settings of the last report (file, kind, selection or whole window, number of tests)
 * and the element and filter it applies to; produceReport asks Specman for the report.
 */
public class ReportModel implements IDebugMode {

	static ResourceBundle res = ResourceBundle.getBundle("com.lorderia.icover.Res"); //$NON-NLS-1$

	private static ReportModel __theReportModel;

	private String _sFileName = "cover_report.txt"; //$NON-NLS-1$
	private int _nReportKind = 0;
	private boolean _fApplyOnSelection = false;
	private int _nTests = 0;
	private ICoverElement _element;
	private int _nFilterKind = 0;

	private ReportModel() {
	}

	/**
	 * One shared instance, so settings remain from one report to the next.
	 */
	public static ReportModel getReportModel() {
		if (__theReportModel == null) __theReportModel = new ReportModel();
		return __theReportModel;
	}

	public String getFileName() { return _sFileName; }
	public int getReportKind() { return _nReportKind; }
	public boolean getApplyOnSelection() { return _fApplyOnSelection; }
	public int getNumTests() { return _nTests; }

	/** takes the settings and, from the window, the element (its selection or its whole model) and its filter */
	public void updateProperties(ICoverageWindow window, int nKind, String sFileName, boolean fApplyOnSelection, int nTests) {
		_nReportKind = nKind;
		_sFileName = sFileName;
		_fApplyOnSelection = fApplyOnSelection;
		_nTests = nTests;
		_element = window.getWindowState().getRecentSelection();
		// Falls back to the view's model, or the category root for other windows, when the whole
		// window is asked for or nothing is selected.
		if (!fApplyOnSelection || _element == null) {
			_element = (window instanceof ICoverageViewWindow) ? ((ICoverageViewWindow) window).getModel() : Manager.getCategoryRoot();
		}
		_nFilterKind = window.getWindowState().getFilterKind();
	}

	/** sends the report request of the current settings in its own thread and tells how it went */
	public static void produceReport(ICoverageWindow window) {
		final ReportModel model = getReportModel();
		// With stub requests no report is produced and no dialog is shown.
		if (Coverage.USE_STUB_REQUESTS) return;
		final ICoverElement element = model._element;
		// Built from the current settings on the calling thread, so a later updateProperties does
		// not change this run.
		final ReportRequest request = new ReportRequest(CoverElementUtil.getIdPath(element).toIdPathData(), model._sFileName,
				model._nReportKind, model._nFilterKind, model._nTests);
		new Thread() {
			public void run() {
				boolean fOk;
				try {
					request.fillRequest();
					// A missing status counts as success; only STAT_FAILURE or any exception
					// counts as failure.
					fOk = request.getGeneralStatusData() == null || request.getGeneralStatusData().nStatus != GeneralStatusData.STAT_FAILURE;
				}
				catch (Exception e) {
					fOk = false;
				}
				if (fOk) {
					// Shown from the worker thread, with no parent window.
					SnOptionPane.showMessageDialog(null, res.getString("The_report_for") + element.getName() + res.getString("is_completed_n")
							+ res.getString("and_was_saved_to_file") + model._sFileName, res.getString("Report_Completed"), JOptionPane.INFORMATION_MESSAGE);
				}
				else {
					SnOptionPane.showMessageDialog(null, res.getString("Report_error_Failed") + element.getName(), res.getString("Report_Failed"),
							JOptionPane.ERROR_MESSAGE);
				}
			}
		}.start();
	}
}
