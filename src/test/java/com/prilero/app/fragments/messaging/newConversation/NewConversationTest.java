/*
 * Checks that the messaging tab's new-conversation page loads contacts and opens a private chat
 * with the one picked. Setup stores institute id 1 and makes the user a student. The test stubs
 * the contact list, selects tab 2 of MainActivity, taps new conversation and checks the query of
 * the first contact request. It then taps the contact and reads the extras of the activity that is
 * started.
 */
package com.prilero.app.fragments.messaging.newConversation;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.google.android.material.tabs.TabLayout;
import com.prilero.app.AppHost;
import com.prilero.app.MessagingBackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.services.StorageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new-conversation page of the messaging tab (J-C10), on the ChatHub stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewConversationTest extends MessagingBackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The institute id is written to the local store before MainActivity is built, so the
        // messaging pages read institute 1.
        StorageService.getInstance().getStore().store(1, "INS_ID");
        HotValues.memberType = InsMemberTypes.Student;
    }

    @Test
    public void contactPickedFromTheListOpensAPrivateChatWithIt() {
        // The only branch has value 1, which is what appears as branchId=1 in the first contact
        // request.
        server.put("api/messaging/contact/list/v2", "{\"branch_list\":[{\"text\":\"Main\",\"value\":1}],"
                + "\"list\":[{\"user_id\":77,\"user_full_name\":\"Nima Personnel\",\"father_name\":\"Hadi\",\"branch_title\":\"Main\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppHost.await("the chat list", () -> main.findViewById(R.id.new_conversation) != null);

        tap(main.findViewById(R.id.new_conversation));
        // The request list is looked up by the bare path, but its entries keep the full path with
        // the query, so the branch and user type can be asserted.
        AppHost.await("the contacts", () -> ScreenViews.findText(main.getWindow().getDecorView(), "Nima Personnel") != null);
        // Personnel first, for the first branch of the chosen institute.
        assertEquals("api/messaging/contact/list/v2?branchId=1&userType=0", server.requests("api/messaging/contact/list/v2").get(0).path);

        tap(ScreenViews.row(main, "Nima Personnel"));
        // Robolectric records the intent instead of opening the chat; itemId comes from the
        // contact's user_id 77, and title comes from its full name.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(77, chat.getIntExtra("itemId", 0));
        assertEquals("Nima Personnel", chat.getStringExtra("title"));
    }

}
