/*
 * Loads video thumbnails into ImageViews on a two-thread pool. load tags the view with the source,
 * tries the in-memory LRU cache, then hands off to a worker that sorts the source by its prefix
 * and sends it to the remote or the local loader. Remote URLs also use a disk cache of JPEG files
 * named by the MD5 of the URL. Local sources use only memory. Both loaders pick a frame through
 * extractBestScaledFrame. The result is posted back to the main thread and set only if the view's
 * tag still names the same source, so a view reused for another video keeps its newer image.
 */
package com.prilero.app.lib.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Loads video thumbnails off the main thread:
 * - Remote videos: MediaMetadataRetriever + disk cache + memory cache
 * - Local videos: MediaMetadataRetriever + memory cache
 * - Picks a frame away from the start and end of the video
 * - Safe retriever release
 * - MD5 cache key
 */
public final class VideoThumbnailLoader {

    /**
     * Static pool shared by all callers and not shut down in this class; its task queue has no
     * bound, so requests wait in line when both threads are busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /**
     * The only path by which results reach the ImageView, since views must be changed on the main
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Bounds passed to getScaledFrameAtTime, which scales the frame to fit them while keeping its
     * aspect ratio.
     */
    private static final int THUMB_WIDTH = 320;
    private static final int THUMB_HEIGHT = 180;
    private static final int JPEG_QUALITY = 80;

