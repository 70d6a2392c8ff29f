/*
 * Describes an external coverage kind by integer id, name, and short and detailed descriptions.
 */
package com.lorderia.icover.model;

public interface IExternalCoverage {

    int getId();

    String getName();

    String getShortDescription();

    String getDetailedDescription();

}
