/*
 * Event carrying the container that changed and what changed: its properties, its children, or
 * both.
 */
package com.lorderia.icover.model;

import java.util.EventObject;

public
class ContainerEvent extends EventObject
{
    public static final int PROPERTY_CHANGED = 0;
    public static final int CHILDREN_CHANGED = 1;
    /**
     * ALL_CHANGED makes both isPropertyChanged and isChildrenChanged true, and it is the type used
     * when the constructor gets none.
     */
    public static final int ALL_CHANGED = 2;

    ContainerEvent(IContainer container, int type)
    {
        super(container);
        _type = type;
    }

    ContainerEvent(IContainer container)
    {
        super(container);
        _type = ALL_CHANGED;;
    }

    public int getType()
    {
        return _type;
    }
    
    public IContainer getContainer()
    {
        return (IContainer) getSource();
    }
    
    public boolean isPropertyChanged()
    {
        return (_type == ALL_CHANGED || _type == PROPERTY_CHANGED);
    }
    
    public boolean isChildrenChanged()
    {
        return (_type == ALL_CHANGED || _type == CHILDREN_CHANGED) ;
    }
    
    private int _type;
};
