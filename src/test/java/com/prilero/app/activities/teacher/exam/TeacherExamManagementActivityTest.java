/*
 * Exercises the exam results screen for holding 7: the result list, fraud warnings derived from
 * device and IP counts, opening the correction paper, the per-level percentage request and the
 * details request. setUp loads two results and waits for both before each test, so every test
 * starts with the full list on screen, and the screen field carries that state into the tests.
 */
package com.prilero.app.activities.teacher.exam;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.onlineExam.ExamPaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherExamManagementActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TeacherExamManagementActivity screen;

    @Before
    public void setUp() {
        // Sara answered from two devices and two IPs; Reza from one of each.
        server.put("api/exam/holding/results?holdingId=7", "["
                + "{\"exam_id\":3,\"user_id\":11,\"holding_result_id\":55,\"user_full_name\":\"Sara Ahmadi\",\"status\":\"finished\",\"grade\":14.5,"
                + "\"device_count\":2,\"ip_count\":2,\"entrance_count\":3,\"question_count\":20,\"not_checked_count\":2,\"is_correctable\":true},"
                + "{\"exam_id\":3,\"user_id\":12,\"holding_result_id\":56,\"user_full_name\":\"Reza Karimi\",\"status\":\"finished\",\"grade\":18,"
                + "\"device_count\":1,\"ip_count\":1,\"question_count\":20,\"not_checked_count\":0,\"is_correctable\":false}]");

        // Started as HoldingActivity's details button starts it.
        Intent intent = new Intent(app, TeacherExamManagementActivity.class);
        // The holding id travels in a Bundle attached with putExtras, which the screen reads
        // through getExtras.
        Bundle bundle = new Bundle();
        bundle.putInt("holdingId", 7);
        intent.putExtras(bundle);
        screen = Robolectric.buildActivity(TeacherExamManagementActivity.class, intent).setup().get();
        // Waiting for the second result's name ensures both rows are bound before any test looks
        // at them.
        AppHost.await("the results", () -> ScreenViews.shows(screen, "Reza Karimi"));
    }

    @Test
    public void showsResultsWithFraudWarningAndOpensTheCorrectableOne() {
        assertTrue(ScreenViews.shows(screen, "Sara Ahmadi"));
        // With one result using two devices and two IPs, the warning area shows the
        // high-probability block and hides the suspected block.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.warning_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.high_probability_of_fraud_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.suspected_of_fraud_layout).getVisibility());

        // Sara's row is the first one.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.alert_icon).getVisibility());
        // findViewById returns the first matching view, which is the first row's correction
        // button.
        tap(screen.findViewById(R.id.btn_correction));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamPaper.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        // The paper gets holding_result_id 55 as resultIdForCorrection and user_id 11 as
        // examStudentId, alongside holding 7 and exam 3.
        assertEquals(55, extras.getInt("resultIdForCorrection"));
        assertEquals(7, extras.getInt("holdingId"));
        assertEquals(3, extras.getInt("examId"));
        assertEquals(11, extras.getInt("examStudentId"));
    }

    @Test
    public void levelResultsAreAskedForTheListedUsersAndDetailsForTheHolding() {
        // Registered before the checkbox is ticked, so the level request made on ticking gets this
        // list back.
        server.put("api/exam/holding/result/percentage", "{\"is_exam_only_multiple_choice\":false,\"list\":["
                + "{\"user_id\":11,\"user_name\":\"Sara Ahmadi\",\"level_title\":\"Grammar\",\"level_percent\":80,\"level_got_grade\":8,\"level_grade\":10}]}");

        ((CheckBox) screen.findViewById(R.id.show_result_levels)).setChecked(true);
        AppHost.await("the level row", () -> ScreenViews.shows(screen, "Grammar"));
        JsonObject sent = ScreenViews.lastJson(server, "api/exam/holding/result/percentage");
        assertEquals(7, sent.get("holding_id").getAsInt());
        // user_ids holds the ids of the listed results in list order, 11 then 12.
        assertEquals("[11,12]", sent.get("user_ids").toString());

        tap(screen.findViewById(R.id.exam_management_btn_details_exam));
        // The holding id is sent as a query parameter, so the full path of the first recorded
        // request is compared.
        AppHost.await("the details request", () -> !server.requests("api/exam/holding/exam/level/detail").isEmpty());
        assertEquals("api/exam/holding/exam/level/detail?holdingId=7", server.requests("api/exam/holding/exam/level/detail").get(0).path);
    }
}
