/*
 * Edits two settings of the preferences model in a modal dialog that the constructor builds, fills
 * from the model and shows, so creating an instance blocks until the dialog closes. The combo box
 * lists the model's grade type strings, with the current type selected by its index. The text
 * field holds the multiplier. OK parses the multiplier and, only when it parses, hands the
 * selected index and the number to the model. Cancel and a valid OK both dispose the dialog.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.GeneralPreferencesModel;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog of the data options (GeneralPreferencesModel): the grading type and
 * the "at least" multiplier; OK applies them.
 */
public class GeneralPreferencesDialog extends JDialog implements ActionListener {

	private GeneralPreferencesModel _model = GeneralPreferencesModel.getGeneralPreferencesModel();
	private JComboBox _comboGrading;
	private JTextField _textAtLeast = new JTextField(5);

	public GeneralPreferencesDialog(JFrame parent) {
		super(parent, "Data Options", true);
		_comboGrading = new JComboBox(_model.getGradeTypeStrings());
		// The model's grade type is used directly as an index into its own list of strings, so it
		// has to lie within that list's range.
		_comboGrading.setSelectedIndex(_model.getGradeType());
		_textAtLeast.setText(String.valueOf(_model.getAtLeastMultiplier()));

		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		fields.add(new JLabel("Grading:"));
		fields.add(_comboGrading);
		fields.add(new JLabel("At least multiplier:"));
		fields.add(_textAtLeast);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button("OK"));
		buttons.add(button("Cancel"));
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Runs after every component is added and before pack, so the packed size is computed with
		// the standard font.
		SnFontUtil.setFontDeep(getContentPane(), UI.getFontStandard());
		pack();
		setLocationRelativeTo(parent);
		// Because the dialog is modal, this call does not return to whoever constructed the dialog
		// until actionPerformed disposes it.
		setVisible(true);
	}

	/**
	 * Both buttons share this dialog as their listener, and actionPerformed tells them apart by
	 * their text, which a JButton uses as its default action command.
	 */
	private JButton button(String text) {
		JButton button = new JButton(text);
		button.addActionListener(this);
		return button;
	}

	public void actionPerformed(ActionEvent e) {
		if ("OK".equals(e.getActionCommand())) {
			int nAtLeast;
			try {
				// The text is trimmed first, so " 3 " parses to 3. Text such as "3x" or an empty
				// field throws and is reported below while the dialog stays open. A negative value
				// such as "-2" is accepted as it is.
				nAtLeast = Integer.parseInt(_textAtLeast.getText().trim());
			}
			catch (NumberFormatException nfe) {
				SnOptionPane.showMessageDialog(this, "The multiplier must be a number", "Data Options", SnOptionPane.ERROR_MESSAGE);
				return;
			}
			_model.applyChanges(_comboGrading.getSelectedIndex(), nAtLeast);
		}
		// This is reached for Cancel and for a valid OK. The error path returns before it so the
		// user can correct the field.
		dispose();
	}
}
