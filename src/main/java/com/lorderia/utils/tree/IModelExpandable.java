package com.lorderia.utils.tree;

/**
 * Tree nodes that want to manually control their auto expansion
 * can implement this interface.
 * SnTree.expandAll() skips the nodes whose isAutoExpandable() returns false
 */
public interface IModelExpandable
{
	/**
	 * False leaves this node as it is, so its hidden children stay hidden.
	 */
	boolean isAutoExpandable();
}
