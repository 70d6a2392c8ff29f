/*
 * Outgoing call that waits for a result: it carries ObjectID, MethodID and ParamMarshaller, packs
 * them under opcode 0x64, and owns a GeneralInReply that receives the returned ParamDemarshaller.
 */
package com.lorderia.utils.snorb.api;

import com.lorderia.utils.comm.message.AbsBasicOutRequest;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

import java.io.IOException;

public class GeneralOutRequest extends AbsBasicOutRequest
{
    // Class variables
    public static final int OPC_GENERAL_OUT_REQ = 0x64;
    
    private ObjectID            _objid;
    private MethodID            _methodid;
    private ParamMarshaller     _marshaller;
    private GeneralInReply      _replyGIR;
    
    
    public GeneralOutRequest()
    {
        _nOpcode     = 0x64;
        _objid       = null;
        _methodid    = null;
        _marshaller  = null;
        _replyGIR    = new GeneralInReply();
        // The inherited _reply and the typed _replyGIR are one object, so whatever the reply
        // unpacks can be read through getReturnedParams.
        _reply       = _replyGIR;
    }
    
    
    public GeneralOutRequest( final ObjectID objid, final MethodID methodid, final ParamMarshaller pmar )
    {
        this();
        _objid      = objid;
        _methodid   = methodid;
        _marshaller = pmar;
    }
    
    
    public ParamDemarshaller getReturnedParams() throws IOException, SnErrorException
    {
        // Runs the inherited fillRequest first, then returns whatever the reply holds, which is
        // null if the reply was never unpacked.
        fillRequest();
        return _replyGIR.getParams();
    }
    
    
    public int pack( final IDataOutputStream dos ) throws IOException
    {
        // Written before super.pack in the order GeneralInRequest.unpack reads them: ObjectID,
        // MethodID, then the parameters.
        dos.snWriteObject( _objid );
        dos.snWriteObject( _methodid );
        dos.snWriteObject( _marshaller );
        super.pack( dos );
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
        return "GENERAL OUT REQUEST ";
    }
    
}
