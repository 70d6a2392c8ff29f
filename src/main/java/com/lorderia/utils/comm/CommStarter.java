package com.lorderia.utils.comm;

import com.lorderia.utils.comm.manager.CommunicationManager;
import com.lorderia.utils.comm.manager.MessageManager;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.main.Main;
import com.lorderia.utils.snorb.Snorb;
import com.lorderia.utils.ui.UI;
import com.lorderia.utils.ui.view.GeneralWindow;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

/**
 * Parses the command line, resolves the port (optionally by waiting for a port file) and opens the
 * connection unless in stub mode.
 */
public class CommStarter implements IDebugMode
{
	/**
	 * Static and initially true. A host argument turns it off in setArgs, even when -stub was also
	 * given.
	 */
	public static boolean USE_STUB = true;
	protected static final int PARAM_UNDEF = 0;
	protected static final int PARAM_WAITING_HOST = 1;
	protected static final int PARAM_WAITING_PORT = 2;
	protected static DateFormat snDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
	public String HOSTNAME;
	public String BIN_DIR = "";		// the dir holding the binaries
	public int PORT_NUM = -1;
	public String PORT_FILE;
	public String TEMP_DIR;
	public static int PARENT_PID = 1;
	public static boolean DEBUG_FLAG;
	private String _sAppName = "None";
	private String _sAppVersion = "1.0";

	/**
	 * Construct from the arg list, open the connection and register the application
	 */

	public CommStarter(String[] argv, String sAppName, String sAppVersion)
	{
		_sAppName = sAppName;
		_sAppVersion = sAppVersion;
		// Arguments must be parsed first, since openConnection reads USE_STUB, HOSTNAME and
		// PORT_NUM.
		setArgs(argv);

		openConnection();
		Comm.registerCommApplication(sAppName, sAppVersion);
	}

	public boolean isStubMode()
	{
		return USE_STUB;
	}
	
	public String host()
	{
		return HOSTNAME;
	}

	public int port()
	{
		return PORT_NUM;
	}
	
	public boolean isConnected()
	{
		return true;
	}
	
	public void close()
	{
		CommunicationManager.closeConnection();
	}
	
	/**
	 * set arguments
	 */

	protected void setArgs(String[] argv)
	{
		// With null arguments, all defaults stay and stub mode is left as it is.
		if (argv == null)
			return;

		handleArguments(argv);

		// polling for the port from file or as a parameter with name
		if (PORT_FILE != null)
		{
			getPortFromFile(PORT_FILE, TEMP_DIR);

			// A port file may hold -999 to ask this process to quit instead of connecting.
			if (PORT_NUM == -999)
			{
				Main.quit("Quit was requested by a port file with port -999", 1);
			}
		}

		// we must have a valid combination of host & port.
		if (HOSTNAME != null && PORT_NUM == -1 || HOSTNAME == null && PORT_NUM != -1)
		{
			Assert.print("No valid host");
		}

		// if we have a host possibly we ought not to use the stub
		if (USE_STUB && HOSTNAME != null)
		{
			USE_STUB = false;
		}
	}

	private void getPortFromFile(String portFile, String tempDir)
	{
		File file = new File(portFile);
		File tmpDir = null;
		if (tempDir != null)
			tmpDir = new File(tempDir);
		RandomAccessFile raFile = null;
		// we will detect the port from a port file
		int waitInterval = 200; // internal in millisecs
		int maxWait = 0;
		int parentCheckInterval = 2000; // every 2 seconds

		// Waits with no time limit for the file to appear. Only the file's arrival or Main.quit
		// ends the loop.
		do
		{
			// if the temp directory given does not exist - the process should exit
			if (tmpDir != null && !tmpDir.exists())
			{
				Main.quit("Temp Dir for port file does not exists", 1);
			}

			// polling for the file creation
			// maxWait is equals to the total time we have been waiting
			if (maxWait % parentCheckInterval == 0)
				quitIfParentProcessDied();

			// if the port file exists we stop waiting
			if (file.exists())
				break;

			try
			{
				Thread.sleep(waitInterval);
				maxWait += waitInterval;
			}
			catch(InterruptedException e)
			{
				Assert.print("Failure getting port");
			}
		}
		while (true);

		try
		{
			raFile = new RandomAccessFile(file, "r");
		}
		catch(IOException e)
		{
			Main.quit(new StringBuffer("Failed accesing port file ").append(file.getName()).toString(), 1);
		}

		maxWait = 0;
		int timeout = 30000;

		waitInterval = 100;

		// Up to 30000 ms in 100 ms steps, i.e. 300 passes. readLine resumes from the current
		// position, so lines appended later are still seen.
		while (maxWait < timeout)
		{
			String token = null;
			try
			{
				token = raFile.readLine();
			}
			catch(IOException e)
			{
				Assert.print("Failure getting port");
			}
			// Lines are parsed only while no port is known.
			while ( PORT_NUM == -1  && token != null)
			{
				StringTokenizer tok = new StringTokenizer(token);
				// The expected line is "port <number>"; for example "port 5000" gives 5000. Other
				// lines are skipped.
				if (tok.hasMoreElements() && ((String)tok.nextElement()).equals("port"))
				{
					if (!tok.hasMoreElements())
					{
						Assert.print("Failure getting port - BAD FORMAT");
					}
					// A non-numeric token throws NumberFormatException.
					PORT_NUM = Integer.valueOf((String)tok.nextElement()).intValue();

					try
					{
						raFile.close();
					}
					catch(IOException e)
					{
						// if we got the port there is no point for a trace...
						;
					}
					return;
				}
				try
				{
					token = raFile.readLine();
				}
				catch(IOException e)
				{
					Assert.print("Failure getting port");
				}
			}

			try
			{
				Thread.sleep(waitInterval);
				maxWait += waitInterval;
			}
			catch(InterruptedException e)
			{
				Assert.print("Failure getting port");
			}
		}

		Assert.print("Failure getting port - TIMEOUT EXPIRED");
	}

