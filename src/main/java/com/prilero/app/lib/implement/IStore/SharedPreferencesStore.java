/*
 * Persists values in a private, app-wide SharedPreferences file chosen by name, behind the IStore
 * interface. Strings, Integers and Booleans map to their native preference types, and anything
 * else is written as a Gson JSON string. The flagged variants can pass string payloads through
 * PublicHelpers.encode on write and PublicHelpers.decode on read. A value has to be read back with
 * the matching load variant and the same encoding flag it was stored with: a typed default for
 * primitives, or a Type for JSON objects.
 */
package com.prilero.app.lib.implement.IStore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IStore;

import java.lang.reflect.Type;

public class SharedPreferencesStore implements IStore {
    private final SharedPreferences sharedPreferences;

    // Constructor with custom preference name
    public SharedPreferencesStore(Context context, String prefName) {
        if (context == null) {
            throw new IllegalStateException("Context is null!");
        }
        // The application context makes the preferences instance independent of the caller's
        // lifetime, and MODE_PRIVATE limits the file to this app.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    @Override
    public void store(Object newValue, String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The runtime type of newValue picks the preference type; a null falls through to Gson,
        // which writes the text "null".
        if (newValue instanceof String) {
            editor.putString(key, (String) newValue);
        } else if (newValue instanceof Integer) {
            editor.putInt(key, (Integer) newValue);
        } else if (newValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) newValue);
        } else {
            // For complex objects, use JSON serialization
            Gson gson = new Gson();
            String jsonString = gson.toJson(newValue);
            editor.putString(key, jsonString);
        }

        editor.apply(); // Run in background thread
    }

    @Override
    public void store(Object newValue, String key, Boolean isEncoded) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (newValue instanceof String) {
            String stringValue = (String) newValue;
            // Only a TRUE flag encodes, so null or FALSE stores the text as is, and Integers and
            // Booleans are never encoded.
            String processedValue = Boolean.TRUE.equals(isEncoded) ?
                    PublicHelpers.encode(stringValue, false) : stringValue;
            editor.putString(key, processedValue);
        } else if (newValue instanceof Integer) {
            editor.putInt(key, (Integer) newValue);
        } else if (newValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) newValue);
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(newValue);
            String processedValue = Boolean.TRUE.equals(isEncoded) ?
                    PublicHelpers.encode(jsonString, false) : jsonString;
            editor.putString(key, processedValue);
        }

        editor.apply();
    }

    @Override
    public Object load(String key, Object initialValue, Boolean isEncoded) {
        // initialValue is both the type selector and the default: a String default reads a String,
        // an Integer reads an int, a Boolean reads a boolean, and any other default, including
        // null, returns null without reading storage.
        if (initialValue instanceof String) {
            String rawValue = sharedPreferences.getString(key, (String) initialValue);
            return Boolean.TRUE.equals(isEncoded) ? PublicHelpers.decode(rawValue, false) : rawValue;
        } else if (initialValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) initialValue);
        } else if (initialValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) initialValue);
        }
        return null;
    }

    @Override
    public Object load(String key, Object initialValue, Boolean isEncoded, Type type) {
        if (type != null) {
            // A missing key yields an empty default, for which Gson's fromJson returns null, so
            // the caller's initialValue comes back; a null type skips the read entirely.
            String rawValue = sharedPreferences.getString(key, "");
            String stringValue = Boolean.TRUE.equals(isEncoded) ?
                    PublicHelpers.decode(rawValue, false) : rawValue;
            Gson gson = new Gson();
            Object result = gson.fromJson(stringValue, type);
            if (result != null) {
                return result;
            }
        }
        return initialValue;
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        // Null or empty keys are ignored rather than passed to the editor.
        if (key != null && !key.isEmpty()) {
            sharedPreferences.edit().remove(key).apply(); // Run in background thread
        }
    }

    @Override
    public void release() {
        // SharedPreferences doesn't require explicit cleanup
        // No action needed in this implementation
    }
}
