/*
 * Callback that receives the item view whose value changed.
 */
package com.lorderia.utils.jform.view;

public interface IJFormListener
{
    void itemChanged(IJformItemView item_that_changed);
}
