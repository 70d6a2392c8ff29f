/*
 * A container node that can also report the class name it stands for.
 */
package com.lorderia.classbrowser.model;

import com.lorderia.icover.model.IContainer;

public interface IClassbrowserNode extends IContainer
{
    public String getClassName();
}
