package specman;

import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.utils.comm.manager.PeerConnection;
import com.lorderia.utils.comm.message.AbsBasicInRequest;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Specman: the coverage requests that the GUI sends as plain messages, not through
 * the ORB (icover/request/api, opcodes 3-16). Each opcode has a class here (the message link
 * makes one per incoming request); it reads the fields the GUI's request packs, does the work on
 * the coverage of CoverServices, and answers with the fields that the GUI's
 * icover/request/data classes unpack, in their order. Each request is printed as
 * "SN<- COVER what -> answer".
 */
public class CoverRequests extends AbsBasicInRequest {

	public static class Initialize extends CoverRequests {
		public Initialize() {
			super(3);
		}
	}

	public static class ReadCover extends CoverRequests {
		public ReadCover() {
			super(4);
		}
	}

	public static class ClearCover extends CoverRequests {
		public ClearCover() {
			super(5);
		}
	}

	public static class GetCoverTests extends CoverRequests {
		public GetCoverTests() {
			super(6);
		}
	}

	public static class GetContributedTests extends CoverRequests {
		public GetContributedTests() {
			super(7);
		}
	}

	public static class GetFileSystemInfo extends CoverRequests {
		public GetFileSystemInfo() {
			super(9);
		}
	}

	public static class GetDirContents extends CoverRequests {
		public GetDirContents() {
			super(10);
		}
	}

	public static class GetElementData extends CoverRequests {
		public GetElementData() {
			super(11);
		}
	}

	public static class GetItemTypes extends CoverRequests {
		public GetItemTypes() {
			super(12);
		}
	}

	public static class Report extends CoverRequests {
		public Report() {
			super(13);
		}
	}

	public static class SetCoverConfig extends CoverRequests {
		public SetCoverConfig() {
			super(14);
		}
	}

	public static class GetCoverConfig extends CoverRequests {
		public GetCoverConfig() {
			super(15);
		}
	}

	public static class GetPostrunData extends CoverRequests {
		public GetPostrunData() {
			super(16);
		}
	}

	static final Class[] ALL = { Initialize.class, ReadCover.class, ClearCover.class, GetCoverTests.class,
			GetContributedTests.class, GetFileSystemInfo.class, GetDirContents.class, GetElementData.class, GetItemTypes.class,
			Report.class, SetCoverConfig.class, GetCoverConfig.class, GetPostrunData.class };

	static final String[] MODES = { "properties", "children", "full data" };

	private final int _nOpcode;
	private int _nMode = -1, _nPostrun;
	private int[] _path, _ints;
	private String[] _strings;
	private boolean _fFailed;

	CoverRequests(int nOpcode) {
		_nOpcode = nOpcode;
	}

	public int getOpcode() {
		return _nOpcode;
	}

	public int unpack(IDataInputStream in) throws IOException {
		switch (_nOpcode) {
		case 4:
			_strings = in.snReadArrOfString();
			break;
		case 7:
		case 12:
			_path = path(in);
			break;
		case 10:
			_strings = new String[] { in.snReadString(), in.snReadString() };
			break;
		case 11:
			_nMode = in.snReadEnum();
			_path = path(in);
			break;
		case 13:
			_path = path(in);
			_strings = new String[] { in.snReadString() };
			_ints = new int[] { in.snReadInt(), in.snReadInt(), in.snReadInt() };
			break;
		case 14:
			_ints = new int[] { in.snReadInt(), in.snReadInt() };
			break;
		case 16:
			_nMode = in.snReadEnum();
			_nPostrun = in.snReadInt();
			break;
		}
		return 0;
	}

	private static int[] path(IDataInputStream in) throws IOException {
		IdPathData p = (IdPathData) in.snReadObject(IdPathData.class);
		return p == null ? null : p.toArrayOfInt();
	}

	public boolean isNull() {
		return false;
	}

	public boolean isValid() {
		return true;
	}

