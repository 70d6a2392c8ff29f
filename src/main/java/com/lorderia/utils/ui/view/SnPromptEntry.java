/*
 * Panel in which the user types a command into an editable combo box and runs it with Enter or the
 * Run button. Running a command starts a SpecmanCommandRunner thread, which calls the synchronized
 * _runCommand to execute it through SpecmanCommandModel. Status text goes back to the event thread
 * by storing it in _sMsg and queuing this panel's run method with SwingUtilities.invokeLater. A
 * status line below the entry row shows "(running...)", "(ready)" or the command's output.
 */
package com.lorderia.utils.ui.view;

import com.lorderia.specman.model.SpecmanCommandModel;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SnPromptEntry extends JPanel implements IDebugMode , Runnable
{
		JPanel 
		_specmanEntryPanel ;
		
		JLabel
		_specmanPromptLabel ;
		
		JComboBox
		_specmanPromptComboBox = new JComboBox () ;
		
		JButton
		_execButton	= new JButton ("Run") ;
		
		/**
		 * Field initializers run in declaration order, so _execButton already exists when its
		 * preferred height is read here. The label, button and status line all use this height so
		 * the row lines up.
		 */
		int 
		_nRowHeight				= _execButton.getPreferredSize ().height ;
		
		JLabel
		_specmanErrorMessage 	= new JLabel ("(ready)") ;

		/**
		 * Worker thread that holds the panel and one command string and calls _runCommand off the
		 * event thread.
		 */
		private static class SpecmanCommandRunner extends Thread
		{
			private SnPromptEntry promptEntry ;
			String _sCommand ;
			
			/**
			 * constructor for a SpecmanCommandRunner.
			 * @param command
			 */
			public SpecmanCommandRunner(SnPromptEntry snPromptEntry,String command)
			{
				super () ;
				this.promptEntry =  snPromptEntry ;
				
				_sCommand = command ;
			}
			/* (non-Javadoc)
			 * @see java.lang.Runnable#run()
			 */
			public void run()
			{
				this.promptEntry._runCommand (_sCommand) ;
			}
		}
		/**
		 * Refers only to the most recently started runner, and each new command replaces it.
		 * Earlier runners keep running until they finish.
		 */
		SpecmanCommandRunner commandRunnner;


		public SnPromptEntry ()
		{
			this ("Specman > ") ;
		}
		
		/**
		 * @param commandDescription
		 */
		public SnPromptEntry (String commandDescription)
		{
			
			// Layout panels inside of this panel
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

			_specmanPromptLabel = new JLabel (commandDescription) ;
			_specmanPromptLabel.setAlignmentY (0.0f) ;
			// The label gets a fixed width of 75 and the button 65, so the combo box takes the
			// rest of the row's width.
			com.lorderia.utils.util.SnDimension.setExactSize (_specmanPromptLabel, 75, _nRowHeight) ;
			
			
            _specmanPromptComboBox.setEditable (true) ;
			_specmanPromptComboBox.setAlignmentY (0.0f) ;
			// JComboBox fires an action event when the edited text is committed with Enter or when
			// the selection changes, and both cases lead to executeCommand.
			_specmanPromptComboBox.addActionListener(
			        new ActionListener() {
			            public void actionPerformed(ActionEvent e) {
			                executeCommand () ;
			            }
			        });		

			
			_execButton.setAlignmentY (0.0f) ;
			com.lorderia.utils.util.SnDimension.setExactSize (_execButton, 65, _nRowHeight) ;	
			_execButton.addActionListener (
					new ActionListener ()
					{
						public void
						actionPerformed (ActionEvent evt)
						{
							executeCommand () ;
						}
					}) ;
								
			// Create a panel to hold both the label and entry
			_specmanEntryPanel	= new JPanel () ;
			_specmanEntryPanel.setLayout ( new BoxLayout (_specmanEntryPanel, BoxLayout.X_AXIS) ) ;
			_specmanEntryPanel.add (_specmanPromptLabel) ;
			_specmanEntryPanel.add (_specmanPromptComboBox) ;
			_specmanEntryPanel.add (_execButton) ;
			_specmanEntryPanel.setAlignmentX (0.0f) ;
		    _specmanEntryPanel.setBorder (
			            BorderFactory.createEmptyBorder (1, 1, 1, 1)) ;
					
			
            // Create prompt
			_specmanErrorMessage.setAlignmentX (0.0f) ;
            _specmanErrorMessage.setBorder( BorderFactory.createCompoundBorder(
                                            BorderFactory.createLoweredBevelBorder (),
                                            BorderFactory.createEmptyBorder (1, 2, 1, 2))) ;
			com.lorderia.utils.util.SnDimension.setFixedHeightSize (_specmanErrorMessage, _nRowHeight) ;

			 
			// Add subpanels
            add(_specmanEntryPanel);            	
            add(_specmanErrorMessage);
			
            // Set overall panel attributes
			setMinimumSize ( new Dimension (400, 55) ) ;
			setPreferredSize ( new Dimension (400, 55) ) ;
			setBorder (
			BorderFactory.createEmptyBorder (1, 1, 1, 1)) ;
		}
		
		/**
		 * Holds the status text passed from the worker thread to run; it is written just before
		 * each invokeLater call.
		 */
		String 
		_sMsg ;
		/**
		 * Runs on the event thread when queued with invokeLater, and copies the latest _sMsg into
		 * the status label.
		 */
		public void 
		run ()
		{
			_specmanErrorMessage.setText (_sMsg) ;
		}

		
		private void
		executeCommand ()
		{
            // Reads the editor's current item rather than the selected item, so text typed but not
            // yet committed is still used; a null item becomes an empty command.
            Object obj = _specmanPromptComboBox.getEditor ().getItem () ;
            String sCommand = null ;
            
            if(obj != null)
            {
                sCommand = obj.toString () ;
            }
            else
            {
            	sCommand = "" ;
            }
            
            // A blank or whitespace-only command shows a warning dialog instead of starting a
            // thread.
            if (!sCommand.trim ().equals (""))
			{
				// Adds the command to the combo box history; repeated commands are added again
				// each time.
				_specmanPromptComboBox.addItem (sCommand) ;
				Assert.print ("Spawning command ...") ;
				commandRunnner	= new SpecmanCommandRunner (this, sCommand) ;
				// start returns at once, so the event thread is not blocked while the command
				// runs.
				commandRunnner.start () ;

			}
			else
			{
	            SnOptionPane.showMessageDialog (
	                			this, 
	                			"No command was specified",
	                			"No Command",
	                			JOptionPane.WARNING_MESSAGE) ;
			}
			return ;
		}
		
	    public boolean 
		isValid ()
	    {
	       return super.isValid () && iAmValid () ;
	    }
	
	    private boolean 		
		iAmValid ()
	    {
	       return true ;
	    }
		
		
		/**
		 * Synchronized on the panel, so commands from runners that overlap execute one at a time.
		 */
		private synchronized void
		_runCommand (String sCommand)
		{
			Assert.print ("Running command " + sCommand + " in separate thread ...") ;
			
			// set running message
			_sMsg	= "(running...)" ;
			// run reads _sMsg when it executes rather than when it is queued, so if the text is
			// overwritten first, the earlier message may never appear.
			SwingUtilities.invokeLater (this) ;
			
			// Blocking call on the worker thread; its returned text becomes the status message.
			String sTxt = SpecmanCommandModel.runSpecmanCommand (sCommand) ;

			// A null or blank result sets the status back to "(ready)".
			if ( sTxt == null || sTxt.trim ().equals ("") )
			{
				// message will not be displayed
				_specmanErrorMessage.setText ("(ready)") ;
				
				_sMsg	= "(ready)" ;
				SwingUtilities.invokeLater (this) ;
						
			}
			else
			{
				// take off trailing newline char
				if (sTxt.endsWith ("\n"))
				{
					_sMsg = sTxt.substring (0, sTxt.length() - 2) ;
				}
				else
				{
					// Output that does not end in a newline is shown unchanged.
					_sMsg = sTxt ;
				}
						
				// display the error message in the status bar
				SwingUtilities.invokeLater (this) ;
			}
			
			Assert.print ("Command " + sCommand + " is done.") ;
			
			return ;
		}
}
