/*
 * Multi-dimensional item built from postrun cross data. It has no parent group, and its
 * description is composed from the cross's items and interval.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.data.ItemData;

class PostrunMultiDimItem
	extends MultiDimItem
{
	private PostrunCross _cross;
	private String _description;

	public PostrunMultiDimItem(ItemData data, PostrunCross cross) {
		// a postrun cross has no parent group
		super(null, data, (IItemTypeContainer)Manager.getCategoryRoot().getChildAt(0));
		_cross = cross;
	}

	public String getDescription() {
		// The description is built once and cached, so later changes to the cross are not
		// reflected. Two items give "Postrun cross of [ G1.A x G2.B ]", followed by a newline and
		// any interval text.
		if(_description == null) {
			_description = "Postrun cross of [ ";
			IItem[] aItem = _cross.getItems();
			for(int i = 0; i < aItem.length; i++) {
				_description += aItem[i].getParentGroup().getName() + "." + aItem[i].getName() + " " + ((i != aItem.length - 1) ? "x " : "");
			}

			_description += "]\n";
			if(_cross.usesInterval()) {
				_description += " limited to interval [ " + _cross.getIntervalStart().getName()
									  + " - " + (_cross.getIntervalEnd() != null ? _cross.getIntervalEnd().getName() : "") + " ] ";
				if(_cross.getIntervalSimulMode()) {
					_description += " using only simultaneous samples";
				}
			}
		}
		return _description;
	}

	public IGroup getParentGroup() {
		return null;
	}
}
