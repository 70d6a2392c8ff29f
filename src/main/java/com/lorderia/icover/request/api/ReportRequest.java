/*
 * Asks the cover library to write a report on the element named by an id path into a file. The
 * report kind, filter and test selector are passed as plain ints. pack writes these five values in
 * a fixed order ahead of the base message. The caller reads the outcome through
 * getGeneralStatusData, which reaches into the ReportReply that initialize installs.
 */
package com.lorderia.icover.request.api;

import com.lorderia.icover.request.data.GeneralStatusData;
import com.lorderia.icover.request.data.IdPathData;
import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

/*-----------------------------------------------------------------------------
 * This class represents a Report module request to be
 * used for generating a report
 *---------------------------------------------------------------------------*/
public class ReportRequest
	extends AbsBasicOutRequest
	implements IRequestOpcode
{
	protected IdPathData _idPathData;
	protected String _sFileName;
	/**
	 * Kind, filter and test values are sent without checks; isValid ignores them.
	 */
	protected int _nReportKind;
	protected int _nReportFilter;
	protected int _nTests;

	/**
	 * Package-private; leaves both references null and all three ints at -1, and those values are
	 * packed as they are.
	 */
	ReportRequest()
	{
		initialize( null, null, -1, -1, -1 );
	}


	private void initialize(
		IdPathData idPathData,
		String sFileName,
		int nReportKind,
		int nReportFilter,
		int nTests )
	{
		_nOpcode = OPC_REQ_REPORT;
		_reply = new ReportReply();

		_idPathData = idPathData;
		_sFileName = sFileName;
		_nReportKind = nReportKind;
		_nReportFilter = nReportFilter;
		_nTests = nTests;
	}


	public ReportRequest(
		IdPathData idPathData,
		String sFileName,
		int nReportKind,
		int nReportFilter,
		int nTests )
	{
		initialize( idPathData, sFileName,
			nReportKind,
			nReportFilter,
			nTests );
	}

	/** the status Specman answered (GeneralStatusData.STAT_FAILURE if it could not write the report) */
	public GeneralStatusData getGeneralStatusData()
	{
		// The cast holds because initialize always installs a ReportReply; putting another reply
		// type into _reply would raise a ClassCastException here.
		return ((ReportReply) _reply)._genStatus;
	}

	/**
	 * The order is id path, file name, kind, filter, tests, then the base fields, and the receiver
	 * must read them in that same order.
	 */
	public int pack( IDataOutputStream outputStream )
		throws IOException
	{
		outputStream.snWriteObject( _idPathData );		
		outputStream.snWriteString( _sFileName );
		outputStream.snWriteInt( _nReportKind );
		outputStream.snWriteInt( _nReportFilter );
		outputStream.snWriteInt( _nTests );

		super.pack( outputStream );

		return 0;
	}


	/**
	 * Only the opcode is checked, so a null id path or file name still counts as valid.
	 */
	public boolean isValid()
	{
		if( _nOpcode != OPC_REQ_REPORT )
		{
			return false;
		}

		return true;
	}


	public String toString()
	{
		return new StringBuffer("Report request : ")
			.append("id path:")
			.append( _idPathData )
			.append("\tfile=")
			.append( _sFileName )
			.append("\tkind=")
			.append( _nReportKind )
			.append("\tfilter=")
			.append( _nReportFilter )
			.append("\ttests=")
			.append( _nTests )
			.toString();

	}
}
