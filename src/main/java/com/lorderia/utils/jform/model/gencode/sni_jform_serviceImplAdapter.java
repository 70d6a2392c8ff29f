/*
 * Server-side dispatcher for sni_jform_service. It receives a method id and a demarshaller, reads
 * the arguments in the order the stub wrote them, calls the wrapped implementation, and returns an
 * empty marshaller because the only method is void.
 */
package com.lorderia.utils.jform.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

class sni_jform_serviceImplAdapter implements IOrbImplAdapter {
    private sni_jform_service _ref;

    protected sni_jform_serviceImplAdapter(sni_jform_service ref)
    {
        _ref = ref;
    }
    
    public IOrbObject getReference()
    {
        return _ref;
    }

    public ParamMarshaller acceptCall(MethodID method, ParamDemarshaller demarshaller) throws OrbException
    {
        // Created up front and returned unchanged, because create_jform_window has no result to
        // marshal.
        ParamMarshaller marshaller = new ParamMarshaller();
    
        if (method.equals("create_jform_window"))
            {
            // The reads must follow the stub's write order: the page properties through their
            // descriptor, then the int. done() is called before the implementation runs.
            sn_jform_page_props arg_0 = (sn_jform_page_props)demarshaller.getData(
                    sn_jform_page_props.DESCRIPTOR
                );
            int arg_1 = demarshaller.getInt();
            demarshaller.done();

            
    	// An OrbException from the implementation passes to the caller unchanged.
    	try {
            _ref.create_jform_window(
                    arg_0,arg_1
                );
	} catch (OrbException orbe) {
	  throw orbe;
	}
            }
        else  {
            // Any method name other than the single known one ends in an OrbException that names
            // the method.
            throw new OrbException("Orb internal error: Accepted unknown method '" + method.toString() + "()'");
        }
        return marshaller;
    }
}
