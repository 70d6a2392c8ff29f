/*
 * Holds the file-system details answered to a GetInitialFileSystemInfoRequest. unpack reads three
 * strings in a fixed order, and the getters serve them afterwards.
 */
package com.lorderia.icover.request.api;

import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

/*-----------------------------------------------------------------------------
 * This class represents a GetInitialFileSystemInfo module reply
 *---------------------------------------------------------------------------*/
public class GetInitialFileSystemInfoReply
extends AbsBasicReply
{
	GetInitialFileSystemInfoReply() {
		super();
	}

	/**
	 * All three fields stay null until unpack has run, so a getter called earlier returns null.
	 */
	protected String _sCurrentDirName = null;
	protected String _sDirSeparator = null;
	protected String _sCoverFileExt = null;

	public String getCurrentDir() {
		return _sCurrentDirName;
	}

	public String getDirSeparator() {
		return _sDirSeparator;
	}

	public String getCoverFileExt() {
		return _sCoverFileExt;
	}

	/**
	 * Reads the current directory name, the separator and the cover file extension in exactly this
	 * order. The sender must write them in the same order, or each field ends up with its
	 * neighbour's value. Returns 0 in every case.
	 */
	public int unpack(IDataInputStream inputStream)
	throws EOFException, IOException {
		_sCurrentDirName = inputStream.snReadString();
		_sDirSeparator = inputStream.snReadString();
		_sCoverFileExt = inputStream.snReadString();

		return 0;
	}

	/**
	 * Prints only the directory name and the separator, not the cover file extension.
	 */
	public String toString() {
		return new StringBuffer("GFSInfo reply : ")
		.append("current dir name").append(_sCurrentDirName)
		.append("\t").append("dir separator ").append(_sDirSeparator)
		.toString();
	}
}
