package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_jform_page_input;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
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
class sni_ebuilder_serviceImplAdapter implements IOrbImplAdapter {

   /**
    * Invoking an inbound call hands it to this implementation, so it must not be null.
    */
   private sni_ebuilder_service _ref; // Reference to the qualified sni_ebuilder_service instance.



   //////////////////////////////////////////////////////////////////
   // PUBLIC METHODS
   //////////////////////////////////////////////////////////////////



   /**
   * Constructor.
   * @param ref  Reference to the component implementation.
   */
   protected sni_ebuilder_serviceImplAdapter(sni_ebuilder_service ref)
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
      // A reply is returned for every known method. build and ebuilder_closed leave it empty
      // because their stub reads no reply.
      ParamMarshaller outParams = new ParamMarshaller();

      // Each name must match exactly the string the stub passes to MethodID.create. A name that
      // matches no branch falls through to the unknown-method error below.
      if (methodID.equals("move_to_node"))
      {

         // Arguments are read in the order the stub wrote them: the name string first, then the
         // page input. Reordering either side misreads the request.
         String name = inParams.getString();
         sn_jform_page_input inputs = (sn_jform_page_input) inParams.getData(sn_jform_page_input.DESCRIPTOR);
         // Every branch finishes reading with done() before calling the implementation.
         inParams.done();

         sn_ebuilder_new_state __createout__ = _ref.move_to_node(name, inputs);

         outParams.putData(__createout__, sn_ebuilder_new_state.DESCRIPTOR);
      }

      else if (methodID.equals("move_to_next"))
      {

         sn_jform_page_input inputs = (sn_jform_page_input) inParams.getData(sn_jform_page_input.DESCRIPTOR);
         inParams.done();

         sn_ebuilder_new_state __createout__ = _ref.move_to_next(inputs);

         outParams.putData(__createout__, sn_ebuilder_new_state.DESCRIPTOR);
      }

      else if (methodID.equals("reset"))
      {

         inParams.done();

         sn_ebuilder_new_state __createout__ = _ref.reset();

         outParams.putData(__createout__, sn_ebuilder_new_state.DESCRIPTOR);
      }

      else if (methodID.equals("apply"))
      {

         sn_jform_page_input inputs = (sn_jform_page_input) inParams.getData(sn_jform_page_input.DESCRIPTOR);
         inParams.done();

         sn_ebuilder_new_state __createout__ = _ref.apply(inputs);

         outParams.putData(__createout__, sn_ebuilder_new_state.DESCRIPTOR);
      }

      else if (methodID.equals("build"))
      {

         // The stub sends build through notifyRemote and reads no reply, so nothing is put into
         // outParams.
         inParams.done();

         _ref.build();

      }

      else if (methodID.equals("fill_defaults"))
      {

         sn_jform_page_input inputs = (sn_jform_page_input) inParams.getData(sn_jform_page_input.DESCRIPTOR);
         inParams.done();

         sn_ebuilder_new_state __createout__ = _ref.fill_defaults(inputs);

         outParams.putData(__createout__, sn_ebuilder_new_state.DESCRIPTOR);
      }

      else if (methodID.equals("ebuilder_closed"))
      {

         // Same as build: notified without a reply, so no output is marshalled.
         inParams.done();

         _ref.ebuilder_closed();

      }

      else if (methodID.equals("get_jform_page"))
      {

         String page_name = inParams.getString();
         inParams.done();

         sn_jform_page_props __createout__ = _ref.get_jform_page(page_name);

         outParams.putData(__createout__, sn_jform_page_props.DESCRIPTOR);
      }

      else if (methodID.equals("item_value_changed"))
      {

         // item_id is read before value, matching the stub's write order. Both are strings, so
         // swapping either side exchanges them without any error.
         String item_id = inParams.getString();
         String value = inParams.getString();
         inParams.done();

         String __createout__ = _ref.item_value_changed(item_id, value);

         outParams.putString(__createout__);
      }

      else
      {
         // Reached only for a name not listed above.
         throw new OrbException("Orb internal error: Accepted unknown method '" + methodID.toString() + "()'");
      }

      return outParams;
   }

}
