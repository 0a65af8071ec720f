/*
 * Follows the recorded-video flow against the stub backend, from a class's session list to the
 * external player. Three routes are stubbed and linked by their values: the sessions of class 42
 * in branch 3 return session 77, the recordings of session 77 list videos v-1 and v-2, and showing
 * v-2 returns its address in the message field. The test builds VideoSessionsActivity for class
 * 42, waits for the row with class code 1201 and taps its button. It then picks the second video
 * in the sheet and expects an ACTION_VIEW intent carrying that address. setUp and tearDown set and
 * clear the shared static branch values the request reads.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.classes.onlineTrainingRecord.VideoSessionsActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.student.register.VmSelectedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IBSVideoListTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must match branchId=3 in the stubbed sessions path, or the request would not hit that
        // route.
        HotValues.branchId = "3";
        HotValues.branches = new ArrayList<>();
        // The branch list gets one empty entry and tearDown resets it to null, because HotValues
        // is static and would otherwise leak into later tests.
        HotValues.branches.add(new VmSelectedList());
    }

    @After
    public void tearDown() {
        HotValues.branches = null;
    }

    @Test
    public void sessionButtonListsItsVideosAndOpensTheChosenOne() {
        // The session_id 77 returned here is what the recordings route below is keyed on, and
        // class_code 1201 is the text the test waits for.
        server.put("api/online/training/session/recorded/videos?classCodeId=42&branchId=3",
                "{\"dataList\":[{\"session_id\":77,\"session_number\":4,\"class_code\":1201,\"session_date\":\"1403/01/15\"}]}");
        // Two recordings make two entries in the sheet; choosing the second checks that its own
        // video_id, v-2, is what gets requested.
        server.put("api/online/training/session/recordings/list?sessionId=77", "[{\"id\":1,\"session_id\":77,\"video_id\":\"v-1\"},{\"id\":2,\"session_id\":77,\"video_id\":\"v-2\"}]");
        // The video address comes back in the message field, and the opened intent's data must
        // equal it exactly.
        server.put("api/online/training/session/recordings/show?sessionId=77&videoId=v-2", "{\"succeed\":true,\"message\":\"http://video.example/v-2\"}");

        VideoSessionsActivity screen = Robolectric.buildActivity(VideoSessionsActivity.class,
                new Intent(app, VideoSessionsActivity.class).putExtra("class_code_id", 42)).setup().get();
        AppHost.await("the session row", () -> ScreenViews.shows(screen, "1201"));
        tap(screen.findViewById(R.id.online_record_item_button));

        // Entries are labelled with the show_video_number string, a space and a number, so "2" is
        // the second recording, v-2.
        String second = app.getString(R.string.show_video_number) + " 2";
        AppHost.await("the video list", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), second) != null);
        tap(ScreenViews.findText(ScreenViews.sheet(screen), second));

        // peekNextStartedActivity only looks, so the getNextStartedActivity on the next line still
        // finds and consumes the intent.
        AppHost.await("the video", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://video.example/v-2", opened.getDataString());
    }
}
