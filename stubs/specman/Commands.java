package specman;

import com.lorderia.classbrowser.model.gencode.sni_jclassbrowser_service;
import com.lorderia.databrowser.model.gencode.sni_jdatabrowser_service;
import com.lorderia.ebuilder.model.gencode.sn_ebuilder_node_data;
import com.lorderia.ebuilder.model.gencode.sni_jebuilder_service;
import com.lorderia.icover.request.api.gencode.sni_jcvr_change_listener;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.icover.request.jcvrgui.gencode.sni_jcvrgui_service;
import com.lorderia.jbrowsers.model.gencode.sni_jbrowsers_service;
import com.lorderia.jspecview.gencode.sni_jspecview_service;
import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.jform.model.gencode.sni_jform_service;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Specman: the commands of the stand-in, typed on its standard input or sent by the
 * GUI's Specman prompt (run_command). Each makes the Java-side calls Specman makes; a module's
 * service class is started (start_class) once, before its first use.
 */
class Commands {

	static final String CLASS_BROWSER = "com.lorderia.classbrowser.JClassBrowserService";
	static final String DATA_BROWSER = "com.lorderia.databrowser.JDataBrowserService";
	static final String EBUILDER = "com.lorderia.ebuilder.JEBuilderService";
	static final String JFORM = "com.lorderia.utils.jform.JFormService";
	static final String COVER_GUI = "com.lorderia.icover.request.jcvrgui.JcvrGuiService";

	/** the GUI's services: name, interface, the class whose start() registers it */
	private static final Object[][] GUI_SERVICES = {
			{ "JSPECVIEW_SERVICE", sni_jspecview_service.class, null },
			{ "JCLASSBROWSER", sni_jclassbrowser_service.class, CLASS_BROWSER },
			{ "JDATABROWSER", sni_jdatabrowser_service.class, DATA_BROWSER },
			{ "JEBUILDER", sni_jebuilder_service.class, EBUILDER },
			{ "JFORM", sni_jform_service.class, JFORM },
			{ "JBROWSERS", sni_jbrowsers_service.class, "com.lorderia.jbrowsers.JBrowsersService" },
			{ "JCOVERGUI", sni_jcvrgui_service.class, COVER_GUI } };

	static final String HELP = "commands (typed here or in the GUI's Specman prompt):\n"
			+ "  show class NAME                    open the class browser on a struct or unit\n"
			+ "  refresh class                      refresh the class browsers\n"
			+ "  show data EXP                      open the data browser on an expression\n"
			+ "  refresh data                       refresh the data browsers\n"
			+ "  show ebuilder NODE [TITLE]         open the eBuilder on a node of the world\n"
			+ "  ebuilder modified                  ask whether the eBuilder form was modified\n"
			+ "  ebuilder get ITEM...               read items of the eBuilder form\n"
			+ "  ebuilder set ITEM VALUE [disabled] set an item of the eBuilder form\n"
			+ "  show form PAGE [MODE]              open a JForm window on a page of the world\n"
			+ "  show cover [MODE]                  open the coverage window\n"
			+ "  show cover selection PATH [MODE]   ... on a coverage element, PATH like 0.1.2 (all.group.item)\n"
			+ "  show cover postrun                 open the interactive cross window\n"
			+ "  show cover postrun PATH... [interval START END [simul]]   ... on a cross of these items\n"
			+ "  refresh cover                      refresh the coverage views and listeners\n"
			+ "  busy                               Specman is busy (Specview socket, notify_busy)\n"
			+ "  idle                               Specman is ready again\n"
			+ "  start CLASS                        start_class(CLASS) in the GUI\n"
			+ "  lookup NAME                        look a service of the GUI up\n"
			+ "  reload                             read the world file again\n"
			+ "  exit                               end the GUI (and then the stand-in)\n"
			+ "  help                               this list";

	static volatile boolean ebuilderOpen;
	private static final Set<String> __started = Collections.synchronizedSet(new HashSet<String>());

