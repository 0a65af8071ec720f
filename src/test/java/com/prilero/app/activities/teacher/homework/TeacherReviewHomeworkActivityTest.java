/*
 * Tests the teacher's homework review screen for homework 31. It starts its own StubServer before
 * each test and shuts it down after, instead of extending BackendTest. start registers the
 * result-read reply, holding one answer with the given files JSON, and builds the screen; open
 * also waits for that answer's row. The tests cover the microphone permission that gates the list,
 * saving a graded review, a grade typed with a comma, downloading an answer file and opening it in
 * the viewer, and the voice-reply recorder. The recorder is driven by raw touch events on its
 * record button, with DeviceMediaRecorder shadowing MediaRecorder in one test.
 */
package com.prilero.app.activities.teacher.homework;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.fileViewer.PdfViewActivity;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class TeacherReviewHomeworkActivityTest {
    private static final String READ = "api/homework/result/read/31";
    private static final String SAVE = "api/homework/result/update";
    /**
     * The statuses are listed in value order, so a spinner position equals the status value, for
     * example position 2 is Accepted with value 2.
     */
    private static final String STATUSES = "\"statuses\":[{\"value\":0,\"text\":\"Unseen\"},{\"value\":1,\"text\":\"Seen\"},"
            + "{\"value\":2,\"text\":\"Accepted\"},{\"value\":3,\"text\":\"Rejected\"}]";
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A fresh backend per test, shut down in tearDown so no replies carry over to the next
        // test.
        server = AppHost.startBackend();
        // each answer row carries a voice recorder, so the list is built only with this permission
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** As TeacherHomeworkActivity opens it from a homework's "submitted" count. */
    private TeacherReviewHomeworkActivity open(String answerFiles) {
        TeacherReviewHomeworkActivity screen = start(answerFiles);
        AppHost.await("the answer row", () -> ScreenViews.shows(screen, "Reza Student"));
        return screen;
    }

    private TeacherReviewHomeworkActivity start(String answerFiles) {
        // The answer's homework_result_id 77 is the id a save must send back.
        server.put(READ, "{\"list\":[{\"homework_id\":31,\"homework_result_id\":77,\"status_id\":0,\"student_name\":\"Reza Student\","
                + "\"homework_title\":\"Essay\",\"submit_time\":\"10:20\",\"class_code\":\"12\",\"level\":\"A1\",\"class_time\":\"Sat 10\","
                + "\"session_number\":4,\"grade\":0,\"teacher_description\":\"\",\"files\":" + answerFiles + "}]," + STATUSES + "}");
        Intent intent = new Intent(app, TeacherReviewHomeworkActivity.class).putExtra("homework_id", 31);
        return Robolectric.buildActivity(TeacherReviewHomeworkActivity.class, intent).setup().get();
    }

    @Test
    public void onFirstOpenTheListShowsOnceTheMicrophoneIsAllowed() {
        // The permission is denied before the screen starts, so the screen asks for it instead of
        // building the list.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        TeacherReviewHomeworkActivity screen = start("[]");
        AppHost.await("the microphone request", () -> shadowOf(screen).getLastRequestedPermission() != null);
        assertFalse(ScreenViews.shows(screen, "Reza Student"));

        // The user allows it; the system then answers the request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The result is delivered with the request's own code and permissions, as the system would
        // answer the recorded request.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.await("the answer row", () -> ScreenViews.shows(screen, "Reza Student"));
    }

    @Test
    public void teacherGradesAnAnswerAndSavesTheReview() {
        server.put(SAVE, "{\"succeed\":true,\"message\":\"\"}");
        TeacherReviewHomeworkActivity screen = open("[]");

        ((Spinner) screen.findViewById(R.id.homework_item_status_spinner)).setSelection(2);
        AppHost.step(100);
        ((EditText) screen.findViewById(R.id.homework_item_grade)).setText("85");
        ((EditText) screen.findViewById(R.id.homework_item_description)).setText("Well written");
        // ButtonLoadingCustom wraps a button; the tap goes to the inner button.
        tap(((ButtonLoadingCustom) screen.findViewById(R.id.homework_item_send_button)).getButton());

        AppHost.await("the review to be saved", () -> !server.requests(SAVE).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, SAVE);
        assertEquals(77, sent.get("homework_result_id").getAsInt());
        assertEquals(2, sent.get("status_id").getAsInt());
        // The grade typed as "85" is sent as the number 85.
        assertEquals(85f, sent.get("grade").getAsFloat(), 0f);
        assertEquals("Well written", sent.get("teacher_description").getAsString());
        assertTrue(ScreenViews.shows(screen, "Accepted"));
    }

    @Test
    public void aGradeTypedWithACommaStaysInTheFieldWithoutStoppingTheScreen() {
        TeacherReviewHomeworkActivity screen = open("[]");

        EditText grade = screen.findViewById(R.id.homework_item_grade);
        grade.setText("8,5");
        // The comma is kept as typed and the screen keeps running.
        assertEquals("8,5", grade.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAnswerFileIsDownloadedAndThenOpensInTheViewer() throws Exception {
        byte[] pdf = "%PDF-1.4 answer".getBytes();
        // the stand-in answers an address with a file stored as <address>.<extension>
        server.putFile("uploads/answer-31.pdf.pdf", pdf);
        // The answer's url points at the test server under uploads/answer-31.pdf.
        TeacherReviewHomeworkActivity screen = open("[{\"id\":5,\"caption\":\"answer\",\"url\":\"" + server.address() + "uploads/answer-31.pdf\"}]");
        // The download is expected to land in the save folder for that name, under the same file
        // name.
        File saved = new File(FileManagerService.getSaveFolder("answer-31.pdf", app), "answer-31.pdf");
        // the device has room for it (OkDownload checks the free space before writing)
        ShadowStatFs.registerStats(saved.getParentFile(), 1000, 1000, 1000);

        View row = screen.findViewById(R.id.homework_item_files);
        tap(row.findViewById(R.id.download));
        AppHost.await("the file on disk", saved::exists);
        // The bytes on disk must match what the server served.
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        AppHost.await("the show icon", () -> row.findViewById(R.id.show_file).getVisibility() == View.VISIBLE);

        // Once downloaded, tapping the row opens PdfViewActivity with the local absolute path as
        // its "url" extra.
        tap(row.findViewById(R.id.parent));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), shown.getStringExtra("url"));
    }

    @Test
    public void aRecordedVoiceReplyStaysWhenTheRecordButtonIsTouchedAgain() throws Exception {
        TeacherReviewHomeworkActivity screen = open("[]");
        View record = screen.findViewById(R.id.audio_recorder_record_btn);

        File recorded = recordAReply(screen, record);
        // Robolectric's MediaRecorder writes nothing, so the bytes a recorder leaves are put here.
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});

        // A short touch on the record button afterwards only shows the long-press hint.
        AppHost.step(700);
        touch(record, MotionEvent.ACTION_DOWN);
        AppHost.step(100);
        touch(record, MotionEvent.ACTION_UP);
        AppHost.step(700);
        // The 100 ms touch is too short to start a new recording, so the earlier file must not be
        // deleted.
        assertTrue(recorded.exists());
    }

    @Test
    @Config(shadows = DeviceMediaRecorder.class)
    public void aHeldAndReleasedVoiceReplyJoinsTheReplyAsAFinishedRecording() throws Exception {
        TeacherReviewHomeworkActivity screen = open("[]");
        File recorded = recordAReply(screen, screen.findViewById(R.id.audio_recorder_record_btn));
        // A non-empty file shows stop ran while recording, since DeviceMediaRecorder writes bytes
        // only after such a stop.
        assertTrue(recorded.length() > 0);
    }

    @Test
    public void withoutTheMicrophoneAHeldRecordButtonLocksNoRecording() {
        TeacherReviewHomeworkActivity screen = open("[]");
        // The permission is taken away after the list is built, so the recorder is shown but
        // cannot record.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        View record = screen.findViewById(R.id.audio_recorder_record_btn);

        // The teacher holds the record button and slides up to lock: no recording was started, so
        // no pause button (which pauses the recorder) is offered.
        touch(record, MotionEvent.ACTION_DOWN);
        AppHost.step(700);
        // A move to y -90 from the down at y 10 slides 100 pixels up, the lock gesture.
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10f, -90f, 0);
        record.dispatchTouchEvent(up);
        up.recycle();
        // The step lets the lock gesture take effect before the pause button is checked.
        AppHost.step(300);
        assertFalse(screen.findViewById(R.id.audio_recorder_pause_btn).isShown());
    }

    /**
     * As a device's MediaRecorder: only a recorder that is recording can stop, and the stop is what
     * finishes the output file (Robolectric's writes nothing, so the finished file gets a few bytes).
     */
    @Implements(MediaRecorder.class)
    public static class DeviceMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // As on a device, a stop outside the recording state throws.
            if (getState() != STATE_RECORDING)
                throw new IllegalStateException("stop called in state " + getState());
            super.stop();
            try {
                // Writing after super.stop gives the output file the three bytes a finished
                // recording would have.
                Files.write(Paths.get(getOutputPath()), new byte[]{1, 2, 3});
            } catch (IOException e) {
                // A write failure is rethrown unchecked, since stop cannot declare IOException.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The teacher holds the record button, speaks and lets go: the recording joins the reply. */
    private File recordAReply(TeacherReviewHomeworkActivity screen, View record) {
        // Holding for 700 ms counts as a long press that starts recording; letting go finishes it.
        touch(record, MotionEvent.ACTION_DOWN);
        AppHost.step(700);
        touch(record, MotionEvent.ACTION_UP);
        AppHost.await("the recording in the reply", () -> ScreenViews.shows(screen, "record_"));
        // The recording's name, starting with "record_", is read from the reply view and resolved
        // in the audio save directory.
        String name = ScreenViews.findText(screen.getWindow().getDecorView(), "record_").getText().toString();
        return new File(FileManagerService.getSaveDir(app, FilePickerType.Audio), name);
    }

    private static void touch(View view, int action) {
        // Both the down and event times are now, at point (10, 10) of the view; the event is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
