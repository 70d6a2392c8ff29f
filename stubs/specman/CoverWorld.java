package specman;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Specman: its coverage data, read from the coverage lines of the world file and
 * from the test files that the GUI reads (read cover), in the same line format:
 * <pre>
 * test NAME                          the run the samples of these lines belong to
 *                                    (default: the file's name without its extension)
 * group NAME [external ID] [DESCRIPTION]       a coverage group; the item and cross lines after it
 * item NAME [goal N] [DESCRIPTION]             an item of the group; the bucket lines after it;
 *                                              N: the samples a bucket needs (at least), default 1
 * bucket NAME SAMPLES [goal N]                 a bucket of the item with its samples
 * cross NAME ITEM ITEM... [goal N]             a cross of items declared before it (ITEM or GROUP.ITEM)
 * external ID NAME "short" "detailed"          an agent of external coverage (ECOVEXTERNAL)
 * </pre>
 * Grades come from samples and goals: a bucket's grade is samples / (goal * at-least multiplier),
 * at most 1, and it is a hole below 1; an item's, group's and the whole's grade combine the grades
 * under it, linear (their mean) or root mean square. A cross's buckets get the samples that its
 * items' buckets would have together if the items were independent (per test: s1 * s2 / T2 *
 * ..., T = all samples of an item in that test). A test file read later adds its samples to the
 * elements of the same names (new ones are added) as one more test.
 */
class CoverWorld {

	static final String[] GRADE_TYPES = { "linear", "root mean square" };
	static final String COVER_EXT = ".ecov";

	/** the grading (an index of GRADE_TYPES) and the at-least multiplier: Specman's config, kept across worlds */
	static int gradeType = 0, atLeastMultiplier = 1;

	static class Group {
		String name, description = "";
		int external;
		List<Item> items = new ArrayList<Item>();
	}

	/** an item, or a cross (crossed is then its items) */
	static class Item {
		String name, description = "";
		int goal = 1;
		Group group;
		List<Bucket> buckets = new ArrayList<Bucket>();
		Item[] crossed;
	}

	static class Bucket {
		String name;
		int goal;
		int[] hits = new int[0];
	}

	/** a bucket as the GUI sees it: of an item, or of a cross, then with the buckets of its next item inside */
	static class Cell {
		int index, goal;
		Item item;
		int[] hits;
		List<Cell> cells;
	}

	final List<Group> groups = new ArrayList<Group>();
	/** the loaded tests: name, file */
	final List<String[]> tests = new ArrayList<String[]>();
	final List<String[]> externals = new ArrayList<String[]>();
	final List<String> errors = new ArrayList<String>();
	/** the crosses the GUI asked for (new_cross_item), by id */
	final Map<Integer, Item> postrun = new HashMap<Integer, Item>();
	int nextPostrun = 1;

	/** the coverage of a world: its coverage lines are the first test's */
	CoverWorld(World w) {
		List<World.Line> l = new ArrayList<World.Line>();
		for (String k : new String[] { "test", "group", "item", "bucket", "cross", "external" })
			l.addAll(w.lines(k));
		Collections.sort(l, new Comparator<World.Line>() {
			public int compare(World.Line a, World.Line b) {
				return a.number - b.number;
			}
		});
		List<String[]> words = new ArrayList<String[]>();
		for (World.Line line : l)
			words.add(line.words);
		String name = w.file == null ? "world" : w.file.getName();
		if (!l.isEmpty())
			read(words, name, w.file == null ? "" : w.file.getAbsolutePath());
	}

