/*
 * Client proxy for sni_eclassbrowser_service. Each method packs its arguments into a
 * ParamMarshaller in parameter order, sends them with _oid and the method name through
 * OrbSender.callRemote, and unpacks the result from the returned ParamDemarshaller. Method names
 * and argument order must match sni_eclassbrowser_serviceImplAdapter.acceptCall, which reads them
 * in the same sequence. done() is called on every reply, including replies to void methods, which
 * carry no value.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/* stubs */

class sni_eclassbrowser_serviceStub
  implements sni_eclassbrowser_service
{
    /**
     * Target object of every call. The constructor sets it, and the descriptor's getStubObjectID
     * returns it.
     */
    private ObjectID _oid;
    
    protected sni_eclassbrowser_serviceStub(
                                            ObjectID p_oid
        ) {
        _oid = p_oid;
    }
    /**
     * Protected access also covers the package, so sni_eclassbrowser_serviceDescriptor can read
     * the address when it is handed a stub.
     */
    protected ObjectID getObjectID() { 
        return _oid;
    }
    

    //
    // get_class_content_node(
    //
    public sn_class_content_node_info get_class_content_node(
                                                             String p_class_name,
                                                             boolean p_is_include_overloaded
                                                             )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        // String first, then boolean; the adapter reads them with getString and then getBool in
        // this same order.
        p_marshaller.putString(p_class_name);
        p_marshaller.putBool(p_is_include_overloaded);



        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                _oid,
                MethodID.create("get_class_content_node"),
p_marshaller);
        // Structured results are read with the type's DESCRIPTOR and cast, and they are taken out
        // before done() is called.
        sn_class_content_node_info p_result = (sn_class_content_node_info)(p_demarshaller.getData(sn_class_content_node_info.DESCRIPTOR));
        p_demarshaller.done();
        return p_result;
    }

    //
    // get_class_inherit_node(
    //
    public sn_class_inherit_node_info get_class_inherit_node(
                                                             String p_class_name,
                                                             boolean p_by_ancestor
                                                             )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        p_marshaller.putString(p_class_name);
        p_marshaller.putBool(p_by_ancestor);



        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                _oid,
                MethodID.create("get_class_inherit_node"),
p_marshaller);
        sn_class_inherit_node_info p_result = (sn_class_inherit_node_info)(p_demarshaller.getData(sn_class_inherit_node_info.DESCRIPTOR));
        p_demarshaller.done();
        return p_result;
    }

    //
    // is_class_exists(
    //
    public boolean is_class_exists(
                                   String p_class_name
                                   )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        p_marshaller.putString(p_class_name);



        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                _oid,
                MethodID.create("is_class_exists"),
p_marshaller);
        // A primitive boolean reply is read directly with getBool, with no descriptor.
        boolean p_result = (p_demarshaller.getBool());
        p_demarshaller.done();
        return p_result;
    }

    //
    // get_top_class_inherit(
    //
    public sn_class_inherit_node_info get_top_class_inherit(
                                                            )
            throws OrbException
    {
        // Even with no arguments an empty marshaller is sent, because callRemote takes one on
        // every call.
        ParamMarshaller p_marshaller = new ParamMarshaller();


        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                _oid,
                MethodID.create("get_top_class_inherit"),
p_marshaller);
        sn_class_inherit_node_info p_result = (sn_class_inherit_node_info)(p_demarshaller.getData(sn_class_inherit_node_info.DESCRIPTOR));
        p_demarshaller.done();
        return p_result;
    }

    //
    // get_source(
    //
    public String[] get_source(
                               int p_type
                               )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        p_marshaller.putInt(p_type);



        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                _oid,
                MethodID.create("get_source"),
p_marshaller);
        // The string array is read with getStringList, matching the adapter's putStringList.
        String[] p_result = (p_demarshaller.getStringList());
        p_demarshaller.done();
        return p_result;
    }

    //
    // show_source(
    //
    public void show_source(
                            int p_row
                            )
            throws OrbException
    {
        // The void methods ignore the reply's contents but still call done() on it; the adapter
        // writes nothing for show_source.
        ParamMarshaller p_marshaller = new ParamMarshaller();
        p_marshaller.putInt(p_row);



        (OrbSender.callRemote(
                _oid,
                MethodID.create("show_source"),
p_marshaller)).done();
    }

    //
    // get_matching_classes(
    //
    public sn_class_list get_matching_classes(
                                              String p_filter,
                                              int p_limit
                                              )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        p_marshaller.putString(p_filter);
        // Filter, then limit: the order in which the adapter reads them with getString and getInt.
        p_marshaller.putInt(p_limit);



        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                _oid,
                MethodID.create("get_matching_classes"),
p_marshaller);
        sn_class_list p_result = (sn_class_list)(p_demarshaller.getData(sn_class_list.DESCRIPTOR));
        p_demarshaller.done();
        return p_result;
    }

    //
    // set_config_bool(
    //
    public void set_config_bool(
                                 String p_section,
                                 String p_key,
                                 boolean p_val
                                 )
            throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        // Section, key, then value. The adapter reads two strings and then a boolean in this
        // order, so swapping section and key here would swap them at the implementation.
        p_marshaller.putString(p_section);
        p_marshaller.putString(p_key);
        p_marshaller.putBool(p_val);



        (OrbSender.callRemote(
                _oid,
                MethodID.create("set_config_bool"),
p_marshaller)).done();
    }
}
