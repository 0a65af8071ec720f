/*
 * Firebase Cloud Messaging service that only logs its lifecycle under the FCM tag, after calling
 * the base implementations: creation, token refresh (without printing the token) and each received
 * message's data map.
 */
package com.prilero.app.lib.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PrileroFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("FCM", "Service created");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("FCM", "onNewToken: token received");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.e("FCM", "onMessageReceived: data=" + message.getData());
    }
}