	/** reads a test file as one more test; false if it cannot be read */
	synchronized boolean readTest(File f) {
		List<String[]> words = new ArrayList<String[]>();
		try {
			BufferedReader in = new BufferedReader(new FileReader(f));
			try {
				for (String s; (s = in.readLine()) != null;)
					words.add(World.split(s));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			errors.add("cannot read " + f + ": " + e.getMessage());
			return false;
		}
		read(words, f.getName(), f.getPath());
		return true;
	}

	/** adds the lines as the samples of one test, named by its test line or after the file */
	private void read(List<String[]> lines, String fileName, String path) {
		String test = fileName.indexOf('.') > 0 ? fileName.substring(0, fileName.indexOf('.')) : fileName;
		int t = tests.size();
		Group g = null;
		Item it = null;
		int n = 0;
		for (String[] w : lines) {
			n++;
			if (w.length == 0)
				continue;
			try {
				String k = w[0];
				if (k.equals("test") && w.length == 2)
					test = w[1];
				else if (k.equals("group") && w.length >= 2) {
					g = find(groups, w[1]);
					if (g == null) {
						g = new Group();
						g.name = w[1];
						groups.add(g);
					}
					int i = 2;
					if (w.length > 3 && w[2].equals("external")) {
						g.external = Integer.parseInt(w[3]);
						i = 4;
					}
					if (i < w.length)
						g.description = World.join(w, i);
					it = null;
				} else if (k.equals("item") && w.length >= 2 && g != null) {
					it = item(g, w[1]);
					int i = 2;
					if (w.length > 3 && w[2].equals("goal")) {
						it.goal = Math.max(1, Integer.parseInt(w[3]));
						i = 4;
					}
					if (i < w.length)
						it.description = World.join(w, i);
				} else if (k.equals("bucket") && (w.length == 3 || w.length == 5 && w[3].equals("goal")) && it != null
						&& it.crossed == null) {
					Bucket b = find(it.buckets, w[1]);
					if (b == null) {
						b = new Bucket();
						b.name = w[1];
						it.buckets.add(b);
					}
					if (b.hits.length <= t)
						b.hits = Arrays.copyOf(b.hits, t + 1);
					b.hits[t] += Integer.parseInt(w[2]);
					if (w.length == 5)
						b.goal = Math.max(1, Integer.parseInt(w[4]));
				} else if (k.equals("cross") && w.length >= 4 && g != null) {
					int end = w.length > 5 && w[w.length - 2].equals("goal") ? w.length - 2 : w.length;
					Item[] crossed = new Item[end - 2];
					for (int i = 2; i < end; i++) {
						String[] gi = w[i].split("\\.");
						Group of = gi.length == 2 ? find(groups, gi[0]) : g;
						crossed[i - 2] = of == null ? null : find(of.items, gi[gi.length - 1]);
						if (crossed[i - 2] == null || crossed[i - 2].crossed != null)
							throw new IllegalArgumentException("no item " + w[i] + " declared before it");
					}
					Item c = item(g, w[1]);
					c.crossed = crossed;
					if (end < w.length)
						c.goal = Math.max(1, Integer.parseInt(w[end + 1]));
					it = null;
				} else if (k.equals("external") && w.length == 5)
					externals.add(new String[] { String.valueOf(Integer.parseInt(w[1])), w[2], w[3], w[4] });
				else
					throw new IllegalArgumentException("not understood" + (g == null ? " (outside a group)" : ""));
			} catch (RuntimeException e) {
				errors.add(fileName + ": " + World.join(w, 0) + ": " + e.getMessage());
			}
		}
		tests.add(new String[] { test, path });
	}

	private static Item item(Group g, String name) {
		Item it = find(g.items, name);
		if (it == null) {
			it = new Item();
			it.name = name;
			it.group = g;
			g.items.add(it);
		}
		return it;
	}

	private static <T> T find(List<T> l, String name) {
		for (T o : l)
			if (name.equals(o instanceof Group ? ((Group) o).name : o instanceof Item ? ((Item) o).name : ((Bucket) o).name))
				return o;
		return null;
	}

	/** sets every sample to 0 and forgets the tests */
	synchronized void clear() {
		tests.clear();
		for (Group g : groups)
			for (Item it : g.items)
				for (Bucket b : it.buckets)
					b.hits = new int[0];
	}

	// ---- the elements as the GUI names them: id paths 0 (all), group ids, item ids, bucket places

	int id(Group g) {
		return groups.indexOf(g) + 1;
	}

	static int id(Item it) {
		return it.group == null ? 0 : it.group.items.indexOf(it) + 1;
	}

	int[] path(Item it) {
		return new int[] { 0, id(it.group), id(it) };
	}

	/** the element of an id path: this (all), a Group, an Item or a Cell; a path of a postrun cross starts with its id */
	synchronized Object element(int[] path) {
		if (path == null || path.length == 0)
			return this;
		Object e = path[0] == 0 ? this : postrun.get(path[0]);
		for (int i = 1; i < path.length && e != null; i++) {
			List<?> l = children(e);
			// groups and items are counted from 1, buckets from 0
			int place = e instanceof Item || e instanceof Cell ? path[i] : path[i] - 1;
			e = place >= 0 && place < l.size() ? l.get(place) : null;
		}
		return e;
	}

	List<?> children(Object e) {
		if (e == this)
			return groups;
		if (e instanceof Group)
			return ((Group) e).items;
		if (e instanceof Item)
			return cells((Item) e);
		List<Cell> l = ((Cell) e).cells;
		return l != null ? l : new ArrayList<Cell>();
	}

	String name(Object e) {
		return e == this ? "All" : e instanceof Group ? ((Group) e).name : e instanceof Item ? ((Item) e).name
				: ((Cell) e).item.buckets.get(((Cell) e).index).name;
	}

	/** the buckets of an item as the GUI sees them */
	List<Cell> cells(Item it) {
		if (it.crossed != null)
			return cross(it, 0, new int[it.crossed.length]);
		List<Cell> l = new ArrayList<Cell>();
		for (int i = 0; i < it.buckets.size(); i++) {
			Cell c = new Cell();
			c.index = i;
			c.item = it;
			c.hits = it.buckets.get(i).hits;
			c.goal = it.buckets.get(i).goal > 0 ? it.buckets.get(i).goal : it.goal;
			l.add(c);
		}
		return l;
	}

	private List<Cell> cross(Item cross, int level, int[] combination) {
		List<Cell> l = new ArrayList<Cell>();
		Item dim = cross.crossed[level];
		for (int i = 0; i < dim.buckets.size(); i++) {
			combination[level] = i;
			Cell c = new Cell();
			c.index = i;
			c.item = dim;
			c.goal = cross.goal;
			if (level + 1 < cross.crossed.length) {
				c.cells = cross(cross, level + 1, combination);
				c.hits = hits(c.cells);
			} else
				c.hits = crossHits(cross.crossed, combination);
			l.add(c);
		}
		return l;
	}

	/** per test: the first bucket's samples times, for each other item, its bucket's share of that item's samples */
	private int[] crossHits(Item[] items, int[] combination) {
		int[] hits = new int[tests.size()];
		for (int t = 0; t < hits.length; t++) {
			double x = at(items[0].buckets.get(combination[0]).hits, t);
			for (int d = 1; d < items.length; d++) {
				int total = sum(items[d], t);
				x = total == 0 ? 0 : x * at(items[d].buckets.get(combination[d]).hits, t) / total;
			}
			hits[t] = (int) Math.round(x);
		}
		return hits;
	}

	private static int at(int[] a, int i) {
		return i < a.length ? a[i] : 0;
	}

	private static int sum(Item it, int t) {
		int n = 0;
		for (Bucket b : it.buckets)
			n += at(b.hits, t);
		return n;
	}

	/** the samples per test of an element: all samples under it */
	synchronized int[] hits(Object e) {
		if (e instanceof Cell)
			return ((Cell) e).hits;
		return hits(children(e));
	}

	private int[] hits(List<?> l) {
		int[] h = new int[tests.size()];
		for (Object o : l) {
			int[] c = hits(o);
			for (int t = 0; t < h.length; t++)
				h[t] += at(c, t);
		}
		return h;
	}

	static int samples(int[] hits) {
		int n = 0;
		for (int h : hits)
			n += h;
		return n;
	}

	/** the tests with samples in the element, as places in the test list */
	synchronized int[] testsOf(Object e) {
		int[] h = hits(e), r = new int[tests.size()];
		int n = 0;
		for (int t = 0; t < r.length; t++)
			if (e == this || at(h, t) > 0)
				r[n++] = t;
		return Arrays.copyOf(r, n);
	}

	/** the goal of an element (at least, with the multiplier); 0 for a group or all */
	int goal(Object e) {
		return (e instanceof Item ? ((Item) e).goal : e instanceof Cell ? ((Cell) e).goal : 0) * atLeastMultiplier;
	}

	/** the grade of an element between 0 and 1, -1 when it has nothing to grade */
	synchronized double grade(Object e) {
		if (e instanceof Cell && ((Cell) e).cells == null)
			return Math.min(1.0, samples(((Cell) e).hits) / (double) goal(e));
		double sum = 0;
		int n = 0;
		for (Object o : children(e)) {
			double g = grade(o);
			if (g >= 0) {
				sum += gradeType == 1 ? g * g : g;
				n++;
			}
		}
		return n == 0 ? -1 : gradeType == 1 ? Math.sqrt(sum / n) : sum / n;
	}

	/** the grade as the GUI's Quality holds it: 0 .. 100000000, -1 ungradable */
	static int quality(double grade) {
		return grade < 0 ? -1 : grade >= 1 ? 100000000 : (int) (grade * 100000000);
	}

	// ---- files

	/** writes the coverage as a test file: all tests' samples merged, or the first test's only */
	synchronized void write(File f, boolean merge) throws IOException {
		String name = f.getName().indexOf('.') > 0 ? f.getName().substring(0, f.getName().indexOf('.')) : f.getName();
		PrintWriter out = new PrintWriter(f);
		out.println("# coverage data written by the Specman stand-in (" + (merge ? tests.size() + " tests merged" : "one test") + ")");
		out.println("test " + name);
		for (Group g : groups) {
			out.println("group " + g.name + (g.external != 0 ? " external " + g.external : "") + desc(g.description));
			for (Item it : g.items) {
				if (it.crossed != null) {
					out.print("  cross " + it.name);
					for (Item c : it.crossed)
						out.print(" " + (c.group == g ? "" : c.group.name + ".") + c.name);
					out.println(" goal " + it.goal);
					continue;
				}
				out.println("  item " + it.name + " goal " + it.goal + desc(it.description));
				for (Bucket b : it.buckets)
					out.println("    bucket " + b.name + " " + (merge ? samples(b.hits) : at(b.hits, 0)) + (b.goal > 0 ? " goal " + b.goal : ""));
			}
		}
		out.close();
		if (out.checkError())
			throw new IOException("cannot write " + f);
	}

	private static String desc(String d) {
		return d.length() == 0 ? "" : " \"" + d + "\"";
	}

	static final String[] REPORT_KINDS = { "Full", "Summary", "Spreadsheet" };

	/**
	 * writes a report of an element: Full goes down to the buckets, Summary to its children,
	 * Spreadsheet is Full with tabs; filter 1 keeps holes, 2 the full ones; up to nTests test names a row
	 */
	synchronized void report(Object e, File f, int kind, int filter, int nTests) throws IOException {
		PrintWriter out = new PrintWriter(f);
		out.println("Coverage report (" + REPORT_KINDS[Math.max(0, Math.min(kind, 2))] + ") of " + name(e) + ", grading "
				+ GRADE_TYPES[gradeType] + ", at least x" + atLeastMultiplier + ", " + tests.size() + " tests"
				+ (filter == 1 ? ", holes only" : filter == 2 ? ", full only" : ""));
		report(out, e, "", kind == 1 ? 1 : Integer.MAX_VALUE, kind == 2, filter, nTests, true);
		out.close();
		if (out.checkError())
			throw new IOException("cannot write " + f);
	}

	private void report(PrintWriter out, Object e, String indent, int depth, boolean tabs, int filter, int nTests, boolean top) {
		double g = grade(e);
		if (!top && (filter == 1 && (g < 0 || g >= 1) || filter == 2 && g < 1))
			return;
		StringBuffer sb = new StringBuffer(tabs ? "" : indent);
		String grade = g < 0 ? "-" : String.format("%.2f", g);
		String[] cols = { name(e), String.valueOf(samples(hits(e))), goal(e) == 0 ? "-" : String.valueOf(goal(e)), grade };
		for (int i = 0; i < cols.length; i++)
			sb.append(i == 0 ? "" : tabs ? "\t" : "  ").append(i == 0 || tabs ? cols[i] : (i == 1 ? "samples " : i == 2 ? "goal " : "grade ") + cols[i]);
		int[] ts = testsOf(e);
		for (int i = 0; i < ts.length && i < nTests; i++)
			sb.append(i == 0 ? (tabs ? "\t" : "  tests ") : ", ").append(tests.get(ts[i])[0]);
		out.println(sb);
		if (depth > 0)
			for (Object c : children(e))
				report(out, c, indent + "  ", depth - 1, tabs, filter, nTests, false);
	}
}
