package com.lorderia.classbrowser;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.classbrowser.model.ClassContentNodeModel;
import com.lorderia.classbrowser.model.ClassInheritNodeModel;
import com.lorderia.classbrowser.view.ClassbrowserWindow;
import com.lorderia.jbrowsers.SpecmanSession;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Specman opens the class browser on a class of its world; the window shows its members, parents and source. */
class ClassBrowserTest {

	/**
	 * Agent is declared like packet, so it inherits packet's members.
	 */
	static final String WORLD = "struct packet file packet.e 1\n"
		+ "  field len uint\n  field addr address_t\n  method crc\n  event sent\n"
		+ "struct address_t\n  field lo uint\n"
		+ "unit agent like packet\n  field active bool\n  tcm drive\n  constraint c1\n";

	@Test
	void openClassBrowserShowsTheClassFromSpecmansData(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("packet.e"), "struct packet {\n" + "\n".repeat(49) + "  crc() is {};\n};\n");
		SpecmanSession sn = new SpecmanSession(dir, WORLD).gui("-minimal");
		sn.type("show class agent");
		ClassbrowserWindow w = window(ClassbrowserWindow.class, "Class Browser - agent");

		// the content tree: the members of agent and of its parent, with their kinds
		JTree content = tree(w, ClassContentNodeModel.class);
		ClassContentNodeModel agent = onEdt(() -> (ClassContentNodeModel) content.getModel().getRoot());
		assertEquals("agent", agent.getName());
		assertTrue(agent.isUnit());
		// Order expected: fields with the parent's first, then events, methods and constraints. So
		// crc is child 4, drive 5 and c1 6.
		assertEquals(List.of("len: uint", "addr: address_t", "active: bool", "sent", "crc()", "drive()", "c1"), children(agent));
		ClassContentNodeModel drive = (ClassContentNodeModel) agent.getChildAt(5);
		assertTrue(drive.isTcmMethod());
		assertTrue(((ClassContentNodeModel) agent.getChildAt(6)).isConstraint());
		ClassContentNodeModel addr = (ClassContentNodeModel) agent.getChildAt(1);
		assertEquals(List.of("lo: uint"), children(addr), "a field of a struct type expands into the struct's members");

		// the ancestors list and the inheritance tree
		JList<?> ancestors = onEdt(() -> find(w, JList.class).stream().filter(l -> l.getModel().getSize() > 0).findFirst().get());
		// Root first, down to the class shown.
		assertEquals(List.of("any_struct", "packet", "agent"), onEdt(() -> {
			List<String> l = new ArrayList<>();
			for (int i = 0; i < ancestors.getModel().getSize(); i++)
				l.add(ancestors.getModel().getElementAt(i).toString());
			return l;
		}));
		JTree inherit = tree(w, ClassInheritNodeModel.class);
		assertEquals("agent", onEdt(() -> inherit.getModel().getRoot().toString()));

		// selecting a member shows its source from EBROWSERS, scrolled to its line (51 of packet.e) and selected
		ClassContentNodeModel crc = (ClassContentNodeModel) agent.getChildAt(4);
		onEdt(() -> {
			content.setSelectionPath(new TreePath(new Object[] {agent, crc}));
			return null;
		});
		// Wait for the source request before polling for its text.
		sn.await("SN<- EBROWSERS.get_source(");
		JTextArea source = poll("crc's source", () -> find(w, JTextArea.class).stream().filter(t -> t.getText().contains("crc")).findFirst().orElse(null));
		assertEquals("  crc() is {};", onEdt(source::getSelectedText));
		assertTrue(onEdt(() -> source.getCaret().isSelectionVisible()
			&& source.getVisibleRect().contains(source.modelToView2D(source.getSelectionStart()).getBounds())), "the member's line is in view, selected");

		// the same window shows the parent, whose inheritance tree holds agent
		sn.type("show class packet");
		// The same window is reused, only retitled.
		assertSame(w, window(ClassbrowserWindow.class, "Class Browser - packet"));
		assertEquals(List.of("agent"), onEdt(() -> children((TreeNode) inherit.getModel().getRoot())));

		// a name Specman does not know is reported; the window keeps its class
		sn.type("show class nosuch");
		sn.await("SN<- ECLASSBROWSER.is_class_exists(\"nosuch\") -> false");
		assertEquals("Can't find struct: nosuch", closeMessage());
		assertEquals("Class Browser - packet", w.getTitle());

		// typed in the name field: one Enter asks Specman once, one message
		JTextField name = onEdt(() -> (JTextField) find(w, JComboBox.class).get(0).getEditor().getEditorComponent());
		// invokeLater lets the test thread go on and close the message this Enter raises.
		SwingUtilities.invokeLater(() -> {
			name.setText("nosuch");
			name.postActionEvent();
		});
		assertEquals("Can't find struct: nosuch", closeMessage());
		sn.type("show class agent");
		window(ClassbrowserWindow.class, "Class Browser - agent");
		// Checked after the switch to agent, so a second query would have had time to report.
		assertNull(onEdt(() -> showingMessage()), "no second message");
	}

	/**
	 * Picks the tree whose model root is of the given node class.
	 */
	static JTree tree(ClassbrowserWindow w, Class<?> rootClass) throws Exception {
		return onEdt(() -> find(w, JTree.class).stream().filter(t -> rootClass.isInstance(t.getModel().getRoot())).findFirst().get());
	}
}