	/** does what the request asks; the answer is written when it is sent */
	public AbsBasicReply fillRequest() {
		CoverWorld w = CoverServices.world;
		String what = null, why = "";
		switch (_nOpcode) {
		case 3:
			what = "initialize()";
			break;
		case 4:
			what = "read_cover(" + StandIn.show(_strings) + ")";
			int shape = shape(w);
			for (String s : _strings)
				_fFailed |= !w.readTest(resolve(s));
			if (_fFailed)
				why = ": " + String.join("; ", w.errors);
			CoverServices.errors();
			CoverServices.changed(shape != shape(w));
			break;
		case 5:
			what = "clear_cover()";
			w.clear();
			CoverServices.changed(false);
			break;
		case 13:
			Object e = w.element(_path);
			what = "report(" + dotted(_path) + ", \"" + _strings[0] + "\", kind " + _ints[0] + ", filter " + _ints[1] + ", tests " + _ints[2] + ")";
			try {
				if (e == null)
					throw new IOException("no such element");
				w.report(e, resolve(_strings[0]), _ints[0], _ints[1], _ints[2]);
			} catch (IOException x) {
				_fFailed = true;
				why = ": " + x.getMessage();
			}
			break;
		case 14:
			what = "set_cover_config(grading " + _ints[0] + ", at least x" + _ints[1] + ")";
			if (_ints[0] >= 0 && _ints[0] < CoverWorld.GRADE_TYPES.length && _ints[1] > 0) {
				CoverWorld.gradeType = _ints[0];
				CoverWorld.atLeastMultiplier = _ints[1];
			} else
				_fFailed = true;
			break;
		}
		if (what != null)
			log(what, _fFailed ? "failed" + why : "done");
		// Specman answers a failed read with an error reply of status 3, whose message ReadCoverRequest shows
		return _nOpcode == 4 && _fFailed ? new PeerConnection.ErrorReply(3, why.substring(2)) : new Answer();
	}

	private static int shape(CoverWorld w) {
		int n = w.groups.size();
		for (CoverWorld.Group g : w.groups)
			for (CoverWorld.Item it : g.items)
				n += 1 + it.buckets.size();
		return n;
	}

	/** a file name of the GUI: absolute, ~ for the home directory, else in Specman's directory */
	static File resolve(String name) {
		if (name.startsWith("~"))
			name = System.getProperty("user.home") + name.substring(1);
		File f = new File(name);
		return f.isAbsolute() ? f : new File(System.getProperty("user.dir"), name);
	}

