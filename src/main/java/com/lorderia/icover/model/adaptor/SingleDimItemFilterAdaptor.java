/*
 * Filtered view of a single-dimension item, where bucket count and bucket access go through the
 * filter base's child list, so only buckets that meet the criteria are seen. Type, default goal,
 * dimension count, samples, gradability and the max-goal, max-samples and max-quality buckets come
 * from the wrapped item unfiltered, so a max bucket can be one this view hides. Children are
 * wrapped with this adaptor as their parent, which lets getParentGroup find a group by climbing
 * through the adaptor chain.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.CoverElementUtil;
import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItemType;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

/** <p>Filtered view of an ISingleDimItem
 * </p>
 */
public class SingleDimItemFilterAdaptor extends CoverElementFilterAdaptor
    		                            implements ISingleDimItem
{
    SingleDimItemFilterAdaptor(ISingleDimItem item, ICoverElementFilterCriteria criteria)
    {
       super(item, criteria);
    }

    SingleDimItemFilterAdaptor(ISingleDimItem item, ICoverElementFilterCriteria criteria, ICoverElement parent)
    {
       super(item, criteria, parent);
    }

   //------------------------- Implementation of the ISingleDimItem interface -----------------------
    static Class iGroupClass;

    public IItemType getType()
    {
        return ((ISingleDimItem)this.getElement()).getType();
    }

    public int   getBucketCount()
    {
        // Counts filtered children, so it can be smaller than the wrapped item's own bucket count.
        return this.getChildCount();
    }

    public IBucket getBucketAt(int idx)
    {
        return (IBucket) this.getChildAt(idx);
    }

    public Samples getDefaultGoal()
    {
        return ((ISingleDimItem) this.getElement()).getDefaultGoal();
    }

    public IBucket getBucketMaxSamples()
    {
        // Unfiltered result: it can name a bucket that getBucketAt never returns.
        return ((ISingleDimItem) this.getElement()).getBucketMaxSamples();
    }

    public IBucket getBucketMaxGoal()
    {
        return ((ISingleDimItem) this.getElement()).getBucketMaxGoal();
    }

    /** Bucket with the maximum quality
     */
    public IBucket getBucketMaxQuality()
    {
        return ((ISingleDimItem) this.getElement()).getBucketMaxQuality();
    }

    public int         getDimCount()
    {
        return ((ISingleDimItem) this.getElement()).getDimCount();
    }

    public IGroup getParentGroup()
    {
        // The IGroup class is looked up by name on first use and kept in the static field, so
        // later calls skip the lookup.
        IGroup grp = (IGroup)CoverElementUtil.getAncestorOfType( this,
                    (iGroupClass != null) ? iGroupClass :
                    (iGroupClass = classForName("com.lorderia.icover.model.IGroup")));
        // An IGroup found among the adaptor's ancestors wins over the wrapped item's own group.
        if(grp != null)
            return grp;

        // no group among the adaptor's ancestors: fall back to the underlying item's group

       return ((ISingleDimItem) this.getElement()).getParentGroup();
    }

    public Samples     getSamples()
    {
       return ((ISingleDimItem) this.getElement()).getSamples();
    }

    public boolean     isGradable()
    {
       return ((ISingleDimItem) this.getElement()).isGradable();
    }


     /** Creates an adaptor that is also a filter for a child element (used
     *  when parent is asked for its children)
     */
    protected ICoverElement newFilteredChild(ICoverElement child)
    {
        // This adaptor is the new child's parent, so the child's ancestor chain runs through the
        // filtered view.
        return  FilterAdaptorFactory.newFilter(child, this.getCriteria(), this);
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes the unchecked NoClassDefFoundError, so
            // callers such as getParentGroup need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
