package com.lorderia.specman;

import static com.lorderia.jbrowsers.SpecmanSession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorderia.classbrowser.view.ClassbrowserWindow;
import com.lorderia.icover.view.AbsCoverageWindow;
import com.lorderia.jbrowsers.SpecmanSession;
import com.lorderia.specman.view.SnPromptWindow;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Specman prompt (coverage Debug menu) runs the typed command in Specman, once, and shows the
 * error text that comes back; the Help and Config menus reach Specman's SPECVIEW_SERVICE.
 */
class SpecmanPromptTest {

	@Test
	void promptRunsTheCommandInSpecmanAndShowsItsErrorText(@TempDir Path dir) throws Exception {
		SpecmanSession sn = new SpecmanSession(dir, "struct packet\ngroup g\n  item i\n    bucket A 1\n").gui();
		sn.type("show cover");
		AbsCoverageWindow cover = window(AbsCoverageWindow.class, "");
		click(cover, "Specman Command");
		SnPromptWindow prompt = window(SnPromptWindow.class, "Specman Prompt Window");
		JComboBox<?> combo = onEdt(() -> find(prompt, JComboBox.class).get(0));
		// A combo box that has not been laid out has an empty visible rectangle.
		assertFalse(onEdt(() -> combo.getVisibleRect().isEmpty()), "the prompt is laid out: the entry can be seen");
		// Found by its first text; the same label is read again later as its text changes.
		JLabel status = onEdt(() -> find(prompt, JLabel.class).stream().filter(l -> l.getText().equals("(ready)")).findFirst().get());

		// a mistake: Specman's error text is shown
		enter(combo, "shwo class packet");
		String line = sn.await("SN<- SPECMAN_COMMAND.run_command(\"shwo class packet\") -> \"");
		// 4 is the length of `-> "`, and the last character is the closing quote: a line ending in
		// `-> "bad"` gives bad.
		String error = line.substring(line.indexOf("-> \"") + 4, line.length() - 1);
		assertFalse(error.isEmpty());
		assertSoon(error, status::getText);

		// a command that runs: "" comes back, the prompt is ready again
		enter(combo, "show class packet");
		// The browser window opening shows that the command ran.
		window(ClassbrowserWindow.class, "Class Browser - packet");
		assertSoon("(ready)", status::getText);

		// the help and config menus
		click(cover, "Help Browser");
		sn.await("SN<- SPECVIEW_SERVICE.show_help_browser(\"help\"");
		click(cover, "Verification Advisor");
		sn.await("SN<- SPECVIEW_SERVICE.show_help_browser(\"vadvisor\"");
		click(cover, "Config...");
		sn.await("SN<- SPECVIEW_SERVICE.show_config_window(\"cover\")");

		// the history holds each command once: Enter ran it once
		assertEquals(List.of("shwo class packet", "show class packet"), onEdt(() -> {
			List<Object> l = new ArrayList<>();
			for (int i = 0; i < combo.getItemCount(); i++)
				l.add(combo.getItemAt(i));
			return l;
		}));

		// Run, then Run again: the typed command both times
		JButton run = onEdt(() -> find(prompt, JButton.class).stream().filter(b -> b.getText().equals("Run")).findFirst().get());
		// The text is set and the click made in one event-thread task, so Run reads the text just
		// set.
		onEdt(() -> {
			((JTextField) combo.getEditor().getEditorComponent()).setText("lookup env");
			run.doClick();
			return null;
		});
		sn.await("SN<- SPECMAN_COMMAND.run_command(\"lookup env\")");
		// No new text: the editor still holds "lookup env", and it is sent again.
		onEdt(() -> {
			run.doClick();
			return null;
		});
		sn.await("SN<- SPECMAN_COMMAND.run_command(\"lookup env\")");

		// Run on an emptied field says so once, also when the editor's focus loss commits the empty edit first
		SwingUtilities.invokeLater(() -> {
			JTextField editor = (JTextField) combo.getEditor().getEditorComponent();
			editor.setText("");
			for (FocusListener l : editor.getFocusListeners())
				l.focusLost(new FocusEvent(editor, FocusEvent.FOCUS_LOST, false, run));
			run.doClick();
		});
		assertEquals("No command was specified", closeMessage());
		// After the first box is closed, none is showing.
		assertNull(onEdt(() -> showingMessage()), "no second message");
	}

	/** types the command into the prompt's editor and presses Enter */
	private static void enter(JComboBox<?> combo, String command) throws Exception {
		onEdt(() -> {
			JTextField editor = (JTextField) combo.getEditor().getEditorComponent();
			editor.setText(command);
			// Fires the editor's action, as pressing Enter does.
			editor.postActionEvent();
			return null;
		});
	}
}
