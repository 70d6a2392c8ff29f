package com.lorderia.utils.comm;

import com.lorderia.utils.comm.data.IUnpackable;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

/**
 * Object for registration information to a specific backend application
 *
 */

public class CommApplicationDesc implements IUnpackable
{
	protected String	_sAppName;
	protected String	_sAppVersion;

	/**
	 * Creates an empty application description, to be filled by unpack
	 *
	 */

	public CommApplicationDesc()
	{
		_sAppName = null;
		_sAppVersion = null;
	}

	/**
	 * Constructor for communication application description
	 *
	 * @param appName - application name
	 * @param appVersion - application version
	 */

	CommApplicationDesc(String appName, String appVersion)
	{
		_sAppName = appName;
		_sAppVersion = appVersion;
	}

	/**
	 * Accessssor to application name
	 */

	public String getAppName()
	{
		return _sAppName;
	}

	/**
	 * Accessssor to application version
	 */

	public String getAppVersion()
	{
		return _sAppVersion;
	}

	/**
	 * Reads the application name and version from the stream
	 * @param istream - stream containing data to unpack
	 */
	public int unpack(IDataInputStream istream)	throws EOFException,IOException
	{
		// The name is read before the version, so the sender must write them in the same order.
		_sAppName = istream.snReadString();
		_sAppVersion = istream.snReadString();
		return 0;
	}

	/**
	 * Interface function.
	 * Checks who is sending me - is it NULL, he is a new IUnpackable
	 * object, and will be allocated accordingly.
	 */

	public boolean isNull()
	{
		// Always false, so an instance is never treated as the null marker.
		return false;
	}

	/**
	 * returns true if application names are equal
	 *
	 * @return equals
	 */

	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		
		// Only the name is compared and the version is ignored. A non-null argument of another
		// type throws ClassCastException.
		String sOtherAppName = ((CommApplicationDesc)obj)._sAppName;
		if (_sAppName == null ? sOtherAppName == null : _sAppName.equals(sOtherAppName))
			return true;
		else
			return false;
	}

	public String toString()
	{
		return new StringBuffer("AppDesc : name=").append(_sAppName).append("\t").
			append("version=").append(_sAppVersion).toString();
	}
}
