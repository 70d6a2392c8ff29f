/*
 * Declares the four remote calls of the jebuilder service; sni_jebuilder_serviceStub forwards each
 * one, and sni_jebuilder_serviceImplAdapter dispatches them by name to an implementation.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.jform.model.gencode.sn_item_properties;
import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.OrbInterfaceDescriptor;

public interface sni_jebuilder_service extends IOrbObject {


   /** OrbInterfaceDescriptor used by the Orb to create stubs and implementation adapters for this interface */
   public static final OrbInterfaceDescriptor DESCRIPTOR = new sni_jebuilder_serviceDescriptor();

   public void open_ebuilder_window(sn_ebuilder_node_data node_data, String title) throws OrbException;

   public boolean is_modified() throws OrbException;

   public void set_items_properties(sn_item_properties[] items_properties) throws OrbException;

   /**
    * Both arrays cross the Orb as lists: the query goes with putStringList and the result with
    * putDataList.
    */
   public sn_item_properties[] get_items_properties(String[] query) throws OrbException;

}
