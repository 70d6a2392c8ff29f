/*
 * Row backed by a vector of cell values, read by column index; it always reports itself valid.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.ISpecman;
import com.lorderia.utils.util.SnVector;

public class DefaultRowObject implements ITableRow, ISpecman
{
    public DefaultRowObject (SnVector vec)
    {
        _vecOfCells = vec;
    }
    private boolean iAmValid()
    {
        boolean bValid =true;
        return bValid;
    }
    public boolean isValid()
    {
        return iAmValid();
    }
    /**
     * A null cell vector yields null for any column instead of throwing.
     */
    public Object getCell(int nColId)
    {
        Object obj = null;
        if (null != _vecOfCells)
            obj = _vecOfCells.elementAt(nColId);
        return obj;
    }
    private SnVector _vecOfCells;
}
