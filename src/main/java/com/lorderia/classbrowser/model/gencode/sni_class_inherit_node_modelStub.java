/*
 * Client-side proxy for the inheritance-node model. Each call sends a named request with no
 * arguments through OrbSender.callRemote to the object held in _oid, then unpacks an array of
 * sn_class_inherit_node_info from the reply. The ObjectID is fixed at construction and is the only
 * state. Both methods follow the same order: build an empty marshaller, call, read the result,
 * then call done() on the demarshaller before returning.
 */
package com.lorderia.classbrowser.model.gencode;

import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/* stubs */

class sni_class_inherit_node_modelStub
  implements sni_class_inherit_node_model
{
    /**
     * Address of the remote object that every call is sent to; set once by the constructor and
     * never reassigned.
     */
    private ObjectID _oid;
    
    protected sni_class_inherit_node_modelStub(
                                               ObjectID p_oid
        ) {
        _oid = p_oid;
    }
    protected ObjectID getObjectID() { 
        return _oid;
    }
    
    //
    // get_children() 
    //
    public sn_class_inherit_node_info[] get_children(
                                                     )
      throws OrbException
    {
        // Neither call has arguments, but callRemote still takes a marshaller, so an empty one is
        // sent.
        ParamMarshaller p_marshaller = new ParamMarshaller();
        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                                                               _oid,
                                                               MethodID.create("get_children"),
                                                               p_marshaller);
        // The list is read with the element type's DESCRIPTOR and cast to the array type, and this
        // happens before done() is called on the reply.
        sn_class_inherit_node_info[] p_result = (sn_class_inherit_node_info[])(p_demarshaller.getDataList(sn_class_inherit_node_info.DESCRIPTOR));
        p_demarshaller.done();
        return p_result;
    }
    //
    // get_ancestors() 
    //
    public sn_class_inherit_node_info[] get_ancestors(
                                                      )
      throws OrbException
    {
        ParamMarshaller p_marshaller = new ParamMarshaller();
        ParamDemarshaller p_demarshaller =OrbSender.callRemote(
                                                               _oid,
                                                               MethodID.create("get_ancestors"),
                                                               p_marshaller);
        // Same sequence as get_children; only the method name passed to MethodID.create differs.
        sn_class_inherit_node_info[] p_result = (sn_class_inherit_node_info[])(p_demarshaller.getDataList(sn_class_inherit_node_info.DESCRIPTOR));
        p_demarshaller.done();
        return p_result;
    }
}
