package com.prilero.app.lib.services;

import android.content.Context;

import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.services.messaging.MessagingService;

/**
 * Holds a single global connection to the live hub.
 */
public class LiveService {
    public static SignalrService liveHub;

    public static void getHub(Context contextMain, IStore onStarted) {

        VmUserData activeUser = UserManagementService.getActiveUser();

        if (activeUser != null)
            MessagingService.currentUserName = activeUser.username;

        // Each call replaces liveHub without clearing the previous instance. Call clearHubs first
        // to close the old connection.
        liveHub = new SignalrService(HttpHandlerService.getToken(), HotValues.insKey);

        String liveHubAddress = HttpHandlerService.getServerAddress("https://site.example/") + HubConnectionTypes.LiveHub;

        // Join is sent once the connection starts, which also covers restarts. It is set before
        // addConnection, which starts the connection, so a quick handshake still sends it. The
        // null check covers a cleared hub.
        liveHub.onStarted = (__, ___) -> {
            if (liveHub != null)
                liveHub.enqueueInvoke(
                        HubConnectionTypes.LiveHub,
                        "Join",
                        ""
                );
        };
        liveHub.addConnection(HubConnectionTypes.LiveHub, liveHubAddress, null);
    }

    public static void clearHubs() {
        if (liveHub != null)
            liveHub.clearHubs(
                    HubConnectionTypes.LiveHub
            );
    }
}
