/*
 * Tests the grade entry screen for a class: typed grades are held to each field's maximum, the
 * footer sum follows edits, an emptied field is sent without a grade, and delete-all clears only
 * unconfirmed students. Both tests load the class's grade template and students from the read
 * response, edit or clear grades on screen, then tap save and inspect the JSON body posted to the
 * save path. The first test also waits for the screen to finish after a successful save.
 */
package com.prilero.app.activities.teacher.grade;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherRegisterScoreActivityTest extends BackendTest {
    /**
     * Used both to register the save response and to look up the recorded save requests.
     */
    private static final String SAVE = "api/class/grade/save";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gradeTypedForAStudentIsClampedAndSavedAndAnEmptiedOneIsDropped() {
        // The template uses the sum method with two fields of maximum 20; the student has no
        // Writing grade and 5 for Speaking.
        server.put("api/class/grade/read?classCodeId=9", "{\"has_grade_template\":true,\"has_field\":true,"
                + "\"class_info\":{\"level\":\"Starter A1\",\"code\":1201},"
                + "\"settings\":{\"unknown_title\":\"Unknown\",\"pass_title\":\"Passed\",\"fail_title\":\"Failed\",\"conditional_title\":\"Conditional\",\"calc_tops_by_system\":false},"
                + "\"grade_tmeplate\":{\"is_sum_method\":true,\"allowed_absent_count\":3,\"fields\":[{\"id\":1,\"fa_field\":\"Writing\",\"max_value\":20,\"is_for_absent\":false},"
                + "{\"id\":2,\"fa_field\":\"Speaking\",\"max_value\":20,\"is_for_absent\":false}]},"
                + "\"students\":[{\"id\":71,\"name_fa\":\"Sara\",\"family_fa\":\"Student\",\"absent_count\":0,\"accept_status\":\"0\","
                + "\"is_grades_confirmed\":false,\"is_top\":false,\"grades\":[{\"field_id\":1,\"grade\":null},{\"field_id\":2,\"grade\":5}]}]}");
        server.put(SAVE, "{\"succeed\":true,\"message\":\"saved\"}");

        // As TeacherClassListActivity starts it for the "register score" tile.
        Intent intent = new Intent(app, TeacherRegisterScoreActivity.class).putExtra("navType", "TeacherRegisterScore")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        TeacherRegisterScoreActivity screen = Robolectric.buildActivity(TeacherRegisterScoreActivity.class, intent).setup().get();
        AppHost.await("the student row", () -> ScreenViews.shows(screen, "Sara Student"));
        assertTrue(ScreenViews.shows(screen, "Writing"));
        // The status column shows unknown_title from the settings block.
        assertTrue(ScreenViews.shows(screen, "Unknown"));

        // Above the field's maximum the grade is held at the maximum.
        EditText grade = screen.findViewById(R.id.grade_list_item_grade);
        grade.setText("25");
        // Typing 25 is rewritten to 20, the field's max_value, as the text changes.
        assertEquals("20", grade.getText().toString());
        TextView sum = screen.findViewById(R.id.grade_list_footer_sum);
        // The sum reads 25 after clamping: 20 from Writing plus the 5 already stored for Speaking.
        assertEquals("25", sum.getText().toString());
        // An emptied field leaves the sum and is saved without a grade.
        View speaking = ScreenViews.row(screen, "Speaking");
        ((EditText) speaking.findViewById(R.id.grade_list_item_grade)).setText("");
        // With Speaking emptied the sum drops to 20, the clamped Writing grade alone.
        assertEquals("20", sum.getText().toString());

        // The save control is a custom view, so the tap goes to its inner button.
        tap(screen.binding.teacherRegisterGradeSave.getButton());
        AppHost.await("the grades to be sent", () -> !server.requests(SAVE).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, SAVE);
        assertEquals(9, sent.get("class_code_id").getAsInt());
        JsonObject student = sent.getAsJsonArray("students").get(0).getAsJsonObject();
        assertEquals(71, student.get("id").getAsInt());
        // The Writing grade is sent as the clamped 20, not the typed 25.
        assertEquals(20f, student.getAsJsonArray("grades").get(0).getAsJsonObject().get("grade").getAsFloat(), 0f);
        // The emptied Speaking grade has no grade key at all in the body.
        assertFalse(student.getAsJsonArray("grades").get(1).getAsJsonObject().has("grade"));
        // A successful save closes the screen.
        AppHost.await("the screen to close", screen::isFinishing);
    }

    @Test
    public void deleteAllGradesClearsEveryUnconfirmedStudentAfterAConfirmedOne() {
        // The first student is confirmed with 18 and the second is unconfirmed with 12, each on a
        // single Writing field.
        server.put("api/class/grade/read?classCodeId=9", "{\"has_grade_template\":true,\"has_field\":true,"
                + "\"class_info\":{\"level\":\"Starter A1\",\"code\":1201},"
                + "\"settings\":{\"unknown_title\":\"Unknown\",\"pass_title\":\"Passed\",\"fail_title\":\"Failed\",\"conditional_title\":\"Conditional\",\"calc_tops_by_system\":false},"
                + "\"grade_tmeplate\":{\"is_sum_method\":true,\"allowed_absent_count\":3,\"fields\":[{\"id\":1,\"fa_field\":\"Writing\",\"max_value\":20,\"is_for_absent\":false}]},"
                + "\"students\":[{\"id\":71,\"name_fa\":\"Sara\",\"family_fa\":\"Alavi\",\"absent_count\":0,\"accept_status\":\"0\","
                + "\"is_grades_confirmed\":true,\"is_top\":false,\"grades\":[{\"field_id\":1,\"grade\":18}]},"
                + "{\"id\":72,\"name_fa\":\"Reza\",\"family_fa\":\"Bahrami\",\"absent_count\":0,\"accept_status\":\"0\","
                + "\"is_grades_confirmed\":false,\"is_top\":false,\"grades\":[{\"field_id\":1,\"grade\":12}]}]}");
        server.put(SAVE, "{\"succeed\":true,\"message\":\"saved\"}");

        Intent intent = new Intent(app, TeacherRegisterScoreActivity.class).putExtra("navType", "TeacherRegisterScore")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        TeacherRegisterScoreActivity screen = Robolectric.buildActivity(TeacherRegisterScoreActivity.class, intent).setup().get();
        AppHost.await("the student rows", () -> ScreenViews.shows(screen, "Reza Bahrami"));

        // The confirmed student comes first in the list; the one after it is still cleared.
        tap(screen.findViewById(R.id.teacher_register_grade_delete_all_grades));
        // Delete-all asks for confirmation, and grades are cleared only after yes.
        ScreenViews.answerYes();
        // Clearing stays on screen until save; the saved body is what shows which grades were
        // removed.
        tap(screen.binding.teacherRegisterGradeSave.getButton());
        AppHost.await("the grades to be sent", () -> !server.requests(SAVE).isEmpty());
        JsonObject confirmed = ScreenViews.lastJson(server, SAVE).getAsJsonArray("students").get(0).getAsJsonObject();
        JsonObject cleared = ScreenViews.lastJson(server, SAVE).getAsJsonArray("students").get(1).getAsJsonObject();
        assertEquals(71, confirmed.get("id").getAsInt());
        // The confirmed student keeps the grade 18.
        assertEquals(18f, confirmed.getAsJsonArray("grades").get(0).getAsJsonObject().get("grade").getAsFloat(), 0f);
        assertEquals(72, cleared.get("id").getAsInt());
        // The second student's only grade is gone from the body.
        assertFalse(cleared.getAsJsonArray("grades").get(0).getAsJsonObject().has("grade"));
    }
}
