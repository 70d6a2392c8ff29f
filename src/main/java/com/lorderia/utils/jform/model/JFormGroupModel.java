package com.lorderia.utils.jform.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.gencode.sn_jform_group_props;

/**
 * Model of one form group: wraps its generated props and holds one item model per item entry. It
 * belongs to the page model passed in at construction.
 */
public class JFormGroupModel implements IDebugMode {
	
	sn_jform_group_props  _props;
	JFormItemModel[]      _arrOfItemModels;
	JFormPageModel        _pageModel;               //  For holding model.
	
	public JFormGroupModel(sn_jform_group_props props , JFormPageModel pageModel) {
		_props = props;
		_pageModel = pageModel;
		// The item models are built in the same order as the props entries, so the index used by
		// getItemModel matches the props order.
		_arrOfItemModels = new JFormItemModel[_props.arrOfFormItemProps.length];
		for (int i=0; i<_props.arrOfFormItemProps.length ; i++) {
		    // Each item gets this group as its owner, so item models must be built only after
		    // _props and _pageModel are set.
		    _arrOfItemModels[i] = new JFormItemModel ( _props.arrOfFormItemProps[i] , this );
		}
	}


    /**
     * This is for grouping the objects according to the maximum
     * size of the objects in the group. In addition, it takes a
     * number of desired columns in the group (the number o f columnes 
     * defined by the users). The idea is to have a column "left" and
     * a column "right". The left is the lable and the right is the
     * data item. we need to take the maximum left size in all
     * lines in the group, and the maximum right size in all lines
     * in the group. This information will later be used to align all
     * the fields nicely in the parent panel.
     *
     * While we are working horizontaly (all the items on the same line),
     * we need to take into account that there could be more than
     * one #group:#item pair in one line. That's why we have the 
     * JFormMaxSizeColumns argument.
     */
    public void updateMaxSize(JFormMaxSizeColumns sizeColumns) {
    	// There must be at least one column. With zero, the modulo below throws
    	// ArithmeticException.
    	final int numCols = sizeColumns.getNumColumns();
    	
    	for (int i=0 ; i<_arrOfItemModels.length; i++) {
    		// Items are dealt round-robin over the columns, and each group starts again at column
    		// 0. For example, 5 items over 2 columns put items 0, 2 and 4 in column 0 and items 1
    		// and 3 in column 1.
    		int   nCol = i%numCols;
    		JFormTrippleMaxSize trippleItem = _arrOfItemModels[i].getTrippleMaxSize();
    		// This only ever grows the column maxima, so the result is the widest item of all
    		// groups fed into this sizeColumns.
    		sizeColumns.arrOfMaxSizeTripple[nCol].takeMax( trippleItem );
    	}
     }


	public void pprint() {
		Assert.print("Group: "+getName()+": "+getTitle());
		for (int i=0; i<_arrOfItemModels.length ; i++) {
			_arrOfItemModels[i].pprint();
		}
		
	}

	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return _props.sTitle;
	}
	
	/**
	 * A null or empty title marks a dummy group. The "misc" group in JFormPageModel.fakeData is
	 * one.
	 */
	public boolean isDummyGroup() {
		if (_props.sTitle==null || _props.sTitle.equals(""))
			return true;
		return false;
	}
	
	public String getName() {
		return _props.sName;
	}
	public int getNumItems() {
		return _props.arrOfFormItemProps.length;
	}
	
	public JFormItemModel getItemModel(int index) {
		return _arrOfItemModels[index];
	}
	
	public JFormPageModel getPageModel() {
		return _pageModel;
	}


    ///////////////////////////
    // PRIVATE DATA
    ///////////////////////////
    private static int __fake_group_count = 0;
	
	
	
	
}
