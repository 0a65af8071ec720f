package com.prilero.app.activities.student.onlineGetLevels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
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
public class OnlineGetLevelsActivityTest extends BackendTest {
    @Before
    public void setUp() {
        HotValues.memberType = InsMemberTypes.Student;
        HotValues.branches = null;
    }

    @Test
    public void requestAwaitingItsExamOffersToStartThePaper() {
        // The sample data's only branch is "1"; its requests are read with filter type 0.
        server.put("api/online/getlevel/read?branchId=1&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[{\"id\":3,"
                + "\"exam_id\":21,\"holding_id\":8,\"status\":1,\"status_text\":\"Awaiting exam\",\"exam_title\":\"Placement\",\"price\":0}]}}");

        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.OnlineGetLevels)).setup().get();
        AppHost.await("the request row", () -> ScreenViews.shows(screen, "Awaiting exam"));

        ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.start_exam), false).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamPaper.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("examId", 0));
        assertEquals(8, next.getIntExtra("holdingId", 0));
    }
}
