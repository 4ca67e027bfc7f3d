// Stand-in for the cloud SDK's parcel reader (outside code that can't be had here): an object and
// each of its fields is a header int, with the field id in its low 16 bits, then the size in bytes
// of what follows, as PushMessage writes them.
package com.cloudsdk.services.base.common.parcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public final class ParcelReader {

    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int readObjectHeader(Parcel parcel) {
        parcel.readInt();
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        Bundle bundle = parcel.readBundle(ParcelReader.class.getClassLoader());
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read past the end of the object at " + end);
        }
    }
}
