/*
 * Lets Snorb recognise sn_ebuilder_new_state objects, create typed arrays of them, and pair each
 * one with sn_ebuilder_new_statePacker for writing. The packer class is also loaded by name for
 * reading.
 */
package com.lorderia.ebuilder.model.gencode;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class sn_ebuilder_new_stateDescriptor extends OrbDataDescriptor {

    public boolean isInstance(IOrbObject obj) {
      return (obj instanceof sn_ebuilder_new_state);
    }

    static Class unpackerClass = null;
    protected Class getUnpackerClass() {
      // The packer class is loaded once by its full name and kept in the static field. If that
      // class is renamed and this string is not, the first use fails with NoClassDefFoundError.
      if (unpackerClass != null) return unpackerClass;
      else return unpackerClass = loadClass("com.lorderia.ebuilder.model.gencode.sn_ebuilder_new_statePacker");
    }
    protected IOrbPackable makePacker(IOrbObject obj) {
      if (!isInstance(obj)) return null;
      else return new sn_ebuilder_new_statePacker((sn_ebuilder_new_state)obj);
    }

    protected IOrbObject[] createArray(int count) {
      return new sn_ebuilder_new_state[count];
    }

    static Class loadClass(String name) {
      try { return Class.forName(name); }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
