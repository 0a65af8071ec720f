/*
 * Builds, once per process, the Media3 data source factory that reads media through the shared
 * AppMediaCache.
 */
package com.prilero.app.lib.services.messaging;

import android.content.Context;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import okhttp3.OkHttpClient;

@OptIn(markerClass = UnstableApi.class)
public final class Media3Factories {
    private static volatile DataSource.Factory cachedFactory;

    private Media3Factories() {
    }

    /**
     * Reads check the cache first and fall back to the upstream source on a miss.
     * DefaultDataSource serves local and content URIs itself and sends network URIs to OkHttp.
     * FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read switch to upstream instead of failing.
     * The factory is built under the same double-checked locking as AppMediaCache.
     */
    public static DataSource.Factory cachedDataSourceFactory(Context context) {
        DataSource.Factory local = cachedFactory;
        if (local != null) return local;

        synchronized (Media3Factories.class) {
            if (cachedFactory == null) {
                OkHttpClient client = new OkHttpClient.Builder().build();
                OkHttpDataSource.Factory http = new OkHttpDataSource.Factory(client);
                DefaultDataSource.Factory upstream = new DefaultDataSource.Factory(context, http);

                Cache cache = AppMediaCache.get(context);
                cachedFactory = new CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(upstream)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            }
            return cachedFactory;
        }
    }
}
