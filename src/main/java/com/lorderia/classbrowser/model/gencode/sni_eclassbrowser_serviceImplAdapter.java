/*
 * Server-side dispatcher for sni_eclassbrowser_service. acceptCall matches the incoming MethodID
 * by name, reads the arguments from the ParamDemarshaller, calls the wrapped implementation and
 * writes any result into a fresh ParamMarshaller, which is returned as the reply. Arguments must
 * be read in the order that sni_eclassbrowser_serviceStub writes them. done() is called after the
 * last read and before the implementation runs.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/* implementation adapter */

class sni_eclassbrowser_serviceImplAdapter
  implements IOrbImplAdapter
{
    /**
     * Implementation that receives the decoded calls; getReference also returns it.
     */
    private sni_eclassbrowser_service _ref;
    
    protected sni_eclassbrowser_serviceImplAdapter(
                                                   sni_eclassbrowser_service p_ref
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
        
        // Method names are compared as strings and must equal the names the stub passes to
        // MethodID.create; a name with no branch here falls through to the exception at the end.
        if (p_method.equals("get_class_content_node")) {


            // Read in the order the stub writes: the String first, then the boolean; reading them
            // the other way round would decode the wrong values.
            String p_class_name = p_params.getString();
            boolean p_is_include_overloaded = p_params.getBool();
            p_params.done();


            sn_class_content_node_info p_result = _ref.get_class_content_node(p_class_name,p_is_include_overloaded);


            p_marshaller.putData(p_result,sn_class_content_node_info.DESCRIPTOR);

        } else if (p_method.equals("get_class_inherit_node")) {

            String p_class_name = p_params.getString();
            boolean p_by_ancestor = p_params.getBool();
            p_params.done();

            sn_class_inherit_node_info p_result = _ref.get_class_inherit_node(p_class_name,p_by_ancestor);
            p_marshaller.putData(p_result,sn_class_inherit_node_info.DESCRIPTOR);

        } else if (p_method.equals("is_class_exists")) {

            String p_class_name = p_params.getString();

            p_params.done();

            boolean p_result = _ref.is_class_exists(p_class_name);
            // A primitive result is written with putBool, with no descriptor, which matches the
            // stub's getBool.
            p_marshaller.putBool(p_result);

        } else if (p_method.equals("get_top_class_inherit")) {


            p_params.done();


            sn_class_inherit_node_info p_result = _ref.get_top_class_inherit();


            p_marshaller.putData(p_result,sn_class_inherit_node_info.DESCRIPTOR);

        } else if (p_method.equals("get_source")) {

            int p_type = p_params.getInt();

            p_params.done();

            String[] p_result = _ref.get_source(p_type);
            p_marshaller.putStringList(p_result);

        } else if (p_method.equals("show_source")) {

            int p_row = p_params.getInt();

            p_params.done();

            // No result is written, so the reply marshaller stays empty; the stub's void
            // show_source only calls done() on it.
            _ref.show_source(p_row);


        } else if (p_method.equals("get_matching_classes")) {

            String p_filter = p_params.getString();
            int p_limit = p_params.getInt();

            p_params.done();

            sn_class_list p_result = _ref.get_matching_classes(p_filter,p_limit);

            p_marshaller.putData(p_result,sn_class_list.DESCRIPTOR);

        } else if (p_method.equals("set_config_bool")) {

            // Two strings, then a boolean, in the stub's section, key, value order.
            String p_section = p_params.getString();
            String p_key = p_params.getString();
            boolean p_val = p_params.getBool();

            p_params.done();

            _ref.set_config_bool(p_section,p_key,p_val);
        }


        else
        {
            // Raised only for a name that has no branch, before any argument is read.
            throw new OrbException("Orb internal error: Accepted unknown method '" +
                                   p_method.toString() +
                                   "()'");
        }
        
        return p_marshaller;
    }
}
