/*
 * Inner node of a container tree that holds its parent and a Vector of child IContainer objects,
 * and answers the protected container hooks (leaf test, size, child by index, enumeration) from
 * that Vector. The Vector is kept by reference, so children added to it after construction are
 * seen at once. main builds a root with three leaves plus a sub-node of three leaves, prints tree
 * queries, then shows the same root as a JList model and as a JTree root.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.debugmode.IDebugMode;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 *	This class contains node of 
 * a container structure. 
 */

public class DefaultContainerNode extends AbsContainer implements IDebugMode
{
	private IContainer _icontainerParent;
	private Vector _vecOfContainer;

	public DefaultContainerNode()
	{
		init(null,null);
	}
	
	public DefaultContainerNode( IContainer icontainerParent )
	{
		init(icontainerParent,null);
	}
	
	public DefaultContainerNode( IContainer icontainerParent, Vector v )
	{
		init(icontainerParent,v);
	}
	

	/**
	 * A node counts as a leaf both with no Vector and with an empty one, so a node built with new
	 * Vector() reports as a leaf until its first child is added.
	 */
	protected final boolean isContainerLeaf()
	{
		if (_vecOfContainer!=null && _vecOfContainer.size()!=0)
			return false;
		else
			return true;
	}
		
	protected IContainer getContainerParent()
	{
		return _icontainerParent;
	}
	
	protected int getContainerSize()
	{
		if (_vecOfContainer==null)
			return 0;

		return _vecOfContainer.size();
	}	
	
	/**
	 * With no Vector this returns null for any index; with a Vector, an index outside 0..size-1
	 * makes elementAt throw ArrayIndexOutOfBoundsException.
	 */
	protected IContainer getContainerChild( int icontainerChild )
	{
		if (_vecOfContainer==null)
			return null;

		return (IContainer)_vecOfContainer.elementAt(icontainerChild);
	}	

	/**
	 * Returns null rather than an empty enumeration when no Vector is set, so callers must check
	 * for null before iterating.
	 */
	protected Enumeration getContainerEnumeration()
	{
		if (_vecOfContainer==null)
			return null;

		return _vecOfContainer.elements();
	}	

	protected void setParent( IContainer parent )
	{
		_icontainerParent = parent;
	}


	/**
	 * The Vector is stored as is, not copied, so later changes by the caller change this node's
	 * children.
	 */
	protected void setVector( Vector vector )
	{
		_vecOfContainer = vector;
	}



	private void init( IContainer icontainerParent,Vector v )
	{
		_icontainerParent = icontainerParent;
		_vecOfContainer = v;
	}
    
	public static void main( String[] args)
	{
		Vector v0 = new Vector();
		// Children are added to v0 after the node is built, which works only because the node
		// holds the Vector by reference.
		DefaultContainerNode _container0 = new DefaultContainerNode(null,v0);
		v0.addElement(new DefaultContainerLeaf(_container0));
		v0.addElement(new DefaultContainerLeaf(_container0));
		v0.addElement(new DefaultContainerLeaf(_container0));

		Vector v1 = new Vector();
		DefaultContainerNode _container1  = new DefaultContainerNode (_container0,v1);
		v0.addElement(_container1);
		v1.addElement(new DefaultContainerLeaf(_container1));
		v1.addElement(new DefaultContainerLeaf(_container1));
		v1.addElement(new DefaultContainerLeaf(_container1));
		
		System.out.println(_container0.getChildCount());
		System.out.println(_container0.getAllowsChildren());
		System.out.println(_container0.getParent());
		TreeNode _tn = _container0.getChildAt(2);
		System.out.println(_tn.getParent());
		System.out.println(_tn.getAllowsChildren());
		System.out.println(_container0.getIndex(_tn));
		System.out.println(_container0.children().nextElement());



		JFrame    frame = new JFrame("test containers");
		frame.getContentPane().setLayout(new BorderLayout());

		JList list = new JList(_container0);
		frame.getContentPane().add(list, BorderLayout.NORTH);

		DefaultTreeModel model = new DefaultTreeModel(_container0);
		JTree tree = new JTree(model);
		frame.getContentPane().add(tree,BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);

	}

}
