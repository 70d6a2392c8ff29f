/*
 * Holds the settings SnTable applies while building its JTable: a preferred viewport size, a Swing
 * list selection mode and one of four selection kinds. The defaults are single selection and row
 * selection. SnTable also reads the kind again when it looks up which selection model is in use.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.ISpecman;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;

public class SnTableProperties implements ISpecman {
    public static final int NO_SELECTION       = 0;
    public static final int ROW_SELECTION 	   = 1;
    public static final int COLUMN_SELECTION   = 2;
    public static final int CELL_SELECTION     = 3;

    /**
     * Null means SnTable keeps JTable's default viewport size.
     */
    Dimension 			_prefferedViewportSize;
    /**
     * One of ListSelectionModel's SINGLE_SELECTION, SINGLE_INTERVAL_SELECTION or
     * MULTIPLE_INTERVAL_SELECTION, set through the three setters below.
     */
    int                 _selectionMode;
	/**
	 * One of the four kind constants above. SnTable treats any value other than NO_SELECTION and
	 * ROW_SELECTION as column or cell selection.
	 */
	int                 _selectionKind;

	public SnTableProperties(Dimension prefViewportSize) {
		_prefferedViewportSize = prefViewportSize;
		_selectionMode = ListSelectionModel.SINGLE_SELECTION;		
		_selectionKind = ROW_SELECTION;
	}

	public Dimension getPrefferedViewportSize() {
		return _prefferedViewportSize;
	}

	public void setPrefferedViewportSize(Dimension prefViewportSize) {
		this._prefferedViewportSize = prefViewportSize;
	}
    
    public int getSelectionMode() {
    	return _selectionMode;
    }
    
    public int getSelectionKind() {
    	return _selectionKind;
    }

    public void setSingleSelection() {_selectionMode = ListSelectionModel.SINGLE_SELECTION; }

    public void setMultiSelectionSingleInterval() {_selectionMode = ListSelectionModel.SINGLE_INTERVAL_SELECTION; }

    public void setMultiSelectionMultiInterval() {_selectionMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION; }

    public void setNoSelection() {_selectionKind = NO_SELECTION; }

    public void setRowSelection() {_selectionKind = ROW_SELECTION; }

    public void setColumnSelection() {_selectionKind = COLUMN_SELECTION; }

    public void setCellSelection() {_selectionKind = CELL_SELECTION; }

    public boolean isValid() {
        return iAmValid();
    }
    
    private boolean iAmValid() {
        boolean fValid = true;
        
        return fValid;
    }
}
