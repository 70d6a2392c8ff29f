/*
 * Standalone Swing frame for trying the file dialog and a blocking thread hand-off. The load
 * button opens FileDialog for "*.ecov" files and writes the chosen name, or "Canceled.", into the
 * text area. The thread button starts a ThreadRunner that writes 1 up to the iterations field's
 * number into _counter. Meanwhile the calling thread waits on the inner Locker until the runner's
 * finally block releases it, and the label then shows the counter.
 */
package com.lorderia.icover.tests;

import com.lorderia.utils.ui.view.FileDialog;
import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class FileDialogTest extends JFrame implements ISpecman {
    JButton _loadButton = new JButton("Load...");
    JButton _threadButton = new JButton("Thread...");
    JTextField _threadIterations = new JTextField("1000000");
    JLabel _threadLabel = new JLabel("Idle");
    JTextArea _textArea = new JTextArea(20, 30);
    private FileDialog _fileDialog;
    
    class ThreadRunner implements Runnable {
        Locker _theLocker;
    
        public ThreadRunner(Locker lc) {
            _theLocker = lc;
        }
        /**
         * The finally block unlocks even when the field text is not a number and parseInt throws,
         * so the waiting handler is released in every case.
         */
        public void run() {
            try {
                int nLimit = Integer.parseInt(_threadIterations.getText());
                for (int i =1; i <= nLimit; i++) {
                    setCounter(i);
                }
            }
            finally {
                _theLocker.unlock();
            }
        }
    }
    /**
     * lock() waits while _locked is true but never sets it, so a caller must set _locked before
     * starting the thread that will call unlock(); interrupts are swallowed and the wait resumes.
     */
    class Locker {
        private boolean _locked;
    
        public Locker() {
            _locked = false;
        }
        public synchronized void lock() {
            while (_locked) {
                try {
                    wait();
                }
                catch (InterruptedException e) {
                };
            }
        }
        public synchronized void unlock() {
            _locked = false;
            notifyAll();
        }
    }	
    private Locker _locker = new Locker();
    private ThreadRunner _runner;
    private int     _counter;
	private boolean _disposed = false;
    
    synchronized void setCounter(int value) {
        _counter = value;
    }
    
    public FileDialogTest() {
        super("Testing File Dialog");
        getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
        _loadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _loadButton_actionPerformed(e);
            }
        });
        _threadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _threadButton_actionPerformed(e);
            }
        });
        _textArea.setBorder(
        BorderFactory.createCompoundBorder(
		BorderFactory.createLineBorder(Color.lightGray,15),
		BorderFactory.createLoweredBevelBorder()));
        Dimension dimension = new Dimension(300,200);
        _textArea.setPreferredSize(dimension);
        _textArea.setMaximumSize(dimension);
        _textArea.setAutoscrolls(true);
        _textArea.setLineWrap(true);
        _textArea.setAlignmentX(Component.LEFT_ALIGNMENT);
        _loadButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        _threadButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        _threadIterations.setAlignmentX(Component.LEFT_ALIGNMENT);
        _threadLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        getContentPane().add(_textArea);
        getContentPane().add(_loadButton);
        getContentPane().add(_threadButton);
        getContentPane().add(_threadIterations);
        getContentPane().add(_threadLabel);
        pack();
        show();
    }
    
    /**
     * On WINDOW_CLOSING the frame is disposed and the whole JVM exits.
     */
    protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			if(!_disposed) {
				dispose();
			}
			System.exit(0);
		}
    }
    
    void _loadButton_actionPerformed(ActionEvent e) {
        _textArea.setText("");
        // A null result means the dialog was canceled.
        String fileName = FileDialog.showDialog(this,"Load Files","Load",false,"*.ecov").result;
        if (fileName == null) {
            _textArea.setText("Canceled.");
        }
        else {
            _textArea.setText(fileName);
        }
    }
    
    /**
     * As a button listener this runs on the event thread, so lock() holds that thread until the
     * runner ends; with the default 1000000 the label then reads "Idle - counter =  1000000".
     */
    void _threadButton_actionPerformed(ActionEvent e) {
        _runner = new ThreadRunner(_locker);
        Thread theRunner = new Thread(_runner);
        _threadLabel.setText("Busy...");
        setCounter(0);
        SnOptionPane.showMessageDialog(this,"Starting - counter = "+_counter,"Message",SnOptionPane.WARNING_MESSAGE);
        // The flag must be true before lock() is called; otherwise lock() would return at once and
        // the label would show a partial count.
        synchronized (_locker) {
            _locker._locked = true;
        }
        theRunner.start();
        _locker.lock();
        _threadLabel.setText("Idle - counter =  "+_counter);
    }
    
    
    public static void main(String[] args) {
        System.out.println("<<<<<<<<<<<        TEST  >>>>>>>>>>>");
    }
}
