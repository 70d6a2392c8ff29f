package com.lorderia.jspecview.comm;

import com.lorderia.jspecview.JSpecview;
import com.lorderia.specman.model.SpecmanCommandModel;
import com.lorderia.specview.model.SpecviewServiceModel;
import com.lorderia.utils.comm.CommStarter;
import com.lorderia.utils.debug.Profiler;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.thread.Locker;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Keeps the message traffic between Jspecview and Specview in order.
 * 
 * Specview reports its state ('simulator', 'specman' or 'busy') over a socket. A wakeup message
 * carrying the pending message id is written only while Specview is in 'simulator' state; otherwise
 * it is held until that state is reported.
 *
 * High level operations are wrapped by pre and post calls that use a negative special id, so that
 * only one wakeup is sent for the whole operation.
 */
public class SpecviewConnection implements IDebugMode
{
    /**
     * If set, the message handling methods take effect, otherwise they return immediately.
     * It is set when a simulator exists and cleared when Specview sends 'sim2gui'.
     */
    public static boolean IS_ACTIVE_MSG_HANDLER = false ;
  
    /**
     * The id of dirty message which is now being handled or waits for 'simulator'
     * state from Specview. When sending the wakeup message we write this id.
     */
    private static int __nPendingMessagesId ;
    
    /**
     * Indicates whether we are waiting for a message to be handled or not.
     */
    private static boolean __fDirtyMessageId = false ;
    
    /**
     * The last busy status reported to JSpecview
     */
    private static boolean __fOldBusy = false;
    
    /**
     * Incoming lines carry this prefix. readMessage drops the first IN_MESSAGE_PREFIX_LEN (4)
     * characters without checking them.
     */
    private static final String    IN_MESSAGE_PREFIX						= "SN!!";
    /**
     * An outgoing message is framed as prefix, body, suffix and newline, e.g. "J!!wakeup 7@@@\n".
     */
    private static final String    OUT_MESSAGE_PREFIX                       = "J!!" ;
    private static final String    OUT_MESSAGE_SUFFIX                       = "@@@" ;
    private static final int       IN_MESSAGE_PREFIX_LEN                    = IN_MESSAGE_PREFIX.length() ;
    
    private static final String    SIMULATOR_IDLE_STR                           = "simulator";
    private static final String    SPECMAN_IDLE_STR                             = "specman";
    private static final String    BUSY_STR                                     = "busy";
    private static final String    WAKEUP_STR                                   = "wakeup" ;
    private static final String    SIMULATOR_2GUI                               = "sim2gui" ;
    /**
     * Only these three values are ever set from Specview messages. specviewState2String maps any
     * other value to "unknown".
     */
    private static final int       SIMULATOR_IDLE_STATE                         = 1 ;
    private static final int       SPECMAN_IDLE_STATE                           = 2 ;
    private static final int       BUSY_STATE                                   = 3 ;

    
    /**
     * The Specview State may be one of the 3 SPECVIEW STATES 
     */
    private static int __nSpecviewState = BUSY_STATE; 
    
    
    /**
     * The port number of Specview.
     */
    private static int    __nPort;

    /**
     * The host of Specview.
     */
    private static String __sHost = null;
    /**
     * The socket connected to Specview
     */
    private static Socket _socket = null ;
    /**
     * Output stream to socket
     */
    private static DataOutputStream _out = null ;
    /**
     * Input stream from Specview
     */
    private static BufferedReader _in = null ;
    /**
     * Counter for wakeup messages
     * */
    private static int _wakeupCounter ;
    
    /*
     * Debug
     */
    private static int _nOutMessageCounter;
    private static int _nInMessageCounter;
    
    private static Locker _wakeupLocker = new Locker() ;
    

    /** 
     * The nesting depth of the running high level operations.
     */
    private static int __nHighLevelWakeupCounter = 0;
    
    /**
     * This negative number is used to identify a dummy Specman wakeup message that doesn't need to
     * be handled by Specview. When a new message id is needed it decreases by 1.
     */
    private static int __nHighLevelWakeupSpecialId = -1 ;
    
    /**
     * Lock order: __oSpecviewStateSynchronizer is outer. preHighLevelOperation takes
     * __oHighLevelWakeupSynchronizer while holding it.
     */
    private static final Object   __oSpecviewStateSynchronizer    = new Object() ;    
    private static final Object   __oHighLevelWakeupSynchronizer  = new Object() ;
    private static final Object   __oDisconnectSynchronizer       = new Object() ;

    /**
     * Should be called after a wake message to specman is posted. Should supply the message id
     * which was wakeup.
     * @param    id message token sent from JSpecview to Specman
     */
    public static void messageWasSent(int id)
    {
        // Read without the lock. The reader thread clears this flag when Specview sends 'sim2gui'.
        if( !IS_ACTIVE_MSG_HANDLER )return;
        synchronized( __oSpecviewStateSynchronizer )
        {
            // Inside a high level operation the id is not recorded. The operation's negative id
            // already stands for it, so only one wakeup goes out for the whole operation.
            if( !isActiveHighLevelWakeup() )setDirtyMessageId(id);
        }
    }
    
