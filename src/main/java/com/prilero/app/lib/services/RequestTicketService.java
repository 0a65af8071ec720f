package com.prilero.app.lib.services;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.lib.dto.common.VmRequestTicket;
import com.prilero.app.lib.implement.INetworkClient.RetrofitClient;
import com.prilero.app.lib.interfaces.INetworkCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Makes the x-ticket header of the requests HttpHandlerService sends. A ticket is
 * "kind.serverTime.nonce": kind "p" for a POST or upload and "g" for a GET, serverTime the device
 * clock in epoch milliseconds moved by the difference to the server clock, and nonce a random
 * UUID without dashes. Nothing in it is encrypted.
 * <p>
 * The difference is read from the "time" field (VmRequestTicket, epoch milliseconds or ISO-8601)
 * of a latency probe response: while needsServerTime is true NetworkMonitorService hands each probe
 * response to readServerTime; syncServerTime sends a probe itself, for example after a 426.
 * <p>
 * The header is one shared entry, ticketHeader: the constructor puts it into the list it is
 * given and HttpHandlerService.getRequestHeaders into every authorized header list, so the ticket
 * getTicket writes into it before calling back is the one the following request carries.
 */
public class RequestTicketService {
    private static final String LATENCY_PATH = "api/service/latency";

    /**
     * true while the server clock still has to be read from a probe response.
     */
    public boolean needsServerTime = true;
    /**
     * One array shared by reference with every header list. Only index 1 is written; assigning a
     * new array would leave those lists carrying the old ticket.
     */
    public final String[] ticketHeader = {"x-ticket", ""};

    private final List<String[]> headers;
    private final List<StringCallback> syncCallbacks = new ArrayList<>();
    /**
     * Written by readServerTime and read by getTicket, which may run on different threads.
     */
    private volatile long serverTimeDiff = 0;

    public interface StringCallback {
        void onSuccess(String value);

        void onError(String error);
    }

    public RequestTicketService(List<String[]> headers) {
        this.headers = headers;
        headers.add(ticketHeader);
    }

    /**
     * Makes a ticket for the next request, puts it into the header and hands it to cb.
     */
    public void getTicket(boolean isPost, StringCallback cb) {
        // With a device clock of 5,000 ms and a difference of -2,000 this gives "p.3000." followed
        // by 32 hex digits.
        String ticket = (isPost ? "p" : "g") + "." + (System.currentTimeMillis() + serverTimeDiff)
                + "." + UUID.randomUUID().toString().replace("-", "");
        // Written before cb runs, so the request cb starts carries this ticket.
        ticketHeader[1] = ticket;
        cb.onSuccess(ticket);
    }

    /**
     * Reads the server clock again through a latency probe sent with the header list; cb, when
     * given, gets the new difference in milliseconds or the error.
     */
    public void syncServerTime(StringCallback cb) {
        // Set first so probe responses NetworkMonitorService sees are read too, until one
        // succeeds.
        needsServerTime = true;
        if (cb != null) {
            synchronized (syncCallbacks) {
                syncCallbacks.add(cb);
            }
        }
        new RetrofitClient(headers, HttpHandlerService.getServerAddress("https://api.example/"), null, false)
                .get(LATENCY_PATH, false, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        try {
                            // Any exception, a Gson parse error included, goes to failSync, so
                            // waiting callbacks always get an answer.
                            readServerTime(String.valueOf(data));
                        } catch (Exception e) {
                            failSync(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failSync(error.getMessage());
                    }
                });
    }

    /**
     * Sets the clock difference from the "time" in a response body; throws when the body has no
     * readable time, and the difference stays as it was.
     */
    public void readServerTime(String body) {
        VmRequestTicket response = new Gson().fromJson(body, VmRequestTicket.class);
        if (response == null || response.time == null)
            throw new IllegalArgumentException("no server time in response");
        // The difference is server clock minus device clock: a server 3,000 ms ahead gives +3,000.
        serverTimeDiff = parseTime(response.time.trim()) - System.currentTimeMillis();
        needsServerTime = false;
        for (StringCallback cb : takeSyncCallbacks())
            cb.onSuccess(String.valueOf(serverTimeDiff));
    }

    private void failSync(String error) {
        for (StringCallback cb : takeSyncCallbacks())
            cb.onError(error);
    }

    /**
     * Copied and cleared under the lock, then called outside it, so a callback may call
     * syncServerTime again without blocking on the lock.
     */
    private List<StringCallback> takeSyncCallbacks() {
        synchronized (syncCallbacks) {
            List<StringCallback> callbacks = new ArrayList<>(syncCallbacks);
            syncCallbacks.clear();
            return callbacks;
        }
    }

    private static long parseTime(String time) {
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            // Ten digits or fewer are seconds.
            return value < 100_000_000_000L ? value * 1000 : value;
        }
        // Only the first three fractional digits are milliseconds.
        time = time.replaceFirst("(:\\d{2}\\.\\d{3})\\d+", "$1");
        // Tried with a fraction and then without one. XXX accepts Z or an offset such as +03:30. A
        // new SimpleDateFormat is made for each call because one instance is not thread-safe.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new IllegalArgumentException("unreadable server time: " + time);
    }
}
