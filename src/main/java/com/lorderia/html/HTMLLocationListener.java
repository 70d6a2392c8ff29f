package com.lorderia.html;

/**
 * This interface is implemented by listeners to HTML location changes
 */
public interface HTMLLocationListener
{

	/**
     * This method is called when a location change occurs in the HTML
     *
     * @param e contains the new location
     *
     */
    public void locationChanged(HTMLEvent e);
}
