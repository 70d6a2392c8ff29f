package com.lorderia.utils.thread;

/**
 * A gate: lock() waits until unlock() opens it, and reset() closes it again.
 */
public interface ILockable
{
	//
	// Methods used to implement this interface
	//
	public void lock();
	public void unlock();
	public void reset();

	public boolean is_locked();
}
