package com.prilero.app.activities.student.homework;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeworkStudentActivityTest extends BackendTest {
    @Test
    public void requestedHomeworkIsListedAndAnExpiredOneCannotBeSent() {
        server.put("api/homework/student/read/false", "{\"succeed\":true,\"other_data\":["
                + "{\"id\":1,\"title\":\"Essay on travel\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":false,\"files\":[]},"
                + "{\"id\":2,\"title\":\"Old worksheet\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":true,\"files\":[]}]}");
        server.put("api/homework/student/read/true", "{\"succeed\":true,\"other_data\":[]}");

        HomeworkStudentActivity screen = Robolectric.buildActivity(HomeworkStudentActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Homework)).setup().get();
        AppHost.await("the two homework rows", () -> ScreenViews.shows(screen, "Old worksheet"));
        ViewGroup list = screen.findViewById(R.id.homework_requested_recycler);
        assertEquals(2, list.getChildCount());
        assertTrue(ScreenViews.shows(screen, "Essay on travel"));
        assertTrue(ScreenViews.shows(screen, "Tara Teacher"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.homework_item_send_button).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.homework_item_send_button).getVisibility());
    }

    @Test
    public void studentSendsAnAnswerToARequestedHomework() {
        AppHost.signIn(0, "student");
        server.put("api/homework/student/read/false", "{\"succeed\":true,\"other_data\":[{\"id\":1,\"hw_result_id\":0,"
                + "\"title\":\"Essay on travel\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":false,\"files\":[]}]}");
        server.put("api/homework/student/create", "{\"succeed\":true,\"message\":\"\"}");

        HomeworkStudentActivity screen = Robolectric.buildActivity(HomeworkStudentActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Homework)).setup().get();
        AppHost.await("the homework row", () -> ScreenViews.shows(screen, "Essay on travel"));
        tap(screen.findViewById(R.id.homework_item_send_button));
        AppHost.await("the sending sheet", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        ((TextView) sheet.findViewById(R.id.bs_sending_homework_description)).setText("My trip to Shiraz");
        tap(((ButtonLoadingCustom) sheet.findViewById(R.id.bs_sending_homework_send_button)).getButton());

        AppHost.await("the answer to be sent", () -> !server.requests("api/homework/student/create").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/homework/student/create");
        assertEquals(1, sent.get("homework_id").getAsInt());
        assertEquals("My trip to Shiraz", sent.get("student_description").getAsString());
    }
}
