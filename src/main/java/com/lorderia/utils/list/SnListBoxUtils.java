/*
 * Saves a JList's selection as a semicolon-separated string of row indices and restores a
 * selection from such a string, so the two methods round-trip. The parser checks every token
 * before it selects anything. A main method opens a small demo window in which a button copies the
 * selection into a text field, and pressing Enter in that field applies the typed string back to
 * the list.
 */
package com.lorderia.utils.list;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.util.SnException;
import com.lorderia.utils.util.SnOptionPane;
import com.lorderia.utils.util.SnVector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class SnListBoxUtils implements IDebugMode
{ 
		/**
		 * This method gets a string representation of the selection of a giver listbox.
		 */
		public static String getSelectionAsString(JList lstBox)
		{
				// Returns null, not an empty string, when no row is selected.
				String s           = null;
				int    nSelections[] = lstBox.getSelectedIndices();

				if ((nSelections == null) || (nSelections.length == 0))
				{
						return s;
				}

				// The delimiter goes before every index except the first. For example, selected
				// rows 0, 2 and 5 give "0;2;5".
				for (int i = 0; i < nSelections.length; i++)
				{
						// separate the rows with a delimiter.
						if (s == null)
						{
								s = "";
						}
						else
						{
								s += ";";
						}

						s = s + nSelections[i];
				}

				return s;
		}

		/**
		 * This method sets the selection of a given listbox from its string representation.
		 */
		public static void setSelectionByString(JList lstBox, String sSelections) throws SnException
		{
			// Clearing first means a null or empty string leaves nothing selected. It also means a
			// failed parse leaves nothing selected, because setSelectedIndices runs only after
			// every token passes.
			lstBox.clearSelection();
			
			// on a null string just leave the model with perhaps nothing selected
			if (sSelections == null)
			{
				return;
			}
			
			final String DELIM = ";";
			// StringTokenizer skips empty tokens, so ";;1;" yields the single token "1", and
			// countTokens sizes the array exactly.
			StringTokenizer st = new StringTokenizer(sSelections, DELIM);
			
			// on empty string leave the model with perhaps nothing selected
			if (!st.hasMoreTokens())
			{
				return;
			}
			
			int [] nSelections = new int[st.countTokens()];
			SnVector vctSelections = new SnVector(5);
			// For a 7-row model this gives 6, so the token "7" is rejected. For an empty model it
			// gives -1.
			int nLast = lstBox.getModel().getSize() - 1;
			
			Assert.print("last: " + nLast);
			int i = 0;
			while (st.hasMoreTokens())
			{
				String sCurrentToken = st.nextToken();
				int nCurrentIndex = 0;
				
				try
				{
					nCurrentIndex = Integer.parseInt(sCurrentToken);
				}
				catch (Exception e)
				{
					throw new SnException(lstBox, sCurrentToken + " is not a valid number");
				}
				
				if (nCurrentIndex > nLast)
				{
					// Here i is the zero-based position of the bad token in the string, reported
					// as the depth.
					throw new SnException(lstBox, "There is no row " + nCurrentIndex + "(depth " + i + ")");
				}
				
				nSelections[i] = nCurrentIndex;
				i++;
			}
			
			lstBox.setSelectedIndices(nSelections);
		}
	
	public static void main(String []args)
	{
			// create a window with a list, a button and a text field
			GeneralWindow wndWindow = new GeneralWindow("SnListBoxUtils", true);

			wndWindow.setVerticalLayout();

			String [] sFilters = {"aaa", "bbb", "ccc", "ddd", "eee", "fff", "ggg"};
			final JList list = new JList(sFilters);
	
			list.setPreferredSize(new Dimension(300,300));
			list.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
			list.setAlignmentX(Component.LEFT_ALIGNMENT);
			// Multiple-interval selection lets the demo produce and restore strings with several
			// indices.
			list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			final JTextField textStr = new JTextField(20);
			textStr.setAlignmentX(Component.LEFT_ALIGNMENT);
			
			JButton btn2Str = new JButton("Sel2Str");
			btn2Str.setAlignmentX(Component.LEFT_ALIGNMENT);
			btn2Str.addActionListener(new ActionListener()
					{
							public void actionPerformed(ActionEvent ae)
							{
								String s = getSelectionAsString(list);
								textStr.setText(s);
							}
					}
			);
			
			textStr.addActionListener(new ActionListener()
					{
							public void actionPerformed(ActionEvent ae)
							{
								try
								{
									String sData	= textStr.getText();
									setSelectionByString(list, sData);
								}
								catch (Exception e)
								{
									// Shows the SnException message for a non-numeric token or an
									// index past the last row.
									SnOptionPane.showMessageDialog(e.getMessage());
								}
							}
					}
			);
			
			wndWindow.getContentPane().add(list);
			wndWindow.getContentPane().add(btn2Str);
			wndWindow.getContentPane().add(textStr);
			wndWindow.pack();
			wndWindow.show();
	}
}
