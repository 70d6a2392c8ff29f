/*
 * Swing helpers: run code on the event thread and wait for it, and collect a component tree into a
 * vector or array with the root first and depth-first order. The collected list can be printed
 * through Assert, and a component's parents can be walked up to its enclosing JFrame.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debug.Assert;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class SnSwingUtils {

	/** runs on the event thread and waits for it to end; at once when called there */
	public static void invokeAndWait(Runnable run) {
		// SwingUtilities.invokeAndWait throws an Error when called from the event thread, so the
		// runnable runs directly there instead.
		if (SwingUtilities.isEventDispatchThread()) {
			run.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(run);
		}
		catch (Exception e) {
			// Exceptions thrown by the runnable arrive wrapped in InvocationTargetException. Like
			// interruption, they are only printed, and the caller continues.
			e.printStackTrace();
		}
	}

	public static SnVector getAllComponents(Component aRootComponent) {
		SnVector aResult = new SnVector(20);
		aResult.addElement(aRootComponent);
		// Pre-order: a frame holding a panel that holds a button yields frame, panel, button.
		if (aRootComponent instanceof Container) {
			Container aContainer = (Container) aRootComponent;
			for (int i = 0; i < aContainer.getComponentCount(); i++) {
				aResult.addAll(getAllComponents(aContainer.getComponent(i)));
			}
		}
		return aResult;
	}

	public static Component[] getAllComponentsArray(Component aRootComponent) {
		Vector vec = getAllComponents(aRootComponent);
		Component[] aRes = new Component[] {};
		aRes = (Component[]) vec.toArray(aRes);
		return aRes;
	}

	public static void printAllComponents(Container aContainer) {
		Vector vComponent = getAllComponents(aContainer);
		for (int i = 0; i < vComponent.size(); i++) {
			Component aTemp = (Component) vComponent.elementAt(i);
			Assert.print(i + ". " + "Component: " + aTemp.getClass().getName());
		}
	}

	public static JFrame getParentWindow(Component aComponent) {
		Component aTemp = aComponent;
		while (aTemp != null) {
			if (aTemp instanceof JFrame) {
				return (JFrame) aTemp;
			}
			aTemp = aTemp.getParent();
		}
		return null;
	}
}
