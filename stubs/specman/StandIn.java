package specman;

import com.lorderia.utils.comm.manager.PeerConnection;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.snorb.services.ServiceFinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for Specman, the host that starts jspecview and drives it: a Java program made of the
 * project's own comm, snorb and gencode classes. It listens on localhost, serves Specman's
 * services as orb 1 from a world file (see World), and runs the commands typed on its standard
 * input or sent by the GUI's run_command (see Commands). Each call it receives is printed as
 * "SN<- SERVICE.method(args) -> answer", each call it makes as "SN-> SERVICE.method(args)".
 * <pre>
 * java specman.StandIn [-port N | -portfile FILE] [-world FILE]
 * </pre>
 */
public class StandIn {

	/** the longest wait for an answer of the GUI */
	static final long REPLY_TIMEOUT = 30000;

	static World world = new World(null);
	static final CountDownLatch registered = new CountDownLatch(1);

	public static void main(String[] args) throws Exception {
		int port = 0;
		String portFile = null, worldFile = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-port") && i + 1 < args.length)
				port = Integer.parseInt(args[++i]);
			else if (args[i].equals("-portfile") && i + 1 < args.length)
				portFile = args[++i];
			else if (args[i].equals("-world") && i + 1 < args.length)
				worldFile = args[++i];
			else {
				System.err.println("usage: java specman.StandIn [-port N | -portfile FILE] [-world FILE]");
				System.exit(2);
			}
		}
		if (worldFile != null)
			load(new File(worldFile));
		Snorb.start(Snorb.DEFAULT_SPECMAN_ORB_ID);
		SpecmanServices.start();
		ClassServices.start();
		DataService.start();
		EBuilderService.start();
		CoverServices.start();

