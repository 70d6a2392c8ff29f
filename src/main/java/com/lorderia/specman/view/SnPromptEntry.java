/*
 * Builds a two-row Swing panel: a prompt label, an editable history combo box and a Run button
 * above a status label. executeCommand takes the editor text, adds it to the history and starts a
 * SpecmanCommandRunner thread, which calls runCommand. runCommand hands the text to
 * SpecmanCommandModel.runSpecmanCommand and stores a status string in _sMsg. It then queues the
 * panel itself with invokeLater so that run() copies _sMsg into the status label on the event
 * thread. runCommand is synchronized on the panel, so a command started while another is running
 * waits for it to finish.
 */
package com.lorderia.specman.view;

import com.lorderia.specman.model.SpecmanCommandModel;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnDimension;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 *<b>
 *The combination of prompt label and execution buttons
 *</b>
 */
public class SnPromptEntry extends JPanel implements IDebugMode, Runnable {

	/**
	 * Carries one command off the event thread, so the blocking call in runCommand does not hold
	 * up Swing event handling.
	 */
	private static class SpecmanCommandRunner extends Thread {
		public SpecmanCommandRunner(SnPromptEntry promptEntry, String command) {
			super();
			_promptEntry = promptEntry;
			_sCommand = command;
		}

		public void run() {
			_promptEntry.runCommand(_sCommand);
		}

		private SnPromptEntry _promptEntry;
		String _sCommand;
	}

	JPanel _specmanEntryPanel;
	JComboBox _specmanPromptComboBox = new JComboBox();
	JLabel _specmanPromptLabel;
	JButton _execButton = new JButton("Run");
	/**
	 * Field initialisers run in order before the constructor body, so _execButton already exists
	 * here. Its preferred height sets the height of the label, combo box and button row, and the
	 * status row is this height plus 10 pixels.
	 */
	int _nRowHeight = _execButton.getPreferredSize().height;
	JLabel _specmanErrorMessage = new JLabel("(ready)");

	/**
	 * Most recently started runner; each run replaces the reference without waiting for the
	 * previous thread.
	 */
	SpecmanCommandRunner commandRunnner;
	/**
	 * Status text handed from the runner thread to run() on the event thread.
	 */
	String _sMsg;

	public SnPromptEntry() {
		this("Specman > ");
	}

	/**
	 * The prompt text becomes a label 75 pixels wide; the default constructor passes "Specman > ".
	 */
	public SnPromptEntry(String prompt) {
		super();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		_specmanPromptLabel = new JLabel(prompt);
		_specmanPromptLabel.setAlignmentY(TOP_ALIGNMENT);
		SnDimension.setExactSize(
			_specmanPromptLabel,
			75,
			_nRowHeight);

		_specmanPromptComboBox.setEditable(true);
		_specmanPromptComboBox.setAlignmentY(TOP_ALIGNMENT);
		_specmanPromptComboBox.getEditor().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Enter in the editor; a pick from the history, or the editor losing focus, only fills it
				executeCommand();
			}
		});

		_execButton.setAlignmentY(TOP_ALIGNMENT);
		SnDimension.setExactSize(_execButton, 65, _nRowHeight);
		_execButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				executeCommand();
			}
		});

		_specmanEntryPanel = new JPanel();
		_specmanEntryPanel.setLayout(
			new BoxLayout(_specmanEntryPanel, BoxLayout.X_AXIS));
		_specmanEntryPanel.add(_specmanPromptLabel);
		_specmanEntryPanel.add(_specmanPromptComboBox);
		_specmanEntryPanel.add(_execButton);
		_specmanEntryPanel.setAlignmentX(LEFT_ALIGNMENT);
		_specmanEntryPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		_specmanErrorMessage.setAlignmentX(LEFT_ALIGNMENT);
		_specmanErrorMessage.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createLoweredBevelBorder(),
				BorderFactory.createEmptyBorder(1, 2, 1, 2)));
		SnDimension.setFixedHeightSize(_specmanErrorMessage, _nRowHeight + 10);

		add(_specmanEntryPanel);
		add(_specmanErrorMessage);
		// Minimum and preferred size are both 400 by 65 pixels.
		setMinimumSize(new Dimension(400, 65));
		setPreferredSize(new Dimension(400, 65));
		setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	}

	// Invoked on the event thread to show the latest status message
	public void run() {
		_specmanErrorMessage.setText(_sMsg);
	}

	/**
	 * Reads the editor's current text rather than the selected item. A null item, an empty string
	 * or whitespace-only text falls through to the warning dialog. Any other text starts a runner
	 * and returns before the dialog is reached.
	 */
	private void executeCommand() {
		Object obj = _specmanPromptComboBox.getEditor().getItem();
		if (obj != null) {
			String command = obj.toString();
			if (command.trim().equals("") == false) {
				// addItem does not skip duplicates, so running "x" twice leaves two "x" entries in
				// the history.
				_specmanPromptComboBox.addItem(command);
				_specmanPromptComboBox.setSelectedItem(command);
				Assert.print("Spawning command ...");
				commandRunnner = new SpecmanCommandRunner(this, command);
				commandRunnner.start();
				return;
			}
		}
		SnOptionPane.showMessageDialog(
			this,
			"No command was specified",
			"No Command",
			JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * iAmValid returns true, so the result is whatever Swing's own isValid reports.
	 */
	public boolean isValid() {
		return iAmValid() && super.isValid();
	}

	private boolean iAmValid() {
		return true;
	}

	/**
	 * Runs on a runner thread. The status is first set to "(running...)" and queued for display
	 * before the blocking call.
	 */
	private synchronized void runCommand(String command) {
		Assert.print("Running command " + command + " in separate thread ...");
		_sMsg = "(running...)";
		SwingUtilities.invokeLater(this);
		String sErrorMsg = SpecmanCommandModel.runSpecmanCommand(command);
		// A null, empty or blank reply counts as success and shows "(ready)". Any other reply is
		// shown with one trailing newline removed, for example "Error: x\n" becomes "Error: x",
		// while "a\n\n" still ends in "a\n".
		if (sErrorMsg != null && sErrorMsg.trim().equals("") == false) {
			if (sErrorMsg.endsWith("\n") == true) {
				_sMsg = sErrorMsg.substring(0, sErrorMsg.length() - 1);
			} else {
				_sMsg = sErrorMsg;
			}
		} else {
			_specmanErrorMessage.setText("(ready)");
			_sMsg = "(ready)";
		}
		// run() reads _sMsg when the event thread reaches it, so the label shows whatever _sMsg
		// holds at that moment.
		SwingUtilities.invokeLater(this);
		Assert.print("Command " + command + " is done.");
	}
}
