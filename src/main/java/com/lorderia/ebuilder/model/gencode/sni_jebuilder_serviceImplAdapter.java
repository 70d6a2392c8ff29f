package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.snorb.IOrbImplAdapter;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.MethodID;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.ParamDemarshaller;
import com.lorderia.utils.snorb.ParamMarshaller;

/**
* Component implementation adapter:
* Translate inbound Orb calls on component instance to the correct inbound methods,
* and marshalls the returned parameters (if any).
*/
class sni_jebuilder_serviceImplAdapter implements IOrbImplAdapter {

   private sni_jebuilder_service _ref; // Reference to the qualified sni_jebuilder_service instance.



   //////////////////////////////////////////////////////////////////
   // PUBLIC METHODS
   //////////////////////////////////////////////////////////////////



   /**
   * Constructor.
   * @param ref  Reference to the component implementation.
   */
   protected sni_jebuilder_serviceImplAdapter(sni_jebuilder_service ref)
   {
      _ref = ref;
   }


   public IOrbObject getReference()
   {
      return _ref;
   }


   /**
   * Accept an inbound method call.
   * The method accept the method call, match it to the correct inbound method,
   * execute it, and returns the marshalled result out parameters (if any).
   * @param methodID  The method ID to be executed.
   * @param inParams  Parameters received from caller.
   * @return If defined, should return marshalled return parameters back to the caller.
   * @throws OrbException In case of accept failure (invalid method id, parameters ...).
   */
   public ParamMarshaller acceptCall(MethodID methodID, ParamDemarshaller inParams) throws OrbException
   {
      // For the void methods the reply stays empty. The stub still receives it through callRemote
      // and calls done() on it.
      ParamMarshaller outParams = new ParamMarshaller();

      if (methodID.equals("open_ebuilder_window"))
      {

         // node_data is read before title, the order in which the stub writes them.
         sn_ebuilder_node_data node_data = (sn_ebuilder_node_data) inParams.getData(sn_ebuilder_node_data.DESCRIPTOR);
         String title = inParams.getString();
         inParams.done();

         // This void call is answered rather than notified, so the caller waits until this
         // returns.
         _ref.open_ebuilder_window(node_data, title);

      }

      else if (methodID.equals("is_modified"))
      {

         inParams.done();

         boolean __createout__ = _ref.is_modified();

         // The stub reads this with getBool; it is the only value in the reply.
         outParams.putBool(__createout__);
      }

      else if (methodID.equals("set_items_properties"))
      {

         // The list is read with the element descriptor and cast to the typed array. The stub
         // writes it with putDataList using the same descriptor.
         sn_item_properties[] items_properties = (sn_item_properties[]) inParams.getDataList(sn_item_properties.DESCRIPTOR);
         inParams.done();

         _ref.set_items_properties(items_properties);

      }

      else if (methodID.equals("get_items_properties"))
      {

         // The query strings arrive as one list written by putStringList.
         String[] query = inParams.getStringList();
         inParams.done();

         sn_item_properties[] __createout__ = _ref.get_items_properties(query);

         outParams.putDataList(__createout__, sn_item_properties.DESCRIPTOR);
      }

      else
      {
         // Reached only for a name not listed above.
         throw new OrbException("Orb internal error: Accepted unknown method '" + methodID.toString() + "()'");
      }

      return outParams;
   }


}
