/*
 * Lets an object export its selection as a string and restore it from one.
 */
package com.lorderia.utils.ui.model;

public interface ISelectionSerializable {
    public abstract String getSelectionAsString();

    public abstract void setSelectionByString(String sSelectionString);
}
