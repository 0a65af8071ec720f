package com.prilero.app.lib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.prilero.app.AppHost;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.interfaces.INetworkCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The mock server's address is stored as the server address, so HttpHandlerService sends its
 * requests there.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTicketServiceTest {
    private final MockWebServer server = new MockWebServer();
    private Activity activity;
    private int taken;

    @Before
    public void setUp() throws Exception {
        server.start();
        StorageService.getInstance().getStore().store(server.url("/").toString(), "serverAddress");
        // The ticket service is held statically; clearing it gives each test a new one with its
        // own server-time state.
        HotValues.requestTicketService = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        HotValues.requestTicketService = null;
    }

    @Test
    public void eachRequestCarriesTheTicketMadeForIt() throws Exception {
        HttpHandlerService screenOne = new HttpHandlerService(activity);
        HttpHandlerService screenTwo = new HttpHandlerService(activity);
        // One empty JSON response for each of the three requests.
        for (int i = 0; i < 3; i++)
            server.enqueue(json("{}"));

        screenOne.get("api/one", callback());
        RecordedRequest get = take();
        // Read before the post, which gives screenOne a new ticket.
        String getTicket = screenOne.ticket;
        screenOne.post("api/two", new Object(), callback());
        RecordedRequest post = take();
        screenTwo.get("api/three", callback());
        RecordedRequest other = take();

        assertEquals(getTicket, get.getHeader("x-ticket"));
        // A ticket starts with "g." for GET and "p." for POST; the part after the first dot is a
        // time in milliseconds.
        assertTrue(getTicket.startsWith("g."));
        assertEquals(screenOne.ticket, post.getHeader("x-ticket"));
        assertTrue(screenOne.ticket.startsWith("p."));
        assertNotEquals(getTicket, screenOne.ticket);
        assertEquals(screenTwo.ticket, other.getHeader("x-ticket"));
    }

    @Test
    public void aRejectedTicketResyncsTheClockFromTheLatencyProbe() throws Exception {
        long hour = TimeUnit.HOURS.toMillis(1);
        HttpHandlerService http = new HttpHandlerService(activity);
        // A 426 rejects the ticket. The client then asks the latency probe, whose time is one hour
        // ahead of this machine.
        server.enqueue(new MockResponse().setResponseCode(426));
        server.enqueue(json("{\"time\":\"" + (System.currentTimeMillis() + hour) + "\"}"));
        server.enqueue(json("{}"));

        http.get("api/rejected", false, callback());
        take();
        RecordedRequest probe = take();
        // Waits until the probe's time is applied before the next request.
        AppHost.await("the server clock", () -> !HotValues.requestTicketService.needsServerTime);
        http.get("api/after", false, callback());
        RecordedRequest after = take();

        assertEquals("/api/service/latency", probe.getPath());
        long ticketTime = Long.parseLong(after.getHeader("x-ticket").split("\\.")[1]);
        // The new ticket's time is one hour ahead, within a minute's tolerance.
        assertTrue(Math.abs(ticketTime - System.currentTimeMillis() - hour) < 60_000);
    }

    @Test
    public void aServerTimeWithSevenFractionDigitsMovesTheTicketByTheHourOnly() {
        // The formatted time keeps whole seconds only, so the milliseconds are cut to match it.
        long hourAhead = System.currentTimeMillis() / 1000 * 1000 + TimeUnit.HOURS.toMillis(1);
        RequestTicketService tickets = new RequestTicketService(new ArrayList<>());
        // As .NET writes it: seven fractional digits.
        tickets.readServerTime("{\"time\":\"" + DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC)
                .format(Instant.ofEpochMilli(hourAhead)) + ".1234567+00:00\"}");
        String[] ticket = new String[1];
        // ticket[0] is read right after this call, so onSuccess is expected to run before
        // getTicket returns.
        tickets.getTicket(false, new RequestTicketService.StringCallback() {
            @Override
            public void onSuccess(String value) {
                ticket[0] = value;
            }

            @Override
            public void onError(String error) {
            }
        });

        long ticketTime = Long.parseLong(ticket[0].split("\\.")[1]);
        assertTrue(Math.abs(ticketTime - System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)) < 60_000);
    }

    /** The next request the server got; the app's callbacks run on the main looper meanwhile. */
    private RecordedRequest take() throws InterruptedException {
        // takeRequest blocks this thread, so it is called only after the request count shows the
        // request has arrived.
        taken++;
        AppHost.await("request " + taken, () -> server.getRequestCount() >= taken);
        return server.takeRequest();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static INetworkCallback callback() {
        return new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
            }

            @Override
            public void onFailure(Throwable error) {
            }
        };
    }
}
