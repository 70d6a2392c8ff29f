/*
 * Filtered view of a multi-dimension item: the root item is wrapped in a filter adaptor with the
 * same criteria, and the actual buckets are filtered lazily and cached. Dimension data, samples
 * and gradability pass straight to the wrapped item. reset rebuilds the root filter and marks the
 * bucket cache stale, so the next getActualBuckets call filters again. Children made here are
 * given this adaptor's parent rather than the adaptor itself.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItemType;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

import java.util.Enumeration;
import java.util.Vector;

/** <p>Filtered view of an IMultiDimItem
 * </p>
 */

public class MultiDimItemFilterAdaptor extends CoverElementFilterAdaptor
    		                           implements IMultiDimItem
{
    private ISingleDimItem _rootFiltered;

    MultiDimItemFilterAdaptor(IMultiDimItem multi, ICoverElementFilterCriteria criteria)
    {
       super(multi, criteria);
       // Needs getElement and getCriteria, so it runs only once the base constructor has returned.
       this.setFilteredRootItem();
    }

    MultiDimItemFilterAdaptor(IMultiDimItem multi, ICoverElementFilterCriteria
                              criteria, ICoverElement parent)
    {
       super(multi, criteria, parent);
       this.setFilteredRootItem();
    }

    protected void setFilteredRootItem()
    {
        ISingleDimItem root = (((IMultiDimItem)this.getElement()).getRootItem());
        // A null root leaves _rootFiltered unchanged, so an item without a root yields null from
        // getRootItem.
        if(root != null)
        {
            // get a filter for the root
            ISingleDimItem filtered = (ISingleDimItem) this.newFilteredChild(root);
            _rootFiltered = filtered;
        }
    }

    protected void reset()
    {
        super.reset();
        this.setFilteredRootItem();
        // Clearing the flag, not the vector, defers the new filtering pass until buckets are next
        // asked for.
        this.resetFilterActualBuckets();
    }

    //------------------------- Implementation of the IMultiDimItem interface -----------------------

    public IItemType   getDimType(int index)
    {
        return ((IMultiDimItem) this.getElement()).getDimType(index);
    }

    public ISingleDimItem getRootItem()
    {
        return _rootFiltered;
    }

    public int         getDimCount()
    {
        return ((IMultiDimItem) this.getElement()).getDimCount();
    }

    public boolean     isTransition()
    {
        return ((IMultiDimItem) this.getElement()).isTransition();
    }

    public IGroup getParentGroup()
    {
        // A group parent given to this adaptor takes precedence over the wrapped item's own group.
        if(this.getParent() instanceof IGroup)
            return (IGroup) this.getParent();

        // not the "logical" parent

        return ((IMultiDimItem) this.getElement()).getParentGroup();
    }

    public Samples getSamples()
    {
        return ((IMultiDimItem) this.getElement()).getSamples();
    }

    public boolean isGradable()
    {
        return ((IMultiDimItem) this.getElement()).isGradable();
    }

    /** Creates an adaptor that is also a filter for a child element (used
     *  when parent is asked for its children)
     */
    protected ICoverElement newFilteredChild(ICoverElement child)
    {
        // Passes this adaptor's parent, not the adaptor, so the filtered root sits beside it in
        // the hierarchy instead of under it.
        return  FilterAdaptorFactory.newFilter(child, this.getCriteria(), (ICoverElement) this.getParent());
    }

     // ---------------------- Handling of the overwritten implementation of getActualBuckets ---------------------
     private Vector _vecActualBuckets = new Vector();
     /**
      * True once the cached vector matches the current criteria; only filterActualBuckets sets it
      * and only reset clears it.
      */
     private boolean _isActualBucketsComputed = false;

     private void filterActualBuckets()
     {
         Vector vecActualBuckets = ((IMultiDimItem) this.getElement()).getActualBuckets();

         // The same vector is emptied and refilled in place, so a caller still holding an earlier
         // result sees the new content.
         _vecActualBuckets.removeAllElements();
         Enumeration enumeration = vecActualBuckets.elements();

         while(enumeration.hasMoreElements())
         {
             // get the next bucket
             ICoverElement celt = (ICoverElement) enumeration.nextElement();

             // The wrapped element, not the adaptor, is passed as the base; for example, with
             // qualities 100, 40 and 100 under a full-only criteria, the first and third buckets
             // are kept.
             if((this._criteria.isWithinFilter(this.getElement(), celt)))
                 _vecActualBuckets.addElement(celt);
         }
         _isActualBucketsComputed = true;
     }

     private void resetFilterActualBuckets()
     {
         _isActualBucketsComputed = false;
     }

     public Vector getActualBuckets()
     {
         // The first call filters; later calls return the cached vector until reset runs.
         if(!_isActualBucketsComputed)
             filterActualBuckets();
         return _vecActualBuckets;
     }

}
