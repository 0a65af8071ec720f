/*
 * Checks that the teacher's offline-content screen asks the teacher file-list endpoint for the
 * class, level and session ids it was started with, and shows the returned file and summary. It
 * starts the screen with the ids as string extras. It then waits for the file row, checks the file
 * group and the class code, and reads the request the fake server recorded.
 */
package com.prilero.app.activities.teacher.offlineContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherOfflineContentActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionFilesOfTheClassAreListedWithTheSessionSummary() {
        // The fake server answers only this path. The final assertion checks that the screen put
        // levelId 3, classCodeId 5 and sessionId 9 into the query in this order.
        server.put("api/level/files/details/list/for/teacher?levelId=3&classCodeId=5&sessionId=9",
                "{\"class_code\":\"C-12\",\"level_name\":\"A1\",\"session_number\":4,\"list\":[{\"id\":1,\"caption\":\"Workbook\","
                        + "\"file_group\":\"Document\",\"access_time\":\"Always\",\"file_size\":2048,\"download_link\":\"http://files.example/w.pdf\"}]}");

        // As the session row of TeacherClassDateActivity starts it: the ids as strings.
        Intent intent = new Intent(app, TeacherOfflineContentActivity.class)
                .putExtra("class_code_id", "5").putExtra("level_id", "3").putExtra("session_id", "9");
        // Extras go in as strings ("5", not 5).
        TeacherOfflineContentActivity screen = Robolectric.buildActivity(TeacherOfflineContentActivity.class, intent).setup().get();

        // Waits for the caption first, because the group "Document" and the class code "C-12" come
        // from the same response.
        AppHost.await("the file row", () -> ScreenViews.shows(screen, "Workbook"));
        assertTrue(ScreenViews.shows(screen, "Document"));
        assertTrue(ScreenViews.shows(screen, "C-12"));
        // get(0) is the first request to the endpoint, whatever its query.
        assertEquals("api/level/files/details/list/for/teacher?levelId=3&classCodeId=5&sessionId=9",
                server.requests("api/level/files/details/list/for/teacher").get(0).path);
    }
}
