/*
 * Declares the constant NONE with value zero; cover elements inherit it through ICoverElement.
 */
package com.lorderia.icover.model;

public interface IExternalCoverageType {

    static final int NONE = 0;

}
