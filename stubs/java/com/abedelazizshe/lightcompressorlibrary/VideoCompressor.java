// Stand-in for the LightCompressor library (com.abedelazizshe.lightcompressorlibrary), which no
// served package provides: only the members the app calls. No served package can transcode here,
// so each input video is handed through unchanged: its bytes are copied to the app-specific output
// folder on a background thread, and the listener hears onStart, onProgress and onSuccess (or
// onFailure when the input can't be read, onCancelled after cancel()) on the main thread.
package com.abedelazizshe.lightcompressorlibrary;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VideoCompressor {

    private static Run current;

    public static synchronized void start(Context context, List<Uri> uris, boolean isStreamable,
                                          AppSpecificStorageConfiguration storageConfiguration,
                                          Configuration configuration, CompressionListener listener) {
        current = new Run(context.getApplicationContext(), new ArrayList<>(uris), storageConfiguration,
                configuration, listener);
        new Thread(current, "VideoCompressor").start();
    }

    /**
     * Stops the run in progress, if any; its listener hears onCancelled for the video being copied.
     */
    public static synchronized void cancel() {
        if (current != null) {
            current.cancelled = true;
            current = null;
        }
    }

    private static final class Run implements Runnable {

        private final Handler main = new Handler(Looper.getMainLooper());
        private final Context context;
        private final List<Uri> uris;
        private final AppSpecificStorageConfiguration storage;
        private final Configuration configuration;
        private final CompressionListener listener;
        volatile boolean cancelled;

        Run(Context context, List<Uri> uris, AppSpecificStorageConfiguration storage,
            Configuration configuration, CompressionListener listener) {
            this.context = context;
            this.uris = uris;
            this.storage = storage;
            this.configuration = configuration;
            this.listener = listener;
        }

        @Override
        public void run() {
            ContentResolver resolver = context.getContentResolver();
            File folder = new File(context.getFilesDir(), storage.subFolderName);
            for (int i = 0; i < uris.size(); i++) {
                final int index = i;
                if (cancelled) {
                    main.post(() -> listener.onCancelled(index));
                    return;
                }
                main.post(() -> listener.onStart(index));
                Uri uri = uris.get(i);
                List<String> names = configuration.videoNames;
                String name = names != null && i < names.size()
                        ? names.get(i) : "video_" + System.currentTimeMillis() + "_" + i + ".mp4";
                File out = new File(folder, name);
                long total = sizeOf(resolver, uri);
                long copied = 0;
                try {
                    if (!folder.isDirectory() && !folder.mkdirs())
                        throw new java.io.IOException("cannot create " + folder);
                    try (InputStream in = resolver.openInputStream(uri);
                         OutputStream os = new FileOutputStream(out)) {
                        if (in == null)
                            throw new java.io.IOException("cannot open " + uri);
                        byte[] buffer = new byte[64 * 1024];
                        int read;
                        float reported = -1;
                        while ((read = in.read(buffer)) != -1) {
                            if (cancelled)
                                break;
                            os.write(buffer, 0, read);
                            copied += read;
                            if (total > 0) {
                                final float percent = copied * 100f / total;
                                // At most one progress event per whole percent.
                                if ((int) percent != (int) reported) {
                                    reported = percent;
                                    main.post(() -> listener.onProgress(index, percent));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    out.delete();
                    final String message = e.getMessage() == null ? e.toString() : e.getMessage();
                    main.post(() -> listener.onFailure(index, message));
                    continue;
                }
                if (cancelled) {
                    out.delete();
                    main.post(() -> listener.onCancelled(index));
                    return;
                }
                final long size = out.length();
                final String path = out.getAbsolutePath();
                main.post(() -> listener.onSuccess(index, size, path));
            }
            synchronized (VideoCompressor.class) {
                if (current == this)
                    current = null;
            }
        }

        private static long sizeOf(ContentResolver resolver, Uri uri) {
            if ("file".equals(uri.getScheme()) && uri.getPath() != null)
                return new File(uri.getPath()).length();
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0))
                    return cursor.getLong(0);
            } catch (Exception ignored) {
            }
            return -1;
        }
    }
}
