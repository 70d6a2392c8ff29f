/*
 * Leaf node of a container tree that only keeps a reference to its parent container and always
 * reports itself as a leaf. The parent is given at construction or replaced later through
 * setParent, and main builds a parent and child pair, then prints the child count and
 * allows-children flag inherited from AbsContainer.
 */
package com.lorderia.icover.model;

/**
 *	This class contains leaf node of 
 * a container structure. 
 */

public class DefaultContainerLeaf extends AbsContainer
{
	private IContainer _icontainerParent;



	public DefaultContainerLeaf()
	{
		init(null);
	}
	
	public DefaultContainerLeaf( IContainer icontainerParent )
	{
		init(icontainerParent);
	}
	

	/**
	 * Final, so no subclass can turn a leaf into a node.
	 */
	protected final boolean isContainerLeaf()
	{
		return true;
	}
		
	protected IContainer getContainerParent()
	{
		return _icontainerParent;
	}
	
	protected void setParent( IContainer parent )
	{
		_icontainerParent = parent;
	}

	private void init( IContainer icontainerParent )
	{
		_icontainerParent = icontainerParent;
	}
    
	public static void main( String[] args)
	{
		DefaultContainerLeaf _container0 = new DefaultContainerLeaf();
		DefaultContainerLeaf _container  = new DefaultContainerLeaf(_container0);
		
		System.out.print(_container.getChildCount());
		System.out.print(_container.getAllowsChildren());
		
	}

}
