/*
 * Robolectric tests for the level-test request screen, run against the stubbed backend that
 * BackendTest exposes as server. Each test registers canned JSON under an exact request path,
 * opens the screen with the Intent a dashboard tile would build, and uses AppHost.await to poll
 * until rows load. It then taps through and checks either the Intent that was started or the JSON
 * body that was posted. The student case expects an exam to start, the teacher case expects a
 * correction to open, and the last case creates a new request. HotValues statics outlive a single
 * test, so setUp and tearDown reset the ones these tests change.
 */
package com.prilero.app.activities.student.onlineGetLevels;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.google.gson.JsonObject;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The inherited server field serves each stubbed response and records every request, which lets
 * tests read back paths and bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineGetLevelsActivityTest extends BackendTest {
    @Before
    public void setUp() {
        // Student is the default role here, and the teacher test switches it before building its
        // screen.
        HotValues.memberType = InsMemberTypes.Student;
        // Clearing the cached branch list makes the screen fetch branches again, so one test's
        // list cannot carry into the next.
        HotValues.branches = null;
    }

    @After
    public void tearDown() {
        // Replaces the term that newRequestSendsTheDepartmentChosen set to "14", so later tests
        // start with an empty selection.
        HotValues.currentTerm = new VmSelectedList();
    }

    @Test
    public void requestAwaitingItsExamOffersToStartThePaper() {
        // The sample data's only branch is "1"; its requests are read with filter type 0.
        server.put("api/online/getlevel/read?branchId=1&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[{\"id\":3,"
                + "\"exam_id\":21,\"holding_id\":8,\"status\":1,\"status_text\":\"Awaiting exam\",\"exam_title\":\"Placement\",\"price\":0}]}}");

        // The screen loads its rows asynchronously after setup, which is why the next line waits
        // instead of asserting at once.
        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.OnlineGetLevels)).setup().get();
        AppHost.await("the request row", () -> ScreenViews.shows(screen, "Awaiting exam"));

        // The start_exam action exists only in the detail view that tapping the row opens, so the
        // test waits for it before tapping.
        tap(ScreenViews.row(screen, "Awaiting exam"));
        AppHost.await("the row's details", () -> ScreenViews.shows(screen, screen.getString(R.string.start_exam)));
        tap(ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.start_exam)));
        // No wait is needed here because starting the paper sends no request;
        // getNextStartedActivity also removes the Intent it returns.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamPaper.class.getName(), next.getComponent().getClassName());
        // These values are exam_id 21 and holding_id 8 from the row JSON, not the request id 3.
        assertEquals(21, next.getIntExtra("examId", 0));
        assertEquals(8, next.getIntExtra("holdingId", 0));
    }

    @Test
    public void teacherOpensTheCorrectionOfAWrittenLevelTest() {
        // Status 4 and the holding_result_id 90 on this row are what the correction Intent must
        // carry.
        server.put("api/online/getlevel/read?branchId=3&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[{\"id\":17,\"status\":4,"
                + "\"status_text\":\"Awaiting correction\",\"exam_title\":\"Placement\",\"holding_id\":5,\"holding_result_id\":90,\"exam_id\":2,\"user_id\":61}]}}");
        // The id=17 in this path matches the row's id, so opening the correction first sends this
        // call.
        server.put("api/online/getlevel/prepare/correction?id=17", "{\"succeed\":true,\"message\":\"\"}");

        // The role is set before the screen is built, and the teacher tile is used to open it.
        HotValues.memberType = InsMemberTypes.Teacher;
        // The branch value "3" served here is why the read path above uses branchId=3.
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"}]");
        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherOnlineGetLevel)).setup().get();
        AppHost.await("the request row", () -> ScreenViews.shows(screen, "Awaiting correction"));
        // A teacher cannot request a level test, and saving a result waits for the interview (status 6).
        assertEquals(View.GONE, screen.findViewById(R.id.request_online_get_levels_btn_layout).getVisibility());
        // Passing false lets findText return null when the text is absent, which is what
        // assertNull checks.
        assertNull(ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.save_result), false));

        tap(ScreenViews.row(screen, "Awaiting correction"));
        AppHost.await("the row's details", () -> ScreenViews.shows(screen, screen.getString(R.string.exam_correction)));
        tap(ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.exam_correction)));
        // This Intent appears only after the prepare/correction response, so peek is used to wait
        // without removing it.
        AppHost.await("the correction paper", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent paper = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamPaper.class.getName(), paper.getComponent().getClassName());
        // 90 comes from holding_result_id and 61 (checked below as examStudentId) from user_id.
        assertEquals(90, paper.getIntExtra("resultIdForCorrection", 0));
        assertEquals(5, paper.getIntExtra("holdingId", 0));
        assertEquals(61, paper.getIntExtra("examStudentId", 0));
    }

    @Test
    public void newRequestSendsTheDepartmentChosen() {
        // Signs in as user 61 with the student role before the screen opens.
        AppHost.signIn(61, "student");
        HotValues.currentTerm = new VmSelectedList();
        HotValues.currentTerm.value = "14";
        // An empty list, so the only path forward is the request button.
        server.put("api/online/getlevel/read?branchId=1&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[]}}");
        // Each department sits in a different branch: French is branch 2, dep 12, exam 22, while
        // the list itself was read with branchId=1.
        server.put("api/online/getlevel/info?branchId=1", "{\"succeed\":true,\"other_data\":{\"user_age\":19,\"all_deps_with_price\":["
                + "{\"dep_title\":\"English\",\"branch_id\":1,\"dep_id\":11,\"exams\":[{\"exam_id\":21,\"exam_title\":\"English placement\",\"get_level_price\":0,\"is_interview_required\":false}]},"
                + "{\"dep_title\":\"French\",\"branch_id\":2,\"dep_id\":12,\"exams\":[{\"exam_id\":22,\"exam_title\":\"French placement\",\"get_level_price\":0,\"is_interview_required\":false}]},"
                + "{\"dep_title\":\"German\",\"branch_id\":3,\"dep_id\":13,\"exams\":[{\"exam_id\":23,\"exam_title\":\"German placement\",\"get_level_price\":0,\"is_interview_required\":false}]}]}}");
        server.put("api/online/getlevel/create", "{\"succeed\":true,\"other_data\":{\"status\":0,\"price_to_pay\":0}}");

        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.OnlineGetLevels)).setup().get();
        // This tap opens the department picker, which is served by the info stub above.
        tap(screen.findViewById(R.id.request_online_get_levels_btn));
        AppHost.await("the departments", () -> ScreenViews.shows(screen, "English placement"));
        View departments = screen.findViewById(R.id.department_list);
        // One tap on goto_right moves the picker from English to French, the second entry.
        tap(departments.findViewById(R.id.goto_right));
        AppHost.await("the second department", () -> ScreenViews.shows(screen, "French placement"));

        // ButtonLoadingCustom wraps a real button, and the tap goes to that inner button.
        tap(((ButtonLoadingCustom) screen.findViewById(R.id.record_information_btn)).getButton());
        AppHost.await("the request", () -> !server.requests("api/online/getlevel/create").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/online/getlevel/create");
        // All three ids come from the French entry the picker showed, including branch 2 rather
        // than the branch 1 the list was read with.
        assertEquals(12, sent.get("dep_id").getAsInt());
        assertEquals(2, sent.get("branch_id").getAsInt());
        assertEquals(22, sent.get("exam_id").getAsInt());
    }
}
