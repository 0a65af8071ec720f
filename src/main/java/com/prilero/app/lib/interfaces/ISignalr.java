/*
 * Receives a newly arrived data object, passed untyped as Object.
 */
package com.prilero.app.lib.interfaces;

public interface ISignalr {
    void onNewData(Object entity);
}
