/*
 * Reports the position at which a renderer's text starts.
 */
package com.lorderia.utils.ui.model;

public interface ISnRenderer {
    public int getStartTextPosition();
}
