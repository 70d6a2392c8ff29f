/*
 * Lets the user pick a file through a file dialog model obtained for the given filter. The model
 * supplies the filter path, the directory list and the file list, and reports changes to this
 * dialog through contentChanged. The dialog registers as the model's listener on creation and
 * unregisters in close, which approve, Cancel and the close box all go through. Double-clicking a
 * directory asks the model to move there. Picking a file fills the selection field, and approve
 * turns that name into a full path through the model. showDialog blocks in setVisible until close
 * disposes the dialog, then returns the result object.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.model.DefaultSnFileDialogModel;
import com.lorderia.utils.ui.model.FileDialogResult;
import com.lorderia.utils.ui.model.ISnFileDialogListener;
import com.lorderia.utils.ui.model.ISnFileDialogModel;
import com.lorderia.utils.ui.model.SnFileDialogEvent;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A modal dialog choosing a file on the file system of the file dialog model
 * (Specman's, or the local one when running on stub requests):
 * a filter path, its directories and files, the selection, an optional accessory.
 * A directory is entered by a double click; a file is chosen by a double click or the approve button.
 * To open, the file must be one of the listed files; to save, any name will do.
 */
public class FileDialog extends JDialog implements ISnFileDialogListener, IDebugMode {

    private ISnFileDialogModel _model;
    /**
     * For saving, any non-empty name is accepted. For opening, the name must be in the model's
     * current file list.
     */
    private boolean _fSave;
    /**
     * Only approve fills this; on cancel it is returned as it was created.
     */
    private FileDialogResult _result = new FileDialogResult();

    private JTextField _fieldFilter = new JTextField(30);
    private JList _listDirs = new JList();
    private JList _listFiles = new JList();
    private JTextField _fieldSelection = new JTextField(30);

    private FileDialog(Frame owner, String sTitle, String sApproveText, boolean fSave, String sFilter, JComponent accessory) {
        super(owner, sTitle, true);
        _fSave = fSave;
        _model = DefaultSnFileDialogModel.getTheSnFileDialogModel(sFilter);
        // Paired with the removal in close; without that, the model would keep notifying a
        // disposed dialog.
        _model.addSnFileDialogListener(this);

        _listDirs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _listFiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _fieldFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyFilter();
            }
        });
        _listDirs.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A single click only selects. A double click asks the model to make that
                // directory the top one, and the lists are redrawn when the model reports the
                // change through contentChanged.
                if (e.getClickCount() == 2 && _listDirs.getSelectedValue() != null) {
                    _model.setDirOnTop((String) _listDirs.getSelectedValue());
                }
            }
        });
        _listFiles.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Selecting a file copies its name into the selection field. A cleared selection
                // (null) leaves whatever was typed.
                if (_listFiles.getSelectedValue() != null) {
                    _fieldSelection.setText((String) _listFiles.getSelectedValue());
                }
            }
        });
        _listFiles.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The selection listener has already copied the name into the field, so approve
                // reads the double-clicked file.
                if (e.getClickCount() == 2 && _listFiles.getSelectedValue() != null) {
                    approve();
                }
            }
        });
        // Pressing Enter in the selection field approves the name typed there.
        _fieldSelection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                approve();
            }
        });

        JButton buttonApprove = new JButton(sApproveText);
        buttonApprove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                approve();
            }
        });
        JButton buttonFilter = new JButton("Filter");
        buttonFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyFilter();
            }
        });
        JButton buttonCancel = new JButton("Cancel");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        // The close box also goes through close, so the model listener is removed on every exit.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });

        JPanel panelLists = new JPanel(new GridLayout(1, 2, 6, 0));
        panelLists.add(labeled("Directories", new JScrollPane(_listDirs)));
        panelLists.add(labeled("Files", new JScrollPane(_listFiles)));
        JPanel panelButtons = new JPanel();
        panelButtons.add(buttonApprove);
        panelButtons.add(buttonFilter);
        panelButtons.add(buttonCancel);

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        panel.add(labeled("Filter", _fieldFilter));
        panel.add(panelLists);
        panel.add(labeled("Selection", _fieldSelection));
        if (accessory != null) {
            panel.add(accessory);
        }
        panel.add(Box.createVerticalStrut(4));
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Called with null to fill the filter field and lists from the model before pack, so the
        // initial size fits their content. The event argument is not read.
        contentChanged(null);
        pack();
        setLocationRelativeTo(owner);
    }

    private static JComponent labeled(String sLabel, JComponent c) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(sLabel), BorderLayout.NORTH);
        panel.add(c, BorderLayout.CENTER);
        return panel;
    }

    /** the model moved to another directory or filter: show its lists */
    public void contentChanged(SnFileDialogEvent fileDialogEvent) {
        // Rereads the filter and both lists from the model and ignores the event, so every
        // notification refreshes all three.
        _fieldFilter.setText(_model.getFullFilterPath());
        _listDirs.setListData(_model.getDirList());
        _listFiles.setListData(_model.getFileList());
    }

    private void applyFilter() {
        // Sends the typed path to the model, then shows whatever filter the model ends up holding.
        _model.setFullFilterPath(_fieldFilter.getText().trim());
        // a path the file system rejects leaves the model as it was
        _fieldFilter.setText(_model.getFullFilterPath());
    }

    private void approve() {
        String sName = _fieldSelection.getText().trim();
        // When opening, "a.txt" is accepted only if the file list contains exactly "a.txt". An
        // empty or unlisted name beeps and keeps the dialog open.
        if (sName.length() == 0 || (!_fSave && !_model.getFileList().contains(sName))) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        // The model turns the bare name into the full path stored as the result.
        _result.result = _model.getFullFileOnTop(sName);
        close();
    }

    private void close() {
        // Removes the listener before disposing, so the model holds no reference to the closed
        // dialog.
        _model.removeSnFileDialogListener(this);
        dispose();
    }

    /** shows the dialog until the user chooses a file (result: its full path) or cancels (result: null) */
    public static FileDialogResult showDialog(Frame owner, String sTitle, String sApproveText, boolean fSave, String sFilter) {
        return showDialog(owner, sTitle, sApproveText, fSave, sFilter, null);
    }

    public static FileDialogResult showDialog(Frame owner, String sTitle, String sApproveText, boolean fSave, String sFilter,
                                              JComponent accessory) {
        FileDialog dialog = new FileDialog(owner, sTitle, sApproveText, fSave, sFilter, accessory);
        // Modal, so this blocks until close disposes the dialog.
        dialog.setVisible(true);
        return dialog._result;
    }
}
