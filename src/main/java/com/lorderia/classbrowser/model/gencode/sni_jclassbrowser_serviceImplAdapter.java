/*
 * Server-side dispatcher for sni_jclassbrowser_service. acceptCall matches the MethodID by name,
 * reads any arguments, calls done() and then invokes the wrapped implementation. Neither method
 * produces a value, so the returned marshaller is always empty.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/* implementation adapter */

class sni_jclassbrowser_serviceImplAdapter
  implements IOrbImplAdapter
{
    private sni_jclassbrowser_service _ref;
    
    protected sni_jclassbrowser_serviceImplAdapter(
                                                   sni_jclassbrowser_service p_ref
        )
    {
        _ref = p_ref;
    }
    
    public
      IOrbObject getReference()
    { 
        return _ref; 
    }
    
    public
      ParamMarshaller acceptCall(
                                 MethodID p_method,
                                 ParamDemarshaller p_params
        )
      throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        
        // The name must match the string that sni_jclassbrowser_serviceStub passes to
        // MethodID.create.
        if (p_method.equals("open_class_browser")) {

            String p_class_name = p_params.getString();

            p_params.done();
            _ref.open_class_browser(p_class_name);

        } else if (p_method.equals("refresh_class")) {

            // There are no arguments, but done() is still called on the parameters before the
            // implementation runs.
            p_params.done();
            _ref.refresh_class();


        }
        else
        {
            // Raised only for a name that has no branch here.
            throw new OrbException("Orb internal error: Accepted unknown method '" +
                                   p_method.toString() +
                                   "()'");
        }
        
        return p_marshaller;
    }
}
