/*
 * Exercises the ticket screen as a branch manager in three cases: listing tickets, sending a new
 * ticket through the sheet, and blocking a second send while one is in flight. Before acting, each
 * creating test waits for the first list request. A second list request can then be read as the
 * reload after a successful create. The sheet's choices come from the combo endpoint, and the
 * create body is read back from the recorded requests.
 */
package com.prilero.app.activities.personnel;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.enums.InsMemberTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonnelTicketActivityTest extends BackendTest {
    @Before
    public void setUp() {
        AppHost.signIn(103, null);
        HotValues.memberType = InsMemberTypes.Manager;
        HotValues.branchId = "1";
    }

    @Test
    public void ticketTileListsTheTickets() {
        server.put("api/ticket/read", "{\"from_date\":\"1402/12/15\",\"to_date\":\"1403/01/15\",\"list\":[{\"id\":9,\"subject\":\"Printer is broken\","
                + "\"user\":\"Mina Manager\",\"institute\":\"Sample Institute\",\"branch_text\":\"Main branch\",\"start_date\":\"1403/01/14\","
                + "\"ticket_urgency_levels_text\":\"high\",\"ticket_refrences_text\":\"support\",\"ticket_statuses\":0,\"ticket_statuses_text\":\"open\"}]}");

        // The manager dashboard's ticket tile starts the screen without extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelTicketActivity.class);
        PersonnelTicketActivity screen = Robolectric.buildActivity(PersonnelTicketActivity.class, intent).setup().get();

        AppHost.await("the ticket row", () -> ScreenViews.shows(screen, "Printer is broken"));
        // Only the method is checked here; the row text awaited above already shows that the
        // answer was parsed.
        assertEquals("GET", server.requests("api/ticket/read").get(0).method);
    }

    @Test
    public void newTicketIsSentWithTheChosenSectionAndTheListReloads() {
        // Signing in again before the screen is built makes this role part of the session the
        // screen starts with.
        AppHost.signIn(103, null, "TicketCreate"); // the institute lets this manager open tickets (NEW is disabled without it)
        server.put("api/ticket/read", "{\"list\":[]}");
        // The combo offers one section (value 2) and one urgency level (value 3), and these are
        // the values the sheet ends up sending.
        server.put("api/ticket/combo", "{\"refrences\":[{\"text\":\"support\",\"value\":2}],\"urgency_levels\":[{\"text\":\"high\",\"value\":3}]}");
        server.put("api/ticket/create", "{\"succeed\":true,\"other_data\":{\"id\":10,\"subject\":\"Printer is broken\"}}");
        PersonnelTicketActivity screen = Robolectric.buildActivity(PersonnelTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonnelTicketActivity.class)).setup().get();
        // Waiting for the first list request makes the count of 2 below mean a reload, not the
        // initial load.
        AppHost.await("the list", () -> server.requests("api/ticket/read").size() == 1);

        tap(screen.findViewById(R.id.add_new_ticket));
        // Waiting for the section text ensures the combo answer filled the sheet before the fields
        // are set and send is tapped.
        AppHost.await("the sections", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), "support") != null);
        View sheet = ScreenViews.sheet(screen);
        ((EditTextLabelCustom) sheet.findViewById(R.id.put_title_ticket)).setInputText("Printer is broken");
        ((EditText) sheet.findViewById(R.id.put_description)).setText("Room 2");
        tap(sheet.findViewById(R.id.apply_ticket));

        AppHost.await("the reload", () -> server.requests("api/ticket/read").size() == 2);
        JsonObject sent = ScreenViews.lastJson(server, "api/ticket/create");
        assertEquals("Printer is broken", sent.get("subject").getAsString());
        assertEquals("Room 2", sent.get("text").getAsString());
        // Both ids come from the combo values, and branch 1 comes from the HotValues.branchId set
        // in setUp.
        assertEquals(2, sent.get("ticket_refrences").getAsInt());
        assertEquals(3, sent.get("ticket_urgency_levels").getAsInt());
        assertEquals(1, sent.get("branch").getAsInt());
    }

    @Test
    public void sendCannotBeTappedAgainWhileTheTicketIsSent() {
        AppHost.signIn(103, null, "TicketCreate");
        server.put("api/ticket/read", "{\"list\":[]}");
        server.put("api/ticket/combo", "{\"refrences\":[{\"text\":\"support\",\"value\":2}],\"urgency_levels\":[{\"text\":\"high\",\"value\":3}]}");
        server.put("api/ticket/create", "{\"succeed\":true,\"other_data\":{\"id\":10,\"subject\":\"Printer is broken\"}}");
        PersonnelTicketActivity screen = Robolectric.buildActivity(PersonnelTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonnelTicketActivity.class)).setup().get();
        AppHost.await("the list", () -> server.requests("api/ticket/read").size() == 1);
        tap(screen.findViewById(R.id.add_new_ticket));
        AppHost.await("the sections", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), "support") != null);
        // The send view is kept so its enabled state can be read straight after the tap. The
        // description is left empty in this test.
        View send = ScreenViews.sheet(screen).findViewById(R.id.apply_ticket);
        ((EditTextLabelCustom) ScreenViews.sheet(screen).findViewById(R.id.put_title_ticket)).setInputText("Printer is broken");

        tap(send);
        // This is read before any waiting, so it sees the button while the create request is still
        // pending.
        assertFalse("send is still enabled while the first ticket is on its way", send.isEnabled());
        AppHost.await("the reload", () -> server.requests("api/ticket/read").size() == 2);
        // After the reload, exactly one create request has been recorded.
        assertEquals(1, server.requests("api/ticket/create").size());
    }
}
