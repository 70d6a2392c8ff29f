/*
 * Drives Read/Write Data's file dialog from outside the event thread. A helper opens it through
 * invokeLater, since showDialog blocks until the dialog closes, types a filter path, and hands
 * back a future that completes with the chosen path or null. One test walks into a subdirectory
 * and picks a file. The other checks that Read refuses a name that is not listed, that Cancel
 * gives null, and that Save accepts a new name.
 */
package com.lorderia.utils.ui.view;

import static com.lorderia.utils.ui.view.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.icover.Coverage;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Read/Write Data's file dialog on the local file system (stub requests): it returns the file the user chose, null on cancel. */
class FileDialogTest {

	/**
	 * Static and shared by both tests, so the files made once in files() exist for each.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void files() throws Exception {
		Coverage.USE_STUB_REQUESTS = true;
		Files.createDirectories(dir.resolve("sub"));
		Files.createFile(dir.resolve("a.ecov"));
		Files.createFile(dir.resolve("sub").resolve("b.ecov"));
	}

	/** opens the dialog as the Read/Write Data actions do, on the event thread */
	static CompletableFuture<String> show(boolean fSave) throws Exception {
		CompletableFuture<String> result = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> result.complete(FileDialog.showDialog(null, "Read Files", "Read", fSave, "*.ecov").result));
		FileDialog d = window(FileDialog.class, "");
		List<JTextField> fields = find(d, JTextField.class);
		onEdt(() -> {
			// Typing the directory followed by * and posting Enter makes the dialog list that
			// directory instead of its starting one.
			fields.get(0).setText(dir + File.separator + "*"); // the filter path, as typed
			fields.get(0).postActionEvent();
			return null;
		});
		return result;
	}

	@Test
	void chosenFileInASubdirectoryIsReturned() throws Exception {
		CompletableFuture<String> result = show(false);
		FileDialog d = window(FileDialog.class, "");
		JList<?> dirs = find(d, JList.class).get(0), files = find(d, JList.class).get(1);
		// Only a.ecov is in the file list; sub appears in the directory list, and its b.ecov is
		// not shown yet.
		assertEquals("1 a.ecov", onEdt(() -> files.getModel().getSize() + " " + files.getModel().getElementAt(0)));
		onEdt(() -> { // double click on "sub"
			dirs.setSelectedValue("sub", false);
			// A click count of 2 makes this a double click, which enters the selected directory
			// and refills the file list.
			dirs.dispatchEvent(new MouseEvent(dirs, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			files.setSelectedIndex(0);
			return null;
		});
		assertEquals("b.ecov", onEdt(() -> files.getSelectedValue()));
		click(d, "Read");
		assertEquals(dir.resolve("sub").resolve("b.ecov").toString(), result.get(5, TimeUnit.SECONDS));
		assertFalse(d.isShowing());
	}

	@Test
	void openNeedsAListedFileSaveTakesANewNameCancelGivesNull() throws Exception {
		CompletableFuture<String> result = show(false);
		FileDialog d = window(FileDialog.class, "");
		JTextField selection = find(d, JTextField.class).get(1);
		onEdt(() -> {
			selection.setText("new.ecov");
			return null;
		});
		click(d, "Read");
		assertTrue(onEdt(d::isShowing), "a file that is not there cannot be opened");
		click(d, "Cancel");
		assertNull(result.get(5, TimeUnit.SECONDS));

		result = show(true);
		FileDialog s = window(FileDialog.class, "");
		onEdt(() -> {
			find(s, JTextField.class).get(1).setText("new.ecov");
			find(s, JTextField.class).get(1).postActionEvent();
			return null;
		});
		assertEquals(dir.resolve("new.ecov").toString(), result.get(5, TimeUnit.SECONDS));
	}
}
