package com.prilero.app.activities.teacher.pollResult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PollResultActivityTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void pollResultsTileShowsTermsTheirMeanAndTheItemsOfATerm() {
        server.put("api/poll/teacher/vote/result?pollId=0", "{\"polls\":[{\"text\":\"Term poll\",\"value\":7}],\"teacher_poll_results\":["
                + "{\"term_title\":\"Spring\",\"vote_count\":10,\"vote_average\":4.5,\"items\":[{\"title\":\"Teaching\",\"value\":4.5}]},"
                + "{\"term_title\":\"Winter\",\"vote_count\":2,\"vote_average\":2,\"items\":[{\"title\":\"Materials\",\"value\":2}]}]}");

        PollResultActivity screen = Robolectric.buildActivity(PollResultActivity.class, tileIntent(OrderDashboardTypes.TeacherPollResults)).setup().get();
        AppHost.await("the term rows", () -> ScreenViews.shows(screen, "Winter"));
        // The total is the plain mean of the term averages (4.5 and 2), not weighted by votes.
        assertEquals("3.3", ((TextView) screen.findViewById(R.id.total_avg_value)).getText().toString());
        // The spinner's first selection only records the poll: no second load.
        assertEquals(1, server.requests("api/poll/teacher/vote/result").size());

        ViewGroup list = screen.findViewById(R.id.recycler);
        list.getChildAt(0).findViewById(R.id.short_item_layout).performClick();
        AppHost.await("the items of the term", () -> ScreenViews.findText(list.getChildAt(0), "Teaching") != null);
    }

    /** The intent the teacher dashboard's tile starts. */
    private Intent tileIntent(OrderDashboardTypes order) {
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialTeacherItems(StorageService.getInstance().getStore()))
            if (item.order == order)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        return shadowOf(app).getNextStartedActivity();
    }
}
