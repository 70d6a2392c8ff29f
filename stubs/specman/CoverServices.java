package specman;

import com.lorderia.icover.model.gencode.sn_jcvr_external;
import com.lorderia.icover.model.gencode.sn_jcvr_external_properties;
import com.lorderia.icover.model.gencode.sni_e_jcvr_external_service;
import com.lorderia.icover.request.api.gencode.sni_jcvr_change_listener;
import com.lorderia.icover.request.api.gencode.sni_jcvr_service;
import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;

import java.util.Vector;

/**
 * Stand-in for Specman: the coverage services JCOVER and ECOVEXTERNAL, so far only what the GUI's
 * start needs: JCOVER keeps the change listeners the GUI adds, ECOVEXTERNAL offers no external
 * coverage. The coverage data itself comes with the coverage part of the stand-in.
 */
class CoverServices {

	/** the GUI's listeners for coverage changes */
	static final Vector<sni_jcvr_change_listener> listeners = new Vector<sni_jcvr_change_listener>();

	static void start() {
		StandIn.register("JCOVER", sni_jcvr_service.class, sni_jcvr_service.DESCRIPTOR, new JCover());
		StandIn.register("ECOVEXTERNAL", sni_e_jcvr_external_service.class, sni_e_jcvr_external_service.DESCRIPTOR, new External());
	}

	static class JCover implements sni_jcvr_service {
		private int _nCross;

		public synchronized int new_cross_item(sn_jcvr_id_path[] paths, sn_jcvr_cross_interval interval) {
			return ++_nCross;
		}

		public void discard_cross_item(int id) {
		}

		public boolean report_cross_item(int id, String name, int fopt, int cpsfTrue, int hits) {
			return false;
		}

		public void write_cover_file(String path, boolean intervals) {
		}

		public void show_source(sn_jcvr_id_path path) {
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
			return new sn_jcvr_external(new sn_jcvr_external_properties[0]);
		}

		public void invoke(int id, String shortDescription, String detailedDescription) {
		}
	}
}
