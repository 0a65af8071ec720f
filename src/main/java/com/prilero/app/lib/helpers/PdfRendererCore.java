/*
 * Keeps one PdfRenderer and its read-only descriptor open for a file and guards every use with a
 * single lock, because a PdfRenderer can only have one page open at a time.
 */
package com.prilero.app.lib.helpers;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class PdfRendererCore {
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private final Object lock = new Object();

    public PdfRendererCore(File file) throws IOException {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
    }

    public int getPageCount() {
        synchronized (lock) {
            return renderer.getPageCount();
        }
    }

    public Bitmap renderPage(int index, int width) {
        synchronized (lock) {
            PdfRenderer.Page page = renderer.openPage(index);
            try {
                // Height follows the page's aspect ratio and is truncated. A 612x792 page at width
                // 1224 scales by 2 to 1224x1584.
                float scale = (float) width / page.getWidth();
                int height = (int) (page.getHeight() * scale);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } finally {
                page.close();
            }
        }
    }

    public void close() throws IOException {
        synchronized (lock) {
            // Fields are nulled after closing so a second close does nothing. The renderer is
            // closed before the descriptor it reads from.
            if (renderer != null) {
                renderer.close();
                renderer = null;
            }
            if (descriptor != null) {
                descriptor.close();
                descriptor = null;
            }
        }
    }
}
