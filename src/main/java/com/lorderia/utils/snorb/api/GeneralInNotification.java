/*
 * Incoming one-way call: unpack reads the target ObjectID, the MethodID and the parameter
 * demarshaller from the stream, and handleNotification passes them to OrbReceiver.dispatchCall. No
 * reply is produced, so the dispatch result is discarded, and an OrbException ends the call
 * without any signal to the caller.
 */
package com.lorderia.utils.snorb.api;

import com.lorderia.utils.comm.message.AbsBasicInNotification;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbReceiver;
import com.lorderia.utils.snorb.ParamDemarshaller;

import java.io.IOException;

public class GeneralInNotification extends AbsBasicInNotification
{
    // Class variables
    public static final int OPC_GENERAL_IN_NOTIFICATION = 0x67;
    
    private ObjectID _objid = null;
    private MethodID _methodid = null;
    private ParamDemarshaller _demarshaller = null;
    
    
    public GeneralInNotification() {}
    
    public GeneralInNotification( final ObjectID objid, final MethodID methodid, final ParamDemarshaller dmar )
    {
        this();
        _objid          = objid;
        _methodid       = methodid;
        _demarshaller   = dmar;
    }
    
    
    public int unpack( final IDataInputStream dis ) throws IOException
    {
        // Read order is ObjectID, MethodID, ParamDemarshaller, the order in which
        // GeneralOutNotification.pack writes its three objects before its superclass data; each
        // Class is looked up once and kept in the static fields below.
        _objid          = (ObjectID)dis.snReadObject( objectIdClass != null ? objectIdClass : (objectIdClass = classForName("com.lorderia.utils.snorb.ObjectID")) );
        _methodid       = (MethodID)dis.snReadObject( methodIdClass != null ? methodIdClass : (methodIdClass = classForName("com.lorderia.utils.snorb.MethodID")) );
        _demarshaller   = (ParamDemarshaller)dis.snReadObject( paramDemarshallerClass != null ? paramDemarshallerClass : (paramDemarshallerClass = classForName("com.lorderia.utils.snorb.ParamDemarshaller")) );
        return 0;
    }
    
    
    public boolean isValid()
    {
        // The demarshaller is not checked, so a null one still passes.
        if ( _objid == null || _methodid == null )
            return false;
        return true;
    }
    
    
    public String toString()
    {
        return "GENERAL IN NOTIFICATION ";
    }
    
    
    public boolean isNull()
    {
        return false;
    }
    
    
    public void handleNotification()
    {
        try
        {
            OrbReceiver.dispatchCall( _objid, _methodid, _demarshaller );
        }
        catch ( OrbException e ) {}
    }
    
    static Class objectIdClass;
    static Class methodIdClass;
    static Class paramDemarshallerClass;

    static Class classForName(String string)
    {
        try
        {
            return Class.forName(string);
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
