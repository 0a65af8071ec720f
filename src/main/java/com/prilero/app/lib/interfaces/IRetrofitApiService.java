/*
 * Retrofit endpoints: get and post resolve the given @Url against the base URL and parse replies
 * as JsonElement; downloadFile puts the address into the path unescaped and streams the body
 * instead of buffering it; uploadFileWithBody sends file parts plus a RequestBody part named json.
 */
package com.prilero.app.lib.interfaces;

import com.google.gson.JsonElement;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IRetrofitApiService {
    @GET
    Call<JsonElement> get(@Url String url);

    @POST
    Call<JsonElement> post(@Url String url, @Body Object body);

    @POST("{url}")
    @Streaming
    Call<ResponseBody> downloadFile(@Path(value = "url", encoded = true) String address, @Body Object body);

    @Multipart
    @POST
    Call<JsonElement> uploadFileWithBody(@Url String address, @Part List<MultipartBody.Part> file, @Part("json") RequestBody body);
}
