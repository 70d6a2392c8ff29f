/*
 * Outgoing one-way call: holds the target ObjectID, MethodID and ParamMarshaller and writes them
 * to the stream under opcode 0x66, the value of OPC_GENERAL_OUT_NOTIFICATION.
 */
package com.lorderia.utils.snorb.api;

import com.lorderia.utils.comm.message.AbsBasicOutNotification;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.ParamMarshaller;

import java.io.IOException;

public class GeneralOutNotification extends AbsBasicOutNotification
{
    // Class variables
    public static final int OPC_GENERAL_OUT_NOTIFICATION = 0x66;
    
    private ObjectID _objid;
    private MethodID _methodid;
    private ParamMarshaller _marshaller;
    
    
    public GeneralOutNotification()
    {
        // Same value as OPC_GENERAL_OUT_NOTIFICATION; the three-argument constructor runs this
        // first through this().
        _nOpcode     = 0x66;
        _objid       = null;
        _methodid    = null;
        _marshaller  = null;
    }
    
    
    public GeneralOutNotification( final ObjectID objid, final MethodID methodid, final ParamMarshaller pmar )
    {
        this();
        _objid      = objid;
        _methodid   = methodid;
        _marshaller = pmar;
    }
    
    
    public int pack( final IDataOutputStream dos ) throws IOException
    {
        // These three objects are written before super.pack, in the order
        // GeneralInNotification.unpack reads them back.
        dos.snWriteObject( _objid );
        dos.snWriteObject( _methodid );
        dos.snWriteObject( _marshaller );
        super.pack( dos );
        return 0;
    }
    
    
    public boolean isValid()
    {
        // A null marshaller is allowed; only the target and method are required.
        if ( _objid == null || _methodid == null )
            return false;
        return true;
    }
    
    
    public String toString()
    {
        return "GENERAL OUT NOTIFICATION ";
    }
    
}
