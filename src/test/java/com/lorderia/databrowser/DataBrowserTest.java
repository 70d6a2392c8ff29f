package com.lorderia.databrowser;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.databrowser.model.DataNodeModel;
import com.lorderia.databrowser.view.DatabrowserWindow;
import com.lorderia.jbrowsers.SpecmanSession;

import java.nio.file.Path;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Specman opens the data browser on an expression; its tree expands lazily into the fields Specman gives. */
class DataBrowserTest {

	static final String WORLD = "struct packet\n  field len uint\n  field kind uint\n"
		+ "unit env\n  field pkt packet\n  field copy packet\n  field id uint\n"
		+ "data sys.env env = env-@1\n"
		+ "data sys.env.pkt packet = packet-@2\n  data sys.env.pkt.len uint = 5\n  data sys.env.pkt.kind uint = 1\n"
		+ "data sys.env.copy packet = packet-@2\n  data sys.env.copy.len uint = 5\n  data sys.env.copy.kind uint = 1\n"
		+ "data sys.env.id uint = 5\n";

	@Test
	void openDataBrowserExpandsAnExpressionIntoItsFields(@TempDir Path dir) throws Exception {
		SpecmanSession sn = new SpecmanSession(dir, WORLD).gui("-minimal");
		sn.type("show data sys.env");
		DatabrowserWindow w = window(DatabrowserWindow.class, "Data Browser - sys.env");
		JTree tree = onEdt(() -> find(w, JTree.class).get(0));
		DataNodeModel env = onEdt(() -> (DataNodeModel) tree.getModel().getRoot());
		assertEquals("sys.env: env-@1", env.getName());
		assertEquals(List.of("pkt: packet-@2", "copy: packet-@2", "id: 5"), children(env));

		// each field expands on demand into its own fields, also two fields that hold the same value
		for (int i = 0; i < 2; i++) {
			// Both fields are taken from the root before any expansion; only the first two
			// children, pkt and copy, have fields of their own.
			DataNodeModel field = (DataNodeModel) env.getChildAt(i);
			onEdt(() -> {
				tree.expandPath(new TreePath(new Object[] {env, field}));
				return null;
			});
			// Children are fetched from Specman only when a node expands, so the assertions wait
			// for the get_children answer on the field's own expression, which differs for pkt and
			// copy.
			sn.await("SN<- data(" + field.getExp() + ").get_children() -> 2 nodes");
			assertTrue(onEdt(() -> tree.isExpanded(new TreePath(new Object[] {env, field}))));
			assertEquals(List.of("len: 5", "kind: 1"), children(field));
		}

		// an expression Specman refuses is reported; the window keeps its tree
		sn.type("show data sys.nothing");
		sn.await("SN<- EDATABROWSER.is_legal_exp(\"sys.nothing\") -> false");
		assertEquals("Can't evaluate expression: sys.nothing", closeMessage());
		// The refused expression must not replace the model: the root is the very same object as
		// before.
		assertSame(env, onEdt(() -> tree.getModel().getRoot()));
	}
}
