/*
 * Empty leaf container used as the tree root when no model is given: it has no children and no
 * parent, and it displays as None.
 */
package com.lorderia.utils.tree;

import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;

/**
 * Place holder for no node
 */
public class NullTreeNode extends AbsContainer 
{

	public String toString() { return "None"; }

	protected int getContainerSize() { return 0; }


	protected IContainer getContainerChild(int index) { return null; }

	protected IContainer getContainerParent() { return null; }

	protected boolean isContainerLeaf() { return true; }

}
