/*
 * Incoming reply to a general request: unpack reads one ParamDemarshaller holding the returned
 * values, and getParams hands it out.
 */
package com.lorderia.utils.snorb.api;

import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.snorb.ParamDemarshaller;

import java.io.EOFException;
import java.io.IOException;

public class GeneralInReply extends AbsBasicReply
{
    private ParamDemarshaller _pdmReturned = null;
    
    
    /**
     * Package-private; GeneralOutRequest builds one in its constructor and installs it as its
     * reply.
     */
    GeneralInReply() {}
    
    
    public ParamDemarshaller getParams()
    {
        // Stays null until unpack has run.
        return _pdmReturned;
    }
    
    
    public int unpack( final IDataInputStream dos ) throws EOFException, IOException
    {
        // No superclass unpack is called here, unlike the pack methods of the outgoing classes.
        _pdmReturned = (ParamDemarshaller)dos.snReadObject( paramDemarshallerClass != null ? paramDemarshallerClass : (paramDemarshallerClass = classForName("com.lorderia.utils.snorb.ParamDemarshaller")) );
        return 0;
    }
    
    
    public String toString()
    {
        return "General reply : ";
    }
    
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
