/*
 * Callback receiving an SnGeneralEvent when one occurs.
 */
package com.lorderia.utils.ui.model;

public interface ISnGeneralListener {

    public void snEventOccurred(SnGeneralEvent snGeneralEvent);

}
