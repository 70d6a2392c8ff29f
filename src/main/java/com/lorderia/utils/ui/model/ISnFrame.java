package com.lorderia.utils.ui.model;

import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * A provider of frame operations.
 */
public interface ISnFrame {

    public Component getGlassPane();

    /**
     * A plain PropertyChangeListener, so it can be registered with any java.beans property source.
     */
    public PropertyChangeListener getBusyListener();
}
