package com.lorderia.icover.model;

import com.lorderia.utils.util.ISpecman;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;

/**
  * a default class of TreeModel. 
  * Tree model listeners are registered on the root container. 
  */
public class DefaultContainerTreeModel extends DefaultTreeModel implements ISpecman
{
  /** root node of this tree model. */
  protected IContainer _root;

  public DefaultContainerTreeModel(IContainer root) 
   {
	  super(root);
	  _root = root; 
  }

  private boolean iAmValid()
  {
	return true;
  }

  public boolean isValid()
  {
     return iAmValid();
  }
  
  /**
   * Listeners are registered on the root container instead of in DefaultTreeModel's own list.
   * _root is set only in the constructor.
   */
  public final void addTreeModelListener( TreeModelListener l )
  {
		_root.addTreeModelListener(l);
  }
  
  public final void removeTreeModelListener( TreeModelListener l )
  {
		_root.removeTreeModelListener( l );
  }
  
  
}
