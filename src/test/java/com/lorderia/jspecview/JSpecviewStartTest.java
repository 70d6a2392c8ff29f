package com.lorderia.jspecview;

import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.jbrowsers.SpecmanSession;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Specman (the stand-in in stubs/specman) starts the GUI, which connects, registers, starts a module and exits. */
class JSpecviewStartTest {

	@Test
	void theGuiJoinsSpecmanStartsAModuleAndExits(@TempDir Path dir) throws Exception {
		SpecmanSession sn = new SpecmanSession(dir, "struct packet\n  field len uint\n");
		// The GUI runs in its own process here, not through gui(), so exit can end it and its exit
		// value can be checked without ending the test JVM.
		Process gui = SpecmanSession.java(JSpecview.class.getName(), "-host", "localhost", "-portfile", sn.portFile, "-parent_pid", "-1")
			.redirectOutput(dir.resolve("gui.out").toFile()).redirectError(dir.resolve("gui.err").toFile()).start();
		// Kills the GUI if the test fails before the exit command.
		Runtime.getRuntime().addShutdownHook(new Thread(gui::destroyForcibly));

		// the handshake, in this order: status, the Specview socket, then the GUI registers itself
		sn.await("SN<- SPECMAN_COMMAND.get_specman_status()");
		sn.await("SN<- SPECVIEW_SERVICE.get_specview_specview_socket_data()");
		sn.await("SN<- SPECMAN_REMOTE_APPL_MANAGER.add(object, \"JSPECVIEW_APPLICATION\")");

		// start_class registers the module's service; a class that is not there is reported
		sn.type("start com.lorderia.jbrowsers.JBrowsersService");
		// An empty string is what start_class returns on success; a failure returns the error
		// text, as below.
		sn.await("SN-> JSPECVIEW_SERVICE.start_class returned \"\"");
		sn.type("lookup JBROWSERS");
		sn.await("SN-> lookup(\"JBROWSERS\") -> found");
		sn.type("start com.lorderia.NoSuchService");
		sn.await("SN-> JSPECVIEW_SERVICE.start_class returned \"Can't find class : com.lorderia.NoSuchService (ClassNotFoundException)\"");

		sn.type("exit");
		assertTrue(gui.waitFor(20, TimeUnit.SECONDS), "exit ends the GUI");
		assertEquals(0, gui.exitValue());
		assertTrue(sn.process.waitFor(20, TimeUnit.SECONDS), "the stand-in ends with the connection");
	}
}
