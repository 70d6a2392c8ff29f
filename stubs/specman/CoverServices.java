package specman;

import com.lorderia.icover.model.gencode.sn_jcvr_external;
import com.lorderia.icover.model.gencode.sn_jcvr_external_properties;
import com.lorderia.icover.model.gencode.sni_e_jcvr_external_service;
import com.lorderia.icover.request.api.gencode.sni_jcvr_change_listener;
import com.lorderia.icover.request.api.gencode.sni_jcvr_service;
import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.icover.request.jcvrgui.gencode.sni_jcvrgui_service;
import com.lorderia.utils.comm.manager.PeerConnection;
import com.lorderia.utils.snorb.OrbException;

import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for Specman: its coverage (CoverWorld, from the world file and the tests read later),
 * served to the coverage GUI by the coverage requests (CoverRequests) and by the services JCOVER
 * (the GUI's crosses, writing a test file, source, change listeners) and ECOVEXTERNAL (the agents
 * of the world's external lines).
 */
class CoverServices {

	/** the coverage served */
	static volatile CoverWorld world = new CoverWorld(new World(null));

	/** the GUI's listeners for coverage changes */
	static final Vector<sni_jcvr_change_listener> listeners = new Vector<sni_jcvr_change_listener>();

	static void start() {
		StandIn.register("JCOVER", sni_jcvr_service.class, sni_jcvr_service.DESCRIPTOR, new JCover());
		StandIn.register("ECOVEXTERNAL", sni_e_jcvr_external_service.class, sni_e_jcvr_external_service.DESCRIPTOR, new External());
		for (Class c : CoverRequests.ALL)
			try {
				PeerConnection.acceptRequests(((CoverRequests) c.newInstance()).getOpcode(), c);
			} catch (Exception e) {
				throw new IllegalStateException(e.toString());
			}
	}

	/** takes the coverage of the world just read */
	static void reset() {
		CoverWorld w = new CoverWorld(StandIn.world);
		int items = 0;
		for (CoverWorld.Group g : w.groups)
			items += g.items.size();
		world = w;
		errors();
		if (!w.groups.isEmpty())
			StandIn.log("SN: coverage: " + w.groups.size() + " groups, " + items + " items, " + w.tests.size() + " test, "
					+ w.externals.size() + " external");
	}

	/** prints the mistakes found in the coverage lines */
	static void errors() {
		synchronized (world) {
			for (String e : world.errors)
				StandIn.log("SN: cover: " + e);
			world.errors.clear();
		}
	}

	/** tells the GUI's listeners that the coverage changed (its structure too: elements were added) */
	static void changed(boolean structure) {
		for (Object l : listeners.toArray()) {
			sni_jcvr_change_listener r = StandIn.remote(sni_jcvr_change_listener.class, l, "listener");
			try {
				if (structure)
					r.structure_changed_all();
				r.data_changed_all();
			} catch (OrbException e) {
			}
		}
	}

	/** show cover postrun PATH... [interval START END [simul]]: the GUI shows the cross of the items (paths like 0.1.2) */
	static String postrunDef(sni_jcvrgui_service gui, String[] w) throws OrbException {
		int n = 3;
		while (n < w.length && !w[n].equals("interval"))
			n++;
		if (n < w.length && (w.length < n + 3 || w.length > n + 4 || w.length == n + 4 && !w[n + 3].equals("simul")))
			return "usage: show cover postrun PATH... [interval START END [simul]]";
		sn_jcvr_id_path[] paths = new sn_jcvr_id_path[n - 3];
		for (int i = 0; i < paths.length; i++)
			paths[i] = Commands.path(w[3 + i]);
		gui.show_postrun_def(paths, n < w.length ? new sn_jcvr_cross_interval(Commands.path(w[n + 1]), Commands.path(w[n + 2]), w.length == n + 4) : null);
		return "";
	}

	static class JCover implements sni_jcvr_service {

		/** a cross of items computed from their samples, kept under a new id; -1 if a path is not an item */
		public int new_cross_item(sn_jcvr_id_path[] paths, sn_jcvr_cross_interval interval) {
			CoverWorld w = world;
			synchronized (w) {
				CoverWorld.Item c = new CoverWorld.Item();
				c.crossed = new CoverWorld.Item[paths.length];
				c.name = "cross";
				for (int i = 0; i < paths.length; i++) {
					Object e = w.element(paths[i].path);
					if (!(e instanceof CoverWorld.Item) || ((CoverWorld.Item) e).crossed != null)
						return -1;
					c.crossed[i] = (CoverWorld.Item) e;
					c.name += "__" + c.crossed[i].name;
				}
				if (paths.length == 0)
					return -1;
				// This stub ignores the interval. Its samples carry no times, so the cross counts
				// every sample of every test, where a run with timed samples would count only
				// those between START and END.
				if (interval != null)
					StandIn.log("SN: the stand-in's samples have no times: the cross takes all of them, not only the interval");
				int id = w.nextPostrun++;
				w.postrun.put(Integer.valueOf(id), c);
				return id;
			}
		}

		public void discard_cross_item(int id) {
			world.postrun.remove(Integer.valueOf(id));
		}

		/** writes a full report of a cross to the file name */
		public boolean report_cross_item(int id, String name, int fopt, int cpsfTrue, int hits) {
			CoverWorld.Item c = world.postrun.get(Integer.valueOf(id));
			try {
				if (c != null)
					world.report(c, CoverRequests.resolve(name), 0, 0, hits);
				return c != null;
			} catch (IOException e) {
				StandIn.log("SN: " + e.getMessage());
				return false;
			}
		}

		/** a file that cannot be written fails the call: the GUI says so */
		public void write_cover_file(String path, boolean merge) throws OrbException {
			try {
				world.write(CoverRequests.resolve(path), merge);
			} catch (IOException e) {
				throw new OrbException(e.getMessage());
			}
		}

		public void show_source(sn_jcvr_id_path path) {
			CoverWorld w = world;
			Object e = w.element(path.path);
			StandIn.log("SN: source of " + (e instanceof CoverWorld.Group ? "cover group " + w.name(e)
					: e instanceof CoverWorld.Item && ((CoverWorld.Item) e).group != null ? "cover item " + ((CoverWorld.Item) e).group.name + "." + w.name(e)
					: e != null ? w.name(e) : "nothing at " + CoverRequests.dotted(path.path)));
		}

		public void add_change_listener(sni_jcvr_change_listener l) {
			listeners.add(l);
		}

		public void remove_change_listener(sni_jcvr_change_listener l) {
			listeners.remove(l);
		}
	}

	static class External implements sni_e_jcvr_external_service {
		public sn_jcvr_external get_external_coverage() {
			CoverWorld w = world;
			sn_jcvr_external_properties[] l = new sn_jcvr_external_properties[w.externals.size()];
			for (int i = 0; i < l.length; i++) {
				String[] x = w.externals.get(i);
				l[i] = new sn_jcvr_external_properties(Integer.parseInt(x[0]), x[1], x[2], x[3]);
			}
			return new sn_jcvr_external(l);
		}

		public void invoke(int id, String group, String item) {
			for (String[] x : world.externals)
				if (x[0].equals(String.valueOf(id)))
					StandIn.log("SN: agent " + x[1] + " shows " + group + (item.length() > 0 ? "." + item : ""));
		}
	}
}
