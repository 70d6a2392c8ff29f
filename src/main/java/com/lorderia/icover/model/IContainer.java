/*
 * Combines Swing list, tree node and table model views of one container, adding an order number,
 * an enumeration of exposed elements, and registration of tree model and container event
 * listeners.
 */
package com.lorderia.icover.model;

import java.util.Enumeration;

import javax.swing.ListModel;
import javax.swing.event.TreeModelListener;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;

public interface IContainer extends ListModel, TreeNode, TableModel {

    int getOrderNumber();

    Enumeration enumerateExposedElements();

    void addTreeModelListener(TreeModelListener l);

    void removeTreeModelListener(TreeModelListener l);

    void addContainerEventListener(ContainerEventListener l);

    void removeContainerEventListener(ContainerEventListener l);

}
