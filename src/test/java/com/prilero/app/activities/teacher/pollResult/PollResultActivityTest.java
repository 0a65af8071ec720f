/*
 * Opens the poll results screen through the teacher tile and checks what it makes of a two-term
 * response: the mean of all terms, a single load, the titles switch starting on, and a term row
 * expanding into its items.
 */
package com.prilero.app.activities.teacher.pollResult;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ToggleSwitchCustom;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PollResultActivityTest extends BackendTest {
    @Test
    public void pollResultsTileShowsTermsTheirMeanAndTheItemsOfATerm() {
        // Worked numbers: the mean of 4.5 and 2 is 3.25, shown as "3.3". A mean weighted by the 10
        // and 2 votes would be 47/12, about 3.9. Only the pollId=0 request is served.
        server.put("api/poll/teacher/vote/result?pollId=0", "{\"polls\":[{\"text\":\"Term poll\",\"value\":7}],\"teacher_poll_results\":["
                + "{\"term_title\":\"Spring\",\"vote_count\":10,\"vote_average\":4.5,\"items\":[{\"title\":\"Teaching\",\"value\":4.5}]},"
                + "{\"term_title\":\"Winter\",\"vote_count\":2,\"vote_average\":2,\"items\":[{\"title\":\"Materials\",\"value\":2}]}]}");

        PollResultActivity screen = Robolectric.buildActivity(PollResultActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherPollResults)).setup().get();
        AppHost.await("the term rows", () -> ScreenViews.shows(screen, "Winter"));
        // The total is the plain mean of the term averages (4.5 and 2), not weighted by votes.
        assertEquals("3.3", ((TextView) screen.findViewById(R.id.total_avg_value)).getText().toString());
        // The spinner's first selection only records the poll: no second load.
        assertEquals(1, server.requests("api/poll/teacher/vote/result").size());
        // Titles start shown, so their switch starts on.
        assertTrue(((ToggleSwitchCustom) screen.findViewById(R.id.show_title_item_switch)).isChecked());

        ViewGroup list = screen.findViewById(R.id.recycler);
        // Tapping the first row's short layout expands that term. Its items are then searched for
        // inside the same row, not the whole screen.
        tap(list.getChildAt(0).findViewById(R.id.short_item_layout));
        AppHost.await("the items of the term", () -> ScreenViews.findText(list.getChildAt(0), "Teaching") != null);
    }
}
