/*
 * Tests member removal on the group management screen that ChatActivity opens for a newly created
 * group. Each test stubs the member list of group 501 and the delete endpoint, then starts
 * ChatActivity with the new-group extras and waits for the member rows. It selects a row, taps
 * apply, confirms the dialog, and reads the JSON of the last delete request. The second test
 * replaces the stubbed member list after the first removal, so the screen's reload shows only the
 * remaining member. It then checks that the second delete is its own request. Setup marks the user
 * as personnel, signs in user 1 and resets the static member-loading flag.
 */
package com.prilero.app.fragments.messaging.groupManagement;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.messaging.ChatActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.services.messaging.MessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupManagementFragmentTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.memberType = InsMemberTypes.Personnel;
        // The flag is static and keeps its value across tests, so it is reset before the member
        // list is loaded.
        MessagingService.isLoadingGroupMember = false;
        AppHost.signIn(1, "personnel");
    }

    @Test
    public void newGroupOpensItsMembersAndRemovesTheSelectedOne() {
        // The server lists Sara (id 5) before Omid (id 6), so the list's second row is Omid.
        server.put("api/messaging/group/current/members?msgGroupId=501", "[{\"user_id\":5,\"user_full_name\":\"Sara Student\",\"father_name\":\"Reza\",\"is_admin\":false},"
                + "{\"user_id\":6,\"user_full_name\":\"Omid Student\",\"father_name\":\"Ali\",\"is_admin\":false}]");
        server.put("api/messaging/group/members/delete", "{\"succeed\":true,\"message\":\"\"}");

        // As ChatItemFragment opens ChatActivity once the new group is created.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("new_group_id", 501)
                .putExtra("new_group_title", "Grammar club").putExtra("new_group_is_group", true);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        AppHost.await("the current members", () -> ScreenViews.shows(chat, "Omid Student"));

        // getChildAt(1) is the second laid-out row, Omid with id 6, which is why the expected
        // other_data is "[6]".
        ViewGroup members = chat.findViewById(R.id.current_recycler);
        tap(members.getChildAt(1).findViewById(R.id.root));
        tap(((ButtonLoadingCustom) chat.findViewById(R.id.apply_btn)).getButton());
        // Apply opens a confirmation dialog, and the delete request is only sent once it is
        // answered.
        ScreenViews.answerYes();

        AppHost.await("the removal", () -> !server.requests("api/messaging/group/members/delete").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/messaging/group/members/delete");
        // item_id is the group id from the new_group_id extra, and other_data is the JSON array of
        // the user ids removed.
        assertEquals(501, sent.get("item_id").getAsInt());
        assertEquals("[6]", sent.get("other_data").toString());
    }

    @Test
    public void membersRemovedOneAfterTheOtherAreEachSentOnce() throws InterruptedException {
        String members = "api/messaging/group/current/members?msgGroupId=501";
        server.put(members, "[{\"user_id\":5,\"user_full_name\":\"Sara Student\",\"father_name\":\"Reza\",\"is_admin\":false},"
                + "{\"user_id\":6,\"user_full_name\":\"Omid Student\",\"father_name\":\"Ali\",\"is_admin\":false}]");
        server.put("api/messaging/group/members/delete", "{\"succeed\":true,\"message\":\"\"}");

        Intent intent = new Intent(app, ChatActivity.class).putExtra("new_group_id", 501)
                .putExtra("new_group_title", "Grammar club").putExtra("new_group_is_group", true);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        AppHost.await("the current members", () -> ScreenViews.shows(chat, "Omid Student"));
        AppHost.step(1500); // a person reads the list before choosing

        // Rows are found by name rather than by position, because the list changes between the two
        // removals.
        tap(ScreenViews.row(chat, "Omid Student").findViewById(R.id.root));
        tap(((ButtonLoadingCustom) chat.findViewById(R.id.apply_btn)).getButton());
        ScreenViews.answerYes();
        AppHost.await("the first removal", () -> server.requests("api/messaging/group/members/delete").size() == 1);
        // After the first delete, the stub is swapped for a list holding only Sara, so the reload
        // the screen makes returns one member; the next await checks that Omid's row is gone.
        server.put(members, "[{\"user_id\":5,\"user_full_name\":\"Sara Student\",\"father_name\":\"Reza\",\"is_admin\":false}]");
        AppHost.await("the list without the removed member", () -> ScreenViews.shows(chat, "Sara Student") && !ScreenViews.shows(chat, "Omid Student"));

        tap(ScreenViews.row(chat, "Sara Student").findViewById(R.id.root));
        Thread.sleep(1100); // the apply button takes one tap a second
        tap(((ButtonLoadingCustom) chat.findViewById(R.id.apply_btn)).getButton());
        ScreenViews.answerYes();
        // Waiting for exactly two requests checks that the second confirmation sends one new
        // request; the last request then carries only Sara's id 5.
        AppHost.await("the second removal", () -> server.requests("api/messaging/group/members/delete").size() == 2);
        assertEquals("[5]", ScreenViews.lastJson(server, "api/messaging/group/members/delete").get("other_data").toString());
    }
}
