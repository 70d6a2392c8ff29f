/*
 * Describes MemberData objects to the orb layer: it recognises instances, supplies a
 * MemberDataPacker to serialise one, names the packer class used for unpacking, and allocates
 * typed MemberData arrays.
 */
package com.lorderia.utils.snorb.testgen;

import com.lorderia.utils.snorb.IOrbObject;
import com.lorderia.utils.snorb.IOrbPackable;
import com.lorderia.utils.snorb.OrbDataDescriptor;

class MemberDataDescriptor extends OrbDataDescriptor
{
   public boolean isInstance(IOrbObject object) {
       return ((object instanceof MemberData));
   }
   /**
    * Resolves the packer class by name on the first call and keeps it in the static field, so
    * later calls skip the lookup.
    */
   protected Class getUnpackerClass() {
       return (memberDataPackerClass != null) ? memberDataPackerClass :
           (memberDataPackerClass = classForName("com.lorderia.utils.snorb.testgen.MemberDataPacker"));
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
       return new MemberDataPacker((MemberData)object);
   }
   static Class memberDataPackerClass;
    protected IOrbObject[] createArray(int arraySize) {
      return new MemberData[arraySize];
    }
}