	static String dotted(int[] path) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; path != null && i < path.length; i++)
			sb.append(i > 0 ? "." : "").append(path[i]);
		return sb.toString();
	}

	class Answer extends AbsBasicReply {
		public int pack(IDataOutputStream out) throws IOException {
			write(out);
			return 0;
		}
	}

	private void write(IDataOutputStream out) throws IOException {
		CoverWorld w = CoverServices.world;
		synchronized (w) {
			switch (_nOpcode) {
			case 3:
			case 4:
			case 5:
			case 13:
			case 14:
				obj(out);
				out.snWriteEnum(_fFailed ? 1 : 0);
				break;
			case 6:
				obj(out);
				out.snWriteInt(w.tests.size());
				for (String[] t : w.tests) {
					obj(out);
					out.snWriteString(t[0]);
					out.snWriteString(t[1]);
					out.snWriteBoolean(false);
				}
				log("tests()", w.tests.size() + " tests");
				break;
			case 7:
				Object e = w.element(_path);
				int[] ts = e == null ? new int[0] : w.testsOf(e);
				obj(out);
				out.snWriteArrOfInt(ts);
				log("contributed_tests(" + dotted(_path) + ")", Arrays.toString(ts));
				break;
			case 9:
				out.snWriteString(System.getProperty("user.dir"));
				out.snWriteString(File.separator);
				out.snWriteString(CoverWorld.COVER_EXT);
				log("file_system_info()", "\"" + System.getProperty("user.dir") + "\"");
				break;
			case 10:
				dir(out, _strings[0], _strings[1]);
				break;
			case 11:
				element(out, w, w.element(_path));
				break;
			case 12:
				e = w.element(_path);
				List<CoverWorld.Bucket> bs = e instanceof CoverWorld.Item ? ((CoverWorld.Item) e).buckets : null;
				obj(out);
				out.snWriteInt(bs == null ? 0 : bs.size());
				for (int i = 0; bs != null && i < bs.size(); i++) {
					obj(out);
					out.snWriteString(bs.get(i).name);
				}
				log("bucket_types(" + dotted(_path) + ")", (bs == null ? 0 : bs.size()) + " buckets");
				break;
			case 15:
				obj(out);
				out.snWriteArrOfString(CoverWorld.GRADE_TYPES);
				out.snWriteInt(CoverWorld.gradeType);
				out.snWriteInt(CoverWorld.atLeastMultiplier);
				log("cover_config()", CoverWorld.GRADE_TYPES[CoverWorld.gradeType] + ", at least x" + CoverWorld.atLeastMultiplier);
				break;
			case 16:
				CoverWorld.Item it = w.postrun.get(Integer.valueOf(_nPostrun));
				if (it == null)
					out.snWriteBoolean(false);
				else
					item(out, w, it, _nPostrun, true);
				log("postrun_item(" + _nPostrun + ")", it == null ? "no such cross" : it.name);
				break;
			}
		}
	}

	private void log(String what, String answer) {
		StandIn.log("SN<- COVER " + what + " -> " + answer);
	}

	/** op 11: the properties (mode 0), children (1) or full data (2) of the element of the path */
	private void element(IDataOutputStream out, CoverWorld w, Object e) throws IOException {
		String what = "element(" + dotted(_path) + ", " + (_nMode >= 0 && _nMode < 3 ? MODES[_nMode] : "mode " + _nMode) + ")";
		if (e == null) {
			out.snWriteBoolean(false);
			log(what, "no such element");
			return;
		}
		List<?> l = w.children(e);
		if (_nMode == 1) {
			obj(out);
			out.snWriteInt(l.size());
			for (int i = 0; i < l.size(); i++)
				if (e == w)
					group(out, w, (CoverWorld.Group) l.get(i));
				else if (e instanceof CoverWorld.Group)
					item(out, w, (CoverWorld.Item) l.get(i), i + 1, false);
				else
					bucket(out, w, (CoverWorld.Cell) l.get(i), false);
		} else if (_nMode == 2 && e == w) {
			obj(out);
			category(out, w);
			out.snWriteInt(l.size());
			for (Object g : l) {
				obj(out);
				group(out, w, (CoverWorld.Group) g);
				out.snWriteInt(((CoverWorld.Group) g).items.size());
				for (CoverWorld.Item it : ((CoverWorld.Group) g).items)
					item(out, w, it, CoverWorld.id(it), true);
			}
		} else if (e == w)
			category(out, w);
		else if (e instanceof CoverWorld.Group) {
			if (_nMode == 2)
				obj(out);
			group(out, w, (CoverWorld.Group) e);
			if (_nMode == 2) {
				out.snWriteInt(l.size());
				for (Object it : l)
					item(out, w, (CoverWorld.Item) it, CoverWorld.id((CoverWorld.Item) it), true);
			}
		} else if (e instanceof CoverWorld.Item)
			item(out, w, (CoverWorld.Item) e, CoverWorld.id((CoverWorld.Item) e), _nMode == 2);
		else
			bucket(out, w, (CoverWorld.Cell) e, _nMode == 2);
		log(what, w.name(e) + (_nMode == 0 ? "" : ", " + l.size() + (e == w ? " groups" : e instanceof CoverWorld.Group ? " items" : " buckets"))
				+ ", grade " + grade(w.grade(e)));
	}

	private static String grade(double g) {
		return g < 0 ? "-" : String.format("%.2f", g);
	}

	private static void obj(IDataOutputStream out) throws IOException {
		out.snWriteBoolean(true);
	}

	private static void id(IDataOutputStream out, int id) throws IOException {
		obj(out);
		out.snWriteInt(id);
	}

	private static void quality(IDataOutputStream out, CoverWorld w, Object e) throws IOException {
		obj(out);
		out.snWriteInt(CoverWorld.quality(w.grade(e)));
	}

	/** CategoryPropertyData */
	private static void category(IDataOutputStream out, CoverWorld w) throws IOException {
		obj(out);
		id(out, 0);
		out.snWriteString(w.name(w));
		out.snWriteString("the coverage of " + (StandIn.world.file == null ? "the world" : StandIn.world.file.getName()));
		quality(out, w, w);
		out.snWriteInt(w.tests.size());
		out.snWriteInt(w.groups.size());
	}

	/** GroupPropertyData */
	private static void group(IDataOutputStream out, CoverWorld w, CoverWorld.Group g) throws IOException {
		obj(out);
		id(out, w.id(g));
		out.snWriteString(g.name);
		out.snWriteEnum(g.external);
		out.snWriteString(g.description);
		quality(out, w, g);
		out.snWriteInt(1);
		out.snWriteBoolean(true);
		out.snWriteBoolean(false);
		out.snWriteInt(g.items.size());
	}

	/** ItemPropertyData, or ItemData (full) with its buckets */
	private static void item(IDataOutputStream out, CoverWorld w, CoverWorld.Item it, int id, boolean full) throws IOException {
		if (full)
			obj(out);
		obj(out);
		out.snWriteEnum(it.crossed == null ? 0 : 1);
		id(out, id);
		out.snWriteString(it.name);
		out.snWriteString(it.description);
		quality(out, w, it);
		out.snWriteInt(1);
		out.snWriteBoolean(true);
		out.snWriteInt(w.goal(it));
		int[] hits = w.hits(it);
		out.snWriteInt(CoverWorld.samples(hits));
		out.snWriteInt(w.testsOf(it).length);
		List<CoverWorld.Cell> cells = w.cells(it);
		out.snWriteInt(cells.size());
		CoverWorld.Item[] crossed = it.crossed != null ? it.crossed : new CoverWorld.Item[0];
		out.snWriteInt(crossed.length);
		for (CoverWorld.Item c : crossed)
			out.snWriteObject(new IdPathData(w.path(c)));
		if (full) {
			out.snWriteInt(cells.size());
			for (CoverWorld.Cell c : cells)
				bucket(out, w, c, true);
		}
	}

	/** BucketPropertyData, or BucketData (full) with the buckets inside it */
	private static void bucket(IDataOutputStream out, CoverWorld w, CoverWorld.Cell c, boolean full) throws IOException {
		if (full)
			obj(out);
		obj(out);
		id(out, c.index);
		out.snWriteInt(CoverWorld.samples(c.hits));
		quality(out, w, c);
		out.snWriteInt(1);
		out.snWriteInt(w.testsOf(c).length);
		out.snWriteEnum(w.grade(c) >= 1 ? 1 : 0);
		out.snWriteInt(w.goal(c));
		id(out, CoverWorld.id(c.cells != null && !c.cells.isEmpty() ? c.cells.get(0).item : c.item));
		out.snWriteBoolean(c.cells != null);
		out.snWriteEnum(0);
		out.snWriteInt(c.cells == null ? 0 : c.cells.size());
		if (full) {
			out.snWriteInt(c.cells == null ? 0 : c.cells.size());
			for (int i = 0; c.cells != null && i < c.cells.size(); i++)
				bucket(out, w, c.cells.get(i), true);
		}
	}

	/** op 10: the directory of a path (which may end in a filter such as *.ecov), its subdirectories and matching files */
	private void dir(IDataOutputStream out, String path, String filter) throws IOException {
		File d = resolve(path);
		if (d.getName().indexOf('*') >= 0 || d.getName().indexOf('?') >= 0) {
			filter = d.getName();
			d = d.getParentFile();
		}
		if (filter == null || filter.length() == 0)
			filter = "*";
		d = d.getCanonicalFile();
		String[] names = d.list();
		if (names == null)
			names = new String[0];
		Arrays.sort(names);
		String glob = filter.replace(".", "\\.").replace("*", ".*").replace("?", ".");
		ArrayList<File> dirs = new ArrayList<File>(), files = new ArrayList<File>();
		for (String n : names) {
			File f = new File(d, n);
			if (f.isDirectory())
				dirs.add(f);
			else if (n.matches(glob))
				files.add(f);
		}
		out.snWriteString(d.getPath());
		out.snWriteString(filter);
		out.snWriteInt((d.getParentFile() != null ? 1 : 0) + dirs.size() + files.size());
		if (d.getParentFile() != null)
			file(out, "..", true, 0);
		for (File f : dirs)
			file(out, f.getName(), true, 0);
		for (File f : files)
			file(out, f.getName(), false, (int) Math.min(Integer.MAX_VALUE, f.length()));
		log("dir_contents(\"" + path + "\", \"" + filter + "\")", "\"" + d.getPath() + "\": " + dirs.size() + " directories, " + files.size() + " files");
	}

	private static void file(IDataOutputStream out, String name, boolean dir, int size) throws IOException {
		obj(out);
		out.snWriteString(name);
		out.snWriteBoolean(dir);
		out.snWriteInt(size);
	}
}
