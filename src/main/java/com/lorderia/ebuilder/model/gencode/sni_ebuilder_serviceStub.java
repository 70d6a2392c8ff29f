/*
 * Client-side proxy for sni_ebuilder_service: each method packs its arguments into a
 * ParamMarshaller, sends them through OrbSender to the object named by _oid under a method name
 * string, and unpacks the reply. The method names and the order of put calls must match the
 * branches of sni_ebuilder_serviceImplAdapter.acceptCall, which reads parameters in the same
 * sequence. Methods that return a value use callRemote and read the reply, while build and
 * ebuilder_closed use notifyRemote and read nothing back.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_jform_page_input;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/**
* stub implementation :
* Translate sni_ebuilder_service methods to remotable methods, sending call through OrbSender.
*/
class sni_ebuilder_serviceStub implements sni_ebuilder_service {

   /**
    * Target of every call made by this proxy; it is assigned only in the constructor.
    */
   private ObjectID _oid;

   //////////////////////////////////////////////////////////////////
   // PUBLIC METHODS
   //////////////////////////////////////////////////////////////////


   /**
   * Constructor.
   * @param oid target reference (qualified sni_ebuilder_service instance)
   */
   protected sni_ebuilder_serviceStub(ObjectID oid)
   {
      _oid = oid;
   }


   protected ObjectID getObjectID()
   {
      return _oid;
   }



   public sn_ebuilder_new_state move_to_node(String node_name, sn_jform_page_input inputs) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      // The name goes first and the inputs second because the adapter's move_to_node branch calls
      // getString before getData, so this order must stay the same as the reads there.
      __in__.putString(node_name);
      __in__.putData(inputs, sn_jform_page_input.DESCRIPTOR);

      // The adapter puts exactly one sn_ebuilder_new_state into its reply, and the next line reads
      // it back with the same DESCRIPTOR.
      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("move_to_node"), __in__);

      sn_ebuilder_new_state __create__ = (sn_ebuilder_new_state)__out__.getData(sn_ebuilder_new_state.DESCRIPTOR);
      __out__.done();
      return __create__;

   }


   public sn_ebuilder_new_state move_to_next(sn_jform_page_input inputs) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      __in__.putData(inputs, sn_jform_page_input.DESCRIPTOR);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("move_to_next"), __in__);

      sn_ebuilder_new_state __create__ = (sn_ebuilder_new_state)__out__.getData(sn_ebuilder_new_state.DESCRIPTOR);
      __out__.done();
      return __create__;

   }


   public sn_ebuilder_new_state reset() throws OrbException
   {

      // reset takes no arguments, yet an empty marshaller is still sent, matching the adapter
      // branch that calls done() without reading anything.
      ParamMarshaller __in__  = new ParamMarshaller();

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("reset"), __in__);

      sn_ebuilder_new_state __create__ = (sn_ebuilder_new_state)__out__.getData(sn_ebuilder_new_state.DESCRIPTOR);
      __out__.done();
      return __create__;

   }


   public sn_ebuilder_new_state apply(sn_jform_page_input inputs) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      __in__.putData(inputs, sn_jform_page_input.DESCRIPTOR);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("apply"), __in__);

      sn_ebuilder_new_state __create__ = (sn_ebuilder_new_state)__out__.getData(sn_ebuilder_new_state.DESCRIPTOR);
      __out__.done();
      return __create__;

   }


   public void build() throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();

      // build is sent with notifyRemote and no reply is read, matching the adapter branch that
      // calls build() without putting anything into outParams.
      OrbSender.notifyRemote(_oid, MethodID.create("build"), __in__);
   }


   public sn_ebuilder_new_state fill_defaults(sn_jform_page_input inputs) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      __in__.putData(inputs, sn_jform_page_input.DESCRIPTOR);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("fill_defaults"), __in__);

      sn_ebuilder_new_state __create__ = (sn_ebuilder_new_state)__out__.getData(sn_ebuilder_new_state.DESCRIPTOR);
      __out__.done();
      return __create__;

   }


   public void ebuilder_closed() throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();

      // This uses the same one-way pattern as build: it sends no arguments and reads no reply.
      OrbSender.notifyRemote(_oid, MethodID.create("ebuilder_closed"), __in__);
   }


   public sn_jform_page_props get_jform_page(String page_name) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      __in__.putString(page_name);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("get_jform_page"), __in__);

      sn_jform_page_props __create__ = (sn_jform_page_props)__out__.getData(sn_jform_page_props.DESCRIPTOR);
      __out__.done();
      return __create__;

   }


   public String item_value_changed(String item_id, String item_value) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      // The item id goes first and the value second, the order in which the adapter reads its two
      // strings; since both are strings, swapping them would pass the value as the id without any
      // type error.
      __in__.putString(item_id);
      __in__.putString(item_value);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("item_value_changed"), __in__);

      // The adapter writes this result with putString, so it is read with getString rather than
      // getData.
      String __create__ = __out__.getString();
      __out__.done();
      return __create__;

   }

}
