package com.prilero.app.activities.common.fileViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.ScreenViews;
import com.prilero.app.lib.dto.student.file.VmFileWatermarkInfo;
import com.prilero.app.lib.enums.WatermarkPositionTypes;
import com.prilero.app.lib.services.FileManagerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** The video player opened from a session's file with the institute's watermark. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The watermark is static. Cleared here, the next test's files open without it.
        FileManagerService.watermark = null;
    }

    @Test
    public void aWatermarkWithAOneLineUserInfoShowsThatLine() throws Exception {
        File video = new File(app.getFilesDir(), "lesson.mp4");
        // Only the ".mp4" name and the watermark matter here. The test checks the screen and the
        // watermark text, not playback.
        Files.write(video.toPath(), new byte[16]);
        // "Sara" is the one-line user info the test looks for on the screen.
        FileManagerService.watermark = new VmFileWatermarkInfo(true, 1, 5, WatermarkPositionTypes.TopLeft, null, true, "Sara");
        FileManagerService.showFile(app, video.getAbsolutePath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerViewActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PlayerViewActivity> controller = Robolectric.buildActivity(PlayerViewActivity.class, intent).setup();
        assertNotNull(ScreenViews.findText(controller.get().getWindow().getDecorView(), "Sara", false));
        controller.destroy(); // releases the player
    }
}
