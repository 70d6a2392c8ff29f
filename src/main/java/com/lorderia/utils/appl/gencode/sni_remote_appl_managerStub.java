/*
 * Client-side proxy for sni_remote_appl_manager. Each method packs its arguments into a
 * ParamMarshaller and sends them with OrbSender.callRemote, under the method's name, to the object
 * held in _oid. It then reads the reply in the order the adapter writes it and ends with done().
 */
package com.lorderia.utils.appl.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_remote_appl_managerStub implements sni_remote_appl_manager
{
    private ObjectID _oid;
    
    protected sni_remote_appl_managerStub(ObjectID oid)
    {
        _oid = oid;
    }
    
    protected ObjectID getObjectID()
    {
        return _oid;
    }
    
   
    public void add(sni_remote_appl appl, String name)
        throws OrbException
    {
        ParamMarshaller params = new ParamMarshaller();
        // The application object is written before the name, which matches the read order in
        // sni_remote_appl_managerImplAdapter.
        params.putOrbObject(appl, sni_remote_appl.DESCRIPTOR);
        params.putString(name);
        ParamDemarshaller retParams = OrbSender.
                callRemote(_oid, MethodID.create("add"), params);
       
        // The adapter sends an empty reply for add, so only done() is called on it.
        retParams.done();
    }
    
   
    public boolean remove(String name)
        throws OrbException
    {
        ParamMarshaller params = new ParamMarshaller();
        params.putString(name);
        ParamDemarshaller retParams = OrbSender.
                callRemote(_oid, MethodID.create("remove"), params);
       
        // remove's reply holds just the boolean that the adapter wrote with putBool.
        boolean res = retParams.getBool();
        retParams.done();
        
        return res;
    }
    
   
    public sni_remote_appl get_appl(String name)
        throws OrbException
    {
        ParamMarshaller params = new ParamMarshaller();
        params.putString(name);
        ParamDemarshaller retParams = OrbSender.
                callRemote(_oid, MethodID.create("get_appl"), params);
        
        // The result is decoded with the same descriptor the adapter used to write it, then cast
        // to sni_remote_appl.
        sni_remote_appl res = (sni_remote_appl) 
                retParams.getOrbObject(sni_remote_appl.DESCRIPTOR);
       
        retParams.done();
        
        return res;
    }
    
}
