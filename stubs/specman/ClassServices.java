package specman;

import com.lorderia.classbrowser.model.gencode.sn_class_content_node_info;
import com.lorderia.classbrowser.model.gencode.sn_class_inherit_node_info;
import com.lorderia.classbrowser.model.gencode.sn_class_list;
import com.lorderia.classbrowser.model.gencode.sni_class_content_node_model;
import com.lorderia.classbrowser.model.gencode.sni_class_inherit_node_model;
import com.lorderia.classbrowser.model.gencode.sni_eclassbrowser_service;
import com.lorderia.jbrowsers.model.gencode.sni_ebrowsers_service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Stand-in for Specman: ECLASSBROWSER and EBROWSERS, with the content and inheritance node
 * objects of the class browser, answered from the world file's struct and unit lines.
 */
class ClassServices {

	static final int UNIT_INSTANCE = 1, UNIT_REF = 2, STRUCT = 3, SCALAR = 4, FIELD = 3;

	/** the class browser filters set by set_config_bool("jbrowsers", key, value); all on at first */
	private static final Hashtable<String, Boolean> __config = new Hashtable<String, Boolean>();
	private static final Map<String, Object> __models = new HashMap<String, Object>();

	static void start() {
		StandIn.register("ECLASSBROWSER", sni_eclassbrowser_service.class, sni_eclassbrowser_service.DESCRIPTOR, new EClassBrowser());
		StandIn.register("EBROWSERS", sni_ebrowsers_service.class, sni_ebrowsers_service.DESCRIPTOR, new EBrowsers());
	}

	static synchronized void reset() {
		__models.clear();
	}

	private static World w() {
		return StandIn.world;
	}

	static int kind(World.Type t, boolean inUnit) {
		if (t == null || t.ref < 0)
			return SCALAR;
		if (!t.unit)
			return STRUCT;
		return inUnit ? UNIT_INSTANCE : UNIT_REF;
	}

	private static boolean config(String key) {
		Boolean b = __config.get(key);
		return b == null || b.booleanValue();
	}

	/** the members of a type the filters let through, sorted by member kind if so set */
	static List<World.Member> shownMembers(World.Type t) {
		List<World.Member> l = new ArrayList<World.Member>();
		for (World.Member m : w().allMembers(t)) {
			String key = m.kind == FIELD ? "show_fields" : m.kind <= 2 ? "show_methods" : m.kind == 4 ? "show_events"
					: m.kind == 7 ? "show_constraints" : "show_cover";
			if (config(key))
				l.add(m);
		}
		if (config("sort_by_member"))
			Collections.sort(l, new Comparator<World.Member>() {
				public int compare(World.Member a, World.Member b) {
					return order(a.kind) - order(b.kind);
				}
			});
		return l;
	}

	/** fields, then events, methods, constraints, coverage */
	private static int order(int kind) {
		return "3412756".indexOf(Character.forDigit(kind, 10));
	}

	/** the node of a type seen through a path of types (root first); backpointer if the type is on the path */
	static sn_class_content_node_info typeNode(World.Type t, String path) {
		return new sn_class_content_node_info(contentModel(t.name, path), "", t.name, t.name, false,
				shownMembers(t).isEmpty(), false, kind(t, true), 0, t.ref, t.ref, false, false, false,
				(t.unit ? "unit " : "struct ") + t.name + (t.parent != null ? " like " + t.parent : ""));
	}

	static sn_class_content_node_info memberNode(World.Member m, World.Type owner, String path) {
		World.Type t = m.kind == FIELD ? w().type(m.type) : null;
		String type = m.kind == FIELD ? (m.list ? "list of " : "") + m.type : "";
		boolean back = t != null && (" " + path + " ").indexOf(" " + t.name + " ") >= 0;
		boolean leaf = t == null || shownMembers(t).isEmpty();
		String key = t != null ? t.name : m.owner.name + "." + m.name;
		return new sn_class_content_node_info(contentModel(key, path + " " + key), m.name, type,
				m.kind == FIELD ? m.type : "", m.list, leaf, false, m.kind == FIELD ? kind(t, owner.unit) : 0, m.kind,
				t != null ? t.ref : m.owner.ref, m.ref, false, false, back,
				World.MEMBER_KINDS[m.kind] + " " + m.name + (type.length() > 0 ? ": " + type : "") + " (in " + m.owner.name + ")");
	}

