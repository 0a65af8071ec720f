/*
 * Drives the teacher's student detail screen for class 44 against a mock backend. Each test
 * registers canned JSON on `server` for the class member list and for each student's record, then
 * starts the screen through `openStudentDetail`. It waits until the member rows are shown before
 * tapping them. The tests check three things: a tap fetches exactly that student's record by
 * `studentId` and shows it inside the row; a row view reused after search filtering never shows
 * the previous student's opened record; and a tap made while a pull-to-refresh is still waiting on
 * its reply still opens the record.
 */
package com.prilero.app.activities.teacher.studentDetail;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class StudentDetailActivityTest extends BackendTest {
    /**
     * The Robolectric application, used only as the context of the intent built in
     * `openStudentDetail`.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void classMembersAreListedAndARowOpensTheStudentsRecord() {
        // The query carries `classCodeId=44`, the same value `openStudentDetail` puts in the
        // intent, so the screen's first request finds this reply.
        server.put("api/student/detail/class/members?classCodeId=44", "[{\"user_id\":61,\"user_full_name\":\"Sara Student\",\"father\":\"Reza\"}]");
        // The term "Winter" appears only in the record, so finding it shows that the record is
        // open.
        server.put("api/student/detail/read?studentId=61", "{\"student_name\":\"Sara Student\",\"list\":[{\"class_code\":\"C-7\",\"term\":\"Winter\","
                + "\"branch_title\":\"Main\",\"level\":\"A2\",\"session_count\":12,\"final_grade\":\"18\",\"grade_status\":\"Passed\"}]}");

        StudentDetailActivity screen = openStudentDetail();
        AppHost.await("the member row", () -> ScreenViews.shows(screen, "Sara Student"));

        ViewGroup list = screen.findViewById(R.id.recycler);
        // With one member, child 0 of the list is Sara's row.
        tap(list.getChildAt(0));
        // The search is limited to the tapped row, so this passes only if the record opens inside
        // that row rather than elsewhere on screen.
        AppHost.await("the record", () -> ScreenViews.findText(list.getChildAt(0), "Winter", false) != null);
        // Exactly one read request: a repeated or extra fetch on the tap would fail here.
        assertEquals(1, server.requests("api/student/detail/read").size());
        // The `studentId` of 61 is the member's `user_id` from the list reply.
        assertEquals("api/student/detail/read?studentId=61", server.requests("api/student/detail/read").get(0).path);
    }

    @Test
    public void aRowReusedForAnotherStudentDoesNotShowThePreviousStudentsOpenRecord() {
        // Two members, so filtering can leave Nima bound into the row view that held Sara's open
        // record.
        server.put("api/student/detail/class/members?classCodeId=44", "[{\"user_id\":61,\"user_full_name\":\"Sara Student\",\"father\":\"Reza\"},"
                + "{\"user_id\":62,\"user_full_name\":\"Nima Student\",\"father\":\"Ali\"}]");
        server.put("api/student/detail/read?studentId=61", "{\"student_name\":\"Sara Student\",\"list\":[{\"class_code\":\"C-7\",\"term\":\"Winter\","
                + "\"branch_title\":\"Main\",\"level\":\"A2\",\"session_count\":12,\"final_grade\":\"18\",\"grade_status\":\"Passed\"}]}");
        server.put("api/student/detail/read?studentId=62", "{\"student_name\":\"Nima Student\",\"list\":[{\"class_code\":\"C-8\",\"term\":\"Spring\","
                + "\"branch_title\":\"Main\",\"level\":\"B1\",\"session_count\":10,\"final_grade\":\"16\",\"grade_status\":\"Passed\"}]}");
        StudentDetailActivity screen = openStudentDetail();
        AppHost.await("the member rows", () -> ScreenViews.shows(screen, "Sara Student") && ScreenViews.shows(screen, "Nima Student"));
        ViewGroup list = screen.findViewById(R.id.recycler);

        // Sara's record is opened, then the search leaves only Nima, bound into Sara's row view.
        tap(ScreenViews.row(list, "Sara Student"));
        AppHost.await("Sara's record", () -> ScreenViews.findText(list, "Winter") != null);
        // Typing into the screen's search field filters the member list down to Nima.
        screen.binding.customSearchView.searchEditText.setText("Nima");
        AppHost.await("the search", () -> ScreenViews.findText(list, "Sara Student") == null);
        // Lets 500 ms pass, so that a stale record bound late to the reused row would be visible
        // to the check below.
        AppHost.step(500);
        // "Winter" is Sara's term; it must not show in Nima's row.
        assertNull(ScreenViews.findText(ScreenViews.row(list, "Nima Student"), "Winter"));

        tap(ScreenViews.row(list, "Nima Student"));
        AppHost.await("Nima's record", () -> ScreenViews.findText(list, "Spring") != null);
        // After Nima's record opens, Sara's term must be gone from the whole list, not just from
        // Nima's row.
        assertNull(ScreenViews.findText(list, "Winter"));
    }

    @Test
    public void tappingAStudentWhileTheListRefreshesOpensTheirRecord() {
        String members = "[{\"user_id\":61,\"user_full_name\":\"Sara Student\",\"father\":\"Reza\"}]";
        // Counts member-list requests. The first one (the initial load) is answered at once and
        // every later one after a 2 s header delay.
        AtomicInteger calls = new AtomicInteger();
        // The refreshed list is answered 2 s late.
        server.handle("api/student/detail/class/members", request -> new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(members).setHeadersDelay(calls.getAndIncrement() == 0 ? 0 : 2, TimeUnit.SECONDS));
        server.put("api/student/detail/read?studentId=61", "{\"student_name\":\"Sara Student\",\"list\":[{\"class_code\":\"C-7\",\"term\":\"Winter\","
                + "\"branch_title\":\"Main\",\"level\":\"A2\",\"session_count\":12,\"final_grade\":\"18\",\"grade_status\":\"Passed\"}]}");
        StudentDetailActivity screen = openStudentDetail();
        AppHost.await("the member row", () -> ScreenViews.shows(screen, "Sara Student"));

        // A pull down from the top of the list ends in the swiper's refresh listener.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.binding.swiper, "mListener")).onRefresh();
        // A count of 2 means the refresh request has gone out while its reply is still held back
        // for 2 s, so the tap below lands mid-refresh.
        AppHost.await("the refresh", () -> calls.get() == 2);

        tap(ScreenViews.row(screen, "Sara Student"));
        AppHost.await("the record", () -> ScreenViews.findText(screen.findViewById(R.id.recycler), "Winter") != null);
    }

    /** As TeacherClassListActivity.startToActivity starts it for the StudentDetail tile, for class 44. */
    private StudentDetailActivity openStudentDetail() {
        Intent intent = new Intent(app, StudentDetailActivity.class).putExtra("navType", OrderDashboardTypes.StudentDetail.name())
                .putExtra("classCodeId", 44).putExtra("levelId", 3).putExtra("classTitle", "(A1)");
        // `setup()` takes the activity through create, start and resume, so the screen starts its
        // member request before returning.
        return Robolectric.buildActivity(StudentDetailActivity.class, intent).setup().get();
    }
}
