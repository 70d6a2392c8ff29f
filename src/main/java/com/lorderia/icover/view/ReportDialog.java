/*
 * Edits the report model's settings for one coverage window. The constructor copies the model's
 * file name, kind, selection flag and test count into the fields. It enables the selection box
 * only when the window's state has a recent selection. showDialog shows the dialog modally. On OK,
 * actionPerformed checks the test count and the file name, then passes the window, combo index,
 * trimmed file name, flag and count to the model's updateProperties. The returned flag tells the
 * caller whether that happened.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ReportModel;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.util.SnFontUtil;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal editor of the report settings (ReportModel): file, kind, the window's selection
 * or all of it, and how many contributing tests to list.
 */
public class ReportDialog extends JDialog implements ActionListener {

	/** the kinds of Specman's coverage report, in the order of their numbers */
	private static final String[] AST_REPORT_KINDS = { "Full", "Summary", "Spreadsheet" };

	/**
	 * Passed to the model together with the new settings on OK.
	 */
	private ICoverageWindow _window;
	private JTextField _textFile = new JTextField(25);
	private JComboBox _comboKind = new JComboBox(AST_REPORT_KINDS);
	private JCheckBox _checkSelection = new JCheckBox("Report on the current selection only");
	private JTextField _textTests = new JTextField(5);
	/**
	 * True only once the settings have been handed to the model.
	 */
	private boolean _fOk = false;

	private ReportDialog(ICoverageWindow window) {
		super(window.getFrame(), "Report", true);
		_window = window;
		ReportModel model = ReportModel.getReportModel();
		_textFile.setText(model.getFileName());
		// Clamps the stored kind into 0..2 so the index is valid: a stored 5 shows as 2
		// ("Spreadsheet"), and -1 shows as 0 ("Full").
		_comboKind.setSelectedIndex(Math.max(0, Math.min(model.getReportKind(), AST_REPORT_KINDS.length - 1)));
		_checkSelection.setSelected(model.getApplyOnSelection());
		// A disabled box keeps the model's value, and isSelected still reports that value on OK,
		// so a disabled but checked box is sent as true.
		_checkSelection.setEnabled(window.getWindowState().getRecentSelection() != null);
		_textTests.setText(String.valueOf(model.getNumTests()));

		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		fields.add(new JLabel("Report file:"));
		fields.add(_textFile);
		fields.add(new JLabel("Kind:"));
		fields.add(_comboKind);
		fields.add(new JLabel("Contributing tests to list:"));
		fields.add(_textTests);
		// The grid has two columns, so the checkbox sits alone in the left cell of the last row.
		fields.add(_checkSelection);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button("OK"));
		buttons.add(button("Cancel"));
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		SnFontUtil.setFontDeep(getContentPane(), UI.getFontStandard());
		pack();
		setLocationRelativeTo(window.getFrame());
	}

	private JButton button(String text) {
		JButton button = new JButton(text);
		button.addActionListener(this);
		return button;
	}

	public void actionPerformed(ActionEvent e) {
		if ("OK".equals(e.getActionCommand())) {
			int nTests;
			try {
				// The count is checked before the file name, so when both are bad only the number
				// error appears. A negative count passes this check.
				nTests = Integer.parseInt(_textTests.getText().trim());
			}
			catch (NumberFormatException nfe) {
				SnOptionPane.showMessageDialog(this, "The number of tests must be a number", "Report", SnOptionPane.ERROR_MESSAGE);
				return;
			}
			// A name made only of spaces counts as empty.
			if (_textFile.getText().trim().length() == 0) {
				SnOptionPane.showMessageDialog(this, "Give the report file", "Report", SnOptionPane.ERROR_MESSAGE);
				return;
			}
			// The combo index is sent as the report kind, so the order of AST_REPORT_KINDS must
			// match the kind numbers.
			ReportModel.getReportModel().updateProperties(_window, _comboKind.getSelectedIndex(), _textFile.getText().trim(),
					_checkSelection.isSelected(), nTests);
			_fOk = true;
		}
		dispose();
	}

	/** edits the report settings for the window; true if the user confirmed them */
	public static boolean showDialog(ICoverageWindow window) {
		// Blocks until actionPerformed disposes the dialog, then reads the flag it left.
		ReportDialog dialog = new ReportDialog(window);
		dialog.setVisible(true);
		return dialog._fOk;
	}
}
