/*
 * Supplies the tool tip text an object shows.
 */
package com.lorderia.utils.ui.model;

public interface IToolTipable {

    public String getToolTipText();

}
