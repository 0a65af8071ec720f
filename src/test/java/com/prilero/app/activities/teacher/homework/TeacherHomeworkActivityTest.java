/*
 * Tests the teacher homework list for class 9: a row's submitted count opens the review screen for
 * that homework, a confirmed delete removes the row and posts its id, and deleting while a search
 * filter is active keeps the other homework in the unfiltered list. Deletions go to the same
 * delete path as a POST whose JSON body carries item_id.
 */
package com.prilero.app.activities.teacher.homework;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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
        // One homework with two submitted answers, one not checked and one student who has not
        // submitted.
        server.put("api/homework/read/9", "[{\"id\":31,\"title\":\"Essay\",\"deadline_date\":\"1403/02/20\",\"submitted\":2,\"not_checked\":1,"
                + "\"not_submitted\":[{\"full_name\":\"Reza Student\"}],\"files\":[]}]");
        server.put(DELETE, "{\"succeed\":true,\"message\":\"\"}");

        // As TeacherClassListActivity starts it for the "homework" tile.
        Intent intent = new Intent(app, TeacherHomeworkActivity.class).putExtra("navType", "TeacherHomework")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        TeacherHomeworkActivity screen = Robolectric.buildActivity(TeacherHomeworkActivity.class, intent).setup().get();
        AppHost.await("the homework row", () -> ScreenViews.shows(screen, "Essay"));

        // Tapping the submitted count opens review for that homework.
        tap(screen.findViewById(R.id.homework_item_submitted));
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherReviewHomeworkActivity.class.getName(), review.getComponent().getClassName());
        // The homework id goes over as homework_id, matching the row's id 31.
        assertEquals(31, review.getIntExtra("homework_id", 0));

        tap(screen.findViewById(R.id.homework_item_delete));
        ScreenViews.answerYes();
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Essay"));
        assertEquals(31, ScreenViews.lastJson(server, DELETE).get("item_id").getAsInt());
        // The delete is sent as a POST.
        assertEquals("POST", server.requests(DELETE).get(0).method);
    }

    @Test
    public void deletingAFoundHomeworkLeavesTheOthersInTheList() {
        server.put("api/homework/read/9", "[{\"id\":31,\"title\":\"Essay\",\"deadline_date\":\"1403/02/20\",\"submitted\":0,\"not_checked\":0,\"not_submitted\":[],\"files\":[]},"
                + "{\"id\":32,\"title\":\"Poem\",\"deadline_date\":\"1403/02/21\",\"submitted\":0,\"not_checked\":0,\"not_submitted\":[],\"files\":[]}]");
        server.put(DELETE, "{\"succeed\":true,\"message\":\"\"}");
        Intent intent = new Intent(app, TeacherHomeworkActivity.class).putExtra("navType", "TeacherHomework")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        TeacherHomeworkActivity screen = Robolectric.buildActivity(TeacherHomeworkActivity.class, intent).setup().get();
        AppHost.await("the homework rows", () -> ScreenViews.shows(screen, "Poem"));

        // Search for the second homework, delete it, then clear the search.
        View list = screen.binding.teacherHomeworkRecycler;
        // The search box has to be opened before text can be typed into it.
        tap(screen.findViewById(R.id.custom_summary_search_icon_ly));
        screen.binding.customSearchView.searchEditText.setText("Poem");
        // The filter is taken as applied once Essay is no longer found in the list.
        AppHost.await("the search", () -> ScreenViews.findText(list, "Essay", false) == null);
        // ScreenViews.row finds the row holding Poem inside the filtered list, so that row's
        // delete button is the one tapped.
        tap(ScreenViews.row(list, "Poem").findViewById(R.id.homework_item_delete));
        ScreenViews.answerYes();
        AppHost.await("the row to go", () -> ScreenViews.findText(list, "Poem", false) == null);
        // The sent id is 32, not 31, although in the filtered list the deleted row sat at position
        // 0 where the unfiltered list has id 31.
        assertEquals(32, ScreenViews.lastJson(server, DELETE).get("item_id").getAsInt());

        // The list holds the other homework again, not the deleted one (the rows a removal
        // animated may stay hidden, so hidden rows are looked at too).
        screen.binding.customSearchView.searchEditText.setText("");
        AppHost.await("the list back", () -> ScreenViews.findText(list, "Essay", false) != null);
        // The deleted homework must not come back once the filter is cleared.
        assertNull(ScreenViews.findText(list, "Poem", false));
    }
}
