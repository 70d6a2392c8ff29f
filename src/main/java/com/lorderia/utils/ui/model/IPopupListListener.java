/*
 * Callback given the text of the item picked from a popup list.
 */
package com.lorderia.utils.ui.model;

public interface IPopupListListener
{
  public void popupItemSelected(String itemSelected);
}
