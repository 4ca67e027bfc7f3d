// Stand-in for Firebase Cloud Messaging's service (a push service, not rebuilt here): each intent
// that starts it is a delivered message, whose extras reach onMessageReceived as a PushMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.messaging.push.PushMessage;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new PushMessage(intent.getExtras()));
        return START_NOT_STICKY;
    }

    /**
     * Firebase passes a RemoteMessage here; this stub passes its own PushMessage.
     */
    public void onMessageReceived(PushMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
