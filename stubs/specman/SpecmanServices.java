package specman;

import com.lorderia.specman.model.gencode.sn_specman_status;
import com.lorderia.specman.model.gencode.sni_specman_command;
import com.lorderia.specview.model.gencode.sn_gui_resources;
import com.lorderia.specview.model.gencode.sn_specview_socket_data;
import com.lorderia.specview.model.gencode.sni_specview_service;
import com.lorderia.utils.appl.gencode.sni_remote_appl;
import com.lorderia.utils.appl.gencode.sni_remote_appl_manager;
import com.lorderia.utils.snorb.OrbException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

/**
 * Stand-in for Specman: the services the GUI uses from its start -- SPECMAN_COMMAND (runs the
 * stand-in's commands), SPECVIEW_SERVICE with the Specview text socket (SN!!state lines), and
 * SPECMAN_REMOTE_APPL_MANAGER, where the GUI registers itself.
 */
class SpecmanServices {

	private static ServerSocket __specviewServer;
	private static OutputStream __specviewOut;

	static void start() throws IOException {
		StandIn.register("SPECMAN_COMMAND", sni_specman_command.class, sni_specman_command.DESCRIPTOR, new Command());
		StandIn.register("SPECVIEW_SERVICE", sni_specview_service.class, sni_specview_service.DESCRIPTOR, new Specview());
		StandIn.register("SPECMAN_REMOTE_APPL_MANAGER", sni_remote_appl_manager.class, sni_remote_appl_manager.DESCRIPTOR,
				new ApplManager());
		__specviewServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread t = new Thread("specview socket") {
			public void run() {
				try {
					Socket s = __specviewServer.accept();
					synchronized (SpecmanServices.class) {
						__specviewOut = s.getOutputStream();
					}
					specview("specman");
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
					String line;
					while ((line = in.readLine()) != null)
						StandIn.log("SN<- specview socket: " + line);
				} catch (IOException e) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/** tells the GUI Specview's state on the Specview socket: simulator, specman (idle) or busy */
	static synchronized boolean specview(String state) {
		if (__specviewOut == null)
			return false;
		try {
			__specviewOut.write(("SN!!" + state + "\n").getBytes("US-ASCII"));
			__specviewOut.flush();
			StandIn.log("SN-> specview socket: SN!!" + state);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static class Command implements sni_specman_command {
		public String run_command(String command) {
			return Commands.run(command);
		}

		public sn_specman_status get_specman_status() {
			// no simulator: Specman serves the GUI's calls without a wakeup on the Specview socket
			return new sn_specman_status(false, true);
		}

		public void post_comm_sequence_notifier(int id) {
		}

		public String get_env_symbol(String name) {
			String v = System.getenv(name);
			return v != null ? v : "";
		}
	}

	static class Specview implements sni_specview_service {
		public sn_gui_resources get_gui_resources() {
			return null;
		}

		public void show_config_window(String window) {
		}

		public void show_help_browser(String bookmark, String config) {
		}

		public sn_specview_socket_data get_specview_specview_socket_data() {
			return new sn_specview_socket_data(__specviewServer.getLocalPort(), "localhost");
		}
	}

	static class ApplManager implements sni_remote_appl_manager {
		private Hashtable<String, sni_remote_appl> _appls = new Hashtable<String, sni_remote_appl>();

		public void add(sni_remote_appl appl, String name) {
			_appls.put(name, appl);
			StandIn.registered.countDown();
		}

		public boolean remove(String name) {
			return _appls.remove(name) != null;
		}

		public sni_remote_appl get_appl(String name) throws OrbException {
			sni_remote_appl appl = _appls.get(name);
			if (appl == null)
				throw new OrbException("no application " + name);
			return appl;
		}
	}
}