		ServerSocket server;
		try {
			server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			System.err.println("SN: cannot listen on localhost:" + port + ": " + e.getMessage());
			System.exit(1);
			return;
		}
		port = server.getLocalPort();
		String where = "-port " + port;
		if (portFile != null) {
			final File f = new File(portFile), tmp = new File(portFile + ".tmp");
			FileWriter w = new FileWriter(tmp);
			w.write("port " + port + "\n");
			w.close();
			tmp.renameTo(f);
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					f.delete();
				}
			});
			where = "-portfile " + portFile;
		}
		log("SN: listening on localhost:" + port);
		log("SN: start the GUI with: java -cp " + System.getProperty("java.class.path")
				+ " com.lorderia.jspecview.JSpecview -host localhost " + where + " -parent_pid -1");
		PeerConnection.acceptAndStart(server);
		server.close();
		log("SN: the GUI connected");
		registered.await();
		log("SN: the GUI is registered; type help for the commands");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String err = Commands.run(line);
			if (err.length() > 0)
				log("SN: " + err);
		}
	}

	/** reads a world file and makes it the served one */
	static void load(File f) {
		World w = new World(f);
		for (String e : w.errors)
			log("SN: world: " + e);
		log("SN: world " + f + ": " + (w.types.size() - 2) + " types, " + w.data.size() + " expressions, "
				+ w.pages.size() + " pages, " + w.nodes.size() + " eBuilder nodes");
		world = w;
		ClassServices.reset();
		DataService.reset();
		CoverServices.reset();
	}

	static void log(String s) {
		System.out.println(s);
	}

	/** registers one of Specman's services with the ORB; its calls are printed */
	static void register(String name, Class iface, OrbInterfaceDescriptor desc, Object impl) {
		Snorb.registerService((IOrbObject) serve(iface, impl, name), desc, name);
	}

	/**
	 * an ORB object for an object Specman serves: prints each call and its answer, answers a failed
	 * call with an empty value and never with a null array
	 */
	static <T> T serve(final Class<T> iface, final Object impl, final String label) {
		return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (m.getDeclaringClass() == Object.class)
					return object(proxy, m, args, label);
				String call = label + "." + m.getName() + "(" + show(args) + ")";
				Object r = null;
				try {
					r = m.invoke(impl, args);
					log("SN<- " + call + (m.getReturnType() == void.class ? "" : " -> " + show(r)));
				} catch (InvocationTargetException e) {
					log("SN<- " + call + " failed: " + e.getCause());
					if (e.getCause() instanceof OrbException)
						throw e.getCause();
				}
				if (r == null && m.getReturnType() != void.class)
					r = empty(m.getReturnType());
				return r;
			}
		}));
	}

	private static final Map<String, Object> __guiServices = new HashMap<String, Object>();
	private static final ServiceFinder __finder = new ServiceFinder(Snorb.DEFAULT_LOCAL_ORB_ID);

	/** a service of the GUI, looked up at the GUI's bootstrap (50,0); null if it has none of the name */
	static <T> T gui(final String name, final Class<T> iface, final OrbInterfaceDescriptor desc) throws OrbException {
		synchronized (__guiServices) {
			if (__guiServices.containsKey(name))
				return iface.cast(__guiServices.get(name));
		}
		log("SN-> lookup(\"" + name + "\")");
		Object stub = awaitReply("lookup(\"" + name + "\")", new Callable<Object>() {
			public Object call() {
				return __finder.findService(name, desc);
			}
		});
		if (stub == null) {
			log("SN-> lookup(\"" + name + "\") -> no such service");
			return null;
		}
		log("SN-> lookup(\"" + name + "\") -> found");
		T o = remote(iface, stub, name);
		synchronized (__guiServices) {
			__guiServices.put(name, o);
		}
		return o;
	}

	/** an ORB stub that prints the calls made through it and gives up waiting after REPLY_TIMEOUT */
	static <T> T remote(final Class<T> iface, final Object stub, final String label) {
		return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface }, new InvocationHandler() {
			public Object invoke(Object proxy, final Method m, final Object[] args) throws Throwable {
				if (m.getDeclaringClass() == Object.class)
					return object(proxy, m, args, label);
				String call = label + "." + m.getName() + "(" + show(args) + ")";
				log("SN-> " + call);
				Object r;
				try {
					r = awaitReply(call, new Callable<Object>() {
						public Object call() throws Exception {
							return m.invoke(stub, args);
						}
					});
				} catch (OrbException e) {
					log("SN-> " + call + " failed: " + e.getMessage());
					throw e;
				}
				if (m.getReturnType() != void.class)
					log("SN-> " + label + "." + m.getName() + " returned " + show(r));
				return r;
			}
		}));
	}

	/** runs a remote call on a thread of its own, so that a GUI that never answers stops only that thread */
	private static Object awaitReply(String call, Callable<Object> c) throws OrbException {
		FutureTask<Object> task = new FutureTask<Object>(c);
		Thread t = new Thread(task, "SN call");
		t.setDaemon(true);
		t.start();
		try {
			return task.get(REPLY_TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (TimeoutException e) {
			throw new OrbException("no answer from the GUI within " + REPLY_TIMEOUT / 1000 + " s");
		} catch (ExecutionException e) {
			Throwable x = e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e.getCause();
			throw new OrbException(String.valueOf(x));
		} catch (InterruptedException e) {
			throw new OrbException(e.toString());
		}
	}

	private static Object object(Object proxy, Method m, Object[] args, String label) {
		if (m.getName().equals("equals"))
			return Boolean.valueOf(proxy == args[0]);
		if (m.getName().equals("hashCode"))
			return Integer.valueOf(System.identityHashCode(proxy));
		return label;
	}

	/** the empty answer of a type: "", 0, false, an empty array; null for a data struct */
	static Object empty(Class c) {
		if (c.isArray())
			return Array.newInstance(c.getComponentType(), 0);
		if (c == String.class)
			return "";
		if (c == boolean.class)
			return Boolean.FALSE;
		if (c == int.class)
			return Integer.valueOf(0);
		return null;
	}

	static String show(Object[] args) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; args != null && i < args.length; i++)
			sb.append(i > 0 ? ", " : "").append(show(args[i]));
		return sb.toString();
	}

	/** a short text for a value in the printed calls */
	static String show(Object o) {
		if (o == null)
			return "null";
		if (o instanceof String)
			return "\"" + o + "\"";
		if (o instanceof Number || o instanceof Boolean)
			return o.toString();
		if (o.getClass().isArray()) {
			int n = Array.getLength(o);
			if (o instanceof String[] && n <= 4) {
				StringBuffer sb = new StringBuffer("{");
				for (int i = 0; i < n; i++)
					sb.append(i > 0 ? ", " : "").append(show(Array.get(o, i)));
				return sb.append("}").toString();
			}
			String what = o.getClass().getComponentType().getSimpleName();
			return n + (what.endsWith("node_info") || what.endsWith("node_data") ? " node" : what.equals("String") ? " line" : " item")
					+ (n == 1 ? "" : "s");
		}
		if (Proxy.isProxyClass(o.getClass()) || !o.getClass().getSimpleName().startsWith("sn_"))
			return o.toString().startsWith(o.getClass().getName()) ? "object" : o.toString();
		// a data struct: its scalar fields, of a node only the names and value
		boolean node = o.getClass().getSimpleName().indexOf("node_") > 0;
		StringBuffer sb = new StringBuffer("{");
		Field[] fs = o.getClass().getFields();
		for (int i = 0; i < fs.length; i++) {
			try {
				Object v = fs[i].get(o);
				if (Modifier.isStatic(fs[i].getModifiers()) || v == null || v instanceof IOrbObject || v.getClass().isArray()
						|| node && ("".equals(v) || !fs[i].getName().matches("p_s_(exp|member|type|value|id|name)")))
					continue;
				sb.append(sb.length() > 1 ? ", " : "").append(fs[i].getName()).append("=").append(show(v));
			} catch (IllegalAccessException e) {
			}
		}
		return sb.append("}").toString();
	}
}
