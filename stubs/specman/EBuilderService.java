package specman;

import com.lorderia.ebuilder.model.gencode.sn_ebuilder_new_state;
import com.lorderia.ebuilder.model.gencode.sn_ebuilder_node_data;
import com.lorderia.ebuilder.model.gencode.sni_ebuilder_service;
import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.jform.model.gencode.sn_jform_group_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_item_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_input;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_pair_enabler;
import com.lorderia.utils.jform.model.gencode.sn_pair_int_props;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Specman: EBUILDER, the eBuilder session over the world file's node lines, and the
 * form pages of the page lines (also for JFORM). Specman keeps the values applied to each node and
 * the current node; a node is full when applied with all its children full.
 */
class EBuilderService implements sni_ebuilder_service {

	static final int ERROR = 1, OK = 2, COMPLETED = 3;
	static final int EMPTY = 0, FULL = 1, PARTIAL = 2;

	/** the values applied to each node, by node id */
	private static final Map<String, Map<String, String>> __values = new HashMap<String, Map<String, String>>();
	private static String __root, __current;

	static void start() {
		StandIn.register("EBUILDER", sni_ebuilder_service.class, sni_ebuilder_service.DESCRIPTOR, new EBuilderService());
	}

	/** starts a session on a node of the world; null if it has no such node */
	static synchronized sn_ebuilder_node_data open(String root) {
		World.Node n = StandIn.world.nodes.get(root);
		if (n == null)
			return null;
		__root = __current = root;
		return data(n);
	}

	private static sn_ebuilder_node_data data(World.Node n) {
		sn_ebuilder_node_data[] children = new sn_ebuilder_node_data[n.children.size()];
		for (int i = 0; i < children.length; i++)
			children[i] = data(n.children.get(i));
		return new sn_ebuilder_node_data(children, n.id, n.name, n.name, status(n), n.list, page(n.id), n.explain);
	}

	private static int status(World.Node n) {
		boolean applied = __values.containsKey(n.id), allFull = true, some = false;
		for (World.Node c : n.children) {
			int s = status(c);
			allFull &= s == FULL;
			some |= s != EMPTY;
		}
		return applied && allFull ? FULL : applied || some ? PARTIAL : EMPTY;
	}

	/** the form page of a node with the values applied to it */
	static sn_jform_page_props page(String id) {
		World.Node n = StandIn.world.nodes.get(id);
		World.Page p = n != null && n.page != null ? StandIn.world.pages.get(n.page) : null;
		if (p == null)
			return new sn_jform_page_props(n != null ? n.name : id, new sn_jform_group_props[0]);
		return props(p, __values.get(id));
	}

	/** the props of a page of the world, with the given values instead of the world's where set */
	static sn_jform_page_props props(World.Page p, Map<String, String> values) {
		sn_jform_group_props[] groups = new sn_jform_group_props[p.sections.size()];
		for (int g = 0; g < groups.length; g++) {
			World.Section s = p.sections.get(g);
			sn_jform_item_props[] items = new sn_jform_item_props[s.items.size()];
			for (int i = 0; i < items.length; i++) {
				World.Item it = s.items.get(i);
				String v = values != null && values.containsKey(it.name) ? values.get(it.name) : it.value;
				sn_jform_pair_enabler[] offs = new sn_jform_pair_enabler[it.offs.size()];
				for (int k = 0; k < offs.length; k++)
					offs[k] = new sn_jform_pair_enabler(it.offs.get(k)[0], it.offs.get(k)[1].split(","));
				int type = it.kind.equals("check") ? 1 : it.kind.equals("combo") ? 4 : it.limits ? 2 : 3;
				items[i] = new sn_jform_item_props(it.name, it.label, v, true, it.kind.equals("text") ? Math.max(10, v.length()) : 0,
						it.limits ? new sn_pair_int_props(it.min, it.max) : null, it.label, it.regexp, type, false, true,
						it.choices, offs);
			}
			groups[g] = new sn_jform_group_props(s.title, s.name, items);
		}
		return new sn_jform_page_props(p.title, groups);
	}

	/** the items of a node's page by name */
	private static Map<String, World.Item> items(String id) {
		Map<String, World.Item> m = new HashMap<String, World.Item>();
		World.Node n = StandIn.world.nodes.get(id);
		World.Page p = n != null && n.page != null ? StandIn.world.pages.get(n.page) : null;
		if (p != null)
			for (World.Section s : p.sections)
				for (World.Item it : s.items)
					m.put(it.name, it);
		return m;
	}

