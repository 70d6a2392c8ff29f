/*
 * Supplies an integer skip factor for a given iterator class.
 */
package com.lorderia.icover.model;

public interface IIteratorSkipFactor {

    int getSkipFactor(Class iteratorclass);

}
