/*
 * An element that has samples and a flag telling whether it can be graded.
 */
package com.lorderia.icover.model;

public interface ISampledElement {

    Samples getSamples();

    boolean isGradable();

}
