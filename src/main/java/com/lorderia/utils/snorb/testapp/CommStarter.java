/*
 * Sets up the test application's link to the communication layer from command-line arguments. The
 * constructor first parses the arguments into static host, port, port file and stub-mode settings.
 * It then opens a connection unless stub mode is on, and finally registers the application with
 * Comm. A port file, if given, is polled until it appears and holds a "port <number>" line. Giving
 * a host turns stub mode off, so a real connection is tried only when a host is known.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.comm.Comm;
import com.lorderia.utils.comm.manager.CommunicationManager;
import com.lorderia.utils.comm.manager.MessageManager;
import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.Snorb;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

public class CommStarter implements IDebugMode
{
    // For automatic date generation in output files
    static public DateFormat snDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");

    /**
     * Static settings shared by all instances; stub mode stays on unless the arguments supply a
     * host.
     */
    public static boolean USE_STUB_REQUESTS = true;
  
    public static String  HOSTNAME  = null;
    /**
     * -1 means no port has been set.
     */
    public static int     PORT_NUM  = -1;

    public static String  PORT_FILE  = null;

    protected static final int PARAM_UNDEF = 0;
    protected static final int PARAM_WAITING_HOST = 1;
    protected static final int PARAM_WAITING_PORT = 2;
    protected static int _nParamStatus = PARAM_UNDEF;

    private String COVERAGE_APP_NAME     = "IPCover";
    private String COVERAGE_APP_VERSION  = "IPCover API 1.0";

    public CommStarter(String[] args, String sAppname, String sVersion)
    {
	setArgs(args);
	openConnection();
	Comm.registerCommApplication(sAppname, sVersion);
    }

    public boolean isStubMode() 
    {
	return USE_STUB_REQUESTS;
    }

    /**
     * A null args array leaves every setting unchanged; the current values are printed either way.
     */
    protected void setArgs(String[] args)
    {
	if( args != null) {
	handleArguments(args);
	// The file is read after all flags, and its port is taken only while PORT_NUM is still -1, so
	// an explicit -port keeps its value.
	if(PORT_FILE != null) getPortFromFile(PORT_FILE);
	if( (HOSTNAME != null  && PORT_NUM == -1) ||
	    (HOSTNAME == null  && PORT_NUM != -1) ) {
	    Assert.print("No valid host");
	}
	// A host overrides -stub in any argument order; for example "-stub -host h -port 5000" ends
	// with stub mode off.
	if(USE_STUB_REQUESTS && (HOSTNAME != null) ) {
	    // have host info; turn off stub mode
	    USE_STUB_REQUESTS = false;
	}
	}
	Assert.print("Using Stub Requests: " + USE_STUB_REQUESTS);
	Assert.print("Using Host: " + HOSTNAME );
	Assert.print("Using Port: " + PORT_NUM );
    }

    /**
     * Works in two phases. First it waits up to 60 s, checking every 200 ms (300 checks), for the
     * file to exist. Then, for up to 30 s, it reads lines every 100 ms, looking for one whose
     * first token is "port". RandomAccessFile.readLine returns null at end of file but keeps its
     * position, so later passes see lines the writer appends afterwards.
     */
    private void getPortFromFile(String sFilename) 
    {
	File portFile = new File(sFilename);
	RandomAccessFile raFile = null;
	
	// First check for the file to exist, it might not
	
	long lMaxWaitingTime = 60000;  // 60 Seconds
	int nSleepInterval = 200;      // 200 Millisecs
	long lWaitingTime = 0;
	while(lWaitingTime < lMaxWaitingTime){
	    if(! portFile.exists()) { 
		try {
		    Thread.sleep(nSleepInterval);
		    // An interrupted sleep adds nothing to the waited time, so interruptions lengthen the
		    // wait.
		    lWaitingTime += nSleepInterval;
		} catch (InterruptedException ie) {
		    Assert.print("Failure getting port");
		}
	    }
	    else { // file exists
		try {
		    raFile = new RandomAccessFile(portFile,"r");
		} catch (IOException ioe) {
		    Assert.print("Failure getting port");
		}
		// The loop stops even if opening failed; raFile then stays null and this is reported as a
		// timeout.
		break;
	    }
	}
	if(raFile == null) {
	    Assert.print("Failure getting port - TIMEOUT");
	    return;
	}
	
	// now that the file is present, use the accessFile to read the port
	long lMaxTime = 30000;  // 30 Seconds
	int nTimeInterval = 100;      // 100 Millisecs
	long lTimeWaited = 0;  
	while(lTimeWaited < lMaxTime){
	    String sLine = null;
	    try {
		sLine = raFile.readLine();
	    } catch (IOException ie) {
		Assert.print("Failure getting port");
	    }
	    while(PORT_NUM == -1 && sLine != null) {
		StringTokenizer sToken = new StringTokenizer(sLine);
		if( sToken.hasMoreElements() ) {
		    String sTmp = (String) sToken.nextElement();
		    if( sTmp.equals("port") ) {
			if(! sToken.hasMoreElements()) {
			    // invalid File 
			    Assert.print("Failure getting port - BAD FORMAT");
			}
			// For a line "port 4000" this sets PORT_NUM to 4000; a non-numeric token makes
			// Integer.valueOf throw NumberFormatException.
			PORT_NUM = Integer.valueOf((String)sToken.nextElement()).intValue();
			// close the file
			try {
			    raFile.close();
			} catch (IOException e) {
			    // At this point we dont care
			}
			return;
		    }
		}
		try {
		    sLine = raFile.readLine();
		} catch (IOException ie) {
		    Assert.print("Failure getting port");
		}
	    }
	    // now wait for the determined nTimeInterval
	    try {
		Thread.sleep(nTimeInterval);
		lTimeWaited += nTimeInterval;
	    } catch (InterruptedException ie) {
		Assert.print("Failure getting port");
	    }
	    
	} 
	// at this point we failed to get the port info if all was valid 
	Assert.print("Failure getting port - TIMEOUT EXPIRED");
    }

	
    /**
     * Flags match without regard to case, and -host, -port and -portfile each take the following
     * argument as their value; unrecognised arguments are only printed.
     */
    private void handleArguments(String[] args)
    {
	int nLength = args.length;
	for(int i = 0; i < nLength; i++) {
	    if(args[i].equalsIgnoreCase("-stub")) {
		USE_STUB_REQUESTS = true;
	    }
	    else if(args[i].equalsIgnoreCase("-host")) {
		if(++i >= nLength) {
		    Assert.print("Failure getting host");
		}
		HOSTNAME = args[i];
	    }
	    else if(args[i].equalsIgnoreCase("-port")) {
		if(++i >= nLength) {
		    Assert.print("Failure getting port - NO PORT SPECIFIED ");
		}
		PORT_NUM = Integer.valueOf(args[i]).intValue();
	    }
	    else if(args[i].equalsIgnoreCase("-portfile")) {
		if(++i >= nLength) {
		    Assert.print("Failure getting port - NO PORT FILE SPECIFIED ");
		}
		PORT_FILE= args[i];
	    }
	    else {
		Assert.print("Unknown Argument " + args[i]);
	    }
	}
    }

    public void openConnection()
    {
	if( USE_STUB_REQUESTS ) return;
	// Does the routines to set up the connection
	CommunicationManager.initCommunicationManager(HOSTNAME, PORT_NUM);
	boolean bConnectionEstablished = CommunicationManager.establishConnection();
	// The message-gathering thread is started only after the connection has been established.
	if(bConnectionEstablished) {
	    // Now start the message gathering Thread in background mode 
	    MessageManager.startInOwnThread();
	}
	else {
	    Assert.print("Failed to establish connection ");
	}
    }

    private boolean iAmValid() {
        return true; 
    }

    public boolean isValid() {
	return iAmValid();
    }
    
    public static void main(String[] args)
    {
	CommStarter myCommStarter = new CommStarter(args, "Testing Java-Specman Communication", "1.0");

	boolean bStubMode = myCommStarter.isStubMode();
	// Snorb is started only when stub mode is off.
	if(! bStubMode ) {
	    // Java driven Execution
	    Snorb.start(50);
	}
    }
}
