/*
 * Marker interface with no members, used only as a type.
 */
package com.lorderia.icover.model;

public interface IModelProperty {
}
