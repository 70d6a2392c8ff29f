package com.lorderia.html;

/**
 * This interface is implemented by listeners to HTML mark events
 */
public interface HTMLMarkListener
{

	/**
     * This method is called when an element with a mark is activated in the HTML
     *
     * @param e contains the mark value
     *
     */
    public void sn_mark(HTMLEvent e);
}
