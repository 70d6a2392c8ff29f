/*
 * Builds a demo window in which a text field and two trees showing the same TestTreeModel
 * hierarchy are registered with one SnSelectionManager. A single print action is reached from the
 * toolbar, from popup menus and from a double click on the first tree, and it reports what the
 * current container has selected. The action listens to the manager, so it is enabled only while
 * the manager reports a current container. Its handler then picks a message by the id each
 * container was given when it was built.
 */
package com.lorderia.utils.tree;

import com.lorderia.utils.action.AbsSnAction;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.model.ISnContainer;
import com.lorderia.utils.ui.model.SnSelectionManager;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.ui.view.SnTextField;
import com.lorderia.utils.ui.view.SnToolbar;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Test program for the SnTree class.
 */
public class TestSnTree implements IDebugMode
	{
	private static GeneralWindow _win;

	private static SnTextField _snTextField1;
	private static SnTree      _testSnTree1;
	private static SnTree      _testSnTree2;

	private static TestPrintAction _printAction;
	private static ImageIcon       _iconPrint = UI.newImageIcon(UI.class, "icon_print.gif");

	private static SnSelectionManager _selManager;

	/**
	 * Entry point for the program
	 * @param args the command line arguments.
	 */
	public static void main(String[] args)
		{
		TestTreeModel ttmRoot = new TestTreeModel(null, "Root");
		// A count of 3 nests recursively: the root gets 3 children, each of those gets 2 and each
		// of those gets 1, giving 15 nodes with names such as "Root.1.2.1".
		ttmRoot.createChildren(3);

		_printAction = new TestPrintAction("Print Item", "Print", _iconPrint, _iconPrint, "Prints the selected item", KeyEvent.VK_UNDEFINED, 0, false);
		// Starts disabled; selectionChanged enables it once the manager reports a current
		// container.
		_printAction.setEnabled(false);

		// Create a text field
		_snTextField1 = new SnTextField(15);
		// This id must match the "TEXT1" branch in TestPrintAction.actionPerformed, or the field
		// falls through to the "No Selection!" message.
		_snTextField1.setId("TEXT1");
		_snTextField1.addPopupMenuAction(_printAction);
		_snTextField1.setAlignmentX(Component.LEFT_ALIGNMENT);

		// Create a Tree
		_testSnTree1 = new SnTree(ttmRoot, "TREE1");
		_testSnTree1.setTreeCellDrawer(TestTreeDrawer.getInstance());
		_testSnTree1.setDoubleClickAction(_printAction);
		_testSnTree1.setAlignmentX(Component.LEFT_ALIGNMENT);

		// Create a Tree
		_testSnTree2 = new SnTree(ttmRoot, "TREE2");
		_testSnTree2.setTreeCellDrawer(TestTreeDrawerComp.getInstance());
		_testSnTree2.addPopupMenuAction(_printAction);
		_testSnTree2.setAlignmentX(Component.LEFT_ALIGNMENT);
		_testSnTree2.setTooltipCompletionMode(true);

		_selManager = new SnSelectionManager();
		_selManager.addContainer(_testSnTree1);
		_selManager.addContainer(_testSnTree2);
		_selManager.addContainer(_snTextField1);
		// The action is both a listener here and the button and menu target, so selection changes
		// and clicks read the same manager state.
		_selManager.addListener(_printAction);

		// Create a toolbar
		SnToolbar toolbar = new SnToolbar();
		toolbar.setAlignmentX(Component.LEFT_ALIGNMENT);
		toolbar.addButton(_printAction);

		_win = new GeneralWindow("Test Tree Model", true);
		_win.getContentPane().add(toolbar);
		_win.getContentPane().add(_snTextField1);
		_win.getContentPane().add(_testSnTree1);
		_win.getContentPane().add(_testSnTree2);
		_win.pack();
		_win.show();

		// Thread that reports the focus owner every second; it is created but not started
		Thread watchFocusOwner = new Thread()
			{
			public void run()
				{
				for (;;)
					{
					try
						{
						System.out.println("Focus: " + _win.getFocusOwner().getClass().getName());
						Thread.sleep(1000);
						}
					catch(Exception error)
						{
						}
					}
				}
			};
		}

	private static class TestPrintAction extends AbsSnAction
		{
		public TestPrintAction(String label, String name, Icon iconEnabled, Icon iconDisabled, String toolTip,
				               int acceleratorKey, int acceleratorModifier, boolean finalize)
			{
			super(label, name, iconEnabled, iconDisabled, toolTip, acceleratorKey, acceleratorModifier, finalize);
			}

		public void selectionChanged()
			{
			// Enabled exactly when the manager has a current source container.
			setEnabled(_selManager.getCurrContainerSource() != null);
			}

		public void actionPerformed(ActionEvent event)
			{
			ISnContainer container = _selManager.getCurrContainerSource();
			if (container == null)
				return;

			String id  = container.getId();
			Object obj = container.getSelectedObject();
			// Tree ids cast the selection to TestTreeModel because both trees are built on
			// TestTreeModel nodes.
			if (id.equals("TREE1") == true)
				{
				TestTreeModel model = (TestTreeModel) obj;
				SnOptionPane.showMessageDialog("Tree 1: " + model.getName());
				}
			else if (id.equals("TREE2") == true)
				{
				TestTreeModel model = (TestTreeModel) obj;
				SnOptionPane.showMessageDialog("Tree 2: " + model.getName());
				}
			else if (id.equals("TEXT1") == true)
				{
				// For TEXT1 the cast takes the selected object to be the text field itself, whose
				// text is shown.
				SnTextField field = (SnTextField) obj;
				SnOptionPane.showMessageDialog("Field 1: " + field.getText());
				}
			else
				{
				// Reached when the current container's id is none of the three registered ids.
				SnOptionPane.showMessageDialog("No Selection!");
				}
			}
		} // class TestPrintAction
	} // class TestSnTree
