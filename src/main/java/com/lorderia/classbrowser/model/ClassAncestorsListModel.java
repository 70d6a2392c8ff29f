/*
 * Presents the ancestors of one inheritance node as a flat, indexed container list with no parent.
 */
package com.lorderia.classbrowser.model;

import com.lorderia.icover.model.AbsContainer;
import com.lorderia.icover.model.IContainer;
import com.lorderia.utils.debugmode.IDebugMode;

public class ClassAncestorsListModel extends AbsContainer implements IDebugMode
{
    private ClassInheritNodeModel _inheritModel;
    private ClassInheritNodeModel[] _arrAncestors;

    public ClassAncestorsListModel(ClassInheritNodeModel rootInheritModel)
    {
        _inheritModel = rootInheritModel;

        // Fetched once here; if the remote query failed, getAncestors returns null and the list
        // reports size 0 and null elements.
        _arrAncestors = _inheritModel.getAncestors();
    }

    public int getSize()
    {
        int size = 0;

        if (_arrAncestors != null)
            size = _arrAncestors.length;

        return size;
    }

    public Object getElementAt(int index)
    {
        Object element = null;

        // The index is not range-checked; an index at or past getSize() throws
        // ArrayIndexOutOfBoundsException.
        if (_arrAncestors != null)
            element = _arrAncestors[index];

        return element;
    }

    protected IContainer getContainerParent()
    {
        return null;
    }


}
