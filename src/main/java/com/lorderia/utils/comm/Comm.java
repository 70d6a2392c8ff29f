package com.lorderia.utils.comm;

import com.lorderia.utils.util.SnVector;

/**
 * Shared communication bookkeeping: the total count of unpacked bytes and
 * the descriptions of the registered communication applications.
 */

public class Comm
{
	/**
	 * Shared by all callers; setTotalUnpackedBytes overwrites the count and incTotalUnpackedBytes
	 * adds to it.
	 */
	static long            		nTotalUnpackedBytes;
	static SnVector 			vecOfCommAppDescs		= new SnVector();
	
	public static final int BOOLEAN_SIZE 		= 1;
	public static final int BYTE_SIZE 			= 1;
	public static final int SHORT_SIZE			= 2;
	public static final int INT_SIZE			= 4;
	
	/**
	 * Call to initialize total unpacked bytes
	 *
	 * @param lTotalUnpackedBytes
	 */

	public static void setTotalUnpackedBytes(long lTotalUnpackedBytes)
	{
		nTotalUnpackedBytes = lTotalUnpackedBytes;
	}

	public static long getTotalUnpackedBytes()
	{
		return nTotalUnpackedBytes;
	}

	/**
	 * Call to increment lUnpackedByteSize bytes
	 *
	 * @param lUnpackedByteSize - new bytes to be inc counted
	 */

	public static void incTotalUnpackedBytes(long lUnpackedByteSize)
	{
		nTotalUnpackedBytes += lUnpackedByteSize;
	}

	/**
	 * Registers a desc for this possible communication channel between java and specman
	 * If needed can help check version/number of apps running.
	 */

	public static void registerCommApplication(String appName, String version)
	{
		// Create the reg desc
		CommApplicationDesc vpr = new CommApplicationDesc(appName, version);
		// Duplicates are not rejected, so registering the same name twice adds a second entry.
		vecOfCommAppDescs.addElement(vpr);
	}

	/**
	 * Returns the registered version of the given application, or null if
	 * the application was not registered.
	 */

	public static String getCommApplicationVersion(String sAppName)
	{
		// Create the reg desc
		CommApplicationDesc vpr = new CommApplicationDesc(sAppName, null);
		// Search for the app name
		int i = vecOfCommAppDescs.indexOf(vpr);
		// The probe's null version does not matter, because CommApplicationDesc.equals compares
		// names only. A lookup by name therefore returns the version of the first matching entry.
		if (i == -1)
			return null;
		return ((CommApplicationDesc)vecOfCommAppDescs.elementAt(i)).getAppVersion();
	}
}
