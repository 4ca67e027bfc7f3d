/*
 * Parcelable creator that rebuilds a PushMessage, built around a single bundle, from a safe-parcel
 * encoded object.
 */
package app.messaging.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageCreator implements Parcelable.Creator<PushMessage> {
    @Override
    public final PushMessage createFromParcel(Parcel parcel) {
        // Consumes the object header and returns the absolute position where the object's fields
        // end, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // Field 2 carries the message bundle; every other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 2 appears more than once, the last occurrence wins.
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end position found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // When field 2 never appears, the message is built with a null bundle.
        return new PushMessage(bundle);
    }

    @Override
    public final PushMessage[] newArray(int size) {
        // Used by Parcel when reading arrays of this type; every slot starts as null.
        return new PushMessage[size];
    }
}
