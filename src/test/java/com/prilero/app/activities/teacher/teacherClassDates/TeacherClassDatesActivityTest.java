/*
 * Checks the teacher's class sessions screen, opened from its dashboard tile: the day filter of
 * the first tab and the handling of a failed load. The screen asks for the session list with
 * getAllsession true and false, so the filter test serves the same two sessions on both and the
 * failure test registers neither. daySpinner looks through every fragment's view for a spinner
 * that is shown.
 */
package com.prilero.app.activities.teacher.teacherClassDates;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.fragments.teacherClassDates.TeacherClassDatesFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeacherClassDatesActivityTest extends BackendTest {
    @Before
    public void setUp() {
        // Both tests open the screen as a teacher.
        HotValues.memberType = InsMemberTypes.Teacher;
    }

    @Test
    public void evenDaysFilterLeavesOutASessionWithoutADay() {
        // Session 501 is on Monday (day_id 2); 502 has no day or day_id.
        String sessions = "{\"list\":[{\"id\":501,\"date\":\"1403/02/10\",\"day\":\"Monday\",\"day_id\":2,\"class_code\":\"1201\",\"session_number\":3,\"offline_session_file_count\":0},"
                + "{\"id\":502,\"date\":\"1403/02/11\",\"class_code\":\"1202\",\"session_number\":4,\"offline_session_file_count\":0}]}";
        server.put("api/teacher/class/session/list?getAllsession=true", sessions);
        server.put("api/teacher/class/session/list?getAllsession=false", sessions);

        TeacherClassDatesActivity screen = Robolectric.buildActivity(TeacherClassDatesActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherClassDates)).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(0).select();
        AppHost.await("the active sessions", () -> daySpinner(screen) != null && ScreenViews.shows(screen, "1403/02/11"));

        // 501, with day_id 2, stays, and 502, which has no day, drops out.
        daySpinner(screen).setSelection(7); // even days
        AppHost.await("the even-day sessions", () -> ScreenViews.shows(screen, "1403/02/10") && !ScreenViews.shows(screen, "1403/02/11"));
    }

    @Test
    public void aSessionListTheServerFailsToSendEndsTheShimmerWithAMessage() {
        // The session lists are not on the server, so both requests fail.
        TeacherClassDatesActivity screen = Robolectric.buildActivity(TeacherClassDatesActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherClassDates)).setup().get();
        // The failure shows as a custom toast whose text is read from its txtToast view.
        String message = screen.getString(R.string.error_receive_data);
        AppHost.await("the error message", () -> ShadowToast.getLatestToast() != null
                && message.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        // Passes once no TeacherClassDatesFragment with a view still shows its shimmer; fragments
        // without a view are skipped.
        AppHost.await("the shimmer to end", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof TeacherClassDatesFragment && f.getView() != null && f.getView().findViewById(R.id.shimmer).getVisibility() != View.GONE)
                    return false;
            return true;
        });
    }

    private static Spinner daySpinner(TeacherClassDatesActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            Spinner spinner = f.getView() == null ? null : f.getView().findViewById(R.id.spinner);
            // isShown is false when the spinner or any parent is hidden, so a spinner of a tab
            // that is not shown is passed over.
            if (spinner != null && spinner.isShown())
                return spinner;
        }
        // Null until a fragment shows its spinner, which the first await of the filter test waits
        // for.
        return null;
    }
}
