/*
 * Wraps the bundle of a delivered push message and offers two views of it. getNotification pairs
 * the values under the two notification keys, and getData returns every other String entry. The
 * bundle is the only state and may be null, which both views allow for. Parceling writes the
 * bundle as field 2 of a safe-parcel object, which is the layout CREATOR must read back.
 */
package app.messaging.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message as delivered: its bundle holds the notification keys and the data entries.
 */
public final class PushMessage implements Parcelable {

    public static final String TITLE_KEY = "gcm.notification.title";
    public static final String BODY_KEY = "gcm.notification.body";

    public static final Parcelable.Creator<PushMessage> CREATOR = new MessageCreator();

    public final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The notification part, or null when the message has neither a title nor a body.
     */
    public Notification getNotification() {
        // A message carrying only one of the two keys still yields a Notification, with the
        // missing side null.
        if (bundle == null || (bundle.getString(TITLE_KEY) == null && bundle.getString(BODY_KEY) == null)) {
            return null;
        }
        return new Notification(bundle.getString(TITLE_KEY), bundle.getString(BODY_KEY));
    }

    /**
     * Every other String entry of the message.
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Non-String values are dropped, as are the two notification keys; for example, a
                // title of Coins plus offer 50 gives just offer=50.
                if (value instanceof String && !key.equals(TITLE_KEY) && !key.equals(BODY_KEY)) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the bundle as field 2 of a safe parcel, as MessageCreator reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
