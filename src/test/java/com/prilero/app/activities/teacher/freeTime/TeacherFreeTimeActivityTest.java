/*
 * Tests the teacher free-time screen opened from its dashboard tile: loading hours for a term,
 * deleting an hour after confirmation, and adding an hour for a term picked on the term strip. The
 * read request repeats after a term change and after a create, and the test counts those reads to
 * know which stage the screen has reached. The second test also checks that the reload keeps two
 * terms on the strip with the picked one still selected.
 */
package com.prilero.app.activities.teacher.freeTime;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeacherFreeTimeActivityTest extends BackendTest {
    @Test
    public void freeTimeTileListsTheTermsHoursAndDeletesOne() {
        server.put("api/teacher/free/time/read", "{\"teacher\":\"T\",\"terms\":[{\"id\":14,\"text\":\"Spring\",\"from_date\":\"1403/01/01\"}],"
                + "\"list\":[{\"id\":21,\"term_id\":14,\"day_text\":\"Monday\",\"time_text\":\"08-10\"}]}");
        // The delete response reports success, after which the row is expected to leave the list.
        server.put("api/teacher/free/time/delete", "{\"succeed\":true,\"message\":\"\"}");

        TeacherFreeTimeActivity screen = Robolectric.buildActivity(TeacherFreeTimeActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherFreeTime)).setup().get();
        AppHost.await("the free-time row", () -> ScreenViews.shows(screen, "Monday"));
        // The first read is sent with termId 0, before any term has been picked, and with
        // teacherId as the text undefined.
        assertEquals("api/teacher/free/time/read?teacherId=undefined&termId=0", server.requests("api/teacher/free/time/read").get(0).path);

        tap(screen.findViewById(R.id.free_time_class_item_delete));
        // The delete is sent only after yes is answered on the confirmation dialog.
        ScreenViews.answerYes();
        AppHost.await("the delete", () -> !server.requests("api/teacher/free/time/delete").isEmpty());
        // The deleted hour's id 21 is sent as item_id in the JSON body.
        assertEquals(21, ScreenViews.lastJson(server, "api/teacher/free/time/delete").get("item_id").getAsInt());
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Monday"));
    }

    @Test
    public void addingAFreeTimeToThePickedTermReloadsTheListAndKeepsEachTermOnce() {
        server.put("api/teacher/free/time/read", "{\"teacher\":\"T\",\"terms\":[{\"id\":14,\"text\":\"Spring\",\"from_date\":\"1403/01/01\"},"
                + "{\"id\":15,\"text\":\"Summer\",\"from_date\":\"1403/04/01\"}],\"list\":[{\"id\":21,\"term_id\":14,\"day_text\":\"Monday\",\"time_text\":\"08-10\"}]}");
        server.put("api/teacher/free/time/combo", "[{\"value\":1,\"text\":\"10-12\"}]");
        server.put("api/teacher/free/time/create", "{\"succeed\":true,\"message\":\"\"}");

        TeacherFreeTimeActivity screen = Robolectric.buildActivity(TeacherFreeTimeActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherFreeTime)).setup().get();
        AppHost.await("the free-time row", () -> ScreenViews.shows(screen, "Monday"));
        View termStrip = screen.findViewById(R.id.teacher_class_free_time_carousel_term);
        RecyclerView terms = termStrip.findViewById(R.id.carousel_list);
        // Both terms from the response must appear on the strip.
        assertEquals(2, terms.getAdapter().getItemCount());

        tap(termStrip.findViewById(R.id.goto_right)); // Next: Summer
        // Moving to the next term sends a second read, for the newly picked term.
        AppHost.await("Summer's rows", () -> server.requests("api/teacher/free/time/read").size() == 2);
        // Advances the host by 500 before tapping add, giving the strip time to settle on the new
        // term.
        AppHost.step(500);
        tap(termStrip.findViewById(R.id.action_btn)); // add
        // The add sheet loads its hour options, so the test waits until the sheet exists and shows
        // the 10-12 option.
        AppHost.await("the hours", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), "10-12") != null);
        tap(ScreenViews.sheet(screen).findViewById(R.id.bs_add_free_time_save));
        // A successful create sends a third read, which is how the test knows the list reloaded.
        AppHost.await("the reload", () -> server.requests("api/teacher/free/time/read").size() == 3);
        AppHost.await("the sheet to close", () -> ScreenViews.sheet(screen) == null);
        AppHost.step(500);

        assertEquals(15, ScreenViews.lastJson(server, "api/teacher/free/time/create").get("term_id").getAsInt());
        // The third read asks for term 15, so the reload keeps the picked term instead of
        // returning to the first one.
        assertEquals("api/teacher/free/time/read?teacherId=undefined&termId=15", server.requests("api/teacher/free/time/read").get(2).path);
        terms = termStrip.findViewById(R.id.carousel_list);
        assertEquals("terms on the strip", 2, terms.getAdapter().getItemCount());
        // Two items with position 1 selected means the second term stays picked after the reload
        // and no term is added twice.
        assertEquals("term on the strip", 1, ((CarouselRecyclerview) terms).getSelectedPosition());
    }
}
