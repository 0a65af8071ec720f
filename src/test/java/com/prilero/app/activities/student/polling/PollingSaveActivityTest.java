/*
 * Checks that the star ratings touched on each poll row are what PollingSaveActivity posts to
 * api/poll/save. The screen is started with the extras a general student poll uses. It loads two
 * items, and the test sets each row's ScaleRatingBar by sending real touch events. After that it
 * expects a saved body with the poll id and one value per item in row order, and then the screen
 * to finish. touchStar turns a star number into a touch point, mirroring it for right-to-left
 * layouts.
 */
package com.prilero.app.activities.student.polling;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.lib.enums.PollVoterTypes;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PollingSaveActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Two items, 11 and 12, give exactly the two rows the test waits for.
        server.put("api/poll/list/student/items", "{\"poll_info\":{\"poll_id\":7,\"poll_title\":\"Term poll\","
                + "\"items\":[{\"id\":11,\"title\":\"Teaching\"},{\"id\":12,\"title\":\"Materials\"}]}}");
        // A succeeding save response, which lets the screen close after saving.
        server.put("api/poll/save", "{\"succeed\":true,\"message\":\"\"}");
    }

    @Test
    public void starsTouchedOnEachRowAreWhatThePollSends() {
        // As GeneralPollingFragment starts it for a student.
        Intent intent = new Intent(app, PollingSaveActivity.class)
                .putExtra("voter_type", PollVoterTypes.Students.name())
                .putExtra("poll_id", 7)
                .putExtra("is_general_poll", true);
        PollingSaveActivity screen = Robolectric.buildActivity(PollingSaveActivity.class, intent).setup().get();
        ViewGroup list = screen.findViewById(R.id.polling_save_recycler);
        // Rows bind asynchronously after the items load, so touches wait until both exist.
        AppHost.await("the two poll rows", () -> list.getChildCount() == 2);

        touchStar(list.getChildAt(0), 4);
        touchStar(list.getChildAt(1), 2);
        // A four-star rating on the first row is expected to show the label rate_title_3.
        assertEquals(screen.getString(R.string.rate_title_3),
                ((TextView) list.getChildAt(0).findViewById(R.id.rating_bar_text_value)).getText().toString());

        tap(screen.findViewById(R.id.polling_save_btn));
        AppHost.await("the poll to be sent", () -> !server.requests("api/poll/save").isEmpty());
        // The first save request's body is parsed to read back the poll id and the item values.
        JsonObject sent = JsonParser.parseString(server.requests("api/poll/save").get(0).body).getAsJsonObject();
        assertEquals(7, sent.get("poll_id").getAsInt());
        JsonArray items = sent.getAsJsonArray("items");
        // Item values follow row order: 4 stars on the first row and 2 on the second.
        assertEquals(4, items.get(0).getAsJsonObject().get("value").getAsInt());
        assertEquals(2, items.get(1).getAsJsonObject().get("value").getAsInt());
        // The screen is expected to finish once the save response has come back.
        AppHost.await("the screen to close", screen::isFinishing);
    }

    /** A tap on the given star (1..5) of a row's rating bar, counted from its start side. */
    private static void touchStar(View row, int star) {
        ScaleRatingBar bar = row.findViewById(R.id.rating_bar_star);
        // The bar's width is split into five equal cells, one per star.
        float cell = bar.getWidth() / 5f;
        // Aims at the middle of the star's cell, e.g. star 4 on a 500-wide bar: cell 100, 100 ×
        // 3.5 = 350.
        float fromStart = cell * (star - 0.5f);
        // In right-to-left layout the stars start from the right edge, so the same touch lands at
        // 500 − 350 = 150.
        float x = bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? bar.getWidth() - fromStart : fromStart;
        long now = SystemClock.uptimeMillis();
        // A down then up event at the same point and time, at half the bar's height, forms a tap
        // the bar reads its rating from.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
