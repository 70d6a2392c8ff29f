package com.lorderia.icover.model;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Children are identified by entries of _vecOfObjectId and built on first access by
 * fetchChildNode. _vecOfContainer caches each node at the id's internal index, and _vecOfActual
 * maps visible indexes to internal ones, skipping disabled ids.
 */
public abstract class AbsLazyFetchContainerNode
extends AbsContainer {

	//////////
	//variables
	//

	private IContainer _icontainerParent;
	private Vector _vecOfObjectId;
	private Vector _vecOfContainer;
	private Vector _vecOfActual;

	//////////
	//methods
	//

	//enumerates the non-null external elements
	private class ExposedEnumeration
	implements Enumeration {

		///////////
		//variables
		//

		private Enumeration _enum;
		/**
		 * Reads one element ahead; null marks the end, so null elements are skipped and can never
		 * be returned.
		 */
		private Object _element;

		///////////
		//methods
		//

		ExposedEnumeration() {

			//initializing
			_enum = AbsLazyFetchContainerNode.this.externalElements();
			// externalElements() does not fetch, so only children already cached appear here.
			setNextAvailableElement();
		}

		///////////
		//implementing "Enumeration" abstract methods
		//

		public final Object nextElement() {

			Object result = _element;
			setNextAvailableElement();

			//ok
			return result;
		}

		public final boolean hasMoreElements() {

			//ok
			if (_element == null) {

				return false;

			} else {

				return true;

			}
		}

		///////////
		//privates
		//

		private void setNextAvailableElement() {

			while (true) {

				//ok
				if (!_enum.hasMoreElements()) {

					_element = null;
					return;
				}

				//setting current element
				if ((_element = _enum.nextElement()) != null) {
					return;
				}
			}
		}
	}

	protected class ExternalEnum
	implements Enumeration {

		Enumeration _e;

		//////////
		//methods
		//

		public ExternalEnum(Enumeration e) {

			//storing enumeration of internal indexes
			_e = e;
		}

		//////////
		//"Enumeration" methods
		//

		public boolean hasMoreElements() {

			//implementing method
			return _e.hasMoreElements();
		}


		/**
		 * Returns the cached node, or null when that child has not been fetched yet.
		 */
		public Object nextElement() {

			//implementing method
			return _vecOfContainer.elementAt((Integer) _e.nextElement());
		}
	}

	//////////
	//methods
	//

	public AbsLazyFetchContainerNode() {

		//implementing methods
		init(null, null);
	}

	public AbsLazyFetchContainerNode(IContainer icontainerParent) {

		//implementing methods
		init(icontainerParent, null);
	}

	public AbsLazyFetchContainerNode(IContainer icontainerParent, Vector vecOfObjectId) {

		//implementing methods
		init(icontainerParent, vecOfObjectId);
	}

	private boolean iAmValid() {
		return true;
	}

	//////////
	//implementing base class methods
	//

	//////////
	//AbsContainer methods
	//

	protected boolean isContainerLeaf() {

		//implementing method
		if (getExternalChildCount() != 0) {

			// Disabled ids do not count: a node whose ids are all disabled is a leaf.
			return false;

		} else {

			return true;

		}
	}

	protected IContainer getContainerParent() {

		//ok
		return _icontainerParent;
	}

	protected int getContainerSize() {

		//ok
		return getExternalChildCount();
	}

	protected IContainer getContainerChild(int itemIndex) {

		//checking
		if (_vecOfObjectId == null) {

			//ok
			return null;
		}

		//preparing parameter
		int internal_index = internalIndex(itemIndex);

		//testing
		prepareChildNode(internal_index);

		//executing
		return (IContainer) _vecOfContainer.elementAt(internal_index);

	}

	/**
	 * Fetches every id, disabled ones too, but enumerates only the enabled ones.
	 */
	protected Enumeration getContainerEnumeration() {

		//implementing method
		prepareAllChildNodes();

		//ok
		return externalElements();
	}

	//////////
	//IContainer methods
	//

	public boolean isValid() {
		return iAmValid();
	}

	//////////
	//User methods
	//

	protected void setParent(IContainer icontainerParent) {

		_icontainerParent = icontainerParent;
	}

	/**
	 * Drops every cached node and resizes the cache to the new id count, so each child is fetched
	 * again.
	 */
	protected void setVectorId(Vector vecOfObjectId) {

		_vecOfObjectId = vecOfObjectId;

		flushAll();
		createExternalIndexes();
	}

	/**
	 * Keeps cached nodes at their internal indexes, so a node is reused for whichever id now sits
	 * at that index.
	 */
	protected void changeVectorId(Vector vecOfObjectId) {

		_vecOfObjectId = vecOfObjectId;

		createExternalIndexes();
	}

	//by default no disabled
	protected boolean isIndexDisabled(Object anyRow, int row) {
		return false;
	}

	/**
	 * Requires _vecOfObjectId to be non-null; isIndexDisabled receives the internal index.
	 * Example: ids [a, b, c] with b disabled give [0, 2], so visible index 1 is internal 2.
	 */
	protected void createExternalIndexes() {

		//refreshing: a new vector, set whole, so that refreshes on two threads never double it
		Vector actual = new Vector();

		//setting
		//filtering not satisfying ones
		for (int i=0; i<_vecOfObjectId.size(); i++) {

			//checking status
			if (isIndexDisabled(_vecOfObjectId.elementAt(i), i) == false) {
				actual.addElement(new Integer(i));
			}
		}
		_vecOfActual = actual;
	}

	//-1: not good
	private int internalIndex(int external_index) {

		//looking
		if (external_index<_vecOfActual.size()) {

			//ok
			return ((Integer) _vecOfActual.elementAt(external_index)).intValue();
		}

		//not found
		return -1;
	}

	protected int getExternalChildCount() {

		return _vecOfActual.size();
	}

	protected Enumeration externalElements() {

		return new ExternalEnum(_vecOfActual.elements());
	}

	protected void flushChildNode(int index) {

		//implementing method
		setChildNode(index, null);
	}

	protected void flushAll() {

		//flushing
		_vecOfContainer.removeAllElements();
		// Clearing first then resizing leaves every slot null, which forces a fetch on next
		// access.
		_vecOfContainer.setSize(_vecOfObjectId.size());
	}

	//////////
	//abstract methods
	//

	//called when the child at this index is not cached yet
	protected abstract IContainer fetchChildNode(Object anyRow, int row);

	/////////////
	//privates
	//

	protected int getInternalChildCount() {

		// Counts all ids, disabled ones included, unlike getExternalChildCount().
		return (_vecOfObjectId != null)?_vecOfObjectId.size():0;
	}

	private void init(IContainer icontainerParent, Vector vecOfObjectId) {

		//initializing
		_icontainerParent = icontainerParent;
		_vecOfObjectId = vecOfObjectId;

		//refreshing
		if (_vecOfObjectId == null) {
			_vecOfObjectId = new Vector();
		}

		//creating
		int array_size = (vecOfObjectId != null)?vecOfObjectId.size():0;
		// The cache starts with one null slot per id.
		_vecOfContainer = new Vector(array_size);
		_vecOfContainer.setSize(array_size);

		//refreshing
		_vecOfActual = new Vector(array_size);
		createExternalIndexes();
	}

	private void prepareChildNode(int itemIndex) {

		//testing
		boolean node_exist;

		try {
			// A slot beyond the cache size counts as not cached, as does a null slot.
			node_exist = (_vecOfContainer.elementAt(itemIndex) != null);
		} catch (IndexOutOfBoundsException ex) {
			node_exist = false;
		}

		//checking
		if (node_exist == true) {
			return;
		}

		//preparing to set
		IContainer child = fetchChildNode(_vecOfObjectId.elementAt(itemIndex), itemIndex);

		//setting
		setChildNode(itemIndex, child);
	}

	private void prepareAllChildNodes() {

		//iterating
		for (int i=0; i<_vecOfObjectId.size(); i++) {

			//preparing child node at specified index
			prepareChildNode(i);
		}
	}

	private void setChildNode(int itemIndex, IContainer child) {

		//expading vector
		if (itemIndex>=_vecOfContainer.size()) {
			_vecOfContainer.setSize(itemIndex + 1);
		}

		//setting
		_vecOfContainer.setElementAt(child, itemIndex);
	}

	//////////
	//Container methods
	//

	public Enumeration enumerateExposedElements() {

		return new ExposedEnumeration();
	}

	public static void main(String[] args) {

	}
}