    /**
     * The budget is a sixteenth of the max heap in KB: a 256 MB heap gives 16384 KB, about 72
     * thumbnails of 320x180 ARGB_8888 at 225 KB each.
     */
    private static final LruCache<String, Bitmap> MEMORY_CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 16)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Sizes in KB so they share units with the budget above.
                    return value.getByteCount() / 1024;
                }
            };

    private VideoThumbnailLoader() {
    }

    public static void load(ImageView imageView, String videoSource) {
        // The tag is set before any work, so the later callback can tell whether the view has
        // since been bound to another source.
        imageView.setTag(videoSource);

        // Fast path on the calling thread, with no task queued.
        Bitmap cached = MEMORY_CACHE.get(videoSource);
        if (cached != null && !cached.isRecycled()) {
            imageView.setImageBitmap(cached);
            return;
        }

        // getContext() is only read here; the view is not changed off the main thread.
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                SourceType type = detectSourceType(videoSource);
                switch (type) {
                    case REMOTE:
                        bitmap = loadRemoteThumbnail(imageView.getContext(), videoSource);
                        break;
                    case LOCAL_CONTENT:
                    case LOCAL_FILE_URI:
                    case LOCAL_ABSOLUTE_PATH:
                        bitmap = loadLocalThumbnail(imageView.getContext(), videoSource);
                        break;
                    // UNKNOWN sources, such as null, blank or a relative path that does not exist,
                    // yield no bitmap.
                    default:
                        bitmap = null;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bitmap finalBitmap = bitmap;
            MAIN_HANDLER.post(() -> {
                Object tag = imageView.getTag();
                // A null bitmap leaves whatever image the view already shows.
                if (tag != null && tag.equals(videoSource) && finalBitmap != null) {
                    imageView.setImageBitmap(finalBitmap);
                }
            });
        });
    }

    private static Bitmap loadRemoteThumbnail(Context context, String url) {
        // Checked again because another task for the same URL may have filled the cache while this
        // one waited in the queue.
        Bitmap cached = MEMORY_CACHE.get(url);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }

        File cacheFile = getRemoteCacheFile(context, url);

        // Empty files are skipped, and a file that fails to decode falls through to extraction,
        // which overwrites it.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            Bitmap diskBitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
            if (diskBitmap != null) {
                MEMORY_CACHE.put(url, diskBitmap);
                return diskBitmap;
            }
        }

        Bitmap framed = extractRemoteFrame(url, THUMB_WIDTH, THUMB_HEIGHT);
        if (framed != null) {
            // The frame is written to disk before being cached in memory, so later processes can
            // reuse it.
            saveBitmapToFile(cacheFile, framed, JPEG_QUALITY);
            MEMORY_CACHE.put(url, framed);
        }
        return framed;
    }

    private static Bitmap loadLocalThumbnail(Context context, String localSource) {
        Bitmap cached = MEMORY_CACHE.get(localSource);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }

        // Local frames are not written to disk, so they are extracted again after each process
        // start or eviction.
        Bitmap localFrame = extractLocalFrame(context, localSource, THUMB_WIDTH, THUMB_HEIGHT);
        if (localFrame != null) {
            MEMORY_CACHE.put(localSource, localFrame);
        }
        return localFrame;
    }

    private static Bitmap extractRemoteFrame(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An empty header map is passed, so the request carries no extra headers.
            retriever.setDataSource(url, new HashMap<>());
            return extractBestScaledFrame(retriever, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the successful return, so the retriever's native
            // resources are freed.
            safeRelease(retriever);
        }
        return null;
    }

    private static Bitmap extractLocalFrame(Context context, String localSource, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            SourceType sourceType = detectSourceType(localSource);
            switch (sourceType) {
                case LOCAL_CONTENT:
                case LOCAL_FILE_URI:
                    retriever.setDataSource(context, Uri.parse(localSource));
                    break;
                case LOCAL_ABSOLUTE_PATH:
                default:
                    retriever.setDataSource(localSource);
                    break;
            }
            return extractBestScaledFrame(retriever, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            safeRelease(retriever);
        }
        return null;
    }

    private static Bitmap extractBestScaledFrame(MediaMetadataRetriever retriever, int width, int height) {
        long[] candidates;
        // Candidates for a 10 s video: 2.5 s, then max(0.2 s, 1.25 s) = 1.25 s, then fixed 1, 2
        // and 3 s; times past the end are still tried, and failures move on to the next.
        long bestUs = chooseFrameTimeUs(retriever);
        candidates = new long[]{
                bestUs,
                Math.max(200000L, bestUs / 2),
                1000000L,
                2000000L,
                3000000L
        };

        for (long timeUs : candidates) {
            try {
                // OPTION_CLOSEST_SYNC returns the sync frame nearest the time, which is faster to
                // decode than an exact frame.
                Bitmap bitmap = retriever.getScaledFrameAtTime(
                        timeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        width,
                        height
                );
                if (isUsable(bitmap)) {
                    return bitmap;
                }
            } catch (Exception ignored) {
            }
        }

        // A negative time asks the retriever for any representative frame, used only when every
        // candidate failed.
        try {
            Bitmap fallback = retriever.getScaledFrameAtTime(
                    -1L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    width,
                    height
            );
            if (isUsable(fallback)) {
                return fallback;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Returns a time in microseconds a quarter into the video, kept at least 0.3 s from both the
     * start and the end where possible.
     */
    private static long chooseFrameTimeUs(MediaMetadataRetriever retriever) {
        try {
            long durationMs = 0L;

            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationText != null) {
                durationMs = Long.parseLong(durationText);
            }

            // A missing or zero duration falls back to 1 s; unparsable text reaches the catch,
            // which gives the same 1 s.
            if (durationMs <= 0) {
                return 1000000L; // 1. saniye
            }

            long quarterUs = (durationMs * 1000L) / 4L;

            // videonun içinden seç, mümkün olduğunca baştan ve sondan uzak dursun
            long minSafePointUs = 300000L;
            // For short clips the upper bound cannot drop below the lower: 400 ms gives
            // max(300000, 100000) = 300000, so the result is 0.3 s.
            long maxSafePointUs = Math.max(minSafePointUs, (durationMs * 1000L) - 300000L);

            // Example: 10000 ms gives a quarter of 2500000 us inside [300000, 9700000], so it is
            // kept; 800 ms gives 200000, raised to 300000.
            long chosen = quarterUs;
            if (chosen < minSafePointUs) chosen = minSafePointUs;
            if (chosen > maxSafePointUs) chosen = maxSafePointUs;

            return chosen;

        } catch (Exception ignored) {
            return 1000000L;
        }
    }

    /**
     * Rejects null, zero-sized and recycled bitmaps so the caller tries the next candidate.
     */
    private static boolean isUsable(Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled();
    }

    private static File getRemoteCacheFile(Context context, String url) {
        // Kept under the files directory, which the system does not trim under low storage as it
        // does the cache directory; the mkdirs result is not checked.
        File dir = new File(context.getFilesDir(), "video_thumbs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, md5(url) + ".jpg");
    }

    private static void saveBitmapToFile(File file, Bitmap bitmap, int quality) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A JPEG drops transparency; the outcome and resulting file size are logged for each
            // write.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            Log.d("ThumbCache", "compress=" + ok + ", exists=" + file.exists() + ", size=" + file.length() + ", path=" + file.getAbsolutePath());
        } catch (Exception e) {
            Log.e("ThumbCache", "saveBitmapToFile error", e);
        } finally {
            if (fos != null) {
                // Closed in finally so a failed compress or flush does not leak the stream.
                try { fos.close(); } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Allows a null retriever and ignores errors from release, so the finally blocks above cannot
     * throw.
     */
    private static void safeRelease(MediaMetadataRetriever retriever) {
        if (retriever == null) {
            return;
        }
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    private static String md5(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset; the digest is written as 32 lowercase
            // hex characters.
            byte[] bytes = md.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable the file name falls back to the string's hash code, which can
            // collide between URLs.
            return String.valueOf(value.hashCode());
        }
    }

    /**
     * Clears only memory; disk files stay and are decoded again on the next remote load.
     */
    public static void clearMemoryCache() {
        MEMORY_CACHE.evictAll();
    }

    /**
     * Deletes the whole directory; getRemoteCacheFile recreates it on the next remote load.
     */
    public static void clearDiskCache(Context context) {
        File dir = new File(context.getFilesDir(), "video_thumbs");
        deleteRecursively(dir);
    }

    private static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Decides which loader and which setDataSource overload a source uses; UNKNOWN means no
     * thumbnail.
     */
    private enum SourceType {
        REMOTE,
        LOCAL_CONTENT,
        LOCAL_FILE_URI,
        LOCAL_ABSOLUTE_PATH,
        UNKNOWN
    }

    private static SourceType detectSourceType(String videoSource) {
        if (videoSource == null || videoSource.trim().isEmpty()) {
            return SourceType.UNKNOWN;
        }

        String trimmed = videoSource.trim();
        // Scheme checks ignore case, but the slash check below uses the trimmed original.
        String lower = trimmed.toLowerCase(Locale.US);

        // Order matters: URL schemes are tested before the path checks.
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return SourceType.REMOTE;
        }

        if (lower.startsWith("content://")) {
            return SourceType.LOCAL_CONTENT;
        }

        if (lower.startsWith("file://")) {
            return SourceType.LOCAL_FILE_URI;
        }

        if (trimmed.startsWith("/")) {
            return SourceType.LOCAL_ABSOLUTE_PATH;
        }

        // A relative path counts as local only if it exists, resolved against the process's
        // working directory.
        File f = new File(trimmed);
        if (f.exists()) {
            return SourceType.LOCAL_ABSOLUTE_PATH;
        }

        return SourceType.UNKNOWN;
    }
}
