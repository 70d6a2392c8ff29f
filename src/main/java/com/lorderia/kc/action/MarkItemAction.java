/*
 * Swing action configured entirely through the AbsSnAction constructor. That constructor receives
 * the display strings, the static _icon in two places, and fixed numeric and boolean settings.
 */
package com.lorderia.kc.action;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class MarkItemAction extends AbsSnAction implements IDebugMode {
    private static ImageIcon _icon = null;

    public MarkItemAction() {
        super("Mark Item", "Mark", _icon, _icon,
              "Mark an item in the input form", 0, 99999, false);
    }

    public void actionPerformed(ActionEvent evt) {
    }

}
