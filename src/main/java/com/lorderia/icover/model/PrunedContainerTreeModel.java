/*
 * Tree model that reports every item as a leaf, hiding whatever lies below items; other nodes
 * defer to the base model.
 */
package com.lorderia.icover.model;

public class PrunedContainerTreeModel
	extends DefaultContainerTreeModel
{
	public PrunedContainerTreeModel(ICoverElement root) {
		super(root);
	}

	public boolean isLeaf(Object aNode) {
		if(aNode instanceof IItem) {
			return true;
		}
		return super.isLeaf(aNode);
	}
}
