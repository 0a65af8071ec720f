/*
 * Compresses images and videos. Images are handled on a background pool thread: each file is
 * decoded, EXIF rotation is applied, the image is optionally shrunk and re-encoded as a JPEG in
 * the cache directory, and the results are delivered on the main thread. Videos pass a free-space
 * check first. A Runner then walks the list one file at a time, passing files under 10 MB through
 * and sending larger ones to LightCompressor. For each file it keeps either the compressed output
 * or the original, and reports per-item and final events through VideoCompressCallback. Each new
 * video run first calls VideoCompressor.cancel().
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.VideoResizer;
import com.prilero.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCompressService {

    // ---------------------------------------------------------------------
    // CALLBACK
    // ---------------------------------------------------------------------
    public interface ImageCompressCallback {
        /**
         * Files arrive in input order, each a new JPEG in the cache directory.
         */
        void onSuccess(List<File> compressedFiles);

        /**
         * Receives the first exception thrown; files already compressed in that batch are not
         * passed on.
         */
        void onError(Exception exception);
    }

    /**
     * Shared by all calls and sized to the core count. One batch is a single task, so separate
     * batches run in parallel while images within a batch do not.
     */
    private static final ExecutorService executor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    // ---------------------------------------------------------------------
    // ASYNC IMAGE COMPRESSION (MAIN ENTRY POINT)
    // ---------------------------------------------------------------------
    public static void compressImagesAsync(Context context,
                                           List<File> images,
                                           int resizePercent,
                                           int quality,
                                           ImageCompressCallback callback) {

        // Posting through the main looper delivers both callbacks on the UI thread, whatever
        // thread the caller used.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // The whole list is compressed sequentially inside one task; any exception stops the loop
        // at that file.
        executor.execute(() -> {
            List<File> result = new ArrayList<>();
            try {
                for (File file : images) {
                    File compressed = compressSingleImage(context, file, resizePercent, quality);
                    result.add(compressed);
                }

                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    // ---------------------------------------------------------------------
    // SINGLE IMAGE COMPRESSION (ORIENTATION + RESIZE + JPEG)
    // ---------------------------------------------------------------------
    private static File compressSingleImage(Context context,
                                            File inputImage,
                                            int resizePercent,
                                            int quality) throws IOException {

        // 1️⃣ Fix rotation from EXIF
        Bitmap bitmap = fixImageRotation(inputImage.getAbsolutePath());

        // 2️⃣ Resize by percent
        if (resizePercent > 0) {
            // resizePercent is how much to shrink, not the target size; zero or negative keeps the
            // original dimensions.
            bitmap = resizeBitmapByPercent(bitmap, resizePercent);
        }

        File outFile = new File(
                context.getCacheDir(),
                "IMG_" + System.currentTimeMillis() + ".jpg");

        FileOutputStream fos = new FileOutputStream(outFile);
        // Quality follows Bitmap.compress's 0 to 100 scale for JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        fos.flush();
        fos.close();

        // Frees pixel memory once the file is written; the bitmap must not be used after this.
        bitmap.recycle();

        return outFile;
    }

    // ---------------------------------------------------------------------
    // RESIZE BY PERCENT
    // ---------------------------------------------------------------------
    private static Bitmap resizeBitmapByPercent(Bitmap bitmap, int percent) {
        // For example, percent 25 gives scale 0.75, so 4000x3000 becomes 3000x2250. A percent of
        // 100 or more gives a width of zero or less, which createScaledBitmap rejects, and that
        // exception reaches onError.
        float scale = (100 - percent) / 100f;
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // ---------------------------------------------------------------------
    // VIDEO CALLBACK
    // ---------------------------------------------------------------------
    public interface VideoCompressCallback {
        /**
         * For files that bypass compression, outputVideo is the same File as inputVideo.
         */
        void onItemSuccess(int index, File inputVideo, File outputVideo);

        /**
         * A failed item is not added to the list given to onAllFinished.
         */
        void onItemFailure(int index, File inputVideo, String error);

        void onItemProgress(int index, File inputVideo, float progress);

        void onCancelled(int index, File inputVideo);

        /**
         * Receives the chosen file for each successful item, so it can be shorter than the input
         * list.
         */
        void onAllFinished(List<File> outputFiles);
    }

    public static void compressVideosAsync(Context context,
                                           List<File> videoFiles,
                                           VideoQuality quality,
                                           boolean keepAudio,
                                           boolean minBitrateCheck,
                                           VideoCompressCallback callback) {

        // An empty list finishes at once and synchronously on the caller's thread.
        if (videoFiles.isEmpty()) {
            callback.onAllFinished(new ArrayList<>());
            return;
        }

        // For example, inputs of 40 MB and 20 MB sum to 60 MB, and the check asks for 30 MB of
        // free space.
        long uncompressedSize = 0;

        for (var file : videoFiles) {
            uncompressedSize += file.length();
        }

        // estimate the compressed output as half of the input size
        var hasEnoughSpace = PublicService.hasEnoughInternalSpace(
                context,
                uncompressedSize / 2,
                true
        );

        // Without enough space the run ends with a warning toast and an empty result; no item
        // callbacks run.
        if (!hasEnoughSpace) {
            ToastService.warning(context.getString(R.string.no_space_for_this_operation), context);
            callback.onAllFinished(new ArrayList<>());
            return;
        }

        // Cancels any compression the library is still doing before the new run begins.
        VideoCompressor.cancel();
        // The first item is handled synchronously on the caller's thread; later items continue
        // from library callbacks.
        new Runner(context, videoFiles, quality, keepAudio, minBitrateCheck, callback)
                .startNext();
    }

    // ===================== CANCEL =====================

    public static void cancelVideoCompression() {
        VideoCompressor.cancel();
    }

    // ---------------------------------------------------------------------
    // FIX IMAGE ROTATION
    // ---------------------------------------------------------------------
    public static Bitmap fixImageRotation(String imagePath) throws IOException {
        // Decodes the full-resolution image into memory before the rotation is read.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        // A missing orientation tag counts as normal.
        int orientation = new ExifInterface(imagePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotation;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            // Normal, mirrored and transposed orientations all give 0, so those images come back
            // exactly as decoded.
            default:
                rotation = 0;
                break;
        }

        if (rotation == 0) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        // createBitmap may return the source itself, so the source is recycled only when a new
        // bitmap was made.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }

        return rotated;
    }

    /**
     * Processes one video at a time: index moves forward only after the current item succeeds,
     * fails or is bypassed, and then startNext picks up the next one.
     */
    private static final class Runner {

        private final Context appContext;
        private final String authority;

        private final List<File> input;
        private final List<File> outputs = new ArrayList<>();

        private final VideoQuality quality;
        private final boolean keepAudio;
        private final boolean minBitrateCheck;

        /**
         * The weak reference keeps the caller's callback from being held alive by the runner; if
         * it is collected, events are skipped while processing continues.
         */
        private final WeakReference<VideoCompressCallback> callbackRef;

        private int index = 0;
        private boolean cancelled = false;

        Runner(Context context,
               List<File> input,
               VideoQuality quality,
               boolean keepAudio,
               boolean minBitrateCheck,
               VideoCompressCallback callback) {

            // The application context keeps an Activity from being retained for the length of the
            // run.
            this.appContext = context.getApplicationContext();
            // Must match the authority of a FileProvider declared for this package, or
            // getUriForFile throws.
            this.authority = context.getPackageName() + ".provider";
            // Copied so later changes to the caller's list do not affect the run.
            this.input = new ArrayList<>(input);
            this.quality = quality;
            this.keepAudio = keepAudio;
            this.minBitrateCheck = minBitrateCheck;
            this.callbackRef = new WeakReference<>(callback);
        }

        private VideoCompressCallback cb() {
            return callbackRef.get();
        }

        void startNext() {

            // After onCancelled, no further item is started and onAllFinished is never called.
            if (cancelled) return;

            if (index >= input.size()) {
                VideoCompressCallback callback = cb();
                // Hands out a copy so the caller cannot change the runner's own list.
                if (callback != null) callback.onAllFinished(new ArrayList<>(outputs));
                return;
            }

            final int currentIndex = index;
            final File inFile = input.get(currentIndex);

            // ------------------------------------------------------------
            // 🔹 BYPASS COMPRESSION FOR SMALL VIDEOS (< 10 MB)
            // ------------------------------------------------------------
            final long TEN_MB = 10L * 1024 * 1024;

            // For example, an 8 MB file is reported as a success with itself as output and is
            // never sent to the library.
            if (inFile.length() < TEN_MB) {
                outputs.add(inFile);
                VideoCompressCallback callback = cb();
                if (callback != null) {
                    callback.onItemSuccess(currentIndex, inFile, inFile);
                }
                index++;
                startNext();
                return;
            }

            // ------------------------------------------------------------
            // 🔹 COMPRESS VIDEO ≥ 10 MB
            // ------------------------------------------------------------
            Uri inputUri;
            try {
                // Throws when the file lies outside the provider's configured paths; the item is
                // reported as failed and the run moves on.
                inputUri = FileProvider.getUriForFile(appContext, authority, inFile);
            } catch (Exception e) {
                VideoCompressCallback callback = cb();
                if (callback != null) {
                    callback.onItemFailure(currentIndex, inFile, "FileProvider Uri error: " + e.getMessage());
                }
                index++;
                startNext();
                return;
            }

            // The output folder name inside the app-specific storage passed to the library.
            AppSpecificStorageConfiguration storageConfig =
                    new AppSpecificStorageConfiguration("compressed_videos");

            List<String> outputNames =
                    Collections.singletonList(buildOutputName(inFile, currentIndex));

            // Bitrate is left for the library to pick, resizing is automatic, and audio is removed
            // when keepAudio is false.
            Configuration config = new Configuration(
                    quality,
                    minBitrateCheck,
                    null,                  // bitrate (auto)
                    !keepAudio,            // disableAudio
                    VideoResizer.getAuto(),
                    outputNames
            );

            List<Uri> uris = Collections.singletonList(inputUri);

            // The library's index arguments refer to this one-element list and are always the
            // same, so the listener reports currentIndex instead.
            VideoCompressor.start(
                    appContext,
                    uris,
                    false,
                    storageConfig,
                    config,
                    new CompressionListener() {

                        @Override
                        public void onStart(int index) {
                        }

                        @Override
                        public void onProgress(int index, float percent) {
                            // Progress arriving after cancellation is dropped.
                            if (cancelled) return;
                            VideoCompressCallback callback = cb();
                            if (callback != null) {
                                callback.onItemProgress(currentIndex, inFile, percent);
                            }
                        }

                        @Override
                        public void onSuccess(int index, long sizeBytes, String path) {

                            if (cancelled) return;

                            // A missing or blank path leaves out null, and decideFinalOutput then
                            // keeps the original.
                            File out = (path == null || path.trim().isEmpty())
                                    ? null
                                    : new File(path);

                            File chosen = decideFinalOutput(inFile, out);

                            // cleanup if library output unusable or not chosen
                            if (chosen == inFile && out != null && out.exists()) {
                                out.delete();
                            }

                            outputs.add(chosen);

                            VideoCompressCallback callback = cb();
                            if (callback != null) {
                                callback.onItemSuccess(currentIndex, inFile, chosen);
                            }

                            // Qualified because the listener's index parameter shadows the
                            // runner's field.
                            Runner.this.index++;
                            startNext();
                        }

                        @Override
                        public void onFailure(int index, String failureMessage) {

                            if (cancelled) return;

                            VideoCompressCallback callback = cb();
                            if (callback != null) {
                                callback.onItemFailure(
                                        currentIndex,
                                        inFile,
                                        failureMessage == null
                                                ? "Unknown compression error"
                                                : failureMessage
                                );
                            }

                            Runner.this.index++;
                            startNext();
                        }

                        @Override
                        public void onCancelled(int index) {
                            // Does not advance index, so the run stops at this item.
                            cancelled = true;
                            VideoCompressCallback callback = cb();
                            if (callback != null) {
                                callback.onCancelled(currentIndex, inFile);
                            }
                        }
                    }
            );
        }

        /**
         * Keeps the original when the output is missing, under 200 KB, from an input under 600 KB,
         * or not at least 5 percent smaller.
         */
        private File decideFinalOutput(File original, File compressed) {

            if (compressed == null || !compressed.exists()) {
                return original;
            }

            long outSize = compressed.length();
            long inSize = original.length();

            // Absolute minimum size check
            final long MIN_ABS_OUT = 200L * 1024;   // 200 KB

            if (outSize < MIN_ABS_OUT) {
                return original;
            }

            // If input is already small, keep original
            final long MIN_REL_OUT = 600L * 1024;
            if (inSize > 0 && inSize < MIN_REL_OUT) {
                return original;
            }

            // If output not meaningfully smaller, keep original
            final double MAX_RATIO_TO_USE_OUT = 0.95;
            // For example, 50 MB in and 48 MB out gives 0.96, so the original is kept; 30 MB out
            // gives 0.6, so the compressed file is used.
            if (inSize > 0 && ((double) outSize / (double) inSize) >= MAX_RATIO_TO_USE_OUT) {
                return original;
            }

            return compressed;
        }

        private String buildOutputName(File inFile, int idx) {

            // The check is case-insensitive: "clip.MOV" at index 2 becomes
            // cmp_<millis>_2_clip.MOV.mp4, while "CLIP.MP4" keeps its name.
            String name = inFile.getName();
            if (!name.toLowerCase().endsWith(".mp4"))
                name = name + ".mp4";

            return "cmp_" + System.currentTimeMillis() + "_" + idx + "_" + name;
        }
    }
}
