/*
 * Checks that a student sees the teacher polls from the student poll list and that tapping one
 * opens PollingSaveActivity for that poll. The screen is opened from the dashboard's Poll tile.
 * Its list is read from the stub whose path carries voterType=3, and the row's poll and class ids
 * are forwarded as extras.
 */
package com.prilero.app.activities.student.polling;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PollingActivityTest extends BackendTest {
    @Before
    public void setUp() {
        // The role is set and the cached poll data cleared, so the screen starts empty and
        // requests the list from the server.
        HotValues.memberType = InsMemberTypes.Student;
        HotValues.pollingData = null;
    }

    @Test
    public void studentSeesTeacherPollsAndOpensOneToAnswer() {
        // The general list is empty, so the only row in the teacher list is poll 7 for class code
        // id 33.
        server.put("api/poll/list/student?voterType=3", "{\"general_polls\":[],\"teacher_polls\":[{\"poll_id\":7,\"class_code\":512,"
                + "\"class_code_id\":33,\"user_full_name\":\"Tara Teacher\",\"term_title\":\"Spring\",\"level_title\":\"A1\"}]}");

        PollingActivity screen = Robolectric.buildActivity(PollingActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Poll)).setup().get();
        AppHost.await("the teacher poll row", () -> ScreenViews.shows(screen, "Tara Teacher"));

        ViewGroup list = screen.findViewById(R.id.teacher_polling_recycler);
        // Child 0 is the single teacher poll row.
        tap(list.getChildAt(0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PollingSaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("poll_id", 0));
        // The class code id 33 is forwarded, not the displayed class_code 512.
        assertEquals(33, next.getIntExtra("class_code_id", 0));
    }
}
