package com.prilero.app.activities.teacher.homework;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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
public class TeacherHomeworkActivityTest extends BackendTest {
    private static final String DELETE = "api/homework/delete";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeworkListOpensTheAnswersToReviewAndDeletesAHomework() {
        server.put("api/homework/read/9", "[{\"id\":31,\"title\":\"Essay\",\"deadline_date\":\"1403/02/20\",\"submitted\":2,\"not_checked\":1,"
                + "\"not_submitted\":[{\"full_name\":\"Reza Student\"}],\"files\":[]}]");
        server.put(DELETE, "{\"succeed\":true,\"message\":\"\"}");

        // As TeacherClassListActivity starts it for the "homework" tile.
        Intent intent = new Intent(app, TeacherHomeworkActivity.class).putExtra("navType", "TeacherHomework")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        TeacherHomeworkActivity screen = Robolectric.buildActivity(TeacherHomeworkActivity.class, intent).setup().get();
        AppHost.await("the homework row", () -> ScreenViews.shows(screen, "Essay"));

        tap(screen.findViewById(R.id.homework_item_submitted));
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherReviewHomeworkActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(31, review.getIntExtra("homework_id", 0));

        tap(screen.findViewById(R.id.homework_item_delete));
        ScreenViews.answerYes();
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Essay"));
        assertEquals(31, ScreenViews.lastJson(server, DELETE).get("item_id").getAsInt());
        assertEquals("POST", server.requests(DELETE).get(0).method);
    }
}
