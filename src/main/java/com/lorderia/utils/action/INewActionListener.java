/*
 * Callback for user events, with four EVENT_ codes naming action, right click, middle click and
 * double click.
 */
package com.lorderia.utils.action;

public interface INewActionListener {
	public final static int EVENT_ACTION = 0;
	public final static int EVENT_RIGHT_CLICK = 1;
	public final static int EVENT_MIDDLE_CLICK = 2;
	public final static int EVENT_DOUBLE_CLICK = 3;
	
	public void handleUserEvent(int eventId, Object userObject);
	
}
