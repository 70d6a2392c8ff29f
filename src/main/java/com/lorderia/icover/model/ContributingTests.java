package com.lorderia.icover.model;

import com.lorderia.icover.Coverage;
import com.lorderia.icover.request.api.GetContributedTestsRequest;
import com.lorderia.icover.request.api.GetCoverTestsRequest;
import com.lorderia.icover.request.api.ReadCoverRequest;
import com.lorderia.icover.request.data.ContributingTestData;
import com.lorderia.icover.request.data.ContributingTestReferenceData;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.util.SnOptionPane;

import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * The tests whose coverage data is loaded (asked from Specman once per change),
 * the tests contributing to an element, and reading and writing test data files.
 */
public class ContributingTests implements IDebugMode {

	private Test[] _arrOfTests;		// null until asked after a change

	public ContributingTests() {
	}

	/** the loaded tests changed: ask again on the next use */
	public void notifyChanged() {
		_arrOfTests = null;
	}

	public Test[] getAllTests() {
		if (_arrOfTests == null) _arrOfTests = fetchTests();
		return _arrOfTests;
	}

	private Test[] fetchTests() {
		// Stub mode has one default test.
		if (Coverage.USE_STUB_REQUESTS) return new Test[] { new Test() };
		GetCoverTestsRequest request = new GetCoverTestsRequest();
		try {
			request.fillRequest();
		}
		catch (IOException e) {
			// An I/O failure is fatal. A Specman error gives no tests, and that empty array is
			// kept until notifyChanged.
			throw new ModelFatalError(ModelFatalError.IO_ERROR);
		}
		catch (SnErrorException e) {
			return new Test[0];
		}
		ContributingTestData data = request.getContributingTestData();
		// Missing data or a missing array gives zero tests.
		int n = (data == null || data.arOfCoverTestProps == null) ? 0 : data.arOfCoverTestProps.length;
		Test[] tests = new Test[n];
		for (int i = 0; i < n; i++) tests[i] = new Test(data.arOfCoverTestProps[i]);
		return tests;
	}

	/** the names of the tests contributing to the element, one a line */
	public String getTestsString(ICoverElement element) {
		Test[] tests = getAllTests();
		int[] arrOfIndex = null;
		if (Coverage.USE_STUB_REQUESTS) {
			// In stub mode an element with any test count shows the first test.
			if (element.getTestCount() > 0) arrOfIndex = new int[] { 0 };
		}
		else {
			GetContributedTestsRequest request = new GetContributedTestsRequest(CoverElementUtil.getIdPath(element).toIdPathData());
			try {
				request.fillRequest();
			}
			catch (IOException e) {
				throw new ModelFatalError(ModelFatalError.IO_ERROR);
			}
			catch (SnErrorException e) {
				// A Specman error shows no names.
				return "";
			}
			ContributingTestReferenceData data = request.getContributingTestReferenceData();
			if (data != null) arrOfIndex = data.arOfIndex;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; arrOfIndex != null && i < arrOfIndex.length; i++) {
			// Indices outside the test array are skipped, e.g. index 5 with 3 tests.
			if (arrOfIndex[i] < 0 || arrOfIndex[i] >= tests.length) continue;
			// Newlines go only between names, so there is none at the end.
			if (sb.length() > 0) sb.append('\n');
			sb.append(tests[arrOfIndex[i]].getName());
		}
		return sb.toString();
	}

	/** asks Specman to read the test data file, then takes in Specman's data: busy until the model holds it */
	public void loadTest(final String fileName) {
		if (Coverage.USE_STUB_REQUESTS) return;
		Manager.getBusyStatus().doBusyOperation(new Runnable() {
			public void run() {
				try {
					new ReadCoverRequest(new String[] { fileName }).fillRequest();
				}
				catch (Exception e) { }		// the request shows Specman's error itself
				// This runs even if the read failed, so views ask again in any case.
				notifyChanged();
				Manager.SubTreeChanged(IdPath.getIdPathRoot());	// new groups and items come with Specman's structure change
			}
		});
	}

	/** asks Specman to write its coverage data to the file, merged with the tests' data or not */
	public void writeTest(final String fileName, final boolean merge) {
		if (Coverage.USE_STUB_REQUESTS) return;
		// The write runs on its own thread, outside the busy status. A failure is shown from that
		// thread.
		new Thread() {
			public void run() {
				try {
					JcvrService.getInstance().write_cover_file(fileName, merge);
				}
				catch (OrbException e) {
					SnOptionPane.showMessageDialog(null, "Failed to write " + fileName, "Write Data", JOptionPane.ERROR_MESSAGE);
				}
			}
		}.start();
	}
}
