/*
 * Declares one no-argument start() method for modules to implement.
 */
package com.lorderia.utils.appl;

public interface IModule
{
	public void start();
}
