package com.lorderia.utils.tree;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.util.SnException;
import com.lorderia.utils.util.SnOptionPane;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Just a class containing some utility methods for JTrees
 * 
 */
public class SnTreeUtils implements IDebugMode
{
	//
	// Static Methods
	//

	/**
	 * Create a tree path from a tree node
	 */
	public static TreePath createTreePath(TreeNode treeNode) 
	{
		// Collects the nodes from this node up to the root, then reverses them so the path starts
		// at the root. For example, B under A under root gives [root, A, B]. treeNode must be
		// non-null.
		TreeNode node = treeNode;
		Vector vecOfPath = new Vector();

		// Add the selected node
		vecOfPath.addElement(node);

		// Add its parent hierarchy
		while (node.getParent() != null) {
			node = node.getParent();
			vecOfPath.addElement(node);
		}

		int nNumOfNodes = vecOfPath.size();
		Object[] nodes = new Object[nNumOfNodes];

		// Create the array in reverse order
		for (int k = 0; k < nNumOfNodes; k++)
			nodes[k] = vecOfPath.elementAt(nNumOfNodes - 1 - k);

		return new TreePath(nodes);
	}

	/**
	 * @return The node index in its parent
	 */
	private static int getNodeIndex(TreeNode node)
	{
		TreeNode parent = node.getParent();

		// If no parent (probably a root node) - its index is 0
		if ( parent == null )
			return 0;

		int nSize = parent.getChildCount();

		for ( int i = 0; i < nSize ; i++ )
		{
			if ( (node == parent.getChildAt(i)) )
				return i;
		}

		// Not found in its parent
		return -1;
	}
	/**
	 * @return String representation of the selection or null if
	 *		   no node selected
	 */
	public static String getSelectionAsString(JTree tree)
	{
		String sTreeSelection = null;
		TreePath treePath = tree.getSelectionPath();

		// If at least a root is selected
		if ( treePath != null )
		{
			sTreeSelection = "";

			// In reverse order (root is at index 0)
			for ( int nLevel = treePath.getPathCount() - 1; nLevel >= 0; nLevel-- )
			{
				int nNodeIndex = getNodeIndex((TreeNode)treePath.getPathComponent(nLevel));

				if ( !sTreeSelection.equals("") )
					sTreeSelection = "." + sTreeSelection;

				sTreeSelection = nNodeIndex + sTreeSelection;
			}
		}

		return sTreeSelection;
	}

	/**
	 * Reverse of getSelectionAsString. The first index must be 0 for the root, and an empty array
	 * gives null.
	 */
	public static TreePath getTreePath(JTree tree, Integer[] treeIndices) throws SnException
	{
		if ( treeIndices.length == 0 )
			return null;

		TreeNode[] nodes = new TreeNode[treeIndices.length];

		if ( treeIndices[0].intValue() != 0 )
			throw new SnException(tree, "First index must be 0");
		
		TreeNode root = (TreeNode)(tree.getModel().getRoot());

		if ( root == null )
			throw new SnException(tree, "Tree has no root node");
		
		nodes[0] = root;

		for ( int nCurrentLevel = 1; nCurrentLevel < treeIndices.length; nCurrentLevel++ )
		{
			int nIndex = treeIndices[nCurrentLevel].intValue();

			// An index equal to the child count is out of range. With 3 children, index 3 is
			// rejected.
			if ( root.getChildCount() <= nIndex )
				throw new SnException(tree, "Can't find node " + nIndex + " in depth " + nCurrentLevel);

			root = root.getChildAt(nIndex);
			nodes[nCurrentLevel] = root;
		}

		return new TreePath(nodes);
	}

	/**
	 * Select the node that corresponds to the passed in
	 * selection string specification
     * (selection is deselected if selection string is invalid)
     *
	 * A selection is represented by string in format:
	 *			   i.j.k.n when i j k n are the looked child-indeces
	 *			   in depth 0 1 2 3
	 *
     * @throws SnException - if selection string is bad
	 */
	public static void setSelectionByString(JTree tree, String sSelection) throws SnException
	{
		// Cleared first, so a null or empty string, or one that fails to parse, leaves nothing
		// selected.
		tree.clearSelection();

		if ( sSelection == null )
			return;

		StringTokenizer tokens = new StringTokenizer(sSelection, ".");
		// A string of only dots, e.g. "..", has no tokens. Empty parts are skipped, so "0..1"
		// reads as "0.1".
		if ( !tokens.hasMoreTokens() )
			return;

		Integer[] treeIndices = new Integer[tokens.countTokens()];

		// Build the child indices list
		int nCurrentData = 0;
		while ( tokens.hasMoreTokens() )
		{
			String sToken = tokens.nextToken();
			int nToken;

			try
			{
				nToken = Integer.parseInt(sToken);
			}

			catch(Exception e)
			{
                throw new SnException(tree, sToken + " is not a valid number");
			}

			treeIndices[nCurrentData++] = new Integer(nToken);
		}

		// Create the path
		TreePath path = getTreePath(tree, treeIndices);
        if ( path == null )
            throw new SnException(tree, "Failed creating tree path out of: " + sSelection);

		tree.setSelectionPath(path);
	}

	/**
	 * Test stub. will display a tree that can be manipulated to play
	 * with its nodes and test the string conversion
	 */
	static public void main(String[] args)
	{
		final GeneralWindow win = new GeneralWindow("SnTreeUtils", true);

		win.setVerticalLayout();

		final TestTreeModel model = new TestTreeModel(null, "Root");
		model.createChildren(3);

		final JTree tree = new JTree(model);
		tree.setPreferredSize(new Dimension(300, 300));
        tree.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		tree.setAlignmentX(JTree.LEFT_ALIGNMENT);
		tree.setAlignmentX(JTree.LEFT_ALIGNMENT);

		final JTextField textStr = new JTextField(20);

		// Sel. to str
		AbstractButton b = new JButton("Sel2Str");
		b.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					String sSelection = getSelectionAsString(tree);
					textStr.setText(sSelection);
				}
			}
		);

		// Str to sel.
		textStr.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String sSelection = textStr.getText();
						setSelectionByString(tree, sSelection);
					}

					catch(Exception ex)
					{
						SnOptionPane.showMessageDialog(ex.getMessage());
						win.toFront();
					}
				}
			}
		);

		win.getContentPane().add(tree);
		win.getContentPane().add(b);
		win.getContentPane().add(textStr);

		win.pack();
		win.show();
	}
	
}
