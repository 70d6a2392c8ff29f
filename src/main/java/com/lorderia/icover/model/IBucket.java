package com.lorderia.icover.model;

/**
 * A single bucket of an item, with a goal, samples and display states.
 */
public interface IBucket extends ICoverElement, ISampledElement {
    // icons of specific bucket:
    static final int EMPTY = 0;
    static final int PARTIAL = 1;
    static final int FULL = 2;
    static final int ILLEGAL = 3;

    // icons used for icons drawing at rect created from bucket - goal (in "goal to graph" window)
    static final int FROM = 0;
    static final int TO = 1;
    static final int NONE = 2;

    /**
     * 
     * @return a reference of the parent item of this bucket
     */
    IItem getParentItem();

    /**
     * @see ITypedBuckets
     * @return the type of this bucket
     */
    BucketType getBucketType();

    /**
     * 
     * @return the value of the "goal" in the wanted repitition format (@see SampleRepFormat)
     */
    Samples getGoal();

    /**
     * 
     * @return true - if this bucket is illegal,otherwise false
     */
    boolean isIllegal();

    /**
     * 
     * @return true - if this is the system hole bucket (DontCare bucket),otherwise false
     */
    boolean isHole();

    /**
     * States refers to specific bucket or his member in multi dim item.<br>
     * this property refers to the bucket as a single dim item!<br>
     * therefore bucket who is located on the diagonal may have two icons/states,one from this property and one from the
     * property that refers to the state of the bucket in the multi dim item.(@see transition state) @see EMPTY,@see
     * PARTIAL,@see FULL
     * 
     * @return the state of the bucket
     */
    int getState();

    /**
     * Transitional states are meaningful <br>
     * only for buckets that have coresponding buckets in the diagonal of the multi dim items.<br>
     * this property refers to the bucket as a member in the multi dim item!<br>
     * therefore bucket who is located on the diagonal may have two icons/states,one from this property and one from the
     * property that refers to the state of the bucket in the multi dim item.(@see state) @see NONE,@see FROM,@see TO
     * 
     * @return the transition state of the bucket
     */
    int getTransitionState();

    /**
     * Being an illegal bucket depends on user selected options.<br>
     * However sub distribution appears only in the coverage tree.<br>
     * In the XML tree no child nodes are created for the illegal bucket.<br>
     * Therefore, there must be a way to aprove the contract between the XML tree & coverage tree.<br>
     * this property approves that contract!
     * 
     * @return true - if this bucket can contains a sub distribution,otherwise false
     */
    boolean hasSubDistribution();

    /**
     * @see hasSubDistribution()
     * @return the item of the sub distribution
     */
    ISingleDimItem getSubDistribution();

    /**
     * there is no way to ask from this bucket if he is a member of a multi dim item.<br>
     * However there is a need to know if this bucket is a member of some multi dim.<br>
     * in which case he must be treated as a member of some sub tree.<br>
     * this property is approving that fact! <br>
     * (@see getTransitionState()) (@see getState())
     * 
     * @return true - if this bucket is a member of some multi dim,otherwise false
     */
    boolean isInMultiDim();

}