	/** the content node object of a type or member: its children are the type's shown members */
	private static synchronized sni_class_content_node_model contentModel(final String name, final String path) {
		Object o = __models.get("content " + path);
		if (o == null) {
			o = StandIn.serve(sni_class_content_node_model.class, new sni_class_content_node_model() {
				public sn_class_content_node_info[] get_children() {
					World.Type t = w().type(name);
					if (t == null)
						return new sn_class_content_node_info[0];
					List<World.Member> ms = shownMembers(t);
					sn_class_content_node_info[] r = new sn_class_content_node_info[ms.size()];
					for (int i = 0; i < r.length; i++)
						r[i] = memberNode(ms.get(i), t, path);
					return r;
				}
			}, "content(" + path.trim().replace(' ', '/') + ")");
			__models.put("content " + path, o);
		}
		return (sni_class_content_node_model) o;
	}

	static sn_class_inherit_node_info inheritNode(World.Type t) {
		return new sn_class_inherit_node_info(inheritModel(t.name), t.name, t.name, false, w().subtypes(t).isEmpty(), false,
				kind(t, true), t.ref, (t.unit ? "unit " : "struct ") + t.name + (t.parent != null ? " like " + t.parent : ""));
	}

	/** the inheritance node object of a type: children are its subtypes, ancestors root first */
	private static synchronized sni_class_inherit_node_model inheritModel(final String name) {
		Object o = __models.get("inherit " + name);
		if (o == null) {
			o = StandIn.serve(sni_class_inherit_node_model.class, new sni_class_inherit_node_model() {
				public sn_class_inherit_node_info[] get_children() {
					World.Type t = w().type(name);
					return nodes(t == null ? new ArrayList<World.Type>() : w().subtypes(t));
				}

				public sn_class_inherit_node_info[] get_ancestors() {
					World.Type t = w().type(name);
					return nodes(t == null ? new ArrayList<World.Type>() : w().ancestors(t));
				}
			}, "inherit(" + name + ")");
			__models.put("inherit " + name, o);
		}
		return (sni_class_inherit_node_model) o;
	}

