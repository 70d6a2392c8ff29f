/*
 * Declares an empty public class with no fields or methods in the class browser view package.
 */
package com.lorderia.classbrowser.view;

public class DataContentWindow
{
}
