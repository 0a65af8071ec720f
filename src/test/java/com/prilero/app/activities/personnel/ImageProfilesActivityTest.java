/*
 * Signs in as a manager, opens ImageProfilesActivity with a branch extra as the manager
 * dashboard's alert tile does, and confirms one member's photo. The test checks the list read's
 * query, the confirm request's JSON and that the confirmed row leaves the list.
 */
package com.prilero.app.activities.personnel;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.enums.InsMemberTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageProfilesActivityTest extends BackendTest {
    @Before
    public void setUp() {
        // Sign-in, member type and branch are all set before the activity is built; the branch
        // extra below is taken from branchId.
        AppHost.signIn(103, null);
        HotValues.memberType = InsMemberTypes.Manager;
        HotValues.branchId = "1";
    }

    @Test
    public void confirmingAPhotoSendsTheDecisionAndDropsTheRow() {
        server.put("api/ins-member/confirm/user/photo/read", "[{\"user_id\":42,\"user_full_name\":\"Sara Student\",\"father_name\":\"Ali\","
                + "\"user_photo\":\"\",\"is_confirmed\":false,\"branch_id\":1}]");
        server.put("api/ins-member/confirm/user/photo", "{\"succeed\":true}");

        // The manager dashboard's alert tile starts the screen with the branch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageProfilesActivity.class).putExtra("branch_id", HotValues.branchId);
        ImageProfilesActivity screen = Robolectric.buildActivity(ImageProfilesActivity.class, intent).setup().get();
        AppHost.await("the member row", () -> ScreenViews.shows(screen, "Sara Student"));
        // The list read asks for unconfirmed photos of the extra's branch, 1, so the extra is what
        // filters it.
        assertEquals("api/ins-member/confirm/user/photo/read?isConfirmed=false&branchId=1",
                server.requests("api/ins-member/confirm/user/photo/read").get(0).path);

        // btn_confirm is a ButtonLoadingCustom, so the tap goes to the inner button its getButton
        // returns.
        tap(((ButtonLoadingCustom) screen.findViewById(R.id.btn_confirm)).getButton());
        ScreenViews.answerYes();
        AppHost.await("the row removed", () -> !ScreenViews.shows(screen, "Sara Student"));
        // The confirm carries the row's user id, 42, its branch and is_confirmed true.
        JsonObject sent = ScreenViews.lastJson(server, "api/ins-member/confirm/user/photo");
        assertEquals(42, sent.get("user_id").getAsInt());
        assertEquals(1, sent.get("branch_id").getAsInt());
        assertEquals(true, sent.get("is_confirmed").getAsBoolean());
    }
}
