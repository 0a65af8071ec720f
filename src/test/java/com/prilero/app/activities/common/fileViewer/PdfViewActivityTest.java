package com.prilero.app.activities.common.fileViewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.lib.services.FileManagerService;
import com.rajat.pdfviewer.PdfRendererView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Robolectric has no PDF engine (android.graphics.pdf.PdfRenderer needs the native pdfium), so the
 * viewer view only records the file it is given; the screen's own part runs as in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfViewActivityTest.ShadowPdfRendererView.class, instrumentedPackages = "com.rajat.pdfviewer")
public class PdfViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The shadow replaces initWithFile and only keeps the file. The class comes from a library
     * package, so it can be shadowed only because that package is listed in instrumentedPackages.
     */
    @Implements(PdfRendererView.class)
    public static class ShadowPdfRendererView extends ShadowViewGroup {
        File file;

        @Implementation
        protected void initWithFile(File file) {
            this.file = file;
        }
    }

    @Test
    public void pdfShownFromFileManagerGoesToTheViewer() throws Exception {
        File pdf = new File(app.getFilesDir(), "sample.pdf");
        Files.write(pdf.toPath(), onePagePdf());
        FileManagerService.showFile(app, pdf.getAbsolutePath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), intent.getComponent().getClassName());

        PdfViewActivity screen = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        View loading = screen.findViewById(R.id.loading);
        // The loading view goes GONE once the screen has handed the file to the viewer.
        AppHost.await("the viewer to open the file", () -> loading.getVisibility() == View.GONE);
        ShadowPdfRendererView viewer = Shadow.extract(screen.findViewById(R.id.pdf_view));
        assertEquals(pdf, viewer.file);
    }

    /** A valid one-page PDF (A4, empty page), with its cross-reference table. */
    private static byte[] onePagePdf() {
        // Objects are numbered 1 to 3 in array order, and the "2 0 R" and "3 0 R" references
        // depend on that order. 595 x 842 points is A4.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // There are objects.length + 1 entries, 4 here. Entry 0 is the head of the free list and
        // always has generation 65535.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            // The offset is taken before the object is written, so it points at "N 0 obj". Each
            // entry is exactly 20 bytes: 10 digits, a space, 5 digits, a space, 'n', a space and
            // '\n'.
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        // startxref must hold the byte offset of the "xref" keyword.
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // In US-ASCII every char is one byte, so out.size() stays a valid byte offset.
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }
}
