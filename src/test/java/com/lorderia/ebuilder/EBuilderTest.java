package com.lorderia.ebuilder;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.ebuilder.model.EBuilderNodeModel;
import com.lorderia.jbrowsers.SpecmanSession;
import com.lorderia.kc.view.KCWindow;
import com.lorderia.utils.jform.view.IJformItemView;
import com.lorderia.utils.jform.view.JFormCheckBox;
import com.lorderia.utils.jform.view.JFormComboBox;
import com.lorderia.utils.jform.view.JFormPageView;
import com.lorderia.utils.jform.view.JFormTextField;
import com.lorderia.utils.ui.view.GeneralWindow;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Specman opens the eBuilder and JForm windows on nodes and form pages of its world. */
class EBuilderTest {

	/**
	 * n_ports starts at 2 with the limits 1 and 16 that the second test's 99 and 16 depend on;
	 * agent and env both sit under root, and env reuses page p_root.
	 */
	static final String WORLD = "page p_root \"Project\"\n  section s \"General\"\n  text proj \"Project name\" = demo\n"
		+ "page p_agent \"Agent\"\n  section s \"Agent settings\"\n  text n_ports \"Number of ports\" = 2 int 1 16\n"
		+ "  combo kind \"Kind\" ACTIVE|PASSIVE\n  check has_monitor \"Has monitor\" = FALSE\n"
		+ "node root - \"Project\" page p_root\nnode agent root \"Agent\" page p_agent\nnode env root \"Environment\" page p_root\n";

	/**
	 * One Specman session and its GUI serve both tests; each test finds its own window by its
	 * title.
	 */
	static SpecmanSession sn;

	@BeforeAll
	static void start(@TempDir Path dir) throws Exception {
		sn = new SpecmanSession(dir, WORLD).gui("-minimal");
	}

	@Test
	void anEditAppliedInTheEBuilderReachesSpecmanAndComesBack() throws Exception {
		sn.type("show ebuilder root \"Build a project\"");
		KCWindow w = window(KCWindow.class, "eBuilder: Project[Project]");
		JTree tree = onEdt(() -> find(w, JTree.class).get(0));
		EBuilderNodeModel root = onEdt(() -> (EBuilderNodeModel) tree.getModel().getRoot());
		// The root's two children are agent and env, in the order the world lists them.
		assertEquals(2, root.getChildCount());
		EBuilderNodeModel agent = root.getChildModelAt(0);
		assertEquals("Agent", agent.getName());
		// Before any edit the status is 0; after Apply the same node reports STATUS_FULL.
		assertEquals(0, agent.getStatus());

		// selecting a node moves Specman to it and shows its form page
		onEdt(() -> {
			tree.setSelectionPath(new TreePath(new Object[] {root, agent}));
			return null;
		});
		sn.await("SN<- EBUILDER.move_to_node(\"agent\", null)");
		JFormPageView page = onEdt(() -> find(w, JFormPageView.class).get(0));
		assertEquals("Agent", onEdt(() -> page.getName()));

		// an edit is reported to Specman; Apply sends the form, and the window shows the state Specman returns
		IJformItemView ports = onEdt(() -> page.findItem("n_ports"));
		onEdt(() -> {
			ports.setStrValue("4");
			// The edit reaches Specman through updateItemState(true); the await below expects the
			// item_value_changed it causes.
			ports.updateItemState(true);
			return null;
		});
		sn.await("SN<- EBUILDER.item_value_changed(\"n_ports\", \"4\")");
		assertTrue(onEdt(() -> page.isModified()));
		onEdt(() -> {
			page.markItem("n_ports", 1); // as following a link #form.n_ports of the explanation does
			return null;
		});
		// The text field is taken before Apply, because Apply rebuilds the page and this field
		// then belongs to the discarded items.
		JTextField portsField = onEdt(() -> find((JComponent) ports, JTextField.class).get(0));
		click(w, "Apply");
		sn.await("SN<- EBUILDER.apply(");
		EBuilderNodeModel newRoot = onEdt(() -> (EBuilderNodeModel) tree.getModel().getRoot());
		// Apply replaces the tree model's nodes, so later selections must use newRoot, not root.
		assertNotSame(root, newRoot);
		assertEquals(JEBuilderService.STATUS_FULL, newRoot.getChildModelAt(0).getStatus());
		assertEquals(JEBuilderService.STATUS_PARTIAL, newRoot.getStatus());
		assertEquals("4", onEdt(() -> page.findItem("n_ports").getStrValue()), "the page comes back with Specman's value");
		assertFalse(onEdt(() -> page.isModified()));
		// the discarded page's field, focused at Apply, loses its focus late: its event is let go
		onEdt(() -> {
			// The late focus loss is played by calling every listener directly; the test only
			// needs none of them to throw.
			for (FocusListener l : portsField.getFocusListeners())
				l.focusLost(new FocusEvent(portsField, FocusEvent.FOCUS_LOST));
			return null;
		});

		// the rebuilt page has nothing outlined: the tree still moves Specman
		onEdt(() -> {
			// Child 1 of the rebuilt root is env.
			tree.setSelectionPath(new TreePath(new Object[] {newRoot, newRoot.getChildModelAt(1)}));
			return null;
		});
		sn.await("SN<- EBUILDER.move_to_node(\"env\", null)");
	}

	@Test
	void aJFormWindowShowsThePageRefusesABadValueAndClosesAlone() throws Exception {
		sn.type("show form p_agent");
		GeneralWindow w = window(GeneralWindow.class, "JForm");
		JFormPageView page = onEdt(() -> find(w, JFormPageView.class).get(0));
		IJformItemView ports = onEdt(() -> page.findItem("n_ports"));
		assertTrue(ports instanceof JFormTextField);
		assertEquals("2", onEdt(() -> ports.getStrValue()));
		assertTrue(onEdt(() -> page.findItem("kind")) instanceof JFormComboBox);
		assertEquals("ACTIVE", onEdt(() -> page.findItem("kind").getStrValue()));
		assertTrue(onEdt(() -> page.findItem("has_monitor")) instanceof JFormCheckBox);
		assertEquals("FALSE", onEdt(() -> page.findItem("has_monitor").getStrValue()));

		// a value out of the item's limits is refused: the page's error mark names it
		onEdt(() -> {
			ports.setStrValue("99");
			ports.updateItemState(true);
			return null;
		});
		assertTrue(onEdt(() -> errorMark(page)).contains("'Number of ports' in group Agent settings: Out Of Range"));
		onEdt(() -> {
			ports.setStrValue("16");
			ports.updateItemState(true);
			return null;
		});
		// 16 is the upper limit itself and is accepted, so the error mark clears to "".
		assertEquals("", onEdt(() -> errorMark(page)));

		// closing the form closes only the form: the GUI (this JVM) goes on and opens the next one
		onEdt(() -> {
			// WINDOW_CLOSING runs the window's own close handling, as the title bar's close button
			// would.
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		// A window that is no longer displayable has been disposed.
		assertFalse(w.isDisplayable());
		sn.type("show form p_root");
		assertNotSame(w, window(GeneralWindow.class, "JForm"));
	}

	/** the tool tip of the page's status icons that tells its illegal values, "" if none */
	static String errorMark(JFormPageView page) {
		// The first tool tip starting with "There " is taken as the error mark; any other tool
		// tips are ignored.
		for (JComponent c : find(page, JComponent.class))
			if (c.getToolTipText() != null && c.getToolTipText().startsWith("There "))
				return c.getToolTipText();
		return "";
	}
}
