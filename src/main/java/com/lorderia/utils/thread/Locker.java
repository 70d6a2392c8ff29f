/*
 * A one-shot gate: it starts locked, lock() blocks callers until another thread calls unlock(),
 * and reset() closes it again for the next round.
 */
package com.lorderia.utils.thread;

import com.lorderia.utils.debugmode.IDebugMode;

public class Locker implements ILockable, IDebugMode 
{
	//
	// Members
	//
	protected boolean _isLocked;

	//
	// C'tor 
	// 
	public Locker() 
	{
		reset();	
	}	
	
	//
	// ILockable implementation
	//
	public final boolean is_locked() { return _isLocked; }				
	
	// Blocks until unlock() is called
	public synchronized void lock() { 

		// Once opened, calls return at once without waiting, until reset() locks again.
		if ( !_isLocked )
			return;

		while ( _isLocked )
		{
			try
			{
				wait();		
			}

			catch (InterruptedException e)
			{
				// A woken thread must recheck the condition
			}
		}
	}

	public synchronized void unlock()
	{

		_isLocked = false;
		// Wakes every waiting thread; each rechecks _isLocked before returning.
		notifyAll();
		Thread.yield();
		
	}
	
	public synchronized void reset() 
	{
		// Lock
		_isLocked = true;
	}


	public String toString()
	{
		StringBuffer strBuf = new StringBuffer("Locker : ");
		strBuf.append(_isLocked).append("\n");

		return strBuf.toString();
	}

}
