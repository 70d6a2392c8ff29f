package com.lorderia.utils.comm.capture;

import com.lorderia.utils.comm.socket.SnDataInputStream;
import com.lorderia.utils.comm.socket.SnDataOutputStream;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.main.Main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Static record/replay state. Files live under <captureDir>/capture/<name>/.
 */
public class Capture implements IDebugMode
{
	public static final int CM_NORMAL = 0;
	public static final int CM_RECORD = 1;
	public static final int CM_REPLAY = 2;
	public static String sCaptureDir;
	public static File fileCaptureDir;
	private static int _mode;
	private static String _name = "";
	private static InputStream _inputStream;
	public static SnDataInputStream in = null;
	public static FileInputStream inFile = null;
	private static String _inFileName = null;

	public static SnDataOutputStream out = null;
	public static FileOutputStream outFile = null;
	private static String _outFileName = null;
	private static String sCaptureBasicDirName = "capture";

	private static void initDirs(String captureDir)
	{
		// String.valueOf turns a null captureDir into "null". For example, "/tmp", name "run1" and
		// file "a.dat" give /tmp/capture/run1/a.dat.
		sCaptureDir = new StringBuffer(String.valueOf(captureDir)).append(File.separator).
							append(sCaptureBasicDirName).toString();
		fileCaptureDir = new File(sCaptureDir);
	}

	public static int getMode()
	{
		return _mode;
	}

	public static String getName()
	{
		return _name;
	}

	public static String getFullDir()
	{
		return new StringBuffer(String.valueOf(sCaptureDir)).append(File.separator).
								append(_name).toString();
	}

	public static String getFullName(String fileName)
	{
		return new StringBuffer(String.valueOf(getFullDir())).append(File.separator).
								append(fileName).toString();
	}

	public static void setMode(int mode, String name, String captureDir)
	{
		initDirs(captureDir);
		_mode = mode;
		_name = name;

		// we create directories for recording
		File fileNameDir = new File(getFullDir());

		// mkdir creates one level only and its result is ignored, so captureDir itself must
		// already exist.
		if (mode == CM_RECORD)
		{
			if (! fileCaptureDir.exists())
			{
				fileCaptureDir.mkdir();
			}
			if (! fileNameDir.exists())
			{
				fileNameDir.mkdir();
			}
		}
		// we don't create any directories or data files for replaying
		// all the directories and needed files should already exist
		else
		{
			// Every mode other than CM_RECORD, including CM_NORMAL, requires both directories to
			// exist.
			if (! fileCaptureDir.exists())
			{
				Main.showInitFatalError(new StringBuffer("Can't find capture directory ").
						append(fileCaptureDir.getPath()).toString(), null);
			}

			if (! fileNameDir.exists())
			{
				Main.showInitFatalError(new StringBuffer("Can't find replay data directory ").
						append(fileNameDir.getPath()).toString(), null);
			}
		}
	}

	public static void reset()
	{
		// Clears recording and replay state together, so stopping either one also drops the other.
		_outFileName = null;
		outFile = null;
		out = null;

		_inFileName = null;
		inFile = null;
		in = null;
	}


	// we need to specify file name to record one
	public static void initRecording(String fileName)
	{
		_outFileName = getFullName(fileName);
		// we need to put a throw statement here
		outFile = null;
		try
		{
			// An open failure is swallowed and leaves outFile null.
			outFile = new FileOutputStream(_outFileName);
		}
		catch(Exception e)
		{
		}

		// we need to specify a throw statement here
		out = null;
	}

	public static void startRecording()
	{
		out = new SnDataOutputStream(outFile);
	}

	public static void stopRecording()
	{
		if (out != null)
		{
			try
			{
				// we may need to flush too
				outFile.close();
				reset();
			}
			catch(Exception e)
			{
			}
		}
	}

	// we need to specify file name to play back one
	public static void startReplaying(String fileName)
	{
		_inFileName = getFullName(fileName);
		// we need to put a throw statement here
		File f = new File(_inFileName);

		// A missing file resets all capture state, recording included, and leaves in null.
		if (! f.exists())
		{
			//just make sure that other resources are free then return.
			reset();
			return;
		}

		inFile = null;
		try
		{
			inFile = new FileInputStream(_inFileName);
		}
		catch(Exception e)
		{
		}
		in = new SnDataInputStream(inFile);
	}

	public static void stopReplaying()
	{
		if (in != null)
		{
			try
			{
				// we may need to flush too
				inFile.close();
				reset();
			}
			catch(Exception e)
			{
			}
		}

	}

	public static SnDataInputStream getSnDataInputStream(InputStream inStr)
	{
		return new CaptureSnDataInputStream(inStr);
	}
}