	static boolean isStarted(String fqcn) {
		return __started.contains(fqcn);
	}

	/** runs one command line; the answer is "" when it ran, else the error text */
	static String run(String line) {
		String[] w = World.split(line);
		if (w.length == 0)
			return "";
		try {
			return exec(w);
		} catch (OrbException e) {
			return "error: " + e.getMessage();
		} catch (IllegalArgumentException e) {
			return "error: " + e.getMessage();
		} catch (RuntimeException e) {
			return "error: " + e;
		}
	}

	private static String exec(String[] w) throws OrbException {
		String c = w[0], what = w.length > 1 ? w[1] : "";
		if (c.equals("help"))
			StandIn.log(HELP);
		else if (c.equals("show") && what.equals("class") && w.length == 3)
			((sni_jclassbrowser_service) service("JCLASSBROWSER")).open_class_browser(w[2]);
		else if (c.equals("refresh") && what.equals("class") && w.length == 2)
			((sni_jclassbrowser_service) service("JCLASSBROWSER")).refresh_class();
		else if (c.equals("show") && what.equals("data") && w.length >= 3)
			((sni_jdatabrowser_service) service("JDATABROWSER")).open_data_browser(World.join(w, 2));
		else if (c.equals("refresh") && what.equals("data") && w.length == 2)
			((sni_jdatabrowser_service) service("JDATABROWSER")).refresh_data();
		else if (c.equals("show") && what.equals("ebuilder") && (w.length == 3 || w.length == 4)) {
			sn_ebuilder_node_data root = EBuilderService.open(w[2]);
			if (root == null)
				return "no eBuilder node " + w[2] + " in the world";
			((sni_jebuilder_service) service("JEBUILDER")).open_ebuilder_window(root, w.length == 4 ? w[3] : root.p_s_name);
			ebuilderOpen = true;
		} else if (c.equals("ebuilder") && w.length > 1)
			return ebuilder(w);
		else if (c.equals("show") && what.equals("form") && (w.length == 3 || w.length == 4)) {
			World.Page p = StandIn.world.pages.get(w[2]);
			if (p == null)
				return "no page " + w[2] + " in the world";
			((sni_jform_service) service("JFORM")).create_jform_window(EBuilderService.props(p, null), w.length == 4 ? num(w[3]) : 1);
		} else if (c.equals("show") && what.equals("cover"))
			return cover(w);
		else if (c.equals("refresh") && what.equals("cover") && w.length == 2) {
			((sni_jcvrgui_service) service("JCOVERGUI")).refresh_data();
			for (Object l : CoverServices.listeners.toArray())
				StandIn.remote(sni_jcvr_change_listener.class, l, "listener").data_changed_all();
		} else if ((c.equals("busy") || c.equals("idle")) && w.length == 1) {
			if (!SpecmanServices.specview(c.equals("busy") ? "busy" : "specman"))
				StandIn.log("SN: the GUI has no Specview socket");
			jspecview().notify_busy(c.equals("busy"));
		} else if (c.equals("start") && w.length == 2) {
			String err = jspecview().start_class(w[1]);
			if (err.length() == 0)
				__started.add(w[1]);
			return err;
		} else if (c.equals("lookup") && w.length == 2) {
			for (Object[] s : GUI_SERVICES)
				if (s[0].equals(w[1]))
					return StandIn.gui(w[1], (Class) s[1], descriptor((Class) s[1])) != null ? "" : "the GUI has no " + w[1];
			return "not a service of the GUI: " + w[1];
		} else if (c.equals("reload") && w.length == 1) {
			if (StandIn.world.file == null)
				return "no world file was given";
			StandIn.load(StandIn.world.file);
		} else if (c.equals("exit") && w.length == 1)
			jspecview().exit();
		else
			return usage(w);
		return "";
	}

