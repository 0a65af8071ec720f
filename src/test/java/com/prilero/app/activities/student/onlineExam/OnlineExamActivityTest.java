/*
 * Covers the online exam screen and the exam paper it opens. A remaining free exam's start button
 * passes its exam and holding ids to ExamPaper. A paper the server refuses shows the server's
 * message in a toast and finishes. A paper whose one-second timer runs out sends a finish that
 * fails, offers a retry dialog, and finishes once the retried request succeeds. A final test
 * leaves the exam list unstubbed and expects the empty-tab text.
 */
package com.prilero.app.activities.student.onlineExam;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineExamActivityTest extends BackendTest {
    @Test
    public void remainingExamStartsItsPaper() {
        // The remaining list, helds=false, holds one free exam, while the held list is stubbed
        // empty.
        server.put("api/exam/student/list?helds=false", "[{\"exam_id\":5,\"holding_id\":9,\"exam_code\":301,\"exam_title\":\"Final A1\","
                + "\"branch\":\"Center\",\"branch_id\":1,\"start_date\":\"1403/02/01\",\"exam_time_minutes_text\":\"45 min\","
                + "\"exam_price\":\"0\",\"is_free\":true,\"is_paid\":false,\"can_see_state\":true}]");
        server.put("api/exam/student/list?helds=true", "[]");

        OnlineExamActivity screen = Robolectric.buildActivity(OnlineExamActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.OnlineExam)).setup().get();
        AppHost.await("the exam row", () -> ScreenViews.shows(screen, "Final A1"));
        assertTrue(ScreenViews.shows(screen, "301"));

        // The start button is found by its localized start_exam text, not by id.
        tap(ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.start_exam)));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamPaper.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("examId", 0));
        // Both ids come from the stubbed row: exam_id 5 and holding_id 9, sent as int extras.
        assertEquals(9, next.getIntExtra("holdingId", 0));
    }

    @Test
    public void aPaperTheServerRefusesShowsWhyAndCloses() {
        // The start request is refused with succeed false. Its message is the text the toast must
        // show.
        server.put("api/exam/student/start?examId=5&holdingId=9", "{\"succeed\":false,\"message\":\"Exam is not open yet\"}");

        // As ExamListFragment.startExam starts it; the paper reads the server named by the setting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPaper.class).putExtra("examId", 5).putExtra("holdingId", 9);
        ExamPaper paper = Robolectric.buildActivity(ExamPaper.class, intent).setup().get();
        // The toast uses a custom view, so its text is read from txtToast inside it.
        AppHost.await("the refusal", () -> ShadowToast.getLatestToast() != null && "Exam is not open yet".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText().toString()));
        assertTrue(paper.isFinishing());
    }

    @Test
    public void aFinishThatFailsAfterTheTimeIsUpOffersToSendItAgainAndTheRetryFinishesIt() {
        // remained_seconds is 1, so the paper's timer runs out almost at once and the paper sends
        // the finish itself.
        server.put("api/exam/student/start?examId=5&holdingId=9", "{\"succeed\":true,\"message\":\"\",\"other_data\":{\"exam_type\":\"0\","
                + "\"ops_label\":\"0\",\"remained_seconds\":1,\"questions\":[{\"question_id\":1,\"question_order\":1,\"question_text\":\"2+2?\","
                + "\"question_type\":\"0\",\"option_count\":2,\"options\":[{\"option_id\":1,\"question_id\":1,\"order\":1,\"text\":\"4\"},"
                + "{\"option_id\":2,\"question_id\":1,\"order\":2,\"text\":\"5\"}]}]}}");
        // The finish is not on the server yet, so the one sent when the time runs out fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPaper.class).putExtra("examId", 5).putExtra("holdingId", 9);
        ExamPaper paper = Robolectric.buildActivity(ExamPaper.class, intent).setup().get();
        // Both must hold: one finish request recorded, and the retry dialog up.
        AppHost.await("the failed finish", () -> server.requests("api/exam/student/finish").size() == 1 && ShadowDialog.getLatestDialog() != null);

        // The finish is stubbed only now, so only the retry can succeed.
        server.put("api/exam/student/finish", "{\"succeed\":true,\"message\":\"\"}");
        // The retry button is found by the retry_loading text in the dialog's own window.
        tap(ScreenViews.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), paper.getString(R.string.retry_loading)));
        AppHost.await("the finished paper", paper::isFinishing);
        // Two finish requests: the automatic one that failed and the retry.
        assertEquals(2, server.requests("api/exam/student/finish").size());
    }

    @Test
    public void examListTheServerFailsToSendEndsInAnEmptyTab() {
        // The remaining exams are not on the server, so the request fails.
        OnlineExamActivity screen = Robolectric.buildActivity(OnlineExamActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.OnlineExam)).setup().get();
        // A failed list request must end on the nothing_here text in the tab.
        AppHost.await("the empty tab", () -> ScreenViews.shows(screen, screen.getString(R.string.nothing_here)));
    }
}
