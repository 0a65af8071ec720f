/*
 * Checks the teacher's flow for saving an online level interview result. Setup makes the user a
 * teacher with one branch of value "1", which becomes branchId=1 in the list request; tearDown
 * clears that static branch list. The test stubs the request list, the result info and the save
 * endpoint, then opens the row, its details and the save-result form. It checks that saving
 * without a level only shows a toast. It then picks a level from the sheet, enters a description,
 * confirms, and checks the saved JSON once the list has been read a second time.
 */
package com.prilero.app.fragments.onlineGetLevels;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.onlineGetLevels.OnlineGetLevelsActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.InsMemberTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SaveOnlineGetLevelsFragmentTest extends BackendTest {
    private static final String READ = "api/online/getlevel/read";
    private static final String SAVE = "api/online/getlevel/save/result";

    @Before
    public void setUp() {
        HotValues.memberType = InsMemberTypes.Teacher;
        VmSelectedList branch = new VmSelectedList();
        branch.value = "1";
        branch.text = "Main";
        HotValues.branches = new ArrayList<>();
        HotValues.branches.add(branch);
    }

    @After
    public void tearDown() {
        HotValues.branches = null;
    }

    @Test
    public void teacherSavesTheInterviewResultWithTheChosenLevel() {
        // A single request row with id 12 whose status text is "Interview"; the save request must
        // carry this id.
        server.put(READ + "?branchId=1&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[{\"id\":12,\"status\":6,\"status_text\":\"Interview\","
                + "\"is_interview_required\":false,\"is_interview_in_person\":true,\"is_interview_started\":false,\"price\":0,\"user_full_name\":\"Sara Ahmadi\"}]}}");
        // The levels start with a level_id 0 "Choose" entry, followed by the real levels 31 and
        // 32; is_send_sms is true here and is expected back in the save request.
        server.put("api/online/getlevel/result/info?id=12", "{\"succeed\":true,\"other_data\":{\"student_name\":\"Sara Ahmadi\",\"is_send_sms\":true,\"all_levels\":["
                + "{\"level_id\":0,\"level_name\":\"Choose\"},{\"level_id\":31,\"course_name\":\"English\",\"level_name\":\"A2\"},"
                + "{\"level_id\":32,\"course_name\":\"English\",\"level_name\":\"B1\"}]}}");
        server.put(SAVE, "{\"succeed\":true,\"message\":\"\"}");

        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class).setup().get();
        String saveResult = screen.getString(R.string.save_result);
        AppHost.await("the request row", () -> ScreenViews.shows(screen, "Interview"));
        tap(ScreenViews.row(screen, "Interview"));
        AppHost.await("the row's details", () -> ScreenViews.shows(screen, saveResult));
        tap(ScreenViews.findText(screen.getWindow().getDecorView(), saveResult));
        // The await also requires exactly one info request, so the form has been filled from the
        // stub before save is tapped.
        AppHost.await("the student's name", () -> ScreenViews.shows(screen, "Sara Ahmadi") && server.requests("api/online/getlevel/result/info").size() == 1);

        // Without a level nothing is sent.
        View save = ((ButtonLoadingCustom) screen.findViewById(R.id.save)).getButton();
        tap(save);
        // A 50 ms step lets the toast be posted before ShadowToast reads the latest one.
        AppHost.step(50);
        // The toast uses a custom view, so its message is read from txtToast inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast);
        assertEquals("سطح انتخاب نشده است.", toast.getText().toString());
        assertTrue(server.requests(SAVE).isEmpty());

        // The spinner opens the level sheet, which leaves the "choose" entry out.
        long now = SystemClock.uptimeMillis();
        // The spinner is opened with a single ACTION_UP touch event dispatched to it, not with a
        // click.
        screen.findViewById(R.id.level_spinner).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.await("the level sheet", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), "A2") != null);
        // parent_ly finds the first row in the sheet; with "Choose" left out, that row is A2, so
        // the saved level_id is 31.
        tap(ScreenViews.sheet(screen).findViewById(R.id.parent_ly));

        ((EditText) screen.findViewById(R.id.description)).setText("Speaks well");
        tap(save);
        ScreenViews.answerYes();

        // The list is read again after the save, so waiting for a second read also means the save
        // request has been recorded before its JSON is checked.
        AppHost.await("the list reload", () -> server.requests(READ).size() == 2);
        JsonObject sent = ScreenViews.lastJson(server, SAVE);
        assertEquals(12, sent.get("id").getAsInt());
        assertEquals(31, sent.get("level_id").getAsInt());
        assertEquals("Speaks well", sent.get("interview_desc").getAsString());
        assertTrue(sent.get("is_send_sms").getAsBoolean());
    }
}