	private static String cover(String[] w) throws OrbException {
		if (w.length > 3 && w[2].equals("postrun"))
			return CoverServices.postrunDef((sni_jcvrgui_service) service("JCOVERGUI"), w);
		boolean postrun = w.length == 3 && w[2].equals("postrun");
		boolean selection = (w.length == 4 || w.length == 5) && w[2].equals("selection");
		if (!postrun && !selection && w.length > 3 || w.length == 3 && w[2].equals("selection"))
			return usage(w);
		sn_jcvr_id_path path = null;
		int mode = 0;
		if (selection) {
			path = path(w[3]);
			mode = w.length == 5 ? num(w[4]) : 0;
		} else if (w.length == 3 && !postrun)
			mode = num(w[2]);
		sni_jcvrgui_service cover = (sni_jcvrgui_service) service("JCOVERGUI");
		if (postrun)
			cover.show_postrun();
		else if (selection)
			cover.show_selection(path, mode);
		else
			cover.show(mode);
		return "";
	}

	private static String ebuilder(String[] w) throws OrbException {
		if (!ebuilderOpen)
			return "no eBuilder window is open (show ebuilder NODE)";
		sni_jebuilder_service eb = (sni_jebuilder_service) service("JEBUILDER");
		if (w[1].equals("modified") && w.length == 2)
			eb.is_modified();
		else if (w[1].equals("get") && w.length > 2) {
			sn_item_properties[] ps = eb.get_items_properties(Arrays.copyOfRange(w, 2, w.length));
			for (int i = 0; ps != null && i < ps.length; i++)
				if (ps[i] != null)
					StandIn.log("SN: " + ps[i].name + " = \"" + ps[i].value + "\"" + (ps[i].enabled ? "" : " (disabled)"));
		} else if (w[1].equals("set") && (w.length == 4 || w.length == 5 && w[4].equals("disabled")))
			eb.set_items_properties(new sn_item_properties[] { new sn_item_properties(w[2], w[3], w.length == 4) });
		else
			return usage(w);
		return "";
	}

	/** the help lines of a command, of its subcommand if it has one */
	private static String usage(String... w) {
		for (int n = Math.min(w.length, 2); n > 0; n--) {
			String c = World.join(w, 0).replaceAll("^((\\S+ ?){" + n + "}).*", "$1").trim();
			StringBuffer sb = new StringBuffer();
			for (String line : HELP.split("\n"))
				if ((line.trim() + " ").startsWith(c + " "))
					sb.append("\n").append(line);
			if (sb.length() > 0)
				return "usage:" + sb;
		}
		return "unknown command '" + w[0] + "' (type help)";
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("not a number: " + s);
		}
	}

	/** a coverage element's path like 0.1.2 (all.group.item) */
	static sn_jcvr_id_path path(String dotted) {
		String[] s = dotted.split("\\.");
		int[] p = new int[s.length];
		for (int i = 0; i < s.length; i++)
			p[i] = num(s[i]);
		return new sn_jcvr_id_path(p);
	}

	private static sni_jspecview_service jspecview() throws OrbException {
		return (sni_jspecview_service) service("JSPECVIEW_SERVICE");
	}

	/** a service of the GUI; its class is started first, once */
	static Object service(String name) throws OrbException {
		for (Object[] s : GUI_SERVICES) {
			if (!s[0].equals(name))
				continue;
			String fqcn = (String) s[2];
			if (fqcn != null && !__started.contains(fqcn)) {
				String err = jspecview().start_class(fqcn);
				if (err.length() > 0)
					throw new OrbException(err);
				__started.add(fqcn);
			}
			Object o = StandIn.gui(name, (Class) s[1], descriptor((Class) s[1]));
			if (o == null)
				throw new OrbException("the GUI has no " + name);
			return o;
		}
		throw new OrbException("not a service of the GUI: " + name);
	}

	private static OrbInterfaceDescriptor descriptor(Class iface) {
		try {
			return (OrbInterfaceDescriptor) iface.getField("DESCRIPTOR").get(null);
		} catch (Exception e) {
			throw new IllegalStateException(e.toString());
		}
	}
}
