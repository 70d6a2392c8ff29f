package specman;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Specman: the make-believe Specman data that the stand-in serves, read from a
 * plain text world file (one declaration a line, "quoted words" keep their spaces, # starts a
 * comment):
 * <pre>
 * struct|unit NAME [like PARENT] [file FILE [LINE]]    a type; the member lines after it are its own:
 *   field NAME TYPE            TYPE may be "list of T"
 *   method|tcm|event|constraint|cover|cover_item NAME
 * data EXP TYPE [= VALUE]      an expression; its children are EXP.member and EXP[i] lines
 * page NAME "Title"            a form page; the section and item lines after it are its own:
 *   section NAME "Title"
 *   text NAME "Label" [= VALUE] [int MIN MAX] [regexp RE]
 *   combo NAME "Label" A|B|C [= VALUE]
 *   check NAME "Label" [= TRUE|FALSE] [off VALUE ITEM,ITEM]
 * node ID PARENT NAME [page PAGE] [list] [explain FILE]    an eBuilder node, PARENT - for a root
 * </pre>
 * Lines of other keywords (the coverage part's group, item, bucket, test, cross, ...) are kept per
 * keyword for the parts that read them.
 */
public class World {

	public static final String ANY_STRUCT = "any_struct";
	public static final String ANY_UNIT = "any_unit";

	/** a struct or unit */
	public static class Type {
		public String name, parent, file;
		public boolean unit;
		public int line, ref;
		public List<Member> members = new ArrayList<Member>();
	}

	/** a member of a type; kind is the class browser's member kind */
	public static class Member {
		public String name, type;
		public boolean list;
		public int kind, ref;
		public Type owner;
	}

	/** a data expression */
	public static class Data {
		public String exp, type, value;
		public boolean list;
	}

	public static class Item {
		public String name, label, kind, value = "", regexp = "";
		public String[] choices;
		public int min, max;
		public boolean limits;
		public List<String[]> offs = new ArrayList<String[]>();
	}

	public static class Section {
		public String name, title;
		public List<Item> items = new ArrayList<Item>();
	}

	public static class Page {
		public String name, title;
		public List<Section> sections = new ArrayList<Section>();
	}

	public static class Node {
		public String id, parent, name, page, explain = "";
		public boolean list;
		public List<Node> children = new ArrayList<Node>();
	}

	/** a line of another keyword: its number and its words, the keyword first */
	public static class Line {
		public int number;
		public String[] words;
	}

	public static final String[] MEMBER_KINDS = { "", "method", "tcm", "field", "event", "cover", "cover_item", "constraint" };

	public final File file;
	public final Map<String, Type> types = new LinkedHashMap<String, Type>();
	public final Map<String, Data> data = new LinkedHashMap<String, Data>();
	public final Map<String, Page> pages = new LinkedHashMap<String, Page>();
	public final Map<String, Node> nodes = new LinkedHashMap<String, Node>();
	public final Map<String, List<Line>> other = new LinkedHashMap<String, List<Line>>();
	public final List<String> errors = new ArrayList<String>();

	private Type _type;
	private Page _page;
	private Section _section;

	/** reads the world file; a null file gives the empty world. Mistakes are listed in errors. */
	public World(File file) {
		this.file = file;
		addType(ANY_STRUCT, null, false);
		addType(ANY_UNIT, ANY_STRUCT, true);
		if (file == null)
			return;
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			try {
				String s;
				for (int n = 1; (s = in.readLine()) != null; n++) {
					String[] w = split(s);
					if (w.length == 0)
						continue;
					try {
						parse(n, w);
					} catch (RuntimeException e) {
						errors.add(file.getName() + ":" + n + ": " + e.getMessage());
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			errors.add("cannot read " + file + ": " + e.getMessage());
		}
		for (Type t : types.values())
			if (t.parent != null && !types.containsKey(t.parent))
				errors.add(t.name + ": unknown parent " + t.parent);
		for (Node node : nodes.values())
			if (!node.parent.equals("-"))
				if (nodes.containsKey(node.parent))
					nodes.get(node.parent).children.add(node);
				else
					errors.add("node " + node.id + ": unknown parent " + node.parent);
	}

	/** the lines of a keyword this class does not read itself */
	public List<Line> lines(String keyword) {
		List<Line> l = other.get(keyword);
		return l != null ? l : new ArrayList<Line>();
	}

	public File resolve(String name) {
		File f = new File(name);
		return f.isAbsolute() || file == null ? f : new File(file.getAbsoluteFile().getParentFile(), name);
	}

	private void parse(int n, String[] w) {
		String k = w[0];
		if (k.equals("struct") || k.equals("unit")) {
			need(w, 2);
			Type t = addType(w[1], null, k.equals("unit"));
			t.parent = t.unit ? ANY_UNIT : ANY_STRUCT;
			for (int i = 2; i < w.length; i++) {
				if (w[i].equals("like") && i + 1 < w.length)
					t.parent = w[++i];
				else if (w[i].equals("file") && i + 1 < w.length) {
					t.file = w[++i];
					if (i + 1 < w.length && w[i + 1].matches("\\d+"))
						t.line = Integer.parseInt(w[++i]);
				} else
					throw new IllegalArgumentException("unexpected '" + w[i] + "'");
			}
			_type = t;
		} else if (memberKind(k) > 0) {
			if (_type == null)
				throw new IllegalArgumentException(k + " outside a struct or unit");
			need(w, k.equals("field") ? 3 : 2);
			Member m = new Member();
			m.name = w[1];
			m.kind = memberKind(k);
			m.owner = _type;
			if (m.kind == 3) {
				m.list = w.length > 4 && w[2].equals("list") && w[3].equals("of");
				m.type = w[m.list ? 4 : 2];
			}
			_type.members.add(m);
			m.ref = _type.ref + _type.members.size();
		} else if (k.equals("data")) {
			need(w, 3);
			Data d = new Data();
			d.exp = w[1];
			int i = 2;
			d.list = w.length > 4 && w[2].equals("list") && w[3].equals("of");
			if (d.list)
				i = 4;
			d.type = w[i++];
			d.value = i < w.length && w[i].equals("=") ? join(w, i + 1) : "";
			data.put(d.exp, d);
		} else if (k.equals("page")) {
			need(w, 2);
			_page = new Page();
			_page.name = w[1];
			_page.title = w.length > 2 ? w[2] : w[1];
			_section = null;
			pages.put(_page.name, _page);
		} else if (k.equals("section")) {
			if (_page == null)
				throw new IllegalArgumentException("section outside a page");
			need(w, 2);
			_section = new Section();
			_section.name = w[1];
			_section.title = w.length > 2 ? w[2] : w[1];
			_page.sections.add(_section);
		} else if (k.equals("text") || k.equals("combo") || k.equals("check")) {
			if (_section == null)
				throw new IllegalArgumentException(k + " outside a section");
			need(w, k.equals("combo") ? 4 : 3);
			Item it = new Item();
			it.kind = k;
			it.name = w[1];
			it.label = w[2];
			int i = 3;
			if (k.equals("combo")) {
				it.choices = w[i++].split("\\|");
				it.value = it.choices[0];
			} else if (k.equals("check"))
				it.value = "FALSE";
			for (; i < w.length; i++) {
				if (w[i].equals("=") && i + 1 < w.length)
					it.value = w[++i];
				else if (w[i].equals("int") && i + 2 < w.length) {
					it.limits = true;
					it.min = Integer.parseInt(w[++i]);
					it.max = Integer.parseInt(w[++i]);
				} else if (w[i].equals("regexp") && i + 1 < w.length)
					it.regexp = w[++i];
				else if (w[i].equals("off") && i + 2 < w.length) {
					it.offs.add(new String[] { w[i + 1], w[i + 2] });
					i += 2;
				} else
					throw new IllegalArgumentException("unexpected '" + w[i] + "'");
			}
			_section.items.add(it);
		} else if (k.equals("node")) {
			need(w, 4);
			Node node = new Node();
			node.id = w[1];
			node.parent = w[2];
			node.name = w[3];
			for (int i = 4; i < w.length; i++) {
				if (w[i].equals("page") && i + 1 < w.length)
					node.page = w[++i];
				else if (w[i].equals("explain") && i + 1 < w.length)
					node.explain = resolve(w[++i]).getAbsolutePath();
				else if (w[i].equals("list"))
					node.list = true;
				else
					throw new IllegalArgumentException("unexpected '" + w[i] + "'");
			}
			nodes.put(node.id, node);
		} else {
			Line l = new Line();
			l.number = n;
			l.words = w;
			if (!other.containsKey(k))
				other.put(k, new ArrayList<Line>());
			other.get(k).add(l);
		}
	}

	private Type addType(String name, String parent, boolean unit) {
		Type t = new Type();
		t.name = name;
		t.parent = parent;
		t.unit = unit;
		t.ref = (types.size() + 1) * 1000;
		types.put(name, t);
		return t;
	}

	static int memberKind(String keyword) {
		for (int i = 1; i < MEMBER_KINDS.length; i++)
			if (MEMBER_KINDS[i].equals(keyword))
				return i;
		return 0;
	}

	private static void need(String[] w, int n) {
		if (w.length < n)
			throw new IllegalArgumentException(w[0] + ": " + (n - 1) + " words expected after it");
	}

	static String join(String[] w, int from) {
		StringBuffer sb = new StringBuffer();
		for (int i = from; i < w.length; i++)
			sb.append(i > from ? " " : "").append(w[i]);
		return sb.toString();
	}

	/** splits a line into words; "quoted words" are one word, # outside quotes ends the line */
	public static String[] split(String s) {
		List<String> l = new ArrayList<String>();
		StringBuffer sb = null;
		boolean quoted = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (quoted) {
				if (c == '"')
					quoted = false;
				else
					sb.append(c);
			} else if (c == '"') {
				quoted = true;
				if (sb == null)
					sb = new StringBuffer();
			} else if (Character.isWhitespace(c) || c == '#') {
				if (sb != null)
					l.add(sb.toString());
				sb = null;
				if (c == '#')
					break;
			} else {
				if (sb == null)
					sb = new StringBuffer();
				sb.append(c);
			}
		}
		if (sb != null)
			l.add(sb.toString());
		return l.toArray(new String[0]);
	}

	/** the type of a name, or null for a scalar or unknown type */
	public Type type(String name) {
		return name == null ? null : types.get(name);
	}

	/** the ancestors of a type, root first, ending at the type */
	public List<Type> ancestors(Type t) {
		List<Type> l = new ArrayList<Type>();
		for (; t != null && !l.contains(t); t = type(t.parent))
			l.add(0, t);
		return l;
	}

	/** the members of a type, the inherited ones first */
	public List<Member> allMembers(Type t) {
		List<Member> l = new ArrayList<Member>();
		for (Type a : ancestors(t))
			l.addAll(a.members);
		return l;
	}

	public List<Type> subtypes(Type t) {
		List<Type> l = new ArrayList<Type>();
		for (Type s : types.values())
			if (t.name.equals(s.parent))
				l.add(s);
		return l;
	}

	/** the type or member that a source reference names: a Type or a Member, or null */
	public Object byRef(int ref) {
		for (Type t : types.values()) {
			if (t.ref == ref)
				return t;
			for (Member m : t.members)
				if (m.ref == ref)
					return m;
		}
		return null;
	}

	/** the data lines one step below an expression: EXP.name and EXP[i] */
	public List<Data> children(String exp) {
		List<Data> l = new ArrayList<Data>();
		for (Data d : data.values()) {
			if (d.exp.length() <= exp.length() + 1 || !d.exp.startsWith(exp))
				continue;
			String rest = d.exp.substring(exp.length());
			if (rest.charAt(0) == '.' && rest.substring(1).matches("[^.\\[]+"))
				l.add(d);
			else if (rest.matches("\\[[^\\]]*\\]"))
				l.add(d);
		}
		return l;
	}
}
