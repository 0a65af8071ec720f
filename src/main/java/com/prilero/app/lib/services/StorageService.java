package com.prilero.app.lib.services;

import android.content.Context;

import com.prilero.app.MyApp;
import com.prilero.app.lib.implement.IStore.SharedPreferencesStore;
import com.prilero.app.lib.interfaces.IStore;

/**
 * Gives the app's one IStore: a SharedPreferencesStore on the "prilero" preference file of the
 * application context. The store is made on first use and made again only if the application
 * instance changes, so every caller reads and writes the same file.
 */
public class StorageService {
    private static final String PREF_NAME = "prilero";
    private static StorageService instance;

    private final Context appContext;
    private final IStore store;

    private StorageService(Context appContext) {
        this.appContext = appContext;
        this.store = new SharedPreferencesStore(appContext, PREF_NAME);
    }

    /**
     * Needs MyApp to be created; before that there is no application context and the store throws.
     */
    public static synchronized StorageService getInstance() {
        Context context = MyApp.getContext();
        // Compared by identity: a different application context gets a new instance and a new
        // store on the same file name.
        if (instance == null || instance.appContext != context)
            instance = new StorageService(context);
        return instance;
    }

    public IStore getStore() {
        return store;
    }
}
