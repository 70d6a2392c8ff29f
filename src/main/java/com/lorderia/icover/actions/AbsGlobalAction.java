/*
 * Abstract base for actions not bound to any window; its constructor passes every argument
 * unchanged to AbsSnAction.
 */
package com.lorderia.icover.actions;

import com.lorderia.utils.action.AbsSnAction;

import javax.swing.Icon;

public abstract class AbsGlobalAction extends AbsSnAction {

	public AbsGlobalAction(String sFull, String sShort, Icon iconImg, Icon selIconImg, String sTip,
			int actionClassification, int mnemonics, boolean bState)
	{
		super(sFull, sShort, iconImg, selIconImg, sTip, actionClassification, mnemonics, bState);
	}
}
