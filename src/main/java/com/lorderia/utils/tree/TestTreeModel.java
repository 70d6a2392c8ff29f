package com.lorderia.utils.tree;

import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.util.SnVector;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JTree;

/**
 * Test program for the SnTree class.
 */
public class TestTreeModel extends AbsContainer implements IDebugMode
	{
	private String       _sName;        // Name of the node
	private TestTreeModel _ttmParent;    // Parent of the node
	private SnVector     _lstTtmChildren; // Children of the node

	/**
	 * Constructor for the TestTree model.
	 * @param tmParent the parent for the node.
	 * @param sName name of the node.
	 */
	public TestTreeModel(TestTreeModel tmParent, String sName)
		{
		_ttmParent     = tmParent;
		_sName         = sName;
		_lstTtmChildren = new SnVector(3);
		}

	/**
	 * Creates a set of children for the node.
	 * @param nChildren number of children to generate.
	 */
	public void createChildren(int nChildren)
		{
		// Each child gets one fewer child than its parent, so the recursion ends at zero. A count
		// of zero or less adds nothing. For example, createChildren(3) adds 3 + 6 + 6 = 15 nodes,
		// named like "Root.1.2.1".
		for (int i=0; i<nChildren; i++)
			{
			TestTreeModel child;
			child = new TestTreeModel(this, _sName + "." + (i+1));
			_lstTtmChildren.addElement(child);
			child.createChildren(nChildren - 1);
			}
		}

	/**
	 * Prints a description of the children in natural order.
	 * @param sIdent indentation for the node.
	 */
	public void print(String sIdent)
		{
		System.out.println(sIdent + " " + _sName);
		// Each level is indented four spaces more than its parent.
		for (int i=0; i<getContainerSize(); i++)
			((TestTreeModel)getContainerChild(i)).print(sIdent + "    ");
		}

	/**
	 * Returns the nodename as a string
	 * @return the node name.
	 */
	public String toString() { return _sName; }

	public String getName() { return _sName; }

	protected int getContainerSize()              { return _lstTtmChildren.size(); }
	protected IContainer getContainerChild(int nIndex) { return (TestTreeModel) _lstTtmChildren.elementAt(nIndex); }
	protected IContainer getContainerParent()      { return _ttmParent; }


	/**
	 * Entry point for the program
	 * @param args the command line arguments.
	 */
	public static void main(String[] args)
		{
		// The tree built here is four levels deep, counting the root.
		TestTreeModel ttmRoot = new TestTreeModel(null, "Root");
		ttmRoot.createChildren(3);

		JFrame frame = new JFrame("Test Tree Model");
		frame.addWindowListener(new WindowAdapter()
			{
			// Closing the window ends the whole process.
			public void windowClosing(WindowEvent event)
				{System.exit(0);}
			}
		);

		// Create a Tree
		JTree testTree = new JTree(ttmRoot);

		// Populate the frame
		frame.setSize(700,700);
		frame.getContentPane().add(testTree, 0);
		// pack() resizes the frame to its preferred size, which replaces the 700 by 700 set above.
		frame.pack();
		frame.show();
		}
	}
