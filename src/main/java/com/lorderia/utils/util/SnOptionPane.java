/*
 * Provides static helpers for message and confirm dialogs. Message dialogs show their text in a
 * read-only, gray, bordered text area inside a JOptionPane dialog. The yes/no and yes/no/cancel
 * helpers pass the plain message straight to JOptionPane.showConfirmDialog and return the option
 * it reports. Each overload without a parent component passes null down.
 */
package com.lorderia.utils.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class SnOptionPane extends JOptionPane {

	public static void showMessageDialog(Component parentComponent,
			String message, String title, int messageType) {
		JTextArea jt = new JTextArea(message);
		jt.setMaximumSize(new Dimension(300, 200));
		jt.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(), BorderFactory.createEmptyBorder(5, 10, 5,
				10)));
		jt.setEditable(false);
		jt.setBackground(Color.lightGray);
		// A null parent is replaced by a new JFrame, which is never made visible, to own the
		// dialog.
		Component c = parentComponent;
		if (c == null) {
			c = new JFrame();
		}
		// A null title takes the two-argument JOptionPane call, which uses its own default title
		// and information icon. In that case messageType is not used, so the PLAIN_MESSAGE passed
		// by showMessageDialog(String) has no effect.
		if (title != null) {
			JOptionPane.showMessageDialog(c, jt, title, messageType);
		} else {
			JOptionPane.showMessageDialog(c, jt);
		}
	}

	public static void showMessageDialog(String message, String title,
			int messageType) {
		SnOptionPane.showMessageDialog(null, message, title, messageType);
	}

	public static void showErrorMessage(String message) {
		SnOptionPane.showErrorMessage(null, message);
	}

	public static void showErrorMessage(Component aParentComponent,
			String message) {
		SnOptionPane.showMessageDialog(aParentComponent, message, "Error",
				JOptionPane.ERROR_MESSAGE);
	}

	public static int showYesNoMessage(String message) {
		return SnOptionPane.showYesNoMessage(null, message);
	}

	public static int showYesNoMessage(Component aParentComponent,
			String message) {
		return JOptionPane.showConfirmDialog(aParentComponent, message,
				"Select an Option", JOptionPane.YES_NO_OPTION);
	}

	public static int showYesNoCancelMessage(String message) {
		return SnOptionPane.showYesNoCancelMessage(null, message);
	}

	public static int showYesNoCancelMessage(Component aParentComponent,
			String message) {
		// The two-argument showConfirmDialog supplies yes, no and cancel buttons and a default
		// title.
		return JOptionPane.showConfirmDialog(aParentComponent, message);
	}

	/*
	 * This version of the dialog always has only one button to dismiss it.
	 */
	public static void showMessageDialog(String message) {
		SnOptionPane.showMessageDialog(null, message, null,
				JOptionPane.PLAIN_MESSAGE);
	}
}
