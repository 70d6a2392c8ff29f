/*
 * Describes MethodData objects to the orb layer: it recognises instances, supplies a
 * MethodDataPacker to serialise one, names the packer class used for unpacking, and allocates
 * typed MethodData arrays.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class MethodDataDescriptor extends OrbDataDescriptor
{
   public boolean isInstance(IOrbObject object) {
       return ((object instanceof MethodData));
   }
   /**
    * Resolves the packer class by name on the first call and keeps it in the static field, so
    * later calls skip the lookup.
    */
   protected Class getUnpackerClass() {
       return (methodDataPackerClass != null) ? methodDataPackerClass :
           (methodDataPackerClass = classForName("com.lorderia.utils.snorb.testgen.MethodDataPacker"));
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
       return new MethodDataPacker((MethodData)object);
   }
   static Class methodDataPackerClass;
    protected IOrbObject[] createArray(int arraySize) {
      return new MethodData[arraySize];
    }
}
