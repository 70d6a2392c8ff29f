/*
 * Combo box callbacks: entered text is passed in and a string is returned; a selected item is
 * reported.
 */
package com.lorderia.icover.model;

public interface IExpandableComboBoxListener {

    String aStringWasEntered(String addedstring);

    void itemWasSelected(String selecteditem);

}
