/*
 * Describes TypeData objects to the orb layer: it recognises instances, supplies a TypeDataPacker
 * to serialise one, names the packer class used for unpacking, and allocates typed TypeData
 * arrays.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class TypeDataDescriptor extends OrbDataDescriptor
{
   public boolean isInstance(IOrbObject object) {
       return ((object instanceof TypeData));
   }
   /**
    * Resolves the packer class by name on the first call and keeps it in the static field, so
    * later calls skip the lookup.
    */
   protected Class getUnpackerClass() {
       return (typeDataPackerClass != null) ? typeDataPackerClass :
           (typeDataPackerClass = classForName("com.lorderia.utils.snorb.testgen.TypeDataPacker"));
   }
   static Class classForName(String strClassName) {
     try {
       return Class.forName(strClassName);
     } catch(ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
   protected IOrbPackable makePacker(IOrbObject object) {
       if(!isInstance(object)) return null;
       return new TypeDataPacker((TypeData)object);
   }
   static Class typeDataPackerClass;
    protected IOrbObject[] createArray(int arraySize) {
      return new TypeData[arraySize];
    }
}
