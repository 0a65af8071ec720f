/*
 * Receives a request's JSON result on success, or a Throwable on failure.
 */
package com.prilero.app.lib.interfaces;

import com.google.gson.JsonElement;

public interface INetworkCallback {

    void onSuccess(JsonElement data);

    void onFailure(Throwable error);
}
