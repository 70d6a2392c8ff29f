/*
 * A JTextField styled with the UI class's standard font and colors that can carry a string id,
 * show a popup menu of actions and display a custom tooltip. Each constructor goes through init,
 * which sets the border, colors, popup handler and tooltip widget and registers the field with the
 * shared ToolTipManager. setActive switches a one-pixel inner line between the active selection
 * color and the background color. For the container interface the field reports itself as selected
 * object, selection model and source, and always claims a selection.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.IPopupMenuable;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.util.SnVector;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class SnTextField extends JTextField implements IDebugMode, IPopupMenuable, ISnContainer {

    /**
     * Empty rather than null until setId is called, so getId returns null only if setId was given
     * null.
     */
    private String _sId = "";


    private boolean _fActive = false;
    private SnPopupMenuHandler _popupHandler;
    private JToolTip _toolTipWidget;

    public SnTextField() {
        super();
        init(0);
    }

    public SnTextField(String text) {
        super(text);
        init(0);
    }

    public SnTextField(String text, int cols) {
        super(text, cols);
        init(cols);
    }

    public SnTextField(int cols) {
        super(cols);
        init(cols);
    }

    public void setId(String sId) {
        _sId = sId;
    }

    private void init(int cols) {
        this.setActive(false);
        this.setFont(UI.getFontStandard());
        this.setBackground(UI.colorBgNoSel);
        this.setForeground(UI.colorFgNoSel);
        this.setSelectedTextColor(UI.colorFgSelActive);
        // Selected text uses the active selection colors whether or not the field is marked
        // active.
        this.setSelectionColor(UI.colorBgSelActive);
        
        // Init popup menu handler, to enable popup menu
        _popupHandler = new SnPopupMenuHandler(this);
        // Each field keeps its own tooltip instance from SnToolTip, and createToolTip hands back
        // that same instance every time.
        _toolTipWidget = SnToolTip.getToolTip();
        // Registering here lets the ToolTipManager query this field even before any tooltip text
        // is set.
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public void addPopupMenuAction(AbsSnAction action) {
        _popupHandler.addPopupMenuAction(action);
    }

    public void addLstPopupMenuActions(SnVector actions) {
        _popupHandler.addLstPopupMenuActions(actions);
    }

     public String getId() {
        return _sId;
    }

    /**
     * The field is its own selected object, selection model and source, whatever its text holds.
     */
    public Object getSelectedObject() {
        return this;
    }

    public boolean hasSelection() {
        // Always true, whatever the text or caret selection.
        return true;
    }

    public boolean hasFocus() {
        return super.hasFocus();
    }

    public Object getSelectionModel() {
        return this;
    }

    public Object getSource() {
        return this;
    }


    public boolean isActive() {
        return _fActive;
    }

    /**
     * Both states keep a lowered bevel; only the inner one-pixel line changes, to the active
     * selection color or to the current background, where it blends into the field.
     */
    public void setActive(boolean fActive) {
        _fActive = fActive;
        if (_fActive) {
            this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                    createLoweredBevelBorder(),
                    BorderFactory.createLineBorder(UI.colorBgSelActive, 1)));
        }
        else {
            // The background is read at call time, so after a background change the inactive line
            // matches it only once setActive runs again.
            Color color = getBackground();
            this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                                                              BorderFactory.createLineBorder(color, 1)));
        }
        this.repaint();
    }

    /**
     * Overrides JComponent's fresh-tooltip behavior by returning the instance created in init.
     */
    public JToolTip createToolTip() {
        return _toolTipWidget;
    }

    static public void main(String[] args) {
        GeneralWindow frame = new GeneralWindow("SnTextField", true);
        JComponent tmp;

        tmp = new SnTextField(20);
        tmp.setToolTipText("My Field");
        frame.getContentPane().add(tmp);
        tmp = new SnTextField(20);
        tmp.setToolTipText("My Extended Field\nThis is a good field");
        frame.getContentPane().add(tmp);
        frame.getContentPane().add(new SnTextField(20));
        frame.getContentPane().add(new SnTextField(20));
        frame.pack();
        frame.show();
    }

}
