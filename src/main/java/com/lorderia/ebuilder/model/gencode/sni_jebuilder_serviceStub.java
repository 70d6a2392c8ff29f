/*
 * Client-side proxy for sni_jebuilder_service: each method marshals its arguments, sends them with
 * OrbSender.callRemote to the object in _oid, and reads any result from the reply before calling
 * done(). The argument order matches the reads in sni_jebuilder_serviceImplAdapter.acceptCall.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.ObjectID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbSender;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/**
* Java stub implementation :
* Translate sni_jebuilder_service methods to remotable methods, sending call through OrbSender.
*/
class sni_jebuilder_serviceStub implements sni_jebuilder_service {

   private ObjectID _oid;

   //////////////////////////////////////////////////////////////////
   // PUBLIC METHODS
   //////////////////////////////////////////////////////////////////


   /**
   * Constructor.
   * @param oid target reference (qualified sni_jebuilder_service instance)
   */
   protected sni_jebuilder_serviceStub(ObjectID oid)
   {
      _oid = oid;
   }


   protected ObjectID getObjectID()
   {
      return _oid;
   }



   public void open_ebuilder_window(sn_ebuilder_node_data node_data, String title) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      // node_data goes before title, the order in which the adapter reads them.
      __in__.putData(node_data, sn_ebuilder_node_data.DESCRIPTOR);
      __in__.putString(title);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("open_ebuilder_window"), __in__);

      // Although this method returns nothing, it uses callRemote and closes the reply with done(),
      // unlike the notifyRemote path used for build in the ebuilder proxy.
      __out__.done();      
   }


   public boolean is_modified() throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("is_modified"), __in__);

      // The adapter answers with putBool, so the reply is read with getBool.
      boolean __create__ = __out__.getBool();
      __out__.done();
      return __create__;

   }


   public void set_items_properties(sn_item_properties[] items_properties) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      // The whole array goes as one list entry, which the adapter reads back with getDataList and
      // casts to sn_item_properties[].
      __in__.putDataList(items_properties,sn_item_properties.DESCRIPTOR);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("set_items_properties"), __in__);

      __out__.done();      
   }


   public sn_item_properties[] get_items_properties(String[] query) throws OrbException
   {

      ParamMarshaller __in__  = new ParamMarshaller();
      __in__.putStringList(query);

      ParamDemarshaller __out__  = OrbSender.callRemote(_oid, MethodID.create("get_items_properties"), __in__);

      // sn_item_properties.DESCRIPTOR selects the element type, and the list that comes back is
      // cast to the array type.
      sn_item_properties[] __create__ = (sn_item_properties[])__out__.getDataList(sn_item_properties.DESCRIPTOR);
      __out__.done();
      return __create__;

   }

}
