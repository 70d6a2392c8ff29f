/*
 * Describes a container of objects by id. It exposes the selected object, its active and focus
 * state, its selection model and its source.
 */
package com.lorderia.utils.ui.model;

/**
 * An interface to containers of objects.
 */

public interface ISnContainer {

    public String getId();

    public Object getSelectedObject();

    public boolean hasSelection();

    public boolean isActive();

    public void setActive(boolean bActive);

    public boolean hasFocus();

    public Object getSelectionModel();

    public Object getSource();

}
