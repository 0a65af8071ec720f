/*
 * Releases an object by testing its type in a fixed order and calling that type's close, recycle,
 * release or shutdown method. Anything else, null included, ends in IllegalArgumentException.
 */
package com.prilero.app.lib.customView;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceReleaser {

    public static void releaseResource(Object obj) throws Exception {
        // AutoCloseable is tested first, so any object that also implements it is closed here and
        // never reaches a later branch.
        if (obj instanceof AutoCloseable) {
            ((AutoCloseable) obj).close();
        } else if (obj instanceof ExecutorService) {
            shutdownAndAwait((ExecutorService) obj);
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) obj).release();
        } else if (obj instanceof MediaDrm) {
            ((MediaDrm) obj).release();
        } else if (obj instanceof DrmManagerClient) {
            ((DrmManagerClient) obj).release();
        } else if (obj instanceof ContentProviderClient) {
            ((ContentProviderClient) obj).release();
        } else {
            throwUnsupported(obj);
        }
    }


    public static void shutdownAndAwait(ExecutorService executor) {
        // The common pool is left running on newer API levels
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean shutdown = executor.isTerminated();
        if (shutdown) {
            return;
        }

        executor.shutdown();
        boolean interrupted = false;
        // Waits in one-day slices until the executor terminates. The first interrupt escalates to
        // shutdownNow and later ones just retry. The interrupt flag is restored after the loop so
        // callers still see it.
        while (!shutdown) {
            try {
                shutdown = executor.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void throwUnsupported(Object obj) {
        // The argument is not used, and the exception carries no message.
        throw new IllegalArgumentException();
    }
}
