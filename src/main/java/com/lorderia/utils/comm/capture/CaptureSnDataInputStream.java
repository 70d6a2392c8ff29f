/*
 * Reads values like its parent stream and, while Capture.out is non-null (set by
 * Capture.startRecording), writes each boolean, int, string or enum value it reads to that stream
 * in the same order, so a recording holds exactly what was received.
 */
package com.lorderia.utils.comm.capture;

import com.lorderia.utils.comm.socket.SnDataInputStream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class CaptureSnDataInputStream extends SnDataInputStream
{
	public CaptureSnDataInputStream(InputStream inStr)
	{
		super(inStr);
	}

	public boolean snReadBoolean() throws EOFException, IOException
	{
		// Reading first means a failed read throws before anything is recorded.
		boolean res = super.snReadBoolean();

		if (Capture.out != null)
			Capture.out.snWriteBoolean(res);

		return res;
	}

	public int snReadInt() throws EOFException, IOException
	{
		int res = super.snReadInt();

		if (Capture.out != null)
			Capture.out.snWriteInt(res);

		return res;
	}

	public String snReadString() throws IOException, EOFException
	{
		String str = super.snReadString();

		if (Capture.out != null)
			Capture.out.snWriteString(str);

		return str;
	}

	public int snReadEnum() throws EOFException, IOException
	{
		int res = super.snReadEnum();

		if (Capture.out != null)
			Capture.out.snWriteEnum(res);

		return res;
	}
}
