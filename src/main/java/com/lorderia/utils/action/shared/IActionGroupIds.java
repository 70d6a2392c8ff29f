/*
 * Shared int ids that are passed to action constructors as group ids, plus six string names.
 * Several ids repeat, such as 5, 15 and 100, and MISC is 99999. Interface fields are implicitly
 * public, static and final.
 */
package com.lorderia.utils.action.shared;

public interface IActionGroupIds {
	
	static final int GENERAL=		0;
	static final int CLOSE_WINDOW=				1;
	
	static final int LOCK_WINDOW=					2;
	static final int SHOW_DATA=			5;
	
	static final int SHOW_CLASS=			5;
	static final int REFRESH=					10;
	static final int SOURCE_FIELD=		15;
	
	static final int SOURCE_TYPE=			15;
	static final int SET_CONFIG=					17;
	static final int NEW_WINDOW=		25;
	static final int CONFIG=		50;
	static final int PREV=					100;
	
	static final int NEXT=					100;
	static final int MISC=					99999;
	String FILE=					"File";
	
	String EDIT=					"Edit";
	
	String VIEW=					"View";
	
	String HISTORY=					"History";
	
	String FILTER=					"Filter";
	
	String TOOLS=					"Tools";
}
