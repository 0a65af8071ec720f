/*
 * Walks a student from the offline class tile through three screens: the class list, the class's
 * sessions, and the session's files. Each screen is built from the intent its predecessor started.
 * Each stub key includes the query that the previous answer's ids should produce. If an id is
 * passed wrongly, that request has no stored answer and the awaited text never shows.
 */
package com.prilero.app.activities.student.classes.offlineClassList;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.activities.student.classes.offlineSessionFiles.SessionFileListActivity;
import com.prilero.app.activities.student.classes.offlineSessionList.SessionsListActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionsContentActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void offlineClassLeadsThroughItsSessionsToTheSessionFiles() {
        server.put("api/offline/class/list", "[{\"class_code\":1201,\"class_code_id\":44,\"level_name\":\"English A1\",\"teacher\":\"Tara Teacher\"}]");
        // The classCodeId 44 in this key is the class_code_id of the class row above.
        server.put("api/offline/class/sessions?classCodeId=44", "[{\"session_id\":901,\"session_number\":3,\"date\":\"1403/02/08\",\"day\":\"Saturday\","
                + "\"teacher_name\":\"Tara Teacher\",\"level_id\":6,\"is_offline_training\":true}]");
        // levelId 6, sessionNumber 3 and sessionId 901 come from the session row's level_id,
        // session_number and session_id.
        server.put("api/offline/class/session/files/v2?levelId=6&sessionNumber=3&sessionId=901", "{\"succeed\":true,\"other_data\":{\"file_list\":["
                + "{\"group\":\"3\",\"files\":[{\"caption\":\"Unit 3 notes\",\"download_model\":{\"download_link\":\"files/unit3.pdf\",\"is_access_link\":true}}]}]}}");

        // Finds the offline class tile among the student's initial dashboard items; if more than
        // one matches, the last one is kept.
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.OfflineClass)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        // The dashboard click is recorded as a started intent, and that intent builds the class
        // list screen.
        SessionsContentActivity classes = Robolectric.buildActivity(SessionsContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.await("the offline class", () -> ScreenViews.shows(classes, "English A1"));

        // Tapping the first class row must start the sessions screen for that class.
        tap(((ViewGroup) classes.findViewById(R.id.session_content_recycler)).getChildAt(0));
        Intent toSessions = shadowOf(app).getNextStartedActivity();
        assertEquals(SessionsListActivity.class.getName(), toSessions.getComponent().getClassName());
        SessionsListActivity sessions = Robolectric.buildActivity(SessionsListActivity.class, toSessions).setup().get();
        AppHost.await("the session row", () -> ScreenViews.shows(sessions, "1403/02/08"));

        // The session row's button must start the files screen with that session's ids.
        tap(sessions.findViewById(R.id.public_content_item_button));
        Intent toFiles = shadowOf(app).getNextStartedActivity();
        assertEquals(SessionFileListActivity.class.getName(), toFiles.getComponent().getClassName());
        SessionFileListActivity files = Robolectric.buildActivity(SessionFileListActivity.class, toFiles).setup().get();
        // Searches the window's whole decor view for the file caption.
        AppHost.await("the session's PDF", () -> ScreenViews.findText(files.getWindow().getDecorView(), "Unit 3 notes", false) != null);
    }
}
