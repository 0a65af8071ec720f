/*
 * Opens the student homework screen through the Homework dashboard tile and checks three flows.
 * Requested homework is listed, with the send button hidden for an expired item. An answer typed
 * into the sending sheet is posted with the homework's id. The sheet's Camera tile asks for the
 * camera permission and, once it is granted, starts the Camera screen, whose CameraX preview comes
 * up on a shadow back camera. Each test stubs its reads, then waits for visible text before it
 * taps anything.
 */
package com.prilero.app.activities.student.homework;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.filePicker.Camera;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeworkStudentActivityTest extends BackendTest {
    @Test
    public void requestedHomeworkIsListedAndAnExpiredOneCannotBeSent() {
        // Row order matters: id 1 is live and id 2 is expired, and the visibility checks below
        // read children 0 and 1 in that order.
        server.put("api/homework/student/read/false", "{\"succeed\":true,\"other_data\":["
                + "{\"id\":1,\"title\":\"Essay on travel\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":false,\"files\":[]},"
                + "{\"id\":2,\"title\":\"Old worksheet\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":true,\"files\":[]}]}");
        // The read/true list is stubbed empty here. The other tests leave it unstubbed.
        server.put("api/homework/student/read/true", "{\"succeed\":true,\"other_data\":[]}");

        HomeworkStudentActivity screen = Robolectric.buildActivity(HomeworkStudentActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Homework)).setup().get();
        // Waiting for the second row's title makes sure both rows exist before they are counted.
        AppHost.await("the two homework rows", () -> ScreenViews.shows(screen, "Old worksheet"));
        ViewGroup list = screen.findViewById(R.id.homework_requested_recycler);
        assertEquals(2, list.getChildCount());
        assertTrue(ScreenViews.shows(screen, "Essay on travel"));
        assertTrue(ScreenViews.shows(screen, "Tara Teacher"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.homework_item_send_button).getVisibility());
        // The expired row's send button is GONE, not just disabled, so no space is kept for it.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.homework_item_send_button).getVisibility());
    }

    @Test
    public void studentSendsAnAnswerToARequestedHomework() {
        AppHost.signIn(0, "student");
        server.put("api/homework/student/read/false", "{\"succeed\":true,\"other_data\":[{\"id\":1,\"hw_result_id\":0,"
                + "\"title\":\"Essay on travel\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":false,\"files\":[]}]}");
        // The create endpoint answers with success and an empty message.
        server.put("api/homework/student/create", "{\"succeed\":true,\"message\":\"\"}");

        HomeworkStudentActivity screen = Robolectric.buildActivity(HomeworkStudentActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Homework)).setup().get();
        AppHost.await("the homework row", () -> ScreenViews.shows(screen, "Essay on travel"));
        tap(screen.findViewById(R.id.homework_item_send_button));
        // The sheet is looked up again on each check until it appears after the tap.
        AppHost.await("the sending sheet", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        ((TextView) sheet.findViewById(R.id.bs_sending_homework_description)).setText("My trip to Shiraz");
        // ButtonLoadingCustom wraps a button, so the tap goes to the inner view that getButton
        // returns.
        tap(((ButtonLoadingCustom) sheet.findViewById(R.id.bs_sending_homework_send_button)).getButton());

        AppHost.await("the answer to be sent", () -> !server.requests("api/homework/student/create").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/homework/student/create");
        // homework_id is the row's id 1, not its hw_result_id 0.
        assertEquals(1, sent.get("homework_id").getAsInt());
        assertEquals("My trip to Shiraz", sent.get("student_description").getAsString());
    }

    @Test
    public void theCameraTileOpensTheCameraScreenOnceTheCameraIsAllowed() {
        AppHost.signIn(0, "student");
        // The host's camera: a back camera as a device's camera service describes it.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(4032, 3024));
        // Output sizes by the HAL's formats: 0x21 BLOB (JPEG), 0x22 IMPLEMENTATION_DEFINED (PRIVATE), 0x23 YCbCr_420_888.
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(640, 480)).addOutputSize(0x22, new Size(640, 480)).addOutputSize(0x23, new Size(640, 480)).build());
        // The camera is registered under id "0" in the CameraManager shadow, which is where the
        // Camera screen's CameraX looks for cameras.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        server.put("api/homework/student/read/false", "{\"succeed\":true,\"other_data\":[{\"id\":1,\"hw_result_id\":0,"
                + "\"title\":\"Essay on travel\",\"teacher_full_name\":\"Tara Teacher\",\"class_code\":12,\"is_expired\":false,\"files\":[]}]}");

        HomeworkStudentActivity screen = Robolectric.buildActivity(HomeworkStudentActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Homework)).setup().get();
        AppHost.await("the homework row", () -> ScreenViews.shows(screen, "Essay on travel"));
        tap(screen.findViewById(R.id.homework_item_send_button));
        // The tile is found by its visible "Camera" text. The test waits for that text as well as
        // the sheet.
        AppHost.await("the sending sheet's Camera tile", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), "Camera") != null);
        // The text view's parent is the tile that takes the tap.
        View cameraTile = (View) ScreenViews.findText(ScreenViews.sheet(screen), "Camera").getParent();
        tap(cameraTile);

        // The system asks for the camera; the person allows it and taps the tile again.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Robolectric does not answer a permission request on its own. The grant is therefore
        // recorded on the application shadow, and the result is handed to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.step(1000);
        tap(cameraTile);

        // Reads the intent started from this activity's shadow, not the application's.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the Camera screen was not started", started);
        assertEquals(Camera.class.getName(), started.getComponent().getClassName());
        ActivityController<Camera> cameraScreen = Robolectric.buildActivity(Camera.class, started).setup();
        // CameraX finds the host's camera and binds the preview, which asks the screen's preview view for its surface.
        ViewGroup preview = cameraScreen.get().findViewById(R.id.previewView);
        // The preview view gains a child once CameraX attaches its preview surface view.
        AppHost.await("the camera's preview in the Camera screen", () -> preview.getChildCount() > 0);
        // isShown also needs every parent to be visible, so this confirms the capture button is
        // really on screen.
        assertTrue(cameraScreen.get().findViewById(R.id.btn_capture).isShown());
        // A capture cannot complete on the host: its SurfaceView has no Surface, so CameraX never configures a
        // capture session, and its camera session never reports a capture or fills an image.
        cameraScreen.pause().stop().destroy();
    }
}
