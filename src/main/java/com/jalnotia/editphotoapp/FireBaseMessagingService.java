/*
 * Turns each received push message into a system notification. onMessageReceived logs the
 * message's title, body and data, then showNotification posts a notification that opens
 * Splash_file. A static counter gives each posted notification its own id.
 */
package com.jalnotia.editphotoapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.messaging.push.PushMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Starts at 0 in each new process and grows by one per notification, so ids start over after
     * the process is recreated.
     */
    public static int notificationId;

    @Override
    public void onMessageReceived(PushMessage message) {

        Log.d("MyFirebaseMsgService", "Notification Message TITLE: " + message.getNotification().title);
        Log.d("MyFirebaseMsgService", "Notification Message BODY: " + message.getNotification().body);
        Log.d("MyFirebaseMsgService", "Notification Message DATA: " + message.getData().toString());


        // Only the notification title and body are displayed; the data payload is just logged.
        String notificationTitle = message.getNotification().title;
        String notificationContent = message.getNotification().body;

        showNotification(notificationTitle, notificationContent);

    }

    public final void showNotification(String title, String body) {
        // All notifications share channel "1410", and the channel's user-visible name is the
        // current message's title.
        String channelId = "1410";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with an existing id updates that channel's name and description
            // rather than adding a second channel.
            NotificationChannel mChannel = new NotificationChannel(
                    channelId, title, NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription(body);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(mChannel);
        }

        Intent intent = new Intent(this, Splash_file.class);
        // CLEAR_TOP closes activities above an existing Splash_file in the task instead of
        // stacking another instance on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so each notification gets its
        // own, keyed by its id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Auto-cancel removes the notification when tapped; the sound set here applies before
        // Android O, while later versions use the channel's settings.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.coins_box))
                .setSmallIcon(R.drawable.coins_box)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Posting before incrementing keeps the notification id equal to the pending intent's
        // request code, and fresh ids keep earlier notifications from being replaced.
        notificationManager.notify(notificationId, notificationBuilder.build());
        notificationId++;
    }

}
