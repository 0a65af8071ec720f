package com.prilero.app;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;

/**
 * Stand-in for the push service of a device's Google Play services, which the host (Robolectric)
 * lacks: the app asks for its push token as on a device and is told the service is not available,
 * as a device without Google Play services answers. Registered in robolectric.properties.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
