/*
 * Caches an AbsData value that starts dirty unless one is passed at construction. getData calls
 * ensureCurrent, which fetches through the subclass's fetchData only while dirty. setDirty forces
 * the next read to fetch again.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.data.AbsData;
import com.lorderia.utils.debugmode.IDebugMode;

abstract class AbsLazyRefreshData
implements IDebugMode {

	//////////
	//variables
	//

	private boolean _isDirty = true;
	private AbsData _data;

	//////////
	//methods
	//

	//initialize as data
	public AbsLazyRefreshData(AbsData data) {

		//initializing
		internalSetData(data);
	}

	//initialize as dirty
	public AbsLazyRefreshData() {

	}

	public AbsData getData() {

		//ensuring data
		ensureCurrent();

		//ok
		return _data;
	}

	public void ensureCurrent() {

		//checking
		if (_isDirty) {
			// A null result is stored and still clears the flag, so no new fetch happens until
			// setDirty is called.
			internalSetData(fetchData());
		}
	}

	public void setDirty() {

		_isDirty = true;
	}

	protected AbsData getCurrentData() {
		return _data;
	}

	//////////
	//implementing this methods
	//

	protected abstract AbsData fetchData();

	//////////
	//privates
	//

	private void internalSetData(AbsData data) {

		_data = data;
		_isDirty = false;
	}
}
