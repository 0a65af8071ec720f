/*
 * Checks the teacher's session content screen for class 5, session 9: deleting checked rows in
 * bulk, and editing a row through its form. setUp registers the content list, starts the screen
 * with the ids as int extras, and waits until both rows show. Each test registers its own write
 * endpoint and waits for a second list request, which marks the end of the write. It then reads
 * the JSON body the screen sent.
 */
package com.prilero.app.activities.teacher.sessionContent;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.customView.ButtonLoadingCustom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherSessionContentActivityTest extends BackendTest {
    /**
     * Path segments are the class code id then the session id, matching the extras 5 and 9.
     */
    private static final String LIST = "api/session/edu/content/list/5/9";
    private final Application app = RuntimeEnvironment.getApplication();
    private TeacherSessionContentActivity screen;

    @Before
    public void setUp() {
        // Two rows, Slides with id 3 and Recording with id 4.
        server.put(LIST, "{\"class_code\":\"C-12\",\"level_name\":\"A1\",\"session_number\":4,\"list\":["
                + "{\"id\":3,\"caption\":\"Slides\",\"file_group\":\"Document\",\"file_group_id\":0,\"access_time\":\"Always\",\"access_time_id\":0,"
                + "\"file_size\":2048,\"download_link\":\"http://files.example/slides.pdf\"},"
                + "{\"id\":4,\"caption\":\"Recording\",\"file_group\":\"Video\",\"file_group_id\":0,\"access_time\":\"Always\",\"access_time_id\":0,"
                + "\"file_size\":4096,\"download_link\":\"http://files.example/rec.mp4\"}]}");

        // Started as the session rows of TeacherClassDateActivity and TeacherClassDatesFragment start it.
        Intent intent = new Intent(app, TeacherSessionContentActivity.class)
                .putExtra("class_code_id", 5).putExtra("id", 9).putExtra("date", "1403/01/15");
        // Shared by both tests, so each starts with one list request already recorded.
        screen = Robolectric.buildActivity(TeacherSessionContentActivity.class, intent).setup().get();
        // Waits for the second row, so both rows are there before a test taps.
        AppHost.await("the content rows", () -> ScreenViews.shows(screen, "Recording"));
    }

    @Test
    public void selectedItemsAreDeletedInOneRequestForTheSession() {
        server.put("api/session/edu/content/delete", "{\"succeed\":true,\"message\":\"\"}");

        ((CheckBox) screen.findViewById(R.id.item_check)).setChecked(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete_multiple_layout).getVisibility());
        tap(screen.findViewById(R.id.btn_delete_multiple));
        // The delete waits for a confirmation, answered yes here.
        ScreenViews.answerYes();

        // The count reaches 2 only when the screen reloads after the delete succeeds.
        AppHost.await("the list reload", () -> server.requests(LIST).size() == 2);
        JsonObject sent = ScreenViews.lastJson(server, "api/session/edu/content/delete");
        assertEquals(9, sent.get("item_id").getAsInt());
        // item_id carries the session (9) and other_data the array of checked content ids, here
        // only 3.
        assertEquals("[3]", sent.get("other_data").toString());
    }

    @Test
    public void editOpensTheFormForTheItemAndSavesItInThisSession() {
        // Info for content 3 in session 9; each choice list offers a single option.
        server.put("api/session/edu/content/info/3/9", "{\"access_times\":[{\"text\":\"Always\",\"value\":0}],"
                + "\"file_groups\":[{\"text\":\"Document\",\"value\":0}],\"max_sizes\":[],\"play_types\":[{\"text\":\"Player\",\"value\":0}],"
                + "\"allowed_extensions\":[],\"is_by_url\":true,\"play_type\":\"0\"}");
        server.put("api/session/edu/content/update", "{\"succeed\":true,\"message\":\"\"}");

        tap(screen.findViewById(R.id.btn_edit));
        // Needs both the info request and the bottom sheet before the save button is looked up.
        AppHost.await("the content form", () -> !server.requests("api/session/edu/content/info/3/9").isEmpty() && ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        assertNotNull(sheet);
        AppHost.step(200);
        tap(((ButtonLoadingCustom) sheet.findViewById(R.id.save)).getButton());

        AppHost.await("the list reload", () -> server.requests(LIST).size() == 2);
        JsonObject sent = ScreenViews.lastJson(server, "api/session/edu/content/update");
        // The update keeps the item's own id and caption and ties it to the session the screen was
        // started with.
        assertEquals(3, sent.get("id").getAsInt());
        assertEquals(9, sent.get("session_id").getAsInt());
        assertEquals("Slides", sent.get("caption").getAsString());
    }
}
