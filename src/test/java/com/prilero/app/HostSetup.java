package com.prilero.app;

import com.prilero.stub.keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.security.Security;

/**
 * What a device gives the app and Robolectric does not, set up before each test's MyApp is
 * created (registered in META-INF/services): the platform's "AndroidKeyStore" provider (a
 * stand-in), and a fresh process. A device starts MyApp once per process, while Robolectric makes
 * a new MyApp for each test in the same process, so the process-wide singletons that MyApp and the
 * launcher set up once are cleared here.
 */
public class HostSetup implements TestEnvironmentLifecyclePlugin {
    /**
     * Pairs of class and static field name; a rename on either side fails setup with
     * IllegalStateException.
     */
    private static final String[][] SINGLETONS = {
            {"com.liulishuo.okdownload.OkDownload", "singleton"},
            {"com.prilero.app.lib.services.NetworkMonitorService", "instance"},
    };
    /** Process-wide caches that hold the previous test's file paths. */
    private static final String[][] CACHES = {
            {"androidx.core.content.FileProvider", "sCache"},
    };

    @Override
    public void onSetupApplicationState() {
        // Added once per process, since the provider outlives each test.
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(new AndroidKeyStoreProvider());
        try {
            for (String[] singleton : SINGLETONS) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                // Static fields take a null receiver.
                field.set(null, null);
            }
            // Caches are emptied, not nulled, so the field keeps its map.
            for (String[] cache : CACHES) {
                Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
                field.setAccessible(true);
                ((java.util.Map<?, ?>) field.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
