/*
 * Tests that ending a running online session asks for its rating and sends it. setUp places one
 * started session in the static HotValues.dashboardDynamicParam, where the class screen finds it,
 * and tearDown clears it again. The test stores answers for ending the session and for the poll,
 * ends the session and confirms. It then checks that no rating is sent before one is given, and
 * finally checks the sent body.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.teacher.onlineClass.TeacherOnlineTrainingClassActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmOnlineClass;
import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IBSOnlineTrainingPollTest extends BackendTest {
    /**
     * Used both to store the poll answer and to read the requests sent to it.
     */
    private static final String POLL = "api/online/training/session/poll/save";

    @Before
    public void setUp() {
        VmOnlineClass session = new VmOnlineClass();
        // Session 88 appears in the end request's query and in the poll body.
        session.session_id = 88;
        // The class code is the text the test waits for on the screen.
        session.class_code = 1201;
        session.is_started = true;
        session.ot_service = OnlineTrainingServiceTypes.BigBlueButton;
        // Static shared state, set to null again in tearDown.
        HotValues.dashboardDynamicParam = new VmDashboardDynamicParam();
        HotValues.dashboardDynamicParam.today_info = "Saturday 12 May";
        HotValues.dashboardDynamicParam.today_online_classes.add(session);
    }

    @After
    public void tearDown() {
        HotValues.dashboardDynamicParam = null;
    }

    @Test
    public void endingASessionAsksForItsRatingAndSendsIt() throws InterruptedException {
        // The stored answer matches only this session's end request, with sessionId=88 in the
        // query.
        server.put("api/online/training/session/terminate?sessionId=88", "{\"succeed\":true,\"message\":\"ended\"}");
        server.put(POLL, "{\"succeed\":true,\"message\":\"\"}");

        TeacherOnlineTrainingClassActivity screen = Robolectric.buildActivity(TeacherOnlineTrainingClassActivity.class).setup().get();
        // The row is ready once the class code is shown.
        AppHost.await("the session row", () -> ScreenViews.shows(screen, "1201"));
        tap(screen.findViewById(R.id.online_training_class_item_end_button));
        // Ending the session asks for confirmation first.
        ScreenViews.answerYes();
        AppHost.await("the poll sheet", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);

        // Not sent before a rating is given.
        View send = sheet.findViewById(R.id.bs_online_training_poll_button);
        tap(send);
        // A tap before any rating sends nothing.
        assertTrue(server.requests(POLL).isEmpty());

        ((ScaleRatingBar) sheet.findViewById(R.id.rating_bar_star)).setRating(4);
        ((EditText) sheet.findViewById(R.id.bs_online_training_poll_description)).setText("Sound was weak");
        // The button takes no second tap within a second.
        Thread.sleep(1100);
        // A tap made after the one-second pause is accepted.
        tap(send);

        AppHost.await("the rating", () -> !server.requests(POLL).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, POLL);
        // The session id, the four-star rating and the typed text must all be in the body.
        assertEquals(88, sent.get("session_id").getAsInt());
        assertEquals(4, sent.get("result").getAsInt());
        assertEquals("Sound was weak", sent.get("description").getAsString());
    }
}
