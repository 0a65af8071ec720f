/*
 * Manages one SignalR hub connection per HubConnectionTypes key over WebSockets without
 * negotiation, and keeps each connection alive. When a hub closes or fails to start, tryReconnect
 * is scheduled on a one-thread scheduler with a delay that grows per key. stopConnection removes
 * the key first, so no reconnect follows a deliberate stop. Outgoing calls go either straight
 * through invoke, which drops the call when the hub is down, or through enqueueInvoke, which
 * removes duplicates by hash and lets a per-key loop send items in order once the hub is
 * connected. A first start fires onStarted, while a reconnect runs afterConnected, which resumes
 * the queue and fires onReconnected.
 */
package com.prilero.app.lib.services;

import android.util.Log;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.prilero.app.lib.dto.SignalR.VmSignalr;
import com.prilero.app.lib.dto.messaging.VmNewMessage;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.microsoft.signalr.Action1;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.TransportEnum;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SignalrService {
    /**
     * Called with (true, "") when startConnection's start completes; reconnects made by
     * tryReconnect report through onReconnected instead.
     */
    public ICallbackResult onStarted;
    /**
     * Called from afterConnected with true and the hub key once tryReconnect has restarted a hub;
     * exceptions it throws are swallowed.
     */
    public ICallbackResult onReconnected;
    /**
     * Sent inside VmSignalr with every invoke and with the ChatHub Reconnection message.
     */
    String token = "";
    String insKey = "";
    /**
     * Registry of live hubs; a key's presence also tells onClosed to reconnect and tells the queue
     * loop to keep waiting.
     */
    private final Map<HubConnectionTypes, HubConnection> connections = new HashMap<>();
    /** زمان‌بند برای reconnect */
    private ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);
/**
 * Backoff settings in seconds: each failed tryReconnect adds backoffFactor to the key's delay,
 * capped at maxDelaySeconds, so delays go 1, 3, 5, ... 59, 60, 60.
 */
