package com.lorderia.utils.ui.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/** Test support: runs code on the event thread and finds the windows and components the program opened. */
class Gui {

	static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	/** the showing window of the class, waited for up to 10 seconds */
	static <W extends Window> W window(Class<W> cls) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			W w = onEdt(() -> {
				for (Window win : Window.getWindows())
					if (cls.isInstance(win) && win.isShowing())
						return cls.cast(win);
				return null;
			});
			if (w != null)
				return w;
		}
		throw new AssertionError("no " + cls.getSimpleName() + " opened");
	}

	/** the components of the class inside c, in layout order */
	static <T> List<T> find(Component c, Class<T> cls) {
		List<T> l = new ArrayList<>();
		if (cls.isInstance(c))
			l.add(cls.cast(c));
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				l.addAll(find(k, cls));
		return l;
	}
}
