/*
 * Adapts a node that a subclass describes only by size, child lookup and parent to the Swing list
 * model, tree node, tree model and table model interfaces. Every read, from getSize to getValueAt,
 * goes through getContainerSize and getContainerChild, which by default describe an empty leaf.
 * Tree, table and container-event listeners are kept together in one EventListenerList, keyed by
 * listener class. The protected fire methods feed two dispatchers. Each dispatcher first moves
 * onto the Swing event thread with invokeAndWait, then builds each kind of event at most once per
 * dispatch and hands it to every matching listener.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.debugmode.IDebugMode;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeNode;

public abstract class AbsContainer
extends AbstractListModel
implements IContainer, IDebugMode {

	//////////
	//variables
	//

	public static final int NOTFOUND = -1;

	/**
	 * Both sentinels are negative, so the childIndex < 0 tests below treat them alike. Only the
	 * tree and recreate branches tell them apart.
	 */
	private static final int ALL_CHILDREN = -1;
	private static final int RECREATE_CHILDREN = -2;

	/**
	 * Holds class/listener pairs for all three listener kinds, so each dispatcher compares the
	 * class entry before casting the listener.
	 */
	protected EventListenerList _listenerList = new EventListenerList();

	//////////
	//methods
	//

	protected int getContainerSize() {
		// A subclass that does not override this reports size 0. That makes it a leaf with no
		// children for every view.
		return 0;
	}

	//null return by default
	protected IContainer getContainerChild(int index) {
		return null;
	}

	/**
	 * A node is a leaf exactly when its size is 0. In that case getElementAt and getChildAt return
	 * null for any index.
	 */
	protected boolean isContainerLeaf() {

		//checking dimention
		if (getContainerSize() != 0) {

			return false;

		} else {

			return true;

		}
	}

	protected abstract IContainer getContainerParent();

	protected Enumeration getContainerEnumeration() {

		//using getContainerChild
		Vector vec = new Vector();

		// The size is read again on each pass, and every child is fetched up front into a Vector.
		// The returned enumeration is a snapshot, not a live view.
		for (int i=0; i<getContainerSize(); i++) {

			vec.addElement(getContainerChild(i));

		}

		//ok
		return vec.elements();
	}

	private boolean iAmValid() {
		return true;
	}

	//////////
	//implementing "IContainer" abstract methods
	//

	public boolean isValid() {
		return this.iAmValid();
	}

	//////////
	//implementing "ListModel" abstract methods
	//

	public int getSize() {

		return getContainerSize();
	}

	//null return when not found or no leaf
	public Object getElementAt(int index) {

		//checking reference
		if (isContainerLeaf() || index>=getContainerSize()) {
			// An index at or past the size, or any index on a leaf, gives null instead of an
			// exception.
			return null;
		}

		//ok
		return getContainerChild(index);
	}

	//implementing "TreeNode" abstract methods
	//

	public TreeNode getChildAt(int index) {

		//checking reference
		if (isContainerLeaf() || index>=getContainerSize()) {
			return null;
		}

		//ok
		return getContainerChild(index);
	}

	public int getChildCount() {

		return getContainerSize();
	}

	public TreeNode getParent() {

		return getContainerParent();
	}

	/**
	 * Matches by identity (==), so a distinct but equal node gives NOTFOUND. Children are fetched
	 * one by one until a match is found.
	 */
	public int getIndex(TreeNode node) {

		//looking child
		for (int i=0; i<getContainerSize(); i++) {

			if (getContainerChild(i) == node) {
				return i;
			}
		}

		//not found
		return NOTFOUND;
	}

	/**
	 * Always the opposite of isLeaf, so an empty node also refuses children.
	 */
	public boolean getAllowsChildren() {

		if (isContainerLeaf()) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isLeaf() {
		return isContainerLeaf();
	}

	public Enumeration children() {

		return getContainerEnumeration();
	}

	//implementing "TreeModel" abstract methods
	//

	public void addTreeModelListener(TreeModelListener l) {

		//adding listener
		_listenerList.add(
				(treeModelListenerClass != null)?treeModelListenerClass:(treeModelListenerClass = classForName("javax.swing.event.TreeModelListener")),
				l);
	}

	public void removeTreeModelListener(TreeModelListener l) {

		//removing listener
		_listenerList.remove(
				(treeModelListenerClass != null)?treeModelListenerClass:(treeModelListenerClass = classForName("javax.swing.event.TreeModelListener")),
				l);
	}

	//implementing "TableModel" abstract methods
	//

	public int getRowCount() {

		//ok
		return getContainerSize();
	}

	/**
	 * The table is one column wide, and row r shows getContainerChild(r) itself.
	 */
	public int getColumnCount() {

		//ok
		return 1;
	}

	public String getColumnName(int columnIndex) {

		//ok
		return "";
	}

	public Class getColumnClass(int columnIndex) {

		//ok
		return (objectClass != null)?objectClass:(objectClass = classForName("java.lang.Object"));
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {

		//ok
		return false;
	}

	/**
	 * This skips the leaf and size check used by getElementAt, so rowIndex goes straight to
	 * getContainerChild.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {

		//ok
		return getContainerChild(rowIndex);
	}

	/**
	 * Ignores the value, which matches isCellEditable returning false.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		//ok
	}

	public void addTableModelListener(TableModelListener l) {

		//adding listener
		_listenerList.add(
				(tableModelListenerClass != null)?tableModelListenerClass:(tableModelListenerClass = classForName("javax.swing.event.TableModelListener")),
				l);
	}


	public void removeTableModelListener(TableModelListener l) {

		//removing listener
		_listenerList.remove(
				(tableModelListenerClass != null)?tableModelListenerClass:(tableModelListenerClass = classForName("javax.swing.event.TableModelListener")),
				l);
	}

	//order methods
	//

	public int getOrderNumber() {

		//returning index in order
		TreeNode parent = getContainerParent();
		// Gives this node's position among its parent's children, found by identity search. A root
		// gives 0. A parent that does not list this node gives NOTFOUND.
		return (parent != null)?parent.getIndex(this):0;
	}

	//exposed elements methods
	//

	public Enumeration enumerateExposedElements() {

		//ok
		return getContainerEnumeration();
	}

	//////////
	//container event listener methods
	//

	public void addContainerEventListener(ContainerEventListener l) {

		//adding listener
		_listenerList.add(
				(containerEventListenerClass != null)?containerEventListenerClass:(containerEventListenerClass = classForName("com.lorderia.icover.model.ContainerEventListener")),
				l);
	}

	public void removeContainerEventListener(ContainerEventListener l) {

		//removing listener
		_listenerList.remove(
				(containerEventListenerClass != null)?containerEventListenerClass:(containerEventListenerClass = classForName("com.lorderia.icover.model.ContainerEventListener")),
				l);
	}

	//////////
	//event firing methods
	//

	protected void fireSelfChanged() {

		internalFireSelfChanged();
	}

	protected void fireSubChildrenChanged(Object[] arOfPath, int childIndex) {

		// With a path, only tree listeners are told. The path's last element is the node whose
		// child changed.
		internalFireChildrenChanged(arOfPath, childIndex);
	}

	protected void fireSubChildrenChanged(Object[] arOfPath) {

		//event dispatching
		internalFireChildrenChanged(arOfPath, ALL_CHILDREN);
	}

	/**
	 * A null path means this node's own children changed. Table, tree and container listeners are
	 * all notified.
	 */
	protected void fireChildrenChanged() {

		//event dispatching
		internalFireChildrenChanged(null, ALL_CHILDREN);
	}

	protected void fireChildrenChanged(int childIndex) {

		//event dispatching
		internalFireChildrenChanged(null, childIndex);
	}

	/**
	 * Table listeners get a DELETE of all rows followed by an UPDATE. Tree listeners get
	 * treeStructureChanged instead of treeNodesChanged.
	 */
	protected void fireChildrenRecreated() {

		//event dispatching
		internalFireChildrenChanged(null, RECREATE_CHILDREN);
	}

	/**
	 * Off the event thread, the method re-runs itself through invokeAndWait and returns. The
	 * caller blocks until the listeners have run. An interrupt or a listener exception ends the
	 * wait and is not rethrown.
	 */
	private void internalFireChildrenChanged(final Object[] arOfPath, final int childIndex) {

		//checking
		if (!SwingUtilities.isEventDispatchThread()) {

			try {

				SwingUtilities.invokeAndWait(
						new Runnable() {
							public void run() {
								internalFireChildrenChanged(arOfPath, childIndex);
							}
						});

			} catch (InterruptedException ex) {

			} catch (InvocationTargetException ex) {

			}

			//ok
			return;
		}

		//event dispatching
		TableModelEvent teeEvent = null;
		TableModelEvent allChildrenRecreatedTeeEvent = null;
		TreeModelEvent treeEvent = null;
		ContainerEvent containerEvent = null;

		//array of listener class / listener pairs
		Object[] lst = _listenerList.getListenerList();

		// Entries come in pairs: lst[i] is the class and lst[i+1] the listener. Stepping back from
		// length-2 notifies the most recently added listener first.
		for (int i=lst.length-2; i>=0; i-=2) {

			//TableModelListener event
			if (arOfPath == null && lst[i] == ((tableModelListenerClass != null)?tableModelListenerClass:(tableModelListenerClass = classForName("javax.swing.event.TableModelListener")))) {

				//checking
				if (childIndex == RECREATE_CHILDREN) {

					//checking
					if (allChildrenRecreatedTeeEvent == null) {
						// The rows 0 to Integer.MAX_VALUE DELETE marks every row as gone, before
						// the UPDATE below announces the new contents.
						allChildrenRecreatedTeeEvent = new TableModelEvent(this, 0, Integer.MAX_VALUE, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
					}

					//informing listeners
					((TableModelListener) lst[i + 1]).tableChanged(allChildrenRecreatedTeeEvent);
				}

				//checking
				if (teeEvent == null) {
					// For example, childIndex 3 gives rows 3 to 3. ALL_CHILDREN or
					// RECREATE_CHILDREN gives 0 to Integer.MAX_VALUE.
					teeEvent = new TableModelEvent(this, (childIndex < 0)?0:childIndex, (childIndex < 0)?Integer.MAX_VALUE:childIndex, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE);
				}

				//informing listeners
				((TableModelListener) lst[i + 1]).tableChanged(teeEvent);
			}

			//TreeModelListener event
			if (lst[i] == ((treeModelListenerClass != null)?treeModelListenerClass:(treeModelListenerClass = classForName("javax.swing.event.TreeModelListener")))) {

				//checking
				if (treeEvent == null) {

					// The path defaults to [this]. The node whose children are listed is its last
					// element, and it must be an IContainer or the cast below fails.
					Object[] parent = (arOfPath == null)?new Object[] {this}:arOfPath;
					int[] vector_of_index;
					Object[] vector_of_object;

					IContainer parentNode = (IContainer) parent[parent.length - 1];

					//calculating
					if (childIndex < 0) {

						//entire branch
						vector_of_index = new int[parentNode.getSize()];
						// For a parent with 3 children this gives indices {0,1,2} and the children
						// at 0, 1 and 2. getSize is asked again on each pass.
						vector_of_object = new Object[parentNode.getSize()];

						for (int j=0; j<parentNode.getSize(); j++) {

							vector_of_index[j] = j;
							vector_of_object[j] = parentNode.getChildAt(j);
						}
					} else {

						//just single node child
						vector_of_index = new int[] {childIndex};
						// For example, childIndex 2 gives indices {2} and the single child at 2. A
						// recreate event is built from the path alone.
						vector_of_object = new Object[] {parentNode.getChildAt(childIndex)};
					}

					//creating
					treeEvent = (childIndex != RECREATE_CHILDREN)?
							new TreeModelEvent(this, parent, vector_of_index, vector_of_object):
								new TreeModelEvent(this, parent);
				}

				//informing listeners
				if (childIndex != RECREATE_CHILDREN) {
					((TreeModelListener) lst[i + 1]).treeNodesChanged(treeEvent);
				} else {
					((TreeModelListener) lst[i + 1]).treeStructureChanged(treeEvent);
				}

			}

			//ContainerEventListener event
			if (arOfPath == null && lst[i] == ((containerEventListenerClass != null)?containerEventListenerClass:(containerEventListenerClass = classForName("com.lorderia.icover.model.ContainerEventListener")))) {

				//creating (1: children changed)
				if (containerEvent == null) {
					// This one event object is shared by every container listener in this
					// dispatch.
					containerEvent = new ContainerEvent(this, 1);
				}

				//informing listeners
				((ContainerEventListener) lst[i + 1]).containerChanged(containerEvent);
			}
		}
	}

	/**
	 * Uses the same event-thread handoff as the children dispatcher. Only tree and container
	 * listeners are told; table listeners get nothing when the node itself changes.
	 */
	private void internalFireSelfChanged() {

		//checking
		if (!SwingUtilities.isEventDispatchThread()) {

			try {

				SwingUtilities.invokeAndWait(
						new Runnable() {
							public void run() {
								internalFireSelfChanged();
							}
						});

			} catch (InterruptedException ex) {

			} catch (InvocationTargetException ex) {

			}

			//ok
			return;
		}

		//event dispatching
		TreeModelEvent treeEvent = null;
		ContainerEvent containerEvent = null;

		//array of listener class / listener pairs
		Object[] lst = _listenerList.getListenerList();

		for (int i=lst.length-2; i>=0; i-=2) {

			//TreeModelListener event (a listener here has this node as its root: no child indices = the root changed)
			if (lst[i] == ((treeModelListenerClass != null)?treeModelListenerClass:(treeModelListenerClass = classForName("javax.swing.event.TreeModelListener")))) {

				//checking
				if (treeEvent == null) {
					treeEvent = new TreeModelEvent(this, new Object[] {this});
				}

				//informing listeners
				((TreeModelListener) lst[i + 1]).treeNodesChanged(treeEvent);
			}

			//ContainerEventListener event
			if (lst[i] == ((containerEventListenerClass != null)?containerEventListenerClass:(containerEventListenerClass = classForName("com.lorderia.icover.model.ContainerEventListener")))) {

				//creating (0: self changed)
				if (containerEvent == null) {
					containerEvent = new ContainerEvent(this, 0);
				}

				//informing listeners
				((ContainerEventListener) lst[i + 1]).containerChanged(containerEvent);
			}
		}
	}

	//////////
	//cached class lookups
	//

	static Class treeModelListenerClass = null;
	static Class objectClass = null;
	static Class tableModelListenerClass = null;
	static Class containerEventListenerClass = null;
	/**
	 * Fills the static Class caches on first use. A ClassNotFoundException is turned into
	 * NoClassDefFoundError.
	 */
	static Class classForName(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