private final int initialDelaySeconds = 1;
    private final int maxDelaySeconds = 60;
    private final double backoffFactor = 2.0;
    /**
     * Per-key delay before the next tryReconnect; reset to 1 on success, set to 0 by
     * forceReconnect, and a missing key falls back to initialDelaySeconds.
     */
    private final Map<HubConnectionTypes, Integer> currentDelays = new HashMap<>();

    /**
     * Pending calls per hub in send order; invokeHashes holds the hashes of the same items so
     * enqueueInvoke can drop duplicates, and isProcessingQueue marks a key whose drain loop is
     * running.
     */
    private final Map<HubConnectionTypes, Queue<PendingInvoke>> invokeQueues = new HashMap<>();
    private final Map<HubConnectionTypes, Set<String>> invokeHashes = new HashMap<>();
    private final Map<HubConnectionTypes, Boolean> isProcessingQueue = new HashMap<>();

    /**
     * One queued hub call; the hash is kept so the entry can leave invokeHashes once sent.
     */
    private static class PendingInvoke {
        String methodName;
        Object arg;
        String hash;

        PendingInvoke(String methodName, Object arg, String hash) {
            this.methodName = methodName;
            this.arg = arg;
            this.hash = hash;
        }
    }
    /** اگر scheduler شات‌داون شد، این متد دوباره می‌سازد */
    private synchronized void ensureExecutors() {
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        if (queueExecutor == null || queueExecutor.isShutdown()) {
            queueExecutor = Executors.newCachedThreadPool();
        }
    }

    private void scheduleReconnect(HubConnectionTypes key) {
        // فقط اگر شات‌داون بود، دوباره بساز
        ensureExecutors();
        // Returns without scheduling if the scheduler is still shut down after ensureExecutors.
        if (scheduler.isShutdown()) return;

        int delay = currentDelays.containsKey(key) ? currentDelays.get(key) : initialDelaySeconds;
        try {
            // Schedule failures are swallowed, leaving the key with no pending retry until the
            // next onClosed, start error or forceReconnect.
            scheduler.schedule(() -> tryReconnect(key), delay, TimeUnit.SECONDS);
        } catch (Exception ex) {
        }
    }

    private void tryReconnect(HubConnectionTypes key) {
        HubConnection connection = connections.get(key);
        // A key removed by stopConnection ends the retry chain here.
        if (connection == null) return;
        Log.d("signalr", "tryReconnect... ");

        if (connection.getConnectionState() != HubConnectionState.CONNECTED) {
            try {
                // Blocks the single scheduler thread until the start finishes, so retries for
                // different keys run one after another.
                connection.start().blockingAwait();

                System.out.println("اتصال signalr" + key + " با موفقیت برقرار شد.");
                currentDelays.put(key, initialDelaySeconds); // reset backoff
                afterConnected(key);
            } catch (Exception e) {
                System.out.println("تلاش برای reconnect به signalr" + key + " ناموفق بود: " + e.getMessage());

                // Adds backoffFactor to the current delay and caps it: 3 becomes 5, 59 becomes 60,
                // and 60 stays 60.
                int nextDelay = (int) (Math.min((currentDelays.containsKey(key) ? currentDelays.get(key) : initialDelaySeconds) + backoffFactor, (double) maxDelaySeconds));
                currentDelays.put(key, nextDelay);
                scheduleReconnect(key);
            }
        }
    }

    Gson gson ;
    public SignalrService(String token,String insKey) {
        this.token = token;
        this.insKey = insKey;
        gson = new Gson();
    }

    public void addConnection(HubConnectionTypes key, String urlKey, Runnable onDisconnect) {
        // A second call for the same key is ignored, keeping the first connection and URL.
        if (connections.containsKey(key)) return;

        // Skipping negotiation only works with the WebSockets transport, so the two settings go
        // together.
        HubConnection connection = HubConnectionBuilder.create(urlKey)
                .withTransport(TransportEnum.WEBSOCKETS) // اینجا WebSockets را تعیین کن
                .shouldSkipNegotiate(true)
                .build();
        // Runs on every close, including stops made by forceReconnect; the map check below tells
        // those apart from stopConnection.
        connection.onClosed(exception -> {
            // لاگ field message — ensure not null to avoid NPE
            String msg = "unknown";
            if (exception != null && exception.getMessage() != null) {
                msg = exception.getMessage();
            }
            Log.d("signalr", "متن خطا: " + msg);

            // اگر Connection هنوز در map هست => تلاش برای reconnect (قطع شدن موقتی)
            if (connections.containsKey(key)) {
                Log.d("signalr", "اتصال " + key + " قطع شد. تلاش برای reconnect...");
                scheduleReconnect(key);
            } else {
                // اگر از map حذف شده => stopConnection کاربر-initiated
                Log.d("signalr", key + " این هاب استاپ شده و ریکانکت نمی شود.");
            }
        });

        // Registered before starting so startConnection, onClosed and retries can find the
        // connection.
        connections.put(key, connection);
        currentDelays.put(key, initialDelaySeconds);
        startConnection(key);
    }
    public void startConnection(HubConnectionTypes key) {
        // The key must already be registered by addConnection, since the connection is used
        // without a null check.
        HubConnection connection = connections.get(key);
        if (connection.getConnectionState() != HubConnectionState.CONNECTED) {
            // Starts asynchronously; a failed start enters the same backoff retry as a dropped
            // connection.
            connection.start().subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    Log.d("signalr", "connect hub: " + key);
                    if (onStarted != null) {
                        onStarted.onResult(true, "");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("signalr", "onError when connect ******** " + e.getMessage());
                    scheduleReconnect(key);
                }
            });
            Log.d("myConnection", "startConnection: ");
        }
    }

    public void stopConnection(HubConnectionTypes key) {
        HubConnection connection = connections.get(key);
        if (connection != null) {
            // اول از map حذف کن تا onClosed بفهمد استاپ دستی بوده
            connections.remove(key);
            currentDelays.remove(key);
            try {
                // stop is skipped for an already disconnected hub, and failures while stopping are
                // ignored so the queue cleanup still runs.
                if (connection.getConnectionState() != HubConnectionState.DISCONNECTED) {
                    connection.stop();
                }
            } catch (Exception e) {
                // ignore (safe)
            }

            // پاکسازی صف مرتبط با هاب
            try {
                // pending invokes را پاک کن تا بعداً اجرا نشوند:
                Queue<PendingInvoke> q = invokeQueues.get(key);
                if (q != null) q.clear();
                Set<String> s = invokeHashes.get(key);
                if (s != null) s.clear();
                // set flag false
                isProcessingQueue.put(key, false);
            } catch (Exception ignored) {}
        }
    }
    /** API عمومی برای فورس ریکانکت */
    public void forceReconnect(HubConnectionTypes key) {
        HubConnection connection = connections.get(key);
        if (connection == null) {
            return; // هیچ اتصالی وجود ندارد
        }
        Log.d("signalr", "forceReconnect: " + key);
        // reset backoff تا تلاش سریع انجام شود
        currentDelays.put(key, 0);
        try {
            if (connection.getConnectionState() == HubConnectionState.CONNECTED) {
                // stop می‌کنیم تا onClosed اجرا شود و سپس scheduleReconnect انجام گیرد
                connection.stop();
            } else {
                // مستقیماً زمان‌بندی کن (0s => تقریباً فوری)
                scheduleReconnect(key);
            }
        } catch (Exception ex) {
            // در صورت هر مشکل، مجدداً زمان‌بندی کن
            scheduleReconnect(key);
        }
    }
    public HubConnectionState getConnectionState(HubConnectionTypes key) {
        HubConnection connection = connections.get(key);
        // Returns null for an unregistered key rather than a state.
        return connection != null ? connection.getConnectionState() : null;
    }

    public <T> void on(HubConnectionTypes key, String methodName, Class<T> valueType, Action1<T> handler) {
        HubConnection connection = connections.get(key);
        // Calls for unregistered keys are ignored without any log.
        if (connection != null) {
            connection.on(methodName, handler, valueType);
            // Only the method name is recorded, not the hub, and a name registered twice is stored
            // twice.
            activeEvents.add(methodName);
        }
    }

    /**
     * Names of handlers registered through on, shared across all hub keys.
     */
    private final ArrayList<String> activeEvents = new ArrayList<>();

    public void newMsg(){
        // Needs ChatHub to be registered; the handler only logs each NewMessage.
        connections.get(HubConnectionTypes.ChatHub).on("NewMessage", new Action1() {
            @Override
            public void invoke(Object o) {
                Log.d("TAG", "invoke: ++++++++++++++++++++++++++++++++++");
            }
        },VmNewMessage.class);
    }
    public <T> void off(HubConnectionTypes key, String methodName) {
        HubConnection connection = connections.get(key);
        if (connection != null) {
            connection.remove(methodName);
            activeEvents.remove(methodName);
        }
    }

    public void offAllActiveEvent(HubConnectionTypes key) {
        ArrayList<String> events;
        // Loops over the result of PublicHelpers.clone because off removes names from activeEvents
        // during the loop; each tracked name is removed from this key's hub, whichever hub it was
        // registered on.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        events = PublicHelpers.clone(activeEvents, listType);
        for (String event : events) {
            off(key,event);
        }
    }

    public void invoke(HubConnectionTypes key, String methodName, Object arg) {
        HubConnection hub = connections.get(key);
        if (hub == null) {
            Log.e("signalR", "invoke failed: hub is null");
            return;
        }

        // Unlike enqueueInvoke, a direct call on a hub that is not connected is only logged and
        // dropped.
        if (hub.getConnectionState() != HubConnectionState.CONNECTED) {
            Log.e("signalR", "invoke failed: connection is not active. state = " + hub.getConnectionState());
            return;
        }

        // Gson serializes the argument to a JSON string, e.g. "" becomes a quoted empty string,
        // which the server receives inside VmSignalr with the token and insKey.
        String d = gson.toJson(arg);

        // The returned result is not awaited, so server-side errors are not observed here.
        hub.invoke(methodName, new VmSignalr(token,insKey, d));
        Log.d("signalR", "invoke: "+methodName);
    }public synchronized void enqueueInvoke(HubConnectionTypes key, String methodName, Object arg) {
        // Creates the per-key queue, hash set and processing flag on first use.
        invokeQueues.computeIfAbsent(key, k -> new LinkedList<>());
        invokeHashes.computeIfAbsent(key, k -> new HashSet<>());
        isProcessingQueue.putIfAbsent(key, false);

        String hash = generateHash(methodName, arg);
        // An identical call still waiting is dropped; once the earlier one is sent, its hash is
        // released and the same call can be queued again.
        if (invokeHashes.get(key).contains(hash)) return; // جلوگیری از تکرار

        invokeQueues.get(key).add(new PendingInvoke(methodName, arg, hash));
        invokeHashes.get(key).add(hash);

        processQueue(key);
    }

    private String generateHash(String methodName, Object arg) {
        try {
            // MD5 over methodName followed by arg's toString text, written as 32 lowercase hex
            // digits, so two args count as duplicates only when their toString texts match.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            sb.append(methodName);
            if (arg != null) sb.append(arg);
            byte[] hashBytes = digest.digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hashBytes) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the plain concatenation when the digest cannot be created.
            return methodName + arg;
        }
    }

    /**
     * ExecutorService صف اجرای زنجیروار
     */
    private ExecutorService queueExecutor =
            Executors.newCachedThreadPool();

    /** پردازش صف اجرای Invokeها */
    private synchronized void processQueue(HubConnectionTypes key) {
        Log.d("signalr", "processQueue:++++ ");

        ensureExecutors();
        // A call while the loop runs returns at once, and the running loop picks up the new item.
        if (Boolean.TRUE.equals(isProcessingQueue.get(key))) return;

        if (queueExecutor.isShutdown()) return;
        // Set before submitting so that concurrent calls already see the loop as running.
        isProcessingQueue.put(key, true);

        try {
            // Each key's loop runs on its own pooled thread, so a loop waiting for a disconnected
            // hub does not delay the queues of the other hubs.
            queueExecutor.execute(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    Log.d("signalr", "queue run: ");

                    PendingInvoke pending = null;
                    synchronized (this) {
                        Queue<PendingInvoke> queue = invokeQueues.get(key);
                        if (queue != null && !queue.isEmpty()) {
                            // The head is only peeked, so the item stays first until it has been
                            // sent, which keeps the order across retries.
                            pending = queue.peek();
                        } else {
                            break;
                        }
                    }
                    if (pending == null) break;

                    // The send happens outside the synchronized blocks, so the service monitor is
                    // not held while sending.
                    if (isConnected(key)) {
                        try {
                            invoke(key, pending.methodName, pending.arg);
                            synchronized (this) {
                                Queue<PendingInvoke> queue = invokeQueues.get(key);
                                // Only after a send returns is the item removed and its hash
                                // released for re-enqueueing.
                                if (queue != null) queue.poll();
                                Set<String> hashSet = invokeHashes.get(key);
                                if (hashSet != null) hashSet.remove(pending.hash);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("signalr", "errorrrrrrrrrr processQueue:++++ ");
                            // A throwing send is retried after 2 seconds with the same head item;
                            // an interrupt ends the loop.
                            try { Thread.sleep(2000); } catch (InterruptedException ignored) { Thread.currentThread().interrupt(); break; }
                        }
                    } else {
                        // A hub removed by stopConnection ends the loop; otherwise a disconnected
                        // hub is polled every 500 ms.
                        if (!connections.containsKey(key)) {
                            // stop کاربر کرده، از حلقه خارج می‌شویم:
                            break;
                        }
                        try {
                            Log.d("signalr", "processQueue:++++ ");

                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            Log.d("signalr", "errorrrrrrrrrr processQueue:++++ ");

                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
                // Cleared when the loop ends, so the next enqueueInvoke or afterConnected starts a
                // new one.
                isProcessingQueue.put(key, false);
            });
        } catch (Exception ex) {
            // If the executor rejects the task, the flag is reset so a later call can try again.
            isProcessingQueue.put(key, false);
        }
    }




    /** استارت همه‌ی هاب‌ها */
    public void startAll() {
        // Hubs that are already connected are skipped inside startConnection.
        for (HubConnectionTypes key : connections.keySet()) {
            startConnection(key);
        }
    }


    /** استاپ همه‌ی هاب‌ها — اتمیک‌تر: اول snapshot از keys، بعد پردازش */
    public void stopAll() {
        // Keys are copied first because stopConnection removes entries from connections during the
        // loop.
        List<HubConnectionTypes> keys = new ArrayList<>(connections.keySet());
        for (HubConnectionTypes key : keys) {
            stopConnection(key);
        }
        // مطمئن شو که map خالی بماند
        connections.clear();
    }

    public void clearHubs(HubConnectionTypes key) {
        HubConnection connection = connections.get(key);
        if (connection != null) {
            // Queues a HubDisconnect call; the one-second delay gives the queue loop time to send
            // it before stopConnection clears the queue and unregisters the hub.
            disconnectFromServer(key);
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .postDelayed(() -> {
                        try {
                            offAllActiveEvent(key);
                            stopConnection(key);
                        } catch (Exception ignored) {}
                    }, 1000);
        } else {
            // With no connection there is nothing to send, so the queue is cleared at once. A
            // connected hub's queue is cleared by the delayed stopConnection.
            try {
                Queue<PendingInvoke> q = invokeQueues.get(key);
                if (q != null) q.clear();
                Set<String> s = invokeHashes.get(key);
                if (s != null) s.clear();
                isProcessingQueue.put(key, false);
            } catch (Exception ignored) {}
        }
    }


    public boolean isConnected(HubConnectionTypes key) {
        HubConnection conn = connections.get(key);
        // False for unregistered keys.
        return conn != null && conn.getConnectionState() == HubConnectionState.CONNECTED;
    }

    /**
     * Runs on the scheduler thread after tryReconnect restarts a hub.
     */
    private void afterConnected(HubConnectionTypes key) {
    HubConnection connection = connections.get(key);
        if (connection != null) {


            //connection hub
            if(key== HubConnectionTypes.ChatHub) {
                // Only ChatHub tells the server it reconnected, sending an empty payload with the
                // token and insKey.
                connection.send("Reconnection", new VmSignalr(token,insKey,""));
            }

            // Resumes sending the queued calls that waited while the hub was down.
            processQueue(key);
            //on reconnected
            try {
                if (onReconnected != null) {
                    onReconnected.onResult(true, key);
                }
            } catch (Exception ignored) {
            }
        }
    }
    private void disconnectFromServer(HubConnectionTypes key){

        HubConnection connection = connections.get(key);
        if (connection != null) {
            // Goes through the queue, so the call is deduplicated and waits for a connection.
            enqueueInvoke(key,"HubDisconnect","");
        }
    }
}
