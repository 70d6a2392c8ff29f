/*
 * Callback for command strings that HTMLDom resolves from sn_cmd elements.
 */
package com.lorderia.html;

public interface HTMLCmdListener
{
	 public void sn_cmd(HTMLEvent e);
}
