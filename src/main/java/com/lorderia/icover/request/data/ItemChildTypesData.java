/*
 * Receives the bucket types for an item's children by reading one array of BucketTypeData from the
 * stream, then marks itself filled.
 */
package com.lorderia.icover.request.data;

import com.lorderia.utils.comm.socket.IDataInputStream;

import java.io.EOFException;
import java.io.IOException;

public class ItemChildTypesData
    extends AbsData {

    public BucketTypeData[] arOfBucketType;

    public int unpack(IDataInputStream is)
        throws EOFException, IOException {
        arOfBucketType = (BucketTypeData[]) is.snReadArrOfObject (bucketTypeDataClass != null ? bucketTypeDataClass : (bucketTypeDataClass = class$("com.lorderia.icover.request.data.BucketTypeData")));
        setAsFilled();
        return 0;
    }

    public String toString() {
        return "[BucketTypeData:"+ arOfBucketType.toString() + "]";
    }

    /**
     * Resolves a class by name and caches it in a static field on first use; a missing class
     * surfaces as NoClassDefFoundError.
     */
    static Class class$(String s){
        try {return Class.forName(s); }
        catch(ClassNotFoundException classnotfoundexception){ throw new NoClassDefFoundError(classnotfoundexception.getMessage()); }
    }
    static Class bucketTypeDataClass;
}
