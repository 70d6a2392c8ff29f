/*
 * A one-dimension item with a type, indexed buckets, a default goal, and the buckets with the
 * largest samples, goal and quality.
 */
package com.lorderia.icover.model;

public interface ISingleDimItem extends IItem {

    IItemType getType();

    int getBucketCount();

    IBucket getBucketAt(int i);

    Samples getDefaultGoal();

    IBucket getBucketMaxSamples();

    IBucket getBucketMaxGoal();

    IBucket getBucketMaxQuality();

}