    /**
     * Should mark that there is a dirty message id, i.e. there is a jspecview message which
     * needs to be handled by Specview and we should wait accordingly for appropriate
     * message from Specview.
     * 
     * If Specview is in 'simulator' state then we can send wakeup right away.
     */
    private static void setDirtyMessageId(int id)
    {
        synchronized( __oSpecviewStateSynchronizer )
        {
            // A newer id replaces one that was not yet written, so only the latest pending id
            // reaches Specview.
            __nPendingMessagesId = id ;
            __fDirtyMessageId = true ;
            // In any other state the id stays dirty until setSpecviewState sees 'simulator' and
            // calls hitSimulatorIdle.
            if( getSpecviewState() == SIMULATOR_IDLE_STATE )wakeupSpecmanForMessage();
        }
    }
    
    /**
     * Actually means 'try to send wakeup', only if there is a dirty message.
     * Writing the wakeup clears the dirty flag.
     */
    private static void hitSimulatorIdle()
    {
        synchronized( __oSpecviewStateSynchronizer )
        {
            // With nothing dirty, repeated 'simulator' reports write nothing, so one id is never
            // woken twice.
            if( !__fDirtyMessageId )return;
            wakeupSpecmanForMessage();
        }
    }
    
    private static void wakeupSpecmanForMessage()
    {
        synchronized( __oSpecviewStateSynchronizer )
        {
            // e.g. "wakeup 12" for a message, or "wakeup -2" for the first high level operation.
            writeMessage(WAKEUP_STR + ' ' + __nPendingMessagesId);
            // Cleared whether or not the write succeeded, because writeMessage swallows
            // IOException.
            __fDirtyMessageId = false;
        }
    }
    
    private static void setNewHighLevelWakeupSpecialId()
    {
        synchronized( __oHighLevelWakeupSynchronizer )
        {
            // Starting from -1, the first operation gets -2, the next -3, and so on. The value
            // stays negative.
            __nHighLevelWakeupSpecialId--;
        }
    }
    
    private static int getHighLevelWakeupSpecialId()
    {
        synchronized( __oHighLevelWakeupSynchronizer )
        {
            return __nHighLevelWakeupSpecialId;
        }
    }
    
    /**
     * Returns true while a high level operation is running.
     */
    private static boolean isActiveHighLevelWakeup()
    {
        // A counter at or below zero counts as no running operation.
        if( __nHighLevelWakeupCounter<=0 )return false;
        return true;
    }
    
    /**
     * Should be invoked by any Jspecview high level operation that communicates with Specman.
     */
    public static void preHighLevelOperation()                                                                                                           
    {
        if( !IS_ACTIVE_MSG_HANDLER )return;
        synchronized( __oSpecviewStateSynchronizer )
        {
            // Only the outermost pre call allocates an id and marks it dirty. For example, pre,
            // pre, post, post uses one id and sends one wakeup.
            if( __nHighLevelWakeupCounter==0 )
            {
                setNewHighLevelWakeupSpecialId();
                setDirtyMessageId(getHighLevelWakeupSpecialId());
            }
            
            __nHighLevelWakeupCounter++;
        }
    }

    /** 
     * Should be invoked by any Jspecview high level operation that communicates with Specman
     * after the operation, to balance its pre stamp.
     */
    public static void postHighLevelOperation()
    {
        if( !IS_ACTIVE_MSG_HANDLER )return;
        synchronized( __oSpecviewStateSynchronizer )
        {
            // Only the outermost post reports the id. This is checked before the decrement below,
            // while the counter is still 1.
            if( __nHighLevelWakeupCounter==1 )
            {
                SpecmanCommandModel.postCommSequence(getHighLevelWakeupSpecialId()) ;
            }
            
            // An unbalanced post call cannot drive the counter below zero.
            if( __nHighLevelWakeupCounter>0 )__nHighLevelWakeupCounter--;
        }
    }

    private static String specviewState2String()
    {
        switch(__nSpecviewState)
        {
            case SIMULATOR_IDLE_STATE :
                return SIMULATOR_IDLE_STR;
            case SPECMAN_IDLE_STATE :
                return SPECMAN_IDLE_STR;
            case BUSY_STATE :
                return BUSY_STR;
            default :
                return "unknown" ;
        }
    }
    
    private static void setSpecviewState(int specmanToJavaStatus)
    {
        synchronized( __oSpecviewStateSynchronizer )
        {
            // Set under the same lock as the dirty flag. A concurrently marked id is therefore
            // written either here or by setDirtyMessageId.
            __nSpecviewState = specmanToJavaStatus;
            /* When there is a new message waiting to be sent. */
            if( __nSpecviewState == SIMULATOR_IDLE_STATE )hitSimulatorIdle();
        }
    }
    
