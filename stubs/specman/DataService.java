package specman;

import com.lorderia.databrowser.model.gencode.sn_data_node_info;
import com.lorderia.databrowser.model.gencode.sni_data_node_model;
import com.lorderia.databrowser.model.gencode.sni_edatabrowser_service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Specman: EDATABROWSER and the data node objects of the data browser, answered
 * from the world file's data lines. The children of EXP are the lines EXP.member and EXP[i].
 */
class DataService implements sni_edatabrowser_service {

	private static final Map<String, sni_data_node_model> __models = new HashMap<String, sni_data_node_model>();

	static void start() {
		StandIn.register("EDATABROWSER", sni_edatabrowser_service.class, sni_edatabrowser_service.DESCRIPTOR, new DataService());
	}

	static synchronized void reset() {
		__models.clear();
	}

	public boolean is_legal_exp(String exp) {
		return StandIn.world.data.containsKey(exp.trim());
	}

	public sn_data_node_info get_data_node(String exp) {
		World.Data d = StandIn.world.data.get(exp.trim());
		if (d == null)
			return new sn_data_node_info(model(exp), exp, "", "", "", false, true, false, ClassServices.SCALAR, -1, -1, 0, false,
					"no such expression");
		sn_data_node_info root = node(d);
		root.p_s_member = "";
		return root;
	}

	/** the expression one step above: EXP of EXP.member and of EXP[i] */
	static String parentExp(String exp) {
		int i = exp.endsWith("]") ? exp.lastIndexOf('[') : exp.lastIndexOf('.');
		return i > 0 ? exp.substring(0, i) : null;
	}

	static sn_data_node_info node(World.Data d) {
		World w = StandIn.world;
		List<World.Data> children = w.children(d.exp);
		String parent = parentExp(d.exp);
		World.Data up = parent != null ? w.data.get(parent) : null;
		String member = up == null ? "" : d.exp.substring(parent.length() + (d.exp.endsWith("]") ? 0 : 1));
		World.Type t = w.type(d.type);
		World.Type upType = up != null ? w.type(up.type) : null;
		int memberRef = -1;
		if (upType != null && !up.list)
			for (World.Member m : w.allMembers(upType))
				if (m.name.equals(member))
					memberRef = m.ref;
		return new sn_data_node_info(model(d.exp), d.exp, d.value, member, d.type, d.list, children.isEmpty(), false,
				ClassServices.kind(t, up == null || upType == null || upType.unit), t != null ? t.ref : -1, memberRef,
				children.size(), t != null && d.value.equals("NULL"), (d.list ? "list of " : "") + d.type);
	}

	/** the data node object of an expression: its children are the expression's fields or items */
	private static synchronized sni_data_node_model model(final String exp) {
		sni_data_node_model o = __models.get(exp);
		if (o == null) {
			o = StandIn.serve(sni_data_node_model.class, new sni_data_node_model() {
				public sn_data_node_info[] get_children() {
					List<World.Data> l = StandIn.world.children(exp);
					sn_data_node_info[] r = new sn_data_node_info[l.size()];
					for (int i = 0; i < r.length; i++)
						r[i] = node(l.get(i));
					return r;
				}
			}, "data(" + exp + ")");
			__models.put(exp, o);
		}
		return o;
	}
}
