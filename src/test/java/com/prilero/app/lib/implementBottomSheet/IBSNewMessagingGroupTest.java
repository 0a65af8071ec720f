/*
 * Drives the new messaging-group sheet end to end against answers stored on the test server. The
 * sheet is hosted on a LoginActivity, and the test waits for the server defaults to fill the form.
 * It checks that a save without a title sends nothing. It then saves with a title and checks the
 * callback's id and the JSON body.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.dto.common.VmId;
import com.prilero.app.lib.dto.messaging.group.VmAddEditGroup;
import com.prilero.app.lib.services.BottomSheetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IBSNewMessagingGroupTest extends BackendTest {
    /**
     * Used both to store the create answer and to read the requests sent to it.
     */
    private static final String CREATE = "api/messaging/group/create";

    @Test
    public void newGroupTakesTheServerDefaultsAndReturnsItsId() throws InterruptedException {
        // Branch 2 is the one marked selected, and it is the branch_id expected in the body.
        server.put("api/messaging/group/info", "{\"expire_date\":\"1404/01/01\",\"max_file_size\":10,\"branches\":["
                + "{\"value\":\"1\",\"text\":\"Main\",\"selected\":false},{\"value\":\"2\",\"text\":\"North\",\"selected\":true}]}");
        // The new group's id, 501, comes back in other_data.
        server.put(CREATE, "{\"succeed\":true,\"message\":\"\",\"other_data\":{\"id\":501}}");
        List<Object> created = new ArrayList<>();

        // Opened as the "new group" button of ChatItemFragment opens it.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        VmAddEditGroup group = new VmAddEditGroup();
        group.is_group = true;
        BottomSheetService sheet = BottomSheetService.newInstance(R.layout.bottom_sheet_new_messaging_group);
        // Wired before show; each callback's data is collected in created.
        sheet.callbackResult = new IBSNewMessagingGroup(sheet, group, host, host.http, (result, data) -> created.add(data));
        sheet.show(host.getSupportFragmentManager(), sheet.getTag());
        // The size field showing "10" from the info answer means the defaults have loaded.
        AppHost.await("the group defaults", () -> ScreenViews.sheet(host) != null
                && "10".equals(((EditTextLabelCustom) ScreenViews.sheet(host).findViewById(R.id.max_size)).getInputText()));
        View form = ScreenViews.sheet(host);
        // The clickable view inside ButtonLoadingCustom is what receives the taps.
        View save = ((ButtonLoadingCustom) form.findViewById(R.id.save)).getButton();

        // The title box warns only once a save is tried without a title.
        assertEquals(View.GONE, form.findViewById(R.id.group_title).findViewById(R.id.custom_view_edit_text_label_warning).getVisibility());
        // Without a title nothing is sent.
        tap(save);
        // The test server records each request per path, so an empty list means the tap sent
        // nothing.
        assertTrue(server.requests(CREATE).isEmpty());

        ((EditTextLabelCustom) form.findViewById(R.id.group_title)).setInputText("Grammar club");
        // The button takes no second tap within a second.
        Thread.sleep(1100);
        tap(save);
        // The callback only comes after the server has answered.
        AppHost.await("the new group", () -> !created.isEmpty());

        // The callback data is a VmId holding the id from other_data.
        assertEquals(501, (int) ((VmId) created.get(0)).id);
        JsonObject sent = ScreenViews.lastJson(server, CREATE);
        assertEquals("Grammar club", sent.get("title").getAsString());
        // Taken from the branch marked selected in the info answer.
        assertEquals(2, sent.get("branch_id").getAsInt());
        assertTrue(sent.get("is_group").getAsBoolean());
        // The expiry date and file size are the info defaults, sent back unchanged.
        assertEquals("1404/01/01", sent.get("expire_date").getAsString());
        assertEquals(10, sent.get("max_file_size").getAsInt());
    }
}
