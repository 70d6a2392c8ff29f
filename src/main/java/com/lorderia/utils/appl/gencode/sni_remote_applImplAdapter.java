/*
 * Serves incoming calls on a local sni_remote_appl. acceptCall picks a branch by method name,
 * invokes the wrapped object and marshals its result into the reply.
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_remote_applImplAdapter implements IOrbImplAdapter
{
    private sni_remote_appl _ref;  
	    
    protected sni_remote_applImplAdapter(sni_remote_appl ref)
    {
        _ref = ref;
    }   
   
    public IOrbObject getReference()
    {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID methodID, ParamDemarshaller params)
        throws OrbException
    {
        
        ParamMarshaller retParams = new ParamMarshaller();
        
        if (methodID.equals("get_name"))
        {
           // get_name takes no arguments, so reading ends with done() straight away.
           params.done();           
           // The reply carries exactly one string, which sni_remote_applStub.get_name reads back
           // with getString.
           retParams.putString(_ref.get_name());
        }
        else
        {
           // Any method name other than get_name is rejected with an OrbException that names it.
           throw new OrbException("Orb internal error: " +
                                  "Accepted unknown method '" +
                                  methodID.toString() + "()'");
        }      
        
        return retParams;
    }    
}
