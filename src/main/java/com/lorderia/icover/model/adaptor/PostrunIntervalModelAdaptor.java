package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICategory;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/** <p>Exposes a filtered category as a ComboBoxModel
 * </p>
 */

public class PostrunIntervalModelAdaptor extends CategoryFilterAdaptor
    implements ComboBoxModel
{
    /**
     * The selection lives on this adaptor only. Setting it fires no ListDataEvent.
     */
    private Object _elemSelected;
    
    public PostrunIntervalModelAdaptor(ICategory cat, ICoverElementFilterCriteria criteria)
    {
      super(cat, criteria);
    }

    /** call on the enclosing adaptor to get the count for the given
     *  category
     */
    public int getSize()
    {
        // The size is the count after filtering, so it can be smaller than the underlying
        // category's.
        return this.fetchChildCount();
    }

    /** Return the i-th element in the filtered category domain
     */
    public Object getElementAt(int index)
    {
        // The index refers to the filtered list, and the children are fetched again on every call.
        return this.fetchChildIds().elementAt(index);
    }

    public void addListDataListener(ListDataListener l)
    {
        // Listeners are attached to the underlying category. This adaptor keeps no listener list
        // of its own.
        this.getElement().addListDataListener(l); // add listener as proxy model
    }
    
    public void removeListDataListener(ListDataListener l)
    {
        this.getElement().removeListDataListener(l); // remove listener as proxy model
    }
    
    /** Set the selected item. The selection is kept on this adaptor, and
     *  not on the underlying model.
     */
    public void setSelectedItem(Object anItem)
    {
        _elemSelected = anItem;    
    }
    
    public Object getSelectedItem()
    {
        return _elemSelected;
    }
}