	/** Specman's check of a value: the item's regexp, int range, choices, TRUE/FALSE; null if good */
	static String check(World.Item it, String v) {
		if (it.kind.equals("check") && !v.equals("TRUE") && !v.equals("FALSE"))
			return it.label + " must be TRUE or FALSE";
		if (it.choices != null && !java.util.Arrays.asList(it.choices).contains(v))
			return it.label + ": '" + v + "' is not one of " + String.join(", ", it.choices);
		if (it.regexp.length() > 0 && !v.matches(it.regexp))
			return it.label + ": '" + v + "' does not match " + it.regexp;
		if (it.limits)
			try {
				int n = Integer.parseInt(v.trim());
				if (n < it.min || n > it.max)
					return it.label + ": " + n + " is not in " + it.min + ".." + it.max;
			} catch (NumberFormatException e) {
				return it.label + ": '" + v + "' is not a number";
			}
		return null;
	}

	/** applies the input of the current node's form; the error text, or null */
	private static String take(sn_jform_page_input input) {
		if (input == null || __current == null)
			return null;
		Map<String, World.Item> items = items(__current);
		Map<String, String> values = new HashMap<String, String>();
		if (__values.containsKey(__current))
			values.putAll(__values.get(__current));
		for (sn_item_properties p : input.props != null ? input.props : new sn_item_properties[0]) {
			World.Item it = items.get(p.name);
			if (it == null)
				return "no item " + p.name + " in the form of " + __current;
			String err = p.enabled ? check(it, p.value != null ? p.value : "") : null;
			if (err != null)
				return err;
			values.put(p.name, p.value != null ? p.value : "");
		}
		__values.put(__current, values);
		return null;
	}

	private static sn_ebuilder_new_state state(int status, String err) {
		World.Node root = __root != null ? StandIn.world.nodes.get(__root) : null;
		return new sn_ebuilder_new_state(status, err, root != null ? data(root) : null, __current != null ? __current : "");
	}

	/** the nodes under the session's root, depth first */
	private static List<World.Node> order() {
		List<World.Node> l = new ArrayList<World.Node>();
		World.Node root = __root != null ? StandIn.world.nodes.get(__root) : null;
		if (root != null)
			addTree(root, l);
		return l;
	}

	private static void addTree(World.Node n, List<World.Node> l) {
		l.add(n);
		for (World.Node c : n.children)
			addTree(c, l);
	}

	public synchronized sn_ebuilder_new_state move_to_node(String id, sn_jform_page_input input) {
		String err = take(input);
		if (err != null)
			return state(ERROR, err);
		if (!StandIn.world.nodes.containsKey(id))
			return state(ERROR, "no node " + id);
		__current = id;
		return state(OK, "");
	}

	/** Seek: the next node after the current one that has no values applied; none left is completed */
	public synchronized sn_ebuilder_new_state move_to_next(sn_jform_page_input input) {
		String err = take(input);
		if (err != null)
			return state(ERROR, err);
		List<World.Node> l = order();
		int at = 0;
		for (int i = 0; i < l.size(); i++)
			if (l.get(i).id.equals(__current))
				at = i;
		for (int i = 1; i <= l.size(); i++) {
			World.Node n = l.get((at + i) % l.size());
			if (!__values.containsKey(n.id)) {
				__current = n.id;
				return state(OK, "");
			}
		}
		return state(COMPLETED, "");
	}

	public synchronized sn_ebuilder_new_state reset() {
		for (World.Node n : order())
			__values.remove(n.id);
		__current = __root;
		return state(OK, "");
	}

	public synchronized sn_ebuilder_new_state apply(sn_jform_page_input input) {
		String err = take(input);
		if (err == null && !__values.containsKey(__current))
			__values.put(__current, new HashMap<String, String>());
		return err != null ? state(ERROR, err) : state(OK, "");
	}

	/** fills every node's unset items with their defaults from the world file */
	public synchronized sn_ebuilder_new_state fill_defaults(sn_jform_page_input input) {
		String err = take(input);
		if (err != null)
			return state(ERROR, err);
		for (World.Node n : order()) {
			Map<String, String> values = __values.containsKey(n.id) ? __values.get(n.id) : new HashMap<String, String>();
			for (World.Item it : items(n.id).values())
				if (!values.containsKey(it.name) || values.get(it.name).length() == 0)
					values.put(it.name, it.value);
			__values.put(n.id, values);
		}
		return state(OK, "");
	}

	/** prints what Specman would build: the values of each node */
	public synchronized void build() {
		for (World.Node n : order())
			StandIn.log("SN: build " + n.id + " " + (__values.containsKey(n.id) ? __values.get(n.id) : "(not applied)"));
	}

	public void ebuilder_closed() {
		Commands.ebuilderOpen = false;
	}

	public synchronized sn_jform_page_props get_jform_page(String id) {
		return page(id);
	}

	public String item_value_changed(String name, String value) {
		return "";
	}
}
