/*
 * Serves incoming calls on a local sni_remote_appl_manager. It chooses a branch by method name,
 * reads that method's arguments from params, calls the wrapped object and writes any result into
 * the reply marshaller.
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_remote_appl_managerImplAdapter implements IOrbImplAdapter
{
    private sni_remote_appl_manager _ref;  
	    
    protected sni_remote_appl_managerImplAdapter(sni_remote_appl_manager ref)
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
        
        if (methodID.equals("add"))
        {
           // Arguments are read in the order sni_remote_appl_managerStub.add writes them: the
           // application object first, then the name. Both sides must change together.
           sni_remote_appl appl = (sni_remote_appl)
                   params.getOrbObject(sni_remote_appl.DESCRIPTOR);
           String name = params.getString();
           params.done();     
           // add has no result, so the reply marshaller goes back empty.
           _ref.add(appl,name);
        }
        else if (methodID.equals("remove"))
        {
           String name = params.getString();
           params.done();           
           // The boolean from remove is the reply's only value, and the stub reads it with
           // getBool.
           retParams.putBool(_ref.remove(name));
        }
        else if (methodID.equals("get_appl"))
        {
           String name = params.getString();
           params.done();           
           // The application is written with sni_remote_appl.DESCRIPTOR so that the caller can
           // read it back with the same descriptor.
           retParams.putOrbObject(_ref.get_appl(name),
                                   sni_remote_appl.DESCRIPTOR);
        }
        else
        {
           // Names other than add, remove and get_appl raise an OrbException that quotes the
           // unknown method.
           throw new OrbException("Orb internal error: " +
                                  "Accepted unknown method '" +
                                  methodID.toString() + "()'");
        }      
        
        return retParams;
    }    
}
