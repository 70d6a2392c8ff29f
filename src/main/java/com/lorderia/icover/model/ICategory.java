package com.lorderia.icover.model;

/**
 * Parent of groups. isRoot answers true only for a database root.
 */
public interface ICategory extends ICoverElement {

    /**
     * 
     * @return true if category is a database root.otherwise false.
     */
    boolean isRoot();

}
