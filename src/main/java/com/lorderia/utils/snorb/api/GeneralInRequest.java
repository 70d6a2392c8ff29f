/*
 * Incoming call that expects an answer: unpack reads ObjectID, MethodID and ParamDemarshaller, and
 * fillRequest dispatches them through OrbReceiver and puts the returned ParamMarshaller into the
 * GeneralOutReply that serves as this request's reply.
 */
package com.lorderia.utils.snorb.api;

import com.lorderia.utils.comm.message.AbsBasicInRequest;
import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbReceiver;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

import java.io.IOException;

public class GeneralInRequest extends AbsBasicInRequest
{
    // Class variables
    public static final int OPC_GENERAL_IN_REQ = 0x65;
    
    private ObjectID            _objid = null;
    private MethodID            _methodid = null;
    private ParamDemarshaller   _demarshaller = null;
    /**
     * Kept typed so setReturned can be called on it; the inherited _reply field points at the same
     * object.
     */
    private GeneralOutReply     _replyGOR = new GeneralOutReply();
    
    
    public GeneralInRequest()
    {
        // Binding _reply here means every constructor path, including the three-argument one
        // through this(), answers with this same reply object.
        _reply = _replyGOR;
    }
    
    
    public GeneralInRequest( final ObjectID objid, final MethodID methodid, final ParamDemarshaller dmar )
    {
        this();
        _objid          = objid;
        _methodid       = methodid;
        _demarshaller   = dmar;
    }
    
    
    public int unpack( final IDataInputStream dis ) throws IOException
    {
        // Each Class is resolved on first use and cached in the static fields below; the stream is
        // read by position, so the order must stay ObjectID, MethodID, ParamDemarshaller.
        _objid          = (ObjectID)dis.snReadObject( objectIdClass != null ? objectIdClass : (objectIdClass = classForName("com.lorderia.utils.snorb.ObjectID")) );
        _methodid       = (MethodID)dis.snReadObject( methodIdClass != null ? methodIdClass : (methodIdClass = classForName("com.lorderia.utils.snorb.MethodID")) );
        _demarshaller   = (ParamDemarshaller)dis.snReadObject( paramDemarshallerClass != null ? paramDemarshallerClass : (paramDemarshallerClass = classForName("com.lorderia.utils.snorb.ParamDemarshaller")) );
        return 0;
    }
    
    
    public boolean isValid()
    {
        if ( _objid == null || _methodid == null )
            return false;
        return true;
    }
    
    
    public String toString()
    {
        return "GENERAL IN REQUEST ";
    }
    
    
    public boolean isNull()
    {
        return false;
    }
    
    
    public AbsBasicReply fillRequest() throws SnErrorException
    {
        // If dispatchCall throws OrbException, pmr stays null, the reply carries null and its
        // isValid reports false.
        ParamMarshaller pmr = null;
        try
        {
            pmr = OrbReceiver.dispatchCall( _objid, _methodid, _demarshaller );
        }
        catch ( OrbException e ) {}
        _replyGOR.setReturned( pmr );
        // Returns the inherited _reply, which the constructor set to _replyGOR.
        return _reply;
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
