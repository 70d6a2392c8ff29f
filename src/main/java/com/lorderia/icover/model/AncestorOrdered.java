/*
 * Orders cover elements by the name of their ancestor at a fixed depth, reusing two shared path
 * vectors under synchronization.
 */
package com.lorderia.icover.model;

import java.util.Vector;

class AncestorOrdered extends AbsOrdered {
	private ICoverElement _root;
	private int _nDim;

	public AncestorOrdered (ICoverElement root, int nDim) {
		_root = root;
		_nDim = nDim;
	}
	public AncestorOrdered (int nDim) {
		_nDim = nDim;
	}
	public int getKey () {return 9;}

	private Vector _vec1 = new Vector();
	private Vector _vec2 = new Vector();
	// compares the names of the ancestors at dimension _nDim
	protected synchronized boolean internalIsFstGreater (ICoverElement cose1, ICoverElement cose2) {
		// Both paths fill the shared vectors; if either path has no entry at _nDim the comparison
		// yields false rather than failing.
		CoverElementUtil.getAncestorPath (cose1, _root, _vec1);
		CoverElementUtil.getAncestorPath (cose2, _root, _vec2);
		try {
			return (((ICoverElement)_vec1.elementAt(_nDim)).getName().compareTo (((ICoverElement)_vec2.elementAt(_nDim)).getName()) > 0);
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
			return false;
		}
	}
}
