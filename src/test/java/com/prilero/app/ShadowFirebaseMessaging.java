package com.prilero.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.UUID;

/**
 * Stand-in for the push service of a device's Google Play services, which the host (Robolectric)
 * lacks: the app asks for its push token as on a device and gets the token of this install, made
 * once (a random UUID) and kept in the app's data, as Play services keep it until the app is
 * reinstalled or its data cleared. Registered in robolectric.properties.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final String STORE = "push-service-stand-in", TOKEN = "token";

    @Implementation
    protected static FirebaseMessaging getInstance() {
        // Built without running a constructor, so no Firebase setup is needed.
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        // A preferences file of its own, so the token lives as long as the app's data.
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String token = store.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            // commit writes at once, so later calls in the same run read the same token.
            store.edit().putString(TOKEN, token).commit();
        }
        // An already completed task, so listeners get the token without waiting.
        return Tasks.forResult(token);
    }
}
