package com.prilero.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the start and the tests: the backend stand-in (stubs/server) on a copy of the
 * sample data, the "serverAddress" setting pointing the app at it, and waiting on the main looper
 * while the app's HTTP runs on OkHttp threads.
 */
public final class AppHost {
    public static final String SAMPLE_DATA = "stubs/server/data";

    private AppHost() {
    }

    /**
     * Starts the stand-in on a copy of the sample data and points the app at it, as on a fresh
     * install on a device that is online (its network validated, as NetworkMonitorService asks).
     */
    public static StubServer startBackend() {
        // Capabilities go on the network the app asks for as active; one without VALIDATED would
        // not count as online, so the app would act offline.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        // Cleared first so settings from the previous test, an old serverAddress among them, do
        // not carry over; the address is stored only after this.
        StorageService.getInstance().getStore().clear();
        // Resolved against the basedir property, or the working directory when it is unset.
        StubServer server = new StubServer(StubServer.copyOf(Paths.get(System.getProperty("basedir", "."), SAMPLE_DATA))).start();
        StorageService.getInstance().getStore().store(server.address(), "serverAddress");
        return server;
    }

    /**
     * Saves a user as the app's active one, with the theme the bottom sheets need and the given
     * roles, and returns it (a test that changes it saves it again).
     */
    public static VmUserData signIn(int userId, String username, String... allowedRoles) {
        VmUserData user = new VmUserData();
        user.user_id = userId;
        user.username = username;
        // A style name looked up by name at runtime; ResourcesTest checks that it exists.
        user.current_theme = "Theme_Melody";
        // Adds to the list the new user starts with; no roles leaves it as it is.
        Collections.addAll(user.allowed_roles, allowedRoles);
        UserManagementService.saveActiveUserInStorage(user);
        return user;
    }

    /** Runs the main looper (its clock 50 ms a turn) until the condition holds; fails after 15 s. */
    public static void await(String what, BooleanSupplier condition) {
        // Real time, because the OkHttp threads run on it. Each turn sleeps at least 10 ms, so
        // there are at most about 1500 turns.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            step(50);
        }
    }

    /** One turn: the main looper's clock moves on by millis, then the OkHttp threads get a moment. */
    public static void step(long millis) {
        // This moves the looper's own clock and runs what became due; it does not wait in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            // Gives background threads time to post their results to the main looper before the
            // next turn.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller; the turn just ends early.
            Thread.currentThread().interrupt();
        }
    }
}
