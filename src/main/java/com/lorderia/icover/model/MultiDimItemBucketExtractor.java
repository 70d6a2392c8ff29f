package com.lorderia.icover.model;

import java.util.Vector;

/**
 * This class finds and extracts the leaf buckets of a given item, combining those
 * of all the cross-item's hierarchy into a single vector.
 */
class MultiDimItemBucketExtractor
	extends DefaultContainerNode
{
	private ISingleDimItem _item;
	private Vector _vecOfChildren = new Vector();

	/**
	 * Starts from the root of the cross-item's hierarchy, so the buckets of every dimension end up
	 * in one vector.
	 */
	public MultiDimItemBucketExtractor(IMultiDimItem item) {
		this(item.getRootItem());
	}

	public MultiDimItemBucketExtractor(ISingleDimItem item) {
		_item = item;
		// The vector must be filled before it is handed to setVector.
		computeLeafBuckets();
		setVector(_vecOfChildren);
	}

	public Vector toVector() {
		return _vecOfChildren;
	}

	/**
	 * Walks depth-first and appends leaf buckets in child order. The starting element itself is
	 * never added, so a root with no children yields an empty vector.
	 */
	private int leafCount(ICoverElement parent, int level) {
		if(parent == null) {
			return 0;
		}
		int count = 0;
		for(int i = 0; i < parent.getChildCount(); i++) {
			ICoverElement child = (ICoverElement)parent.getChildAt(i);
			if(isLeafBucket(child, level + 1)) {
				_vecOfChildren.addElement(child);
				count++;
			} // if
			else {
				count += leafCount(child, level + 1);
			} // else
		}
		return count;
	}

	private boolean isLeafBucket(final ICoverElement elem, int level) {
		// An element counts as a leaf bucket if it reports itself a leaf or simply has no
		// children.
		if(!elem.isLeaf() && elem.getChildCount() != 0) {
			return false;
		}
		else {
			return true;
		}
	}

	private void computeLeafBuckets() {
		_vecOfChildren.removeAllElements();
		leafCount(_item, 0);
	}
}
