/*
 * Tracks the device's connectivity through a ConnectivityManager callback and, while monitoring is
 * on, times a request to a server endpoint every 15 seconds to grade signal strength. Platform
 * callbacks funnel into refreshActiveNetworkState, which rebuilds the connection flags on the main
 * thread, notifies weakly held listeners and decides whether to start a latency request. Latency
 * successes and failures come back through checkLatencyInternal's callbacks, which are dropped
 * unless their id still matches latencyRequestSeq. Mutable state is written from main-thread
 * runnables via runOnMain, and one shared instance is handed out until it is released.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.JsonElement;
import com.prilero.app.MyApp;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.interfaces.INetworkCallback;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkMonitorService {

    public static volatile boolean isAllowed = true;

    public enum ConnectionType {
        WIFI,
        CELLULAR,
        WIRED_ETHERNET,
        LOOPBACK,
        VPN,
        UNKNOWN
    }

    public enum SignalStrength {
        EXCELLENT("network_excellent"),
        GOOD("network_good"),
        FAIR("network_fair"),
        POOR("network_poor"),
        DISCONNECTED("network_disconnected");

        private final String key;

        SignalStrength(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Strips the "network_" prefix from the key, so POOR yields "poor".
         */
        public String getDescription() {
            return key.replace("network_", "");
        }
    }

    /**
     * Receives the monitor itself, so the listener reads the current state through its getters.
     */
    public interface OnNetworkChangeListener {
        void onNetworkChanged(NetworkMonitorService monitor);
    }

    private static final String TAG = "NetworkMonitorService";
    private static final String LATENCY_PATH = "api/service/latency";

    /**
     * Delay between the end of one latency check and the start of the next, posted by
     * scheduleNextLatencyCheck.
     */
    private static final long INTERVAL_MS = 15_000;

    /**
     * Volatile so the unlocked first check in getInstance sees a fully published object.
     */
    private static volatile NetworkMonitorService instance;

    /**
     * Held weakly so the monitor does not keep the activity alive; it is read only when the HTTP
     * client is built.
     */
    private final WeakReference<Activity> activity;
    private final Context appContext;
    private final ConnectivityManager connectivityManager;
    /**
     * Weak references let listeners be collected without unregistering, and copy-on-write
     * iteration tolerates removal inside the notify and remove loops. WeakReference compares by
     * identity, so adding the same listener twice stores two entries and it is notified twice.
     */
    private final Set<WeakReference<OnNetworkChangeListener>> listeners =
            new CopyOnWriteArraySet<>();

    /**
     * Created lazily by the first latency request and cleared on release.
     */
    private HttpHandlerService http;
    private ConnectivityManager.NetworkCallback networkCallback;

    private volatile boolean isConnected = false;
    private volatile boolean isInternetReachable = false;
    private volatile ConnectionType connectionType = ConnectionType.UNKNOWN;
    private volatile SignalStrength currentSignal = SignalStrength.DISCONNECTED;
    /**
     * Last measured round trip in milliseconds; reset to 0 whenever the connection or a check
     * fails.
     */
    private volatile int lastLatency = 0;

    public volatile boolean isMonitoring = false;
    /**
     * Keeps at most one latency request in flight; read and written only from main-thread code.
     */
    private boolean isLatencyRequestRunning = false;
    private boolean isReleased = false;
    /**
     * Incremented for each new request and whenever an in-flight request must be invalidated;
     * callbacks carry the id they started with.
     */
    private long latencyRequestSeq = 0L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted with INTERVAL_MS delay; paths that start or stop a check remove it first so at most
     * one copy stays pending.
     */
    private final Runnable latencyRunnable = new Runnable() {
        @Override
        public void run() {
            checkLatencyInternal();
        }
    };

    /**
     * Double-checked locking; the activity argument is used only on the call that creates the
     * instance, later calls return the existing one unchanged.
     */
    public static NetworkMonitorService getInstance(Activity activity) {
        if (instance == null) {
            synchronized (NetworkMonitorService.class) {
                if (instance == null) {
                    instance = new NetworkMonitorService(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shared slot only if it still points to this object, then releases this object
     * either way.
     */
    public void destroy() {
        synchronized (NetworkMonitorService.class) {
            if (instance == this) instance = null;
        }
        releaseInternal();
    }

    /**
     * Releases whichever object currently fills the shared slot, which need not be this one; the
     * slot is cleared under the lock and release runs outside it.
     */
    public void releaseInstance() {
        NetworkMonitorService service;
        synchronized (NetworkMonitorService.class) {
            service = instance;
            instance = null;
        }
        if (service != null) service.releaseInternal();
    }

    @SuppressWarnings("ConstantConditions")
    private void releaseInternal() {
        // Makes repeated release calls no-ops.
        if (isReleased) return;

        isReleased = true;
        // Stopping first bumps the sequence, so any in-flight latency callback finds a mismatch
        // and is ignored.
        stopMonitoringInternal();
        listeners.clear();

        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignore) {
                // Already unregistered or unavailable
            }
            networkCallback = null;
        }
        http = null;
    }

    public void addOnNetworkChangeListener(OnNetworkChangeListener listener) {
        if (listener == null) return;

        listeners.add(new WeakReference<>(listener));
        // Gives a new listener the current state right away; on the main thread this runs before
        // the method returns, otherwise it is queued.
        runOnMain(() -> {
            if (!isReleased) listener.onNetworkChanged(this);
        });
    }

    public void removeOnNetworkChangeListener(OnNetworkChangeListener listener) {
        if (listener == null) return;

        // Also prunes references whose listener has already been collected.
        for (WeakReference<OnNetworkChangeListener> ref : listeners) {
            OnNetworkChangeListener current = ref.get();
            if (current == null || current == listener) {
                listeners.remove(ref);
            }
        }
    }

    public void clearOnNetworkChangeListeners() {
        listeners.clear();
    }

    @Deprecated
    public void setOnNetworkChangeListener(OnNetworkChangeListener listener) {
        // Replaces every registered listener with at most one.
        listeners.clear();
        if (listener != null) addOnNetworkChangeListener(listener);
    }

    private void notifyListeners() {
        if (isReleased) return;

        for (WeakReference<OnNetworkChangeListener> ref : listeners) {
            OnNetworkChangeListener listener = ref.get();
            // Collected listeners are dropped lazily as they are met.
            if (listener == null) {
                listeners.remove(ref);
                continue;
            }

            // A throwing listener is logged and does not stop the remaining listeners from being
            // notified.
            try {
                listener.onNetworkChanged(this);
            } catch (Exception e) {
                Log.e(TAG, "Network listener crashed", e);
            }
        }
    }

    private void setupNetworkPathMonitoring() {
        if (connectivityManager == null) return;

        // Each platform event triggers a fresh read of the active network; onAvailable and onLost
        // force a latency check, while capability changes trigger one only when the state is
        // unconfirmed.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                refreshActiveNetworkState(network, true);
            }

            @Override
            public void onLost(Network network) {
                refreshActiveNetworkState(null, true);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                refreshActiveNetworkState(network, false);
            }
        };

        try {
            // From API 24 the callback follows the system default network; before that it hears
            // about any network offering INTERNET.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to register network callback", e);
            // Left null so releaseInternal skips unregistering.
            networkCallback = null;
        }
    }

    private void refreshActiveNetworkState(Network preferredNetwork, boolean forceLatencyCheck) {
        // Platform callbacks can arrive on another thread, so the state is rebuilt on the main
        // thread.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isReleased) return;

                if (connectivityManager == null) {
                    applyNoNetworkState();
                    notifyListeners();
                    scheduleNextLatencyCheck();
                    return;
                }

                boolean wasConnected = isConnected;
                NetworkCapabilities capabilities = null;
                Network activeNetwork = null;
                try {
                    // The system's active network wins over the callback's network; after onLost
                    // it may already be a different network.
                    activeNetwork = connectivityManager.getActiveNetwork();
                } catch (Exception ignore) {
                    // Fall back to the callback network below.
                }
                if (activeNetwork == null) activeNetwork = preferredNetwork;
                if (activeNetwork != null) {
                    try {
                        capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    } catch (Exception ignore) {
                        // Lookup failures are treated as "no network".
                    }
                }

                // A network that is up but not validated by the system counts as having no
                // internet.
                boolean internetCapable = capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

                if (!internetCapable) {
                    applyNoNetworkState();
                    notifyListeners();
                    // The timer is still scheduled while disconnected, so checks keep running
                    // every 15 seconds during monitoring.
                    scheduleNextLatencyCheck();
                    return;
                }

                isConnected = true;
                updateConnectionTypeInternal(capabilities);

                // On a fresh connection reachability and signal stay unknown until a latency
                // request succeeds.
                if (!wasConnected) {
                    isInternetReachable = false;
                    currentSignal = SignalStrength.DISCONNECTED;
                    lastLatency = 0;
                }

                notifyListeners();

                if (shouldRunLatencyAfterNetworkChange(forceLatencyCheck, wasConnected)) {
                    // Cancels the pending timer so the immediate check replaces it rather than
                    // running twice.
                    mainHandler.removeCallbacks(latencyRunnable);
                    checkLatencyInternal();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void refreshActiveNetworkStateLegacy(boolean forceLatencyCheck, boolean wasConnected) {
        NetworkInfo info = null;
        try {
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Exception ignore) {
            // Treated as "no network" below.
        }
        if (info == null || !info.isConnected()) {
            applyNoNetworkState();
            notifyListeners();
            scheduleNextLatencyCheck();
            return;
        }

        isConnected = true;
        updateConnectionTypeLegacy(info);
        notifyListeners();

        if (shouldRunLatencyAfterNetworkChange(forceLatencyCheck, wasConnected)) {
            mainHandler.removeCallbacks(latencyRunnable);
            checkLatencyInternal();
        }
    }

    /**
     * Example: a capability change (not forced) on a connected, reachable network with signal GOOD
     * returns false, so no extra request; the same event while the signal is DISCONNECTED returns
     * true.
     */
    private boolean shouldRunLatencyAfterNetworkChange(boolean forceLatencyCheck, boolean wasConnected) {
        return isMonitoring
                && isConnected
                && !isLatencyRequestRunning
                && (forceLatencyCheck
                || !wasConnected
                || !isInternetReachable
                || currentSignal == SignalStrength.DISCONNECTED);
    }

    // Resets all connectivity state and invalidates any running latency request.
    public void applyNoNetworkState() {
        // Bumping only when a request is running makes that request's pending callback fail the id
        // check.
        if (isLatencyRequestRunning) latencyRequestSeq++;
        isLatencyRequestRunning = false;
        isConnected = false;
        isInternetReachable = false;
        currentSignal = SignalStrength.DISCONNECTED;
        lastLatency = 0;
        connectionType = ConnectionType.UNKNOWN;
    }

    private void updateConnectionTypeInternal(NetworkCapabilities capabilities) {
        // VPN is tested first, so a VPN carried over Wi-Fi is reported as VPN.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            connectionType = ConnectionType.VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            connectionType = ConnectionType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            connectionType = ConnectionType.CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            connectionType = ConnectionType.WIRED_ETHERNET;
        } else {
            connectionType = ConnectionType.UNKNOWN;
        }
    }

    @SuppressWarnings("deprecation")
    private void updateConnectionTypeLegacy(NetworkInfo info) {
        // Legacy type constants map onto the same enum; any other type becomes UNKNOWN.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                connectionType = ConnectionType.WIFI;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                connectionType = ConnectionType.CELLULAR;
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                connectionType = ConnectionType.WIRED_ETHERNET;
                break;
            case ConnectivityManager.TYPE_VPN:
                connectionType = ConnectionType.VPN;
                break;
            default:
                connectionType = ConnectionType.UNKNOWN;
                break;
        }
    }

    public void startMonitoring() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Repeated starts are ignored while already monitoring.
                if (isReleased || isMonitoring) return;

                isMonitoring = true;
                mainHandler.removeCallbacks(latencyRunnable);
                // Forces a latency check right after the state is read, provided the network is
                // validated.
                refreshActiveNetworkState(null, true);
            }
        });
    }

    public void stopMonitoring() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                stopMonitoringInternal();
            }
        });
    }

    /**
     * Bumps the sequence to invalidate the in-flight request and clears the running flag so a
     * later start can issue a new one.
     */
    private void stopMonitoringInternal() {
        isMonitoring = false;
        isLatencyRequestRunning = false;
        latencyRequestSeq++;
        mainHandler.removeCallbacks(latencyRunnable);
    }

    public void checkNow() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isReleased) return;

                // Also switches monitoring on, so the periodic timer keeps going after this check.
                if (!isMonitoring) {
                    isMonitoring = true;
                }

                mainHandler.removeCallbacks(latencyRunnable);
                checkLatencyInternal();
            }
        });
    }

    private void checkLatencyInternal() {
        if (isReleased || !isMonitoring) return;

        // Removed before the running check, so a timer tick during an in-flight request is simply
        // dropped; that request's own callback reschedules.
        mainHandler.removeCallbacks(latencyRunnable);

        if (isLatencyRequestRunning) return;

        // With no connection no request is sent; state is marked disconnected and the next check
        // is scheduled.
        if (!isConnected) {
            currentSignal = SignalStrength.DISCONNECTED;
            lastLatency = 0;
            isInternetReachable = false;
            notifyListeners();
            scheduleNextLatencyCheck();
            return;
        }

        isLatencyRequestRunning = true;
        // Pre-increment: with the sequence at 4 this request gets id 5, and the sequence stays 5
        // unless something invalidates it.
        final long requestId = ++latencyRequestSeq;

        // elapsedRealtime is monotonic, so wall-clock changes do not distort the measured latency.
        final long startTime = SystemClock.elapsedRealtime();
        try {
            if (http == null) {
                http = new HttpHandlerService(
                        activity.get(),
                        HttpHandlerService.getServerAddress("https://api.example/"),
                        null,
                        false
                );
            }

            http.get(LATENCY_PATH, false, new INetworkCallback() {
                @Override
                public void onSuccess(final JsonElement response) {
                    final long latency64 = SystemClock.elapsedRealtime() - startTime;
                    // Clamps the long difference so it fits an int.
                    final int latency = latency64 > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) latency64;

                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // A callback for request 5 arriving after stopMonitoring bumped the
                            // sequence to 6 is discarded here.
                            if (isInvalidLatencyCallback(requestId)) return;

                            isLatencyRequestRunning = false;
                            // The same response is used to resync server time when the ticket
                            // service asks for it.
                            refreshClientTimeDiff(response);

                            lastLatency = latency;
                            updateSignalStrength(latency);
                            isInternetReachable = true;
                            notifyListeners();
                            scheduleNextLatencyCheck();
                        }
                    });
                }

                @Override
                public void onFailure(Throwable error) {
                    handleLatencyFailure(requestId);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "Latency request failed before callback", e);
            // Exceptions while building or sending the request go through the same failure path,
            // which clears the running flag.
            handleLatencyFailure(requestId);
        }
    }

    private boolean isInvalidLatencyCallback(long requestId) {
        // Release, stopped monitoring, no running request or an id mismatch all mark a callback as
        // stale.
        return isReleased
                || !isMonitoring
                || !isLatencyRequestRunning
                || requestId != latencyRequestSeq;
    }

    private void handleLatencyFailure(final long requestId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isInvalidLatencyCallback(requestId)) return;

                // The disconnect event is posted before the state fields change.
                EventBus.getInstance().postOnMain("internetDisconnect");
                isLatencyRequestRunning = false;
                currentSignal = SignalStrength.DISCONNECTED;
                lastLatency = 0;
                isInternetReachable = false;
                notifyListeners();
                scheduleNextLatencyCheck();
            }
        });
    }

    private void scheduleNextLatencyCheck() {
        // Always cleared first so at most one timer is pending; nothing is posted after release or
        // stop.
        mainHandler.removeCallbacks(latencyRunnable);
        if (!isReleased && isMonitoring) {
            mainHandler.postDelayed(latencyRunnable, INTERVAL_MS);
        }
    }

    /**
     * Registers the callback and reads the initial state without forcing a latency check;
     * monitoring stays off until startMonitoring or checkNow.
     */
    private NetworkMonitorService(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.appContext = MyApp.getContext();
        this.connectivityManager = (ConnectivityManager)
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        setupNetworkPathMonitoring();
        refreshActiveNetworkState(null, false);
    }

    private void refreshClientTimeDiff(JsonElement response) {
        // Skips when there is no response, no ticket service, or the service does not need server
        // time.
        if (response == null || HotValues.requestTicketService == null || !HotValues.requestTicketService.needsServerTime) return;

        try {
            String responseBody = response.toString();
            HotValues.requestTicketService.readServerTime(responseBody);
        } catch (Exception e) {
            Log.e(TAG, "Failed to refresh client time diff", e);
        }
    }

    private void updateSignalStrength(int latency) {
        // Thresholds in ms: 120 gives EXCELLENT, 200 GOOD, 500 FAIR, 700 or more POOR; a latency
        // of 0 also falls through to POOR.
        if (latency > 0 && latency < 150) {
            currentSignal = SignalStrength.EXCELLENT;
        } else if (latency >= 150 && latency < 350) {
            currentSignal = SignalStrength.GOOD;
        } else if (latency >= 350 && latency < 700) {
            currentSignal = SignalStrength.FAIR;
        } else {
            currentSignal = SignalStrength.POOR;
        }
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs synchronously, so callers there see its effects
        // immediately; from other threads it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public String getConnectionTypeDescription() {
        switch (connectionType) {
            case WIFI:
                return appContext.getString(R.string.wifi);
            case CELLULAR:
                return appContext.getString(R.string.cellular);
            case VPN:
                return appContext.getString(R.string.vpn_fa);
            case WIRED_ETHERNET:
                return appContext.getString(R.string.wired);
            case LOOPBACK:
                return appContext.getString(R.string.loopback);
            case UNKNOWN:
            default:
                return appContext.getString(R.string.unknown);
        }
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public boolean isInternetReachable() {
        return this.isInternetReachable;
    }

    public ConnectionType getConnectionType() {
        return this.connectionType;
    }

    public SignalStrength getCurrentSignal() {
        return this.currentSignal;
    }

    public int getLastLatency() {
        return this.lastLatency;
    }

    public boolean isMonitoring() {
        return this.isMonitoring;
    }
}
