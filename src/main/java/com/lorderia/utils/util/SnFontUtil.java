package com.lorderia.utils.util;

import com.lorderia.utils.ui.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class SnFontUtil {

	/** sets the font of the component and of all it holds, the items of a menu included */
	public static void setFontDeep(Component c, Font font) {
		c.setFont(font);
		// A menu's items are not among its components, so getMenuComponents is needed to reach
		// them. Every other component in the tree must be a Container.
		Component[] children = (c instanceof JMenu) ? ((JMenu) c).getMenuComponents() : ((Container) c).getComponents();
		for (int i = 0; i < children.length; i++) {
			setFontDeep(children[i], font);
		}
	}

	public static void setMenubarFont(JMenuBar menuBar) {
		for (int i = 0; i < menuBar.getMenuCount(); i++) {
			setFontDeep(menuBar.getMenu(i), UI.getFontMenuBar());
		}
		// Menus get the regular font and the bar itself the bold one.
		menuBar.setFont(UI.getFontMenuBarBold());
	}
}
