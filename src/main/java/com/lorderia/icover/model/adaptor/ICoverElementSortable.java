package com.lorderia.icover.model.adaptor;

import com.lorderia.icover.model.ICoverElement;
import com.lorderia.utils.util.IOrderable;

/** <p>Exposes the fact that a given Element is sortable.
 * </p>
 */

public interface ICoverElementSortable extends ICoverElement
{
    /** In the context of the given sort adaptor, sort the elements according to the passed
     *  sortOn and userOption, using default sort order
     */
    void sort(int sortOn, Object userOption);

    /** In the context of the given sort adaptor, sort the elements according to the passed
     *  sortOn and userOption, overriding default sort order
     */
    void sort(int sortOn, Object userOption, boolean desc);

    /** Sort the elements according to the passed orderable, using the given sort order
     */
    void sort(IOrderable orderable, boolean desc);
}
