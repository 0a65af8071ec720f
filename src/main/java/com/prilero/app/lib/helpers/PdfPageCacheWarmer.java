/*
 * Pre-renders PDF pages whose natural size would exceed a bitmap dimension or byte limit, scaling
 * each one down and saving it as a JPEG in the app cache. warmAsync queues warm on one shared
 * background thread and posts the callback to the main thread whether or not warming worked. warm
 * measures every page, skips pages that already fit, and renders the rest only when no cache file
 * of the expected size exists. Files go under a folder named by a SHA-256 of the PDF path, one
 * file per page index.
 */
package com.prilero.app.lib.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PdfPageCacheWarmer {

    private static final String TAG = "PdfPageCacheWarmer";

    /**
     * A single thread means warm jobs never run at the same time and run in the order they were
     * submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final int MAX_DIMENSION = 16384;

    /**
     * 80 MB of ARGB_8888 pixels at 4 bytes each, which is 20,971,520 pixels.
     */
    private static final long MAX_BITMAP_BYTES = 80L * 1024L * 1024L;

    private static final String CACHE_PATH = "___pdf___cache___";

    private static final String CACHE_FILE_SUFFIX = ".jpg";

    private PdfPageCacheWarmer() {

    }

    public static void warmAsync(Context context, File pdfFile, Runnable onDone) {
        // The application context is kept so the queued job does not hold on to an activity.
        Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            try {
                warm(appContext, pdfFile);
            } finally {
                if (onDone != null) {
                    MAIN_HANDLER.post(onDone);
                }
            }
        });
    }

    /**
     * Render trước vào cache các trang vượt giới hạn canvas, ở kích thước an toàn.
     */
    public static void warm(Context context, File pdfFile) {
        if (pdfFile == null || !pdfFile.isFile()) {
            return;
        }
        ParcelFileDescriptor pfd = null;
        PdfRenderer renderer = null;
        try {
            File cacheDir = cacheDirFor(context, pdfFile);
            pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(pfd);
            int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                int[] wh = readPageSize(renderer, i);
                // Unreadable pages and pages that already fit the limits are left to normal
                // rendering. Only oversized pages get cached.
                if (wh == null || fitsSafeLimits(wh[0], wh[1])) {
                    continue;
                }
                int[] safe = safeSize(wh[0], wh[1]);
                File out = new File(cacheDir, i + CACHE_FILE_SUFFIX);
                // A matching file from an earlier run is reused, so repeated calls on the same PDF
                // only render pages that are missing or have a different size.
                if (!isCacheFileUsable(out, safe)) {
                    renderSafePage(renderer, i, safe, out);
                }
            }
        } catch (Throwable t) {
            Log.w(TAG, "Unable to pre-warm the pdf page cache for " + pdfFile, t);
        } finally {
            if (renderer != null) {
                try {
                    renderer.close();
                } catch (Throwable ignored) {
                }
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private static File cacheDirFor(Context context, File pdfFile) {
        String base = pdfFile.getAbsolutePath();
        // The prefix depends only on whether the absolute path text starts with "http", and it
        // keeps the two kinds of key apart.
        String namespace = base.startsWith("http") ? "url_" : "file_";
        return new File(new File(context.getCacheDir(), CACHE_PATH), namespace + sha256(base));
    }

    private static String sha256(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first, giving a
                // 64-character name.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16))
                        .append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("SHA-256 is unavailable", e);
        }
    }

    private static int[] readPageSize(PdfRenderer renderer, int pageIndex) {
        PdfRenderer.Page page = null;
        try {
            page = renderer.openPage(pageIndex);
            return new int[]{page.getWidth(), page.getHeight()};
        } catch (Throwable t) {
            Log.w(TAG, "Cannot read size of page " + pageIndex, t);
            return null;
        } finally {
            if (page != null) {
                page.close();
            }
        }
    }

    /**
     * Picks one scale for both sides so the aspect ratio holds, taking the smaller of the
     * dimension cap and the byte cap. For a 20000x10000 page, the dimension cap gives 0.8192, but
     * sqrt(83,886,080 / 800,000,000) gives about 0.3238. The result is 6476x3238, or 83,877,152
     * bytes, just under the cap. Flooring stops rounding from pushing the size over, and each side
     * is at least 1.
     */
    private static int[] safeSize(int width, int height) {
        double scale = 1.0;
        int longest = Math.max(width, height);
        if (longest > MAX_DIMENSION) {
            scale = MAX_DIMENSION / (double) longest;
        }
        double area = (double) width * height * 4.0;
        if (area > MAX_BITMAP_BYTES) {
            scale = Math.min(scale, Math.sqrt((double) MAX_BITMAP_BYTES / area));
        }
        int w = Math.max(1, (int) Math.floor(width * scale));
        int h = Math.max(1, (int) Math.floor(height * scale));
        return new int[]{w, h};
    }

    private static boolean isCacheFileUsable(File file, int[] size) {
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Only the header is read, so no pixels are allocated. A file that fails to decode leaves
        // outWidth at -1 and counts as unusable.
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        return opts.outWidth == size[0] && opts.outHeight == size[1];
    }

    private static void renderSafePage(PdfRenderer renderer, int pageIndex,
                                       int[] size, File out) {
        int w = size[0];
        int h = size[1];
        // If the scaled size still breaks a limit, no bitmap is created and the page stays
        // uncached.
        if (!fitsSafeLimits(w, h)) {
            return;
        }
        Bitmap bitmap = null;
        PdfRenderer.Page page = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            page = renderer.openPage(pageIndex);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            writeCacheFile(bitmap, out);
            Log.i(TAG, "Warmed page " + pageIndex + " at " + w + "x" + h
                    + " (would have been over the canvas limit)");
        } catch (Throwable t) {
            Log.w(TAG, "Cannot pre-render page " + pageIndex, t);
        } finally {
            if (page != null) {
                page.close();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    private static void writeCacheFile(Bitmap bitmap, File out) {
        File dir = out.getParentFile();
        if (dir == null) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Compressing into a .tmp sibling first means a failed write never leaves a partial JPEG
        // under the cache name.
        File tmp = new File(dir, out.getName() + ".tmp");
        boolean ok;
        try (OutputStream os = new FileOutputStream(tmp)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (Throwable t) {
            ok = false;
            Log.w(TAG, "Cannot write " + tmp, t);
        }
        if (!ok) {
            tmp.delete();
            return;
        }
        // An older file at the target name is removed first, because renameTo can fail when the
        // destination exists.
        if (out.exists() && !out.delete()) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(out)) {
            Log.w(TAG, "Cannot move warmed cache file into place: " + out);
            tmp.delete();
        }
    }

    /**
     * Width, height and 4 bytes per pixel are multiplied as long, so large pages cannot overflow
     * int.
     */
    private static boolean fitsSafeLimits(int width, int height) {
        return width > 0
                && height > 0
                && width <= MAX_DIMENSION
                && height <= MAX_DIMENSION
                && (long) width * height * 4L <= MAX_BITMAP_BYTES;
    }
}
