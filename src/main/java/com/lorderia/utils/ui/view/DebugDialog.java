/*
 * Shows a read-only text in a scrollable, non-modal window centred on its owner. The constructor
 * builds and displays the window, so creating an instance is enough to show it. The Close button
 * and the window's close box both dispose it.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows a debug text (e.g. profiler statistics) beside its owner window, until closed.
 */
public class DebugDialog extends JDialog implements IDebugMode {

    public DebugDialog(JFrame owner, String sText) {
        // false makes the window non-modal, so the constructor returns while the text stays on
        // screen.
        super(owner, "Debug", false);
        // The 25 rows by 80 columns set the preferred size that pack uses.
        JTextArea textArea = new JTextArea(sText, 25, 80);
        textArea.setEditable(false);
        JButton buttonClose = new JButton("Close");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel panelButtons = new JPanel();
        panelButtons.add(buttonClose);
        getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }
}
