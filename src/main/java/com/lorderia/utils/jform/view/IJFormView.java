/*
 * Base contract for form views: a hook that runs after the page is built, a modified flag, and the
 * maximum width and height the view takes.
 */
package com.lorderia.utils.jform.view;

public  interface IJFormView 
{
    void postPageCreation();
    boolean isModified();
    int getMaxWidth();
    int getMaxHeight();
}
