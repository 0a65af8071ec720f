/*
 * Receives the raw Retrofit response of a file download, or the failure.
 */
package com.prilero.app.lib.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface INetworkPrintCallback {

    void onSuccess(Response<ResponseBody> response);

    void onFailure(Throwable error);
}
