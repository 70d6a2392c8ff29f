package com.lorderia.html;

import static com.lorderia.utils.ui.view.Gui.find;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An HTMLPanel shows a page; clicks on its sn_cmd / sn_mark elements reach the listeners (the ICEbrowser stand-in). */
class HTMLPanelTest {

	@TempDir
	Path dir;

	private JFrame _frame;
	private HTMLPanel _panel;
	private final Vector<String> _events = new Vector<String>();
	private final HTMLCmdListener _cmd = e -> _events.add("cmd " + e.getMsg());
	private final HTMLMarkListener _mark = e -> _events.add("mark " + e.getMsg());
	private final HTMLLocationListener _location = e -> _events.add("location " + e.getMsg());

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> { if (_frame != null) _frame.dispose(); });
	}

	/** a [name] takes the value of the field or the href of the link of that name; an unknown name sends nothing */
	@Test
	void clicksOnSnCmdAndSnMarkLinksDeliverCommandsAndMarks() throws Exception {
		open("<input type=\"text\" name=\"sn_unit\" value=\"sys\"> <input type=\"text\" name=\"sn_depth\" value=\"1\">"
			+ "<p><a href=\"#\" sn_cmd=\"show units\">units</a>"
			+ "<p><a href=\"#\" sn_cmd=\"print [sn_unit] using depth=[ sn_depth ]\">print</a>"
			+ "<p><a href=\"#\" sn_mark=\"seen\">mark</a>"
			+ "<p><a name=\"sn_doc\" href=\"#doc\">doc</a>"
			+ "<p><a href=\"#\" sn_cmd=\"show [sn_doc]\">show</a>"
			+ "<p><a href=\"#\" sn_cmd=\"show [sn_none]\">none</a>");
		click("units");
		type("sys", "cpu_core");
		type("1", "12");
		click("print");
		click("mark");
		click("show");
		click("none");
		assertEquals("[cmd show units, cmd print cpu_core using depth=12, mark seen, cmd show #doc]", _events.toString());
	}

	/** the fields of the page left are unknown on the new page */
	@Test
	void followingALinkTellsTheLocationAndTheNewPageFires() throws Exception {
		Files.writeString(dir.resolve("next.html"), "<html><body><a href=\"#\" sn_cmd=\"next [sn_a]\">old</a>"
			+ "<p><a href=\"#\" sn_cmd=\"next cmd\">go</a></body></html>");
		open("<input type=\"text\" name=\"sn_a\" value=\"alpha\"> <a href=\"next.html\">next</a>");
		click("next");
		click("old");
		click("go");
		assertEquals("[location " + dir.resolve("next.html").toUri().toURL() + ", cmd next cmd]", _events.toString());
	}

	/** listeners removed once the page is shown hear no more of it */
	@Test
	void removedListenersAreToldNothingMore() throws Exception {
		Files.writeString(dir.resolve("next.html"), "<html><body>next page</body></html>");
		open("<a href=\"#\" sn_cmd=\"one\">cmd</a> <a href=\"#\" sn_mark=\"two\">mark</a> <a href=\"next.html\">next</a>");
		click("cmd");
		SwingUtilities.invokeAndWait(() -> {
			_panel.removeHTMLCmdListener(_cmd);
			_panel.removeHTMLMarkListener(_mark);
			_panel.removeHTMLLocationListener(_location);
		});
		click("cmd");
		click("mark");
		click("next");
		assertEquals("[cmd one]", _events.toString());
	}

	// shows the page in an HTMLPanel of a frame, listeners added before the page is loaded, as MyMain does
	private void open(String body) throws Exception {
		Path page = dir.resolve("page.html");
		Files.writeString(page, "<html><body>" + body + "</body></html>");
		SwingUtilities.invokeAndWait(() -> {
			_panel = new HTMLPanel();
			_panel.addHTMLCmdListener(_cmd);
			_panel.addHTMLMarkListener(_mark);
			_panel.addHTMLLocationListener(_location);
			_frame = new JFrame("HTMLPanelTest");
			_frame.getContentPane().add(_panel);
			_panel.loadNewHTML(page.toUri().toString());
			_frame.setSize(500, 400);
			_frame.setVisible(true);
			_frame.validate();
		});
	}

	// a left click on the link with that text, given to the page as the mouse gives it
	private void click(String linkText) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				JEditorPane pane = find(_panel, JEditorPane.class).get(0);
				String text = pane.getDocument().getText(0, pane.getDocument().getLength());
				int pos = text.indexOf(linkText);
				assertTrue(pos >= 0, linkText + " not on the page");
				Rectangle r = pane.modelToView2D(pos + 1).getBounds();
				pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON1_DOWN_MASK, r.x, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	// types into the page's text field that shows oldText
	private void type(String oldText, String newText) throws Exception {
		SwingUtilities.invokeAndWait(() -> find(_panel, JTextField.class).stream().filter(t -> t.getText().equals(oldText)).findFirst().get()
			.setText(newText));
	}
}
