/*
 * Presents a multi-dimension item as a one-dimension item whose buckets are the wrapped item's
 * actual-bucket vector, so views built for single-dim items can show it as one flat list. Most
 * queries pass straight to the wrapped item or to its root item, while the dimension count is
 * fixed at 1 and the type is taken from the last dimension. The max-goal and max-samples buckets
 * are found by scanning the actual buckets each time fetchChildIds runs, so both stay null until
 * that method has been called once.
 */
package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.IBucket;
import com.lorderia.icover.model.IContainer;
import com.lorderia.icover.model.ICoverElement;
import com.lorderia.icover.model.IGroup;
import com.lorderia.icover.model.IItemType;
import com.lorderia.icover.model.IMultiDimItem;
import com.lorderia.icover.model.ISingleDimItem;
import com.lorderia.icover.model.Samples;

import java.util.Enumeration;
import java.util.Vector;

/** <p>Presents the IMultiDimItem in a manner that implements ISingleDimItem: the actual
 * buckets of the multi dim item are exposed as a flat list of buckets.
 * </p>
 */

public class FlattenedMultiDimItemAdaptor extends AbsCoverElementAdaptor
                                          implements ISingleDimItem
{
    private IMultiDimItem _multidimitem;

    private IBucket _bucketMaxGoal;
    private IBucket _bucketMaxSamples;

    public FlattenedMultiDimItemAdaptor(IMultiDimItem multidimitem)
    {
       // The wrapped item's parent is cast to IGroup, so a non-null parent of any other type makes
       // construction throw ClassCastException.
       super(multidimitem, (IGroup) multidimitem.getParent());
       _multidimitem = multidimitem;
    }

    protected int fetchChildCount()
    {
       return _multidimitem.getActualBuckets().size();
    }

    protected Vector fetchChildIds()
    {
       // Refreshes the cached maximums before handing out the bucket list, so the max getters
       // match the buckets just fetched.
       this.updateMaximums();
       return _multidimitem.getActualBuckets();
    }

    protected IContainer getAdaptorChildNode(final ICoverElement obj)
    {
        return (IContainer) obj;
    }

    public IItemType getType()
    {
        // The last dimension's type stands for the flattened list; for example, with 3 dimensions
        // it returns getDimType(2), and with none it returns null.
        int dimCount = _multidimitem.getDimCount();
        if(dimCount > 0)
           return _multidimitem.getDimType(dimCount - 1);
        return null;
    }

    public int getBucketCount()
    {
        return _multidimitem.getActualBuckets().size();
    }

    public IBucket getBucketAt(int index)
    {
        // Indexes the live actual-bucket vector, so an index at or beyond getBucketCount throws
        // ArrayIndexOutOfBoundsException.
        return (IBucket)_multidimitem.getActualBuckets().elementAt(index);
    }

    public Samples getDefaultGoal()
    {
        return _multidimitem.getRootItem().getDefaultGoal();
    }

    public IBucket getBucketMaxSamples()
    {
        // Holds whatever the latest fetchChildIds scan found, or null before any scan.
        return _bucketMaxSamples;
    }

    public IBucket getBucketMaxGoal()
    {
        return _bucketMaxGoal;
    }

    public IBucket getBucketMaxQuality()
    {
        return _multidimitem.getRootItem().getBucketMaxQuality();
    }

    public int getDimCount()
    {
        // Flattening turns every bucket into one list, so the view always reports a single
        // dimension.
        return 1;
    }

    public IGroup getParentGroup()
    {
        return _multidimitem.getParentGroup();
    }

    public int getExternalKindId()
    {
        return _multidimitem.getExternalKindId();
    }

    public Samples getSamples()
    {
        return _multidimitem.getSamples();
    }

    public boolean isGradable()
    {
        return _multidimitem.isGradable();
    }

    public int getOrderNumber()
    {
        return _multidimitem.getOrderNumber();
    }

    public boolean isValid()
    {
        if(_multidimitem == null)
            return false;
        return true;
    }

    private void updateMaximums()
    {
        Vector vecBuckets = _multidimitem.getActualBuckets();

        if(vecBuckets == null)
            return;
        Enumeration enumeration = vecBuckets.elements();

        while(enumeration.hasMoreElements())
        {
            ICoverElement ice = (ICoverElement) enumeration.nextElement();

            if(ice instanceof IBucket)
            {
                IBucket bucket = (IBucket)ice;
                // Stored maximums are not cleared between scans, and only a strictly greater value
                // replaces them, so on ties the earlier bucket wins; for example, goals 5, 8, 8
                // keep the first 8.
                if(_bucketMaxGoal == null
                   || bucket.getGoal().intValue() > _bucketMaxGoal.getGoal().intValue())
                    _bucketMaxGoal = bucket;

                // Chosen on its own, apart from the goal check, so the max-samples bucket can
                // differ from the max-goal bucket.
                if(_bucketMaxSamples == null ||
                   bucket.getSamples().intValue() > _bucketMaxSamples.getSamples().intValue())
                    _bucketMaxSamples = bucket;
            }
        }
    }
}
