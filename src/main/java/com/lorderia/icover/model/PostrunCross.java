/*
 * Builds a postrun cross on the server from a list of items and an optional group interval.
 * Construction calls only record state and mark it dirty. calculate sends the items' id paths and
 * the interval to the cross service, which returns a new id, and any previous server item is
 * discarded. The postrun item is fetched lazily: the first getPostrunItem after a new id requests
 * its full data and wraps it in a PostrunMultiDimItem, which the selection model then selects.
 * reset discards the server item and clears local state.
 */
package com.lorderia.icover.model;

import com.lorderia.icover.request.api.GetPostrunItemFullDataRequest;
import com.lorderia.icover.request.data.ItemData;
import com.lorderia.icover.request.data.gencode.sn_jcvr_cross_interval;
import com.lorderia.icover.request.data.gencode.sn_jcvr_id_path;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.util.SnVector;

import java.io.IOException;

public class PostrunCross
	implements IDebugMode, Cloneable
{
	private SnVector _vecOfItems;
	private boolean _fUseInterval;
	private IGroup _groupStart;
	private IGroup _groupEnd;
	private boolean _fSimul;
	/**
	 * True when items or the interval changed since the last successful calculate; it starts true
	 * so the first calculate always sends.
	 */
	private boolean _isDirty;

	/**
	 * Server id of the current cross item, or -1 when there is none.
	 */
	private int _idItem;
	private MultiDimItem _mditem;

	private ICoverElementRWSelectionModel _selectmodel;
	/**
	 * Set when a new id arrives and cleared only once its item has been fetched.
	 */
	private boolean _isNewId;

	protected PostrunCross() {
		_vecOfItems = new SnVector();
		_fUseInterval = false;
		_fSimul = false;
		_isDirty = true;
		_idItem = -1;

		_selectmodel = new CoverElementSelectionModel();
		_isNewId = false;
	}

	/**
	 * Object.clone is shallow, so the copy shares the item vector, the selection model and the
	 * fetched item with the original.
	 */
	protected Object clone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * The IItem class is resolved by name on first use and kept in the static itemClass.
	 */
	public IItem[] getItems() { return (IItem[])_vecOfItems.toArray(itemClass != null ? itemClass : (itemClass = loadClass("com.lorderia.icover.model.IItem"))); }
	public boolean usesInterval() { return _fUseInterval; }
	public IGroup getIntervalStart() { return _groupStart; }
	public IGroup getIntervalEnd() { return _groupEnd; }
	public boolean getIntervalSimulMode() { return _fSimul; }

	public int getPostrunId() { return _idItem; }
	public MultiDimItem getPostrunItem() {
		if(haveNewId()) {
			// If the fetch fails, _mditem stays null and the new-id flag stays set, so the next
			// call retries.
			requestItem();
		}
		return _mditem;
	}

	public ICoverElementRWSelectionModel getSelectionModel() { return _selectmodel; }
	public void setSelectionModel(ICoverElementRWSelectionModel selectionModel){
		if(selectionModel == null) {
			return;
		}
		// The incoming model takes over the current selection before it replaces the old one; a
		// null model is ignored.
		selectionModel.setSelection(_selectmodel.getSelection());
		_selectmodel = selectionModel;
	}

	// ------------------------------------------------
	// Construction methods (don't send to server)
	// ------------------------------------------------
	public void clearItems() {
		_vecOfItems.removeAllElements();
		setDirty();
	}

	public void addItem(IItem item) {
		_vecOfItems.addElement(item);
		setDirty();
	}

	public void addItem(IItem[] aItem) {
		for(int i = 0; i < aItem.length; i++) {
			_vecOfItems.addElement(aItem[i]);
		}
		setDirty();
	}

	public void setInterval(IGroup start, IGroup end, boolean simul) {
		_groupStart = start;
		_groupEnd = end;
		_fSimul = simul;
		_fUseInterval = true;

		setDirty();
	}

	public void clearInterval() {
		_fUseInterval = false;
		_groupStart = null;
		_groupEnd = null;

		setDirty();
	}

	private void setDirty() { _isDirty = true; }
	private void clearDirty() { _isDirty = false; }

	// ------------------------------------------------
	// Request Calculate (send to server)
	// ------------------------------------------------
	public boolean calculate() {
		// When nothing changed, this returns true without contacting the server and keeps the
		// existing item.
		if(_isDirty) {
			if(requestCalculate()) {
				_selectmodel.setSelection(getPostrunItem());
				return true;
			}
			return false;
		} // if
		return true;
	}

	public void reset() {
		// clearItems and clearInterval below mark the cross dirty again, so the next calculate
		// sends a fresh request.
		if(_idItem > -1) {
			requestDiscard();
		}
		clearItems();
		clearInterval();

		_selectmodel.setSelection(null);
	}

	private boolean requestCalculate() {

		try {
			sn_jcvr_id_path[] aIdPath = new sn_jcvr_id_path[_vecOfItems.size()];
			for(int i = 0; i < _vecOfItems.size(); i++) {
				IdPath idPath = CoverElementUtil.getIdPath((IItem)_vecOfItems.elementAt(i));
				aIdPath[i] = idPath.toSniJcvrIdPath();
			} // for

			sn_jcvr_cross_interval interval = null;
			if(usesInterval()) {
				IdPath idPathStartGroup = CoverElementUtil.getIdPath(_groupStart);
				IdPath idPathEndGroup;
				if(_groupEnd != null) {
					idPathEndGroup = CoverElementUtil.getIdPath(_groupEnd);
				}
				else {
					idPathEndGroup = null;
				}
				// The end group is optional; when it is absent, a null end path is sent.
				interval = new sn_jcvr_cross_interval(idPathStartGroup.toSniJcvrIdPath(), (idPathEndGroup != null) ? idPathEndGroup.toSniJcvrIdPath() : null, _fSimul);
			}

			int nId = JcvrService.getInstance().new_cross_item(aIdPath, interval);
			// The service signals failure with -1. The dirty flag is left set, so the next
			// calculate retries.
			if(nId == -1) {
				return false;
			}
			// newId discards any old server item, and that discard marks the cross dirty;
			// clearDirty must therefore come after it, or the cross would stay dirty.
			newId(nId);
			clearDirty();
			return true;
		} // try
		catch(OrbException e) {
			return false;
		} // catch
	}

	// ------------------------------------------------------
	// Discard postrun item
	// ------------------------------------------------------
	private void requestDiscard() {
		if(_idItem > -1) {
			try {
				JcvrService.getInstance().discard_cross_item(_idItem);
			} // try
			catch(OrbException e) {
				// A failed discard is only printed; the id is still reset to -1 below.
				Assert.print("Exception: " + e);
			} // catch
		} // if
		_idItem = -1;
		setDirty();
	}

	// ------------------------------------------------------
	// Handle new id
	// ------------------------------------------------------
	private void newId(int nId) {
		if(_idItem > -1) {
			requestDiscard();
		}
		_idItem = nId;
		_isNewId = true;
	}

	private void idRetreived() {
		_isNewId = false;
	}

	private boolean haveNewId() {
		return _isNewId;
	}

	// ------------------------------------------------------
	// Request Postrun item
	// ------------------------------------------------------
	private void requestItem() {
		GetPostrunItemFullDataRequest request = new GetPostrunItemFullDataRequest();
		ItemData data = null;
		// Cleared first so that a failed fetch leaves null instead of the item for an earlier id.
		_mditem = null;
		try {
			data = (ItemData)request.getData(_idItem);
		}
		catch (SnErrorException e) {
			Assert.print("EXCEPTION " + e);
			return;
		}
		catch (IOException e) {
			Assert.print("EXCEPTION " + e);		
			return;
		}
		_mditem = new PostrunMultiDimItem(data, this);
		idRetreived();
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError, an Error rather than a checked
	 * exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
// It is not supposed to happen.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class itemClass;

}
