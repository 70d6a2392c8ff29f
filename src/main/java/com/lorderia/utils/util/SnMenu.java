package com.lorderia.utils.util;

import com.lorderia.utils.action.IAction;
import com.lorderia.utils.ui.UI;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** A menu of actions; its items follow their actions' enabled and selected state */
public class SnMenu extends JMenu {

	public SnMenu(String sText) {
		super(sText);
		setFont(UI.getFontMenuBar());
	}

	/**
	 * A null action adds nothing and returns null.
	 */
	public JMenuItem addMenuItem(IAction action) {
		if (action == null) {
			return null;
		}
		return add(SnMenuUtil.createMenuItem(action, true));
	}
}
