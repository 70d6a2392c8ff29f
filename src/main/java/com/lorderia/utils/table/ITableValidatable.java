/*
 * Extends ISpecman with row id and column id checks.
 */
package com.lorderia.utils.table;

import com.lorderia.utils.util.ISpecman;

public interface ITableValidatable extends ISpecman
{
    public boolean isValidRowId (int nRowId);
    public boolean isValidColId (int nColId);
}