	public static void quitIfParentProcessDied()
	{
		// A PARENT_PID of -1 disables the check. The default of 1 keeps it enabled.
		if (PARENT_PID != -1)
		{
			try
			{
				// kill -0 sends no signal; a non-zero exit status means the process could not be
				// signalled. Any exception, such as a missing /bin/kill, skips the check silently.
				Process pr = Runtime.getRuntime().exec(new StringBuffer("/bin/kill -0 ").append(PARENT_PID).toString());

				if (pr.waitFor() != 0)
				{
					if (pr != null)
					{
						pr.destroy();
					}

					Main.quit(new StringBuffer("Parent process ").append(PARENT_PID).append(" died").toString(), 1);
				}
			}
			catch(Exception e)
			{
				return;
			}
		}
	}

	/**
	 * Simple method to handle the command line arguments for backend
	 * @param argv command line arguments
	 */

	private void handleArguments(String[] argv)
	{
		int argc = argv.length;
		
		// Options are case-insensitive, unknown arguments are ignored, and a repeated option
		// overwrites the earlier value.
		for (int i = 0; i < argc; i++)
		{
			if (argv[i].equalsIgnoreCase("-stub"))
			{
				USE_STUB = true;
			}
			else if (argv[i].equalsIgnoreCase("-debug"))
			{
				DEBUG_FLAG = true;
			}
			else if (argv[i].equalsIgnoreCase("-host"))
			{
				// ++i consumes the value. If Assert.print returns, the following argv[i] is out of
				// range.
				if (++i >= argc)
					Assert.print("Failure getting host");
				HOSTNAME = argv[i];
			}
			else if (argv[i].equalsIgnoreCase("-port"))
			{
				if (++i >= argc)
					Assert.print("Failure getting port - NO PORT SPECIFIED ");
				PORT_NUM = Integer.valueOf(argv[i]).intValue();
			}
			else if (argv[i].equalsIgnoreCase("-portfile"))
			{
				if (++i >= argc)
					Assert.print("Failure getting port - NO PORT FILE SPECIFIED ");
				PORT_FILE = argv[i];
			}
			else if (argv[i].equalsIgnoreCase("-bin_dir"))
			{
				if (++i >= argc)
					Assert.print("Failure getting bin_dir - NO DIRECTORY SPECIFIED ");
				BIN_DIR = argv[i];
			}
			else if (argv[i].equalsIgnoreCase("-temp_dir"))
			{
				if (++i >= argc)
					Assert.print("Failure getting temp dir - NO TEMP DIR SPECIFIED ");
				TEMP_DIR = argv[i];
			}
			else if (argv[i].equalsIgnoreCase("-parent_pid"))
			{
				if (++i >= argc)
					Assert.print("Failure getting parent_pid - NO PID SPECIFIED ");
				PARENT_PID = Integer.valueOf(argv[i]).intValue();
			}
		}
	}

	/**
	 * Opens connection to java by initializing CommunicationManager
	 */

	protected void openConnection()
	{
		if (!USE_STUB)
		{
			CommunicationManager.initCommunicationManager(HOSTNAME, PORT_NUM);
			// The message manager is started only after a connection was established.
			if (CommunicationManager.establishConnection())
			{
				MessageManager.startInOwnThread();
			}
		}
		else
		{
			// In stub mode nothing is opened.
			Assert.print("Failed to establish connection ");
		}
	}

	private boolean iAmValid()
	{
		return true;
	}

	public boolean isValid()
	{
		return iAmValid();
	}


	public static void main(String[] args)
	{
		UI.setLocalLookAndFeel();
		new GeneralWindow("Main Window", true, true);
		CommStarter com = new CommStarter(args, "Testing Java-Specman Communication", "1.0");
		if ( !com.isStubMode())
		{
			Snorb.start(50);
		}
	}
}
