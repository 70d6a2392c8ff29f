/*
 * Combines IPackable and IUnpackable so one type can be both written and read.
 */
package com.lorderia.utils.snorb;

import com.lorderia.utils.comm.data.IPackable;
import com.lorderia.utils.comm.data.IUnpackable;

public interface IOrbPackable extends IPackable, IUnpackable
{
}
