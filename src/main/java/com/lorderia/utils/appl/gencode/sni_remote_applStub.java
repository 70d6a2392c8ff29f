/*
 * Client-side proxy that forwards get_name through OrbSender to the remote object identified by
 * its ObjectID, then unpacks the reply.
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_remote_applStub implements sni_remote_appl
{
    private ObjectID _oid;
    
    protected sni_remote_applStub(ObjectID oid)
    {
        _oid = oid;
    }
    
    protected ObjectID getObjectID()
    {
        return _oid;
    }
    
   
    public String get_name()
        throws OrbException
    {
        // No arguments are written, so an empty marshaller is sent.
        ParamMarshaller params = new ParamMarshaller();
        ParamDemarshaller retParams = OrbSender.
                callRemote(_oid, MethodID.create("get_name"), params);
       
        // The single string result is read before done() is called on the reply.
        String res = retParams.getString();
        retParams.done();
        
        return res;
    }
    
    
}
