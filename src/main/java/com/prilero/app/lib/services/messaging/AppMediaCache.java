/*
 * Holds one process-wide Media3 SimpleCache for media data, created lazily on the first request.
 */
package com.prilero.app.lib.services.messaging;

import android.content.Context;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

@OptIn(markerClass = UnstableApi.class)
public final class AppMediaCache {
    private static volatile Cache cache;

    private AppMediaCache() {
    }

    /**
     * Double-checked locking on the volatile field builds the cache only once. SimpleCache allows
     * only one instance per folder, so all callers must share this one. The evictor caps the cache
     * at 300 × 1024 × 1024 = 314,572,800 bytes, computed in long.
     */
    public static Cache get(Context context) {
        Cache local = cache;
        if (local != null) return local;

        synchronized (AppMediaCache.class) {
            if (cache == null) {
                File cacheDir = new File(context.getCacheDir(), "media3-cache");
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(300L * 1024 * 1024);
                StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
                cache = new SimpleCache(cacheDir, evictor, databaseProvider);
            }
            return cache;
        }
    }
}
