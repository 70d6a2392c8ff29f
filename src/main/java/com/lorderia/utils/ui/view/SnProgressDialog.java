package com.lorderia.utils.ui.view;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Shows what a long run is doing: the current action and how far its task has got.
 * It shows itself on the first action.
 */
public class SnProgressDialog extends JDialog implements IDebugMode {

    private JLabel _labelAction = new JLabel(" ");
    private JProgressBar _progressBar = new JProgressBar();

    public SnProgressDialog() {
        setTitle("Progress");
        _progressBar.setStringPainted(true);
        getContentPane().add(_labelAction, BorderLayout.NORTH);
        getContentPane().add(_progressBar, BorderLayout.CENTER);
        setSize(400, 80);
    }

    public void setAction(String sAction) {
        _labelAction.setText(sAction);
        // The first call shows the dialog; later calls only change the label.
        if (!isVisible()) {
            setVisible(true);
        }
    }

    /** a new task of nSteps steps */
    public void startTask(int nSteps, String sAction) {
        // Resets the bar to 0 of nSteps before the new action is shown.
        _progressBar.setMaximum(nSteps);
        _progressBar.setValue(0);
        setAction(sAction);
    }

    public void advanceTask(int nSteps) {
        // Steps add up; the bar's model clamps the value to the maximum.
        _progressBar.setValue(_progressBar.getValue() + nSteps);
    }

    public void endTask() {
        // Fills the bar no matter how many steps were advanced.
        _progressBar.setValue(_progressBar.getMaximum());
    }
}
