/*
 * Contract for a view whose displayed cover element can be set and read back.
 */
package com.lorderia.icover.view;

import com.lorderia.icover.model.ICoverElement;

public
interface ICoverElementView  {
    public abstract 
	void setModel( ICoverElement newRoot); 
	public abstract 
	ICoverElement getModel();
}