    private static int getSpecviewState()
    {
        synchronized( __oSpecviewStateSynchronizer )
        {
            return __nSpecviewState ;
        }
    }
    
    public static void start()
    {
    	Profiler.setVerbose(false);
        
        // Handlers are active only if a simulator exists at start. After 'sim2gui' clears the
        // flag, nothing in this class sets it again.
        IS_ACTIVE_MSG_HANDLER = SpecmanCommandModel.isSimulatorExists();

        establish_communication();
        // The reader thread starts only if the connection succeeded. On failure the error has
        // already been printed and no messages are read.
        if( _in!=null )new Thread(new SpecviewSocketReader(),"Specview Socket Reader").start();
    }

    /**
     * Establish socket communication with Specview
     */
    public static void establish_communication()
    {
        __nPort = SpecviewServiceModel.getSpecviewPort() ;
        __sHost = SpecviewServiceModel.getSpecviewHost() ;
    	
        try
		{
		    // A failed connection is reported on stderr, not thrown. The stream fields then keep
		    // their previous values.
		    _socket = new Socket(__sHost, __nPort) ;
		    _out = new DataOutputStream(_socket.getOutputStream()); 
	        _in = new BufferedReader(new InputStreamReader(_socket.getInputStream())) ;
		}
		catch( IOException ioe )
		{
		    System.err.println("Can't connect to Specview at "+__sHost+":"+__nPort+" : "+ioe.getMessage());
		}
    }
    
    /**
     * Close the Specview socket and its streams.
     */
    public static void closeConnection()
    {
        // Fields are nulled after closing, so a later establish_communication starts from a clean
        // state.
        synchronized( __oDisconnectSynchronizer )
    	{
    		try
            {
    			if( _socket!=null )
    			{
    				_socket.close();
    				_socket = null ;
    			}
    			
    			if( _out!=null )
    			{
    				_out.close();
    				_out = null ;
    			}
    			
    			if( _in!=null )
    			{
    				_in.close();
    				_in = null ;
    			}
    			__nPort = 0 ;
    			__sHost = null;
            }
    		catch( IOException e )
            {
    			// already closed
            }
    	}
    }
    
    private static String readMessage() throws IOException
    {
        String message = null;
        try
        {
            message = _in.readLine();
        	// Null means Specview closed the stream. The reader thread then returns.
        	if( message == null )return null;
            
            message = message.substring(IN_MESSAGE_PREFIX_LEN);
        }
        catch (EOFException e)
        {
        	// EOF is handled like end of stream: the connection is closed and reading stops.
        	closeConnection() ;
            return null;
        }
        catch (IOException e)
        {
        	// Other read errors propagate, which ends the reader thread through
        	// quitIfParentProcessDied.
        	throw new IOException(e.getMessage());
        }
        return message;
    }
    
    private static boolean isBusy()
    {
        if( __nSpecviewState!=BUSY_STATE )return false;
        return true;
    }
    
    private static void handleSpecviewMessage(String message)
    {
        int nSpecviewState;
        
        // 'sim2gui' only disables the handlers. The stored Specview state stays as it was.
        if( message.equals(SIMULATOR_2GUI) )
        {
            IS_ACTIVE_MSG_HANDLER = false ;
            return;
        }
        
        if( message.equals(SIMULATOR_IDLE_STR) )nSpecviewState = SIMULATOR_IDLE_STATE;
        else if( message.equals(SPECMAN_IDLE_STR) )nSpecviewState = SPECMAN_IDLE_STATE;
        else if( message.equals(BUSY_STR) ) nSpecviewState = BUSY_STATE ;
        else return;
        setSpecviewState(nSpecviewState);
        
        boolean fBusy = isBusy();
        // JSpecview hears only about changes between busy and not busy. A switch from 'simulator'
        // to 'specman' makes no call.
        if( fBusy!=__fOldBusy )
        {
            try
            {
                // Failures are swallowed. __fOldBusy is still updated, so the same change is not
                // reported again.
                JSpecview.setSpecmanBusy( fBusy );
            }
            catch(Exception e)
            {
                // Do nothing
            }
            __fOldBusy = fBusy;
        }
    }
    
    private static void writeMessage(String message)
    {
        try
        {
            message=OUT_MESSAGE_PREFIX+message+OUT_MESSAGE_SUFFIX+'\n';
            _out.writeBytes(message);    
            _out.flush();
        }
        catch(IOException e){}
    }
    
    static class SpecviewSocketReader implements Runnable
    {
        public SpecviewSocketReader()
        {
        }
        /**
         * Loops until the stream ends, hits EOF, or throws an IOException.
         */
        public void run()
        {
            String message;
            
            try
            {
                while(true)
                {
                    message = readMessage();
                    
                    if( message==null )return;
                    
                    handleSpecviewMessage(message);
                }
            }
            catch(IOException e)
            {
                CommStarter.quitIfParentProcessDied();
            }
        }
    }
}