	private static sn_class_inherit_node_info[] nodes(List<World.Type> ts) {
		sn_class_inherit_node_info[] r = new sn_class_inherit_node_info[ts.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = inheritNode(ts.get(i));
		return r;
	}

	/** a type that is not in the world: a scalar or undefined type, shown as a leaf */
	private static World.Type unknown(String name) {
		World.Type t = new World.Type();
		t.name = name;
		t.ref = -1;
		return t;
	}

	static class EClassBrowser implements sni_eclassbrowser_service {
		public sn_class_content_node_info get_class_content_node(String name, boolean includeOverloaded) {
			World.Type t = w().type(name);
			return typeNode(t != null ? t : unknown(name), name);
		}

		public sn_class_inherit_node_info get_class_inherit_node(String name, boolean byAncestor) {
			World.Type t = w().type(name);
			return inheritNode(t != null ? t : unknown(name));
		}

		public boolean is_class_exists(String name) {
			return w().type(name) != null;
		}

		public sn_class_inherit_node_info get_top_class_inherit() {
			return inheritNode(w().type(World.ANY_STRUCT));
		}

		public String[] get_source(int ref) {
			return source(ref);
		}

		public void show_source(int ref) {
			showSource("show", ref);
		}

		public sn_class_list get_matching_classes(String filter, int limit) {
			Pattern p = Pattern.compile("^" + Pattern.quote(filter).replace("*", "\\E.*\\Q") + "$");
			if (filter.length() > 1 && filter.startsWith("/") && filter.endsWith("/"))
				try {
					p = Pattern.compile(filter.substring(1, filter.length() - 1));
				} catch (PatternSyntaxException e) {
				}
			List<String> l = new ArrayList<String>();
			for (String name : w().types.keySet())
				if (p.matcher(name).find())
					l.add(name);
			Collections.sort(l);
			boolean tooLong = limit > 0 && l.size() > limit;
			List<String> shown = tooLong ? l.subList(0, limit) : l;
			return new sn_class_list(shown.toArray(new String[0]), l.size(), tooLong);
		}

		public void set_config_bool(String section, String key, boolean value) {
			setConfig(section, key, value);
		}
	}

	static class EBrowsers implements sni_ebrowsers_service {
		public String[] get_source(int ref) {
			return source(ref);
		}

		public void show_source(int ref) {
			showSource("show", ref);
		}

		public void edit_source(int ref) {
			showSource("edit", ref);
		}

		public void set_config_bool(String section, String key, boolean value) {
			setConfig(section, key, value);
		}
	}

	/** sets a browsers filter; Specman then refreshes the open class browsers */
	static void setConfig(String section, String key, boolean value) {
		if (!section.equals("jbrowsers"))
			return;
		__config.put(key, Boolean.valueOf(value));
		if (Commands.isStarted(Commands.CLASS_BROWSER))
			new Thread("refresh class") {
				public void run() {
					Commands.run("refresh class");
				}
			}.start();
	}

	/** prints where Specman would show or edit the source of a type or member */
	static void showSource(String how, int ref) {
		String[] src = source(ref);
		Object o = w().byRef(ref);
		String name = o instanceof World.Type ? ((World.Type) o).name
				: o instanceof World.Member ? ((World.Member) o).owner.name + "." + ((World.Member) o).name : "ref " + ref;
		StandIn.log("SN: " + how + " source of " + name + (src.length > 1 ? ": " + src[0] + " line "
				+ (Integer.parseInt(src[1]) + 1) : ": none"));
	}

	/**
	 * the source of a type or member: {file, index of its line, lines...}; the type's file from the
	 * world file if it can be read, else e code made from the world's lines
	 */
	static String[] source(int ref) {
		Object o = w().byRef(ref);
		World.Type t = o instanceof World.Type ? (World.Type) o : o instanceof World.Member ? ((World.Member) o).owner : null;
		if (t == null)
			return new String[0];
		List<String> lines = new ArrayList<String>();
		int hit = -1;
		String file = t.file;
		if (file != null) {
			File f = w().resolve(file);
			try {
				BufferedReader in = new BufferedReader(new FileReader(f));
				for (String s; (s = in.readLine()) != null;)
					lines.add(s);
				in.close();
				hit = Math.max(0, Math.min(t.line - 1, lines.size() - 1));
				if (o instanceof World.Member) {
					Pattern p = Pattern.compile("\\b" + Pattern.quote(((World.Member) o).name) + "\\b");
					for (int i = hit; i < lines.size(); i++)
						if (p.matcher(lines.get(i)).find()) {
							hit = i;
							break;
						}
				}
			} catch (IOException e) {
				lines.clear();
			}
		}
		if (lines.isEmpty()) {
			file = w().file != null ? w().file.getName() + " (" + t.name + ")" : t.name;
			lines.add((t.unit ? "unit " : "struct ") + t.name + (t.parent != null ? " like " + t.parent : "") + " {");
			hit = 0;
			for (World.Member m : t.members) {
				if (m == o)
					hit = lines.size();
				lines.add("    " + code(m));
			}
			lines.add("};");
		}
		lines.add(0, String.valueOf(hit));
		lines.add(0, file);
		return lines.toArray(new String[0]);
	}

	private static String code(World.Member m) {
		switch (m.kind) {
		case 1:
			return m.name + "() is {};";
		case 2:
			return m.name + "() @sys.any is {};";
		case 3:
			return m.name + ": " + (m.list ? "list of " : "") + m.type + ";";
		case 4:
			return "event " + m.name + ";";
		case 5:
			return "cover " + m.name + " is {};";
		case 6:
			return "item " + m.name + ";";
		default:
			return "keep " + m.name + ";";
		}
	}
}
