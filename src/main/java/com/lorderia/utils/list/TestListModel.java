/*
 * Builds a small test tree of named items and shows it in two list boxes side by side. A root
 * created with bCreatChildren true gets ten children named after it with a dot and a 1-based
 * index. Each child is created without children, so the tree is one level deep. The container
 * methods report the child count and the child at an index, and every item reports no parent. main
 * hands the same root object to both SnListBox instances.
 */
package com.lorderia.utils.list;

import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.ui.view.GeneralWindow;
import com.lorderia.utils.util.SnVector;

import javax.swing.JSplitPane;

public class TestListModel extends AbsContainer implements IDebugMode
{
  private String _sName;
  private SnVector _lstItems;

  /**
   * With bCreatChildren true, ten children are built at once; false leaves _lstItems null until
   * createChildren is called.
   */
  public TestListModel(String sName, boolean bCreatChildren)
  {
    _sName = sName;
    if (bCreatChildren)
    {
      createChildren(10);
    }
  }

  public void createChildren(int nNbrOfChild)
  {
    // Replaces any earlier list, so calling this again discards the children created before.
    _lstItems = new SnVector(nNbrOfChild);
    for (int nIdx = 0; nIdx < nNbrOfChild; ++nIdx)
    {
      // Example: parent "A" gives children "A.1", "A.2" and so on, numbered from one, each built
      // without children of its own.
      TestListModel newItem = new TestListModel(_sName + "." + (nIdx + 1), false);
      _lstItems.addElement(newItem);
    }
  }

  public String toString()
  {
    return _sName;
  }

  public String getName()
  {
    return _sName;
  }

  // ----------------------------------------------
  // IContainer implementation.

  protected int getContainerSize()
  {
    // A null list means children were never created, so the size is zero rather than an error.
    if (_lstItems != null)
    {
      return _lstItems.size();
    }
    return 0;
  }

  protected IContainer getContainerChild(int nIdx)
  {
    // Returns null when there are no children; otherwise the cast holds because createChildren
    // adds only TestListModel items.
    if (_lstItems != null)
    {
      return (TestListModel)_lstItems.elementAt(nIdx);
    }
    return null;
  }

  protected IContainer getContainerParent()
  {
    // No parent link is stored, so every item, root or child, answers null.
    return null;
  }

  public static void main(String[] args)
  {
    GeneralWindow frame = new GeneralWindow("SnListBox", true);

    // The child names come out as "List item number:  .1" through ".10".
    TestListModel rootItem = new TestListModel("List item number:  ", true);

    SnListBox sLB1 = new SnListBox(rootItem);
    sLB1.setActive(true);
    sLB1.setTooltipCompletionMode(true);

    // Shares the same root model as sLB1 but skips the setActive and tooltip completion calls.
    SnListBox sLB2 = new SnListBox(rootItem);

    JSplitPane jSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, sLB1, sLB2);
    frame.getContentPane().add(jSplitPane, 0);

    frame.pack();
    frame.show();
  }

}
