/*
 * User-visible text constants: labels and tooltips for the application's busy and ready states, a
 * current-selection tooltip, and record and replay labels.
 */
package com.lorderia.utils.ui.view;

public class GeneralStrings
{
	public final static String ST_CURRENT_SELECTION_TOOLTIP = "Current Selection";

	public final static String ST_BUSY_TOOLTIP = "Application is currently busy" ;
	public final static String ST_READY_TOOLTIP = "Application is ready (idle)" ;

	public final static String ST_BUSY = "Busy" ;
	public final static String ST_READY = "Ready" ;

	public final static String ST_RECORD = "Record" ;
	public final static String ST_REPLAY = "Replay" ;
	
	
}
