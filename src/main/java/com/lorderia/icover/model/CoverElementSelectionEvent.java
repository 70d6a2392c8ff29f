/*
 * Selection or focus notification whose source is the selection model; listeners read the current
 * state from that model, and isValid always reports true.
 */
package com.lorderia.icover.model;

import com.lorderia.utils.util.ISpecman;

import java.util.EventObject;

public
class CoverElementSelectionEvent extends EventObject implements ISpecman
{
    public boolean isValid()
    {
        return true;
    }
    
    public  CoverElementSelectionEvent(ICoverElementROSelectionModel selectionmodel)
    {
        super(selectionmodel);
        _selectionModel = selectionmodel;
    }
    
    public ICoverElementROSelectionModel getSelectionModel()
    {
        return _selectionModel;
    }
    
    private ICoverElementROSelectionModel _selectionModel;

}
