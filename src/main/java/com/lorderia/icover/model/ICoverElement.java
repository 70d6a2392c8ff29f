package com.lorderia.icover.model;

import com.lorderia.utils.reference.IReference;
import com.lorderia.utils.util.ISpecman;

/**
 * Common node of the coverage tree. The four change methods differ in reach: own properties,
 * children, a path of subchildren, or children with resizing.
 */
public interface ICoverElement extends IContainer, IExternalCoverageType, ISpecman, IReference {

    Quality getQuality();

    String getName();

    String getDescription();

    int getTestCount();

    Id getId();

    /**
     * Reloads the data (without children and subchildren) from the server.
     */
    void propertyChanged();

    /**
     * Reloads the data, following this changes children data is always
     * reloaded.
     */
    void childrenChanged();

    /**
     * Reloads data of children that are in the changed tree of nodes according
     * to a passed path array.
     */
    void subchildrenChanged(Object[] pathtochild);

    /**
     * Reloads the data of the children and removes all their children, this
     * action may cause a reload and realloacation of the children.
     */
    void childrenSizeChanged();

    int getExternalKindId();

}
