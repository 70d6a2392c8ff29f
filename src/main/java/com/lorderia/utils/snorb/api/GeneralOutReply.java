/*
 * Outgoing reply to a general request, carrying the ParamMarshaller that
 * GeneralInRequest.fillRequest sets from the dispatched call.
 */
package com.lorderia.utils.snorb.api;

import com.lorderia.utils.comm.message.AbsBasicReply;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.ParamMarshaller;

import java.io.EOFException;
import java.io.IOException;

public class GeneralOutReply extends AbsBasicReply
{
    GeneralOutReply() {}
    
    private ParamMarshaller _pmReturned = null;
    
    
    public int pack( final IDataOutputStream dos ) throws EOFException, IOException
    {
        // The returned values are written before the superclass data.
        dos.snWriteObject( _pmReturned );
        super.pack( dos );
        return 0;
    }
    
    
    public String toString()
    {
        return "General out reply : ";
    }
    
    
    public boolean isValid()
    {
        // False until setReturned stores a non-null marshaller, so a failed dispatch leaves it
        // false.
        if ( _pmReturned == null )
            return false;
        return true;
    }
    
    
    public void setReturned( final ParamMarshaller pm )
    {
        _pmReturned = pm;
    }
    
}
