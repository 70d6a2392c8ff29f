/*
 * Type-descriptive queries shared by both class browser node models.
 */
package com.lorderia.classbrowser.model;

public interface IClassElement
{
    public boolean isList();
    public boolean isWhen();
    public boolean isUnit();
    public boolean isStruct();
    public boolean isScalar();

    public String getDescription();
}
