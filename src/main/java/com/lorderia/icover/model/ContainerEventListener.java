/*
 * Callback for objects told when a container's properties or children change.
 */
package com.lorderia.icover.model;

import java.util.EventListener;

public
interface ContainerEventListener extends EventListener {
    public void containerChanged(ContainerEvent containereventobject);
}
