package com.lorderia.jspecview;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.classbrowser.view.ClassbrowserWindow;
import com.lorderia.icover.view.AbsCoverageWindow;
import com.lorderia.icover.view.StatusBarView;
import com.lorderia.jbrowsers.SpecmanSession;
import com.lorderia.jspecview.comm.SpecviewConnection;

import java.awt.Cursor;
import java.nio.file.Path;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Specman's busy and idle, on the Specview socket and through JSPECVIEW_SERVICE.notify_busy, show on the
 * open windows: the busy cursor on the glass pane of a browser window, "Busy" in the coverage status bar.
 */
class SpecmanBusyTest {

	@Test
	void busyThenIdleFromSpecmanTurnsTheOpenWindowsBusyAndBack(@TempDir Path dir) throws Exception {
		SpecmanSession sn = new SpecmanSession(dir, "struct packet\ngroup g\n  item i\n    bucket A 1\n").gui();
		sn.type("show class packet");
		ClassbrowserWindow browser = window(ClassbrowserWindow.class, "Class Browser - packet");
		sn.type("show cover");
		// The empty title matches any coverage window title.
		StatusBarView status = find(window(AbsCoverageWindow.class, ""), StatusBarView.class).get(0);
		assertShows(false, browser, status);

		sn.type("busy");
		// The socket message is awaited first, so a busy shown too late is not mistaken for one
		// that never came.
		sn.await("SN-> specview socket: SN!!busy");
		assertShows(true, browser, status);
		// The glass pane shows the wait cursor while busy.
		assertEquals(Cursor.WAIT_CURSOR, browser.getGlassPane().getCursor().getType());
		sn.type("idle");
		assertShows(false, browser, status);

		// without the Specview socket, Specman's notify_busy alone
		SpecviewConnection.closeConnection();
		sn.type("busy");
		sn.await("SN-> JSPECVIEW_SERVICE.notify_busy(true)");
		assertShows(true, browser, status);
		sn.type("idle");
		assertShows(false, browser, status);
	}

	/**
	 * Both states go into one string, so a failure shows the glass pane and the status label side
	 * by side.
	 */
	private static void assertShows(boolean busy, ClassbrowserWindow browser, StatusBarView status) throws Exception {
		String text = busy ? "Busy" : "Ready";
		assertSoon("glass pane " + busy + ", " + text, () -> "glass pane " + browser.getGlassPane().isVisible() + ", "
			+ (find(status, JLabel.class).stream().anyMatch(l -> l.getText().trim().equals(text)) ? text : "not " + text));
	}
}
