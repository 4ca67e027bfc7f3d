/*
 * Checks the push side. The messaging service must turn each delivered message into its own
 * notification that opens the splash screen, and the id service must log the refreshed token.
 * PushMessage must survive a round trip through its safe-parcel CREATOR. ImageDownloader must
 * reject bad URLs and close its stream whether or not an exception is already pending.
 */
package com.jalnotia.editphotoapp;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.messaging.push.ImageDownloader;
import app.messaging.push.PushMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(String title, String body) {
        Intent intent = new Intent(app, FireBaseMessagingService.class)
                .putExtra(PushMessage.TITLE_KEY, title).putExtra(PushMessage.BODY_KEY, body);
        // The title and body travel as intent extras under the notification keys, and startCommand
        // hands the intent to the service as a delivery.
        Robolectric.buildService(FireBaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void eachMessageIsANewNotificationThatOpensTheSplash() {
        deliver("Coins", "You have new coins");
        // notificationId is a static counter already moved past the id just used, so one less is
        // the first message's id.
        int firstId = FireBaseMessagingService.notificationId - 1;
        deliver("More", "Second");

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Two notifications rather than one show that each message gets a fresh id instead of
        // replacing the last.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        Notification first = shadowOf(manager).getNotification(firstId);
        assertEquals("1410", first.getChannelId());
        assertEquals("Coins", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You have new coins", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.coins_box, first.getSmallIcon().getResId());
        assertEquals(Splash_file.class.getName(),
                shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aTokenRefreshLogsTheToken() {
        Robolectric.buildService(FireBaseInstanceIDService.class).create().startCommand(0, 1);
        String expected = "Refreshed token: " + FirebaseInstanceId.getInstance().getToken();
        // The logged line must match the token read at this moment, under the MyFirebaseIIDService
        // tag.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseIIDService").stream().anyMatch(log -> log.msg.equals(expected)));
    }

    private static Parcel written(PushMessage message) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        return parcel;
    }

    private static PushMessage read(Parcel parcel) {
        // Writing left the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        return PushMessage.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void aMessageReadsBackThroughItsCreatorWithItsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(PushMessage.TITLE_KEY, "Coins");
        bundle.putString("offer", "50");
        PushMessage back = read(written(new PushMessage(bundle)));

        assertEquals("Coins", back.getNotification().title);
        // Only the title was set, so a notification exists with a null body.
        assertNull(back.getNotification().body);
        // The title key is left out of the data, leaving only offer.
        assertEquals(Collections.singletonMap("offer", "50"), back.getData());
        assertEquals(3, PushMessage.CREATOR.newArray(3).length);
    }

    @Test
    public void otherFieldsAreSkippedAndWithoutFieldTwoTheBundleIsNull() {
        Bundle bundle = new Bundle();
        bundle.putString("offer", "50");
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 5 is unknown to the reader and comes before field 2, so the reader must skip it by
        // its header length to reach the bundle.
        SafeParcelWriter.writeInt(parcel, 5, 77);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        PushMessage back = read(parcel);
        assertEquals("50", back.bundle.getString("offer"));
        assertNull(back.getNotification());

        Parcel withoutBundle = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(withoutBundle);
        SafeParcelWriter.writeInt(withoutBundle, 5, 77);
        SafeParcelWriter.finishObjectHeader(withoutBundle, start);
        // Without field 2 the reader leaves the bundle null instead of failing.
        assertNull(read(withoutBundle).bundle);
    }

    @Test
    public void anImageHandleNeedsAValidUrl() {
        assertNull(ImageDownloader.fromUrl(null));
        assertNull(ImageDownloader.fromUrl(""));
        assertNull(ImageDownloader.fromUrl("not a url"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseMessaging");
        // The bad-URL call is the last one before the log is read, so the newest entry belongs to
        // it.
        assertEquals("Not downloading image, bad URL: not a url", logs.get(logs.size() - 1).msg);
        assertEquals("https://img.example/a.png", ImageDownloader.fromUrl("https://img.example/a.png").url.toString());
    }

    private static final class FailingStream extends ByteArrayInputStream {
        /**
         * Set before close throws, so a test can see that the close was attempted.
         */
        boolean closed;

        FailingStream() {
            super(new byte[0]);
        }

        @Override
        public void close() throws IOException {
            closed = true;
            throw new IOException("close failed");
        }
    }

    @Test
    public void aCloseFailureIsSuppressedInAPendingExceptionElseThrown() throws IOException {
        Exception pending = new Exception("pending");
        ImageDownloader.closeStream(pending, new FailingStream());
        // With an exception already pending, the close failure is attached to it as suppressed
        // instead of thrown, so the first error stays the one reported.
        assertEquals("close failed", pending.getSuppressed()[0].getMessage());

        InputStream stream = new FailingStream();
        // With nothing pending, the close failure is thrown to the caller.
        assertEquals("close failed", assertThrows(IOException.class, () -> ImageDownloader.closeStream(null, stream)).getMessage());

        ImageDownloader downloader = ImageDownloader.fromUrl("https://img.example/a.png");
        FailingStream open = new FailingStream();
        downloader.inputStream = open;
        // The stream's close throws, yet downloader.close returns normally here, so the failure is
        // absorbed inside it.
        downloader.close();
        assertTrue(open.closed);
    }
}
