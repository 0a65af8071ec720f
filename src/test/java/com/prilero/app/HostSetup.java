package com.prilero.app;

import com.prilero.stub.keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.security.Security;

/**
 * What a device gives the app and Robolectric does not, set up before each test's MyApp is
 * created (registered in META-INF/services): the platform's "AndroidKeyStore" provider (a
 * stand-in), and a process whose OkDownload singleton is still unset, since a device runs
 * MyApp.onCreate once per process while Robolectric runs it once per test in the same process.
 */
public class HostSetup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(new AndroidKeyStoreProvider());
        try {
            Field singleton = Class.forName("com.liulishuo.okdownload.OkDownload").getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
