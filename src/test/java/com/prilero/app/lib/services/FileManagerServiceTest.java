/*
 * Checks which viewer each saved file opens. save writes a 2048-byte file into
 * FileManagerService's save directory for its kind. The first test builds MemoryStorageActivity,
 * forces a 1080x1920 layout so its image grid creates item views, and clicks the first one. The
 * video, audio and PDF files are each opened through a FileMultipleViewCustom row. Images go to
 * ImageViewActivity, video and audio to PlayerViewActivity with a type extra, and PDFs to
 * PdfViewActivity, each with the absolute path in the "url" extra. The second test shows that an
 * .xlsx goes to another app through the package's file provider, with read permission granted.
 */
package com.prilero.app.lib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.activities.common.fileViewer.ImageViewActivity;
import com.prilero.app.activities.common.fileViewer.PdfViewActivity;
import com.prilero.app.activities.common.fileViewer.PlayerViewActivity;
import com.prilero.app.activities.common.storageManagement.MemoryStorageActivity;
import com.prilero.app.lib.customView.FileMultipleViewCustom;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.enums.FilePickerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileManagerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachSavedFileOpensItsViewerFromTheStorageScreen() throws Exception {
        // The files are written before the screen is built, so they already exist when it fills
        // its lists.
        File image = save(FilePickerType.Image, "photo.jpg");
        File video = save(FilePickerType.Video, "clip.mp4");
        File audio = save(FilePickerType.Audio, "song.mp3");
        File pdf = save(FilePickerType.Document, "book.pdf");

        MemoryStorageActivity screen = Robolectric.buildActivity(MemoryStorageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // A RecyclerView creates child views only when measured and laid out; without this
        // getChildAt(0) below would be null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs the main-looper tasks queued during setup and layout, up to 3 seconds of looper
        // time, so the grid is filled before the click.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // the screen opens on its image grid
        ((RecyclerView) screen.findViewById(R.id.memory_usage_files_recycler)).getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so each later openRow reads only the intent
        // from its own click.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), shown.getStringExtra("url"));

        // the other kinds are rows of its file list, as FileDownloadViewerCustom makes them
        shown = openRow(screen, video);
        assertEquals(PlayerViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), shown.getStringExtra("url"));
        // Video and audio share PlayerViewActivity and are told apart only by this "type" extra.
        assertEquals("video", shown.getStringExtra("type"));

        shown = openRow(screen, audio);
        assertEquals(PlayerViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("audio", shown.getStringExtra("type"));

        shown = openRow(screen, pdf);
        assertEquals(PdfViewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), shown.getStringExtra("url"));
    }

    @Test
    public void aFileWithoutViewerGoesToAnotherAppThroughTheProvider() throws Exception {
        File sheet = save(FilePickerType.Document, "marks.xlsx");

        // Called directly with the path, since no screen row is needed to show the fallback to an
        // external app.
        FileManagerService.showFile(app, sheet.getAbsolutePath());

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        // The data Uri is a content Uri whose authority is the package name plus ".provider", not
        // a plain file path.
        assertEquals(app.getPackageName() + ".provider", shown.getData().getAuthority());
        // FLAG_GRANT_READ_URI_PERMISSION must be set, or the receiving app could not read the
        // content Uri.
        assertTrue((shown.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private Intent openRow(MemoryStorageActivity screen, File file) {
        // Builds the item from the file's name and absolute path, the path being the url that ends
        // up in the viewer intent.
        VmFileItem item = new VmFileItem(file.getName(), file.getAbsolutePath(), true, "");
        // The type string is derived from the url by getFileTypeStringFromUrl, which decides which
        // viewer the row opens.
        FileMultipleViewCustom row = new FileMultipleViewCustom(screen, item, FileManagerService.getFileTypeStringFromUrl(item.url), null, false);
        // The click handler sits on the row's view with id parent, so the click goes there rather
        // than to the row itself.
        row.findViewById(R.id.parent).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private File save(FilePickerType type, String name) throws Exception {
        // getSaveDir gives a per-kind directory, so each file lands where the storage screen lists
        // that kind.
        File file = new File(FileManagerService.getSaveDir(app, type), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the name and directory matter to these tests; the content is just 2048 zero
            // bytes so the file is not empty.
            out.write(new byte[2048]);
        }
        return file;
    }
}
