/*
 * Stores values under string keys, optionally encrypted, and loads them with a default and
 * optionally a reflection Type; also removes, clears and releases.
 */
package com.prilero.app.lib.interfaces;

import java.lang.reflect.Type;

public interface IStore {
    void store(Object value, String key);

    void store(Object value, String key, Boolean useEncryption);

    Object load(String key, Object defaultValue, Boolean useEncryption);

    <T> T load(String key, T defaultValue, Boolean useEncryption, Type type);

    void remove(String key);

    void clear();

    void release();
}
