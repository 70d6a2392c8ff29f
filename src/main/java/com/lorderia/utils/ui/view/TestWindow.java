/*
 * A demo window with three text fields. Pressing Shift while Ctrl is held in the first field
 * offers a popup list of three suggestions built from that field's text, and the chosen one
 * replaces the text. The window then brings itself back to the front.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.util.SnVector;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class TestWindow extends GeneralWindow {

    public TestWindow(String caption) {
        super(caption,true);
        JTextField a1=new JTextField(10);
        JTextField a2=new JTextField(10);
        _text.addKeyListener(new KeyListener() {
                                 public void keyReleased(KeyEvent e) {}
                                 public void keyTyped(KeyEvent e) {}
                                 public void keyPressed(KeyEvent e) {
                                     // This matches when Shift is the key pressed while Ctrl is
                                     // already down; pressing Shift first and then Ctrl reports
                                     // the Ctrl key and does nothing.
                                     if (e.getKeyCode()==KeyEvent.VK_SHIFT && (e.getModifiers()&KeyEvent.CTRL_MASK)!=0) {
                                         SnVector lst = new SnVector(10);
                                         String ws=_text.getText();
                                         // With the text ab, the choices are ab1, ab2 and ab3.
                                         lst.addElement(ws+"1");
                                         lst.addElement(ws+"2");
                                         lst.addElement(ws+"3");
                                         _win.getLocation();
                                         _win.getContentPane().getLocationOnScreen();
                                         _text.getLocation();
                                         _text.getSize();

                                         String ret = SnPopupList.showPopupList(_text,lst);

                                         // A null result leaves the field's text unchanged.
                                         if (ret!=null)
                                             _text.setText(ret);
                                         _win.toFront();
                                     }
                                 }
                             }
                             );
        this.getContentPane().add(_text);
        this.getContentPane().add(a1);
        this.getContentPane().add(a2);
        this.pack();
        this.show();


    }
    /**
     * Instance field initializers run after the super call and before the constructor body, so
     * _win and _text are set by the time the body uses them.
     */
    private TestWindow _win = this;
    private JTextField _text = new JTextField(10);
 };
