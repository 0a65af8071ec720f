/*
 * Sends HTTP requests through Retrofit on an OkHttp client and hands each outcome to the caller's
 * callback. A constructor builds the client, the Retrofit instance and the API service once, and
 * every later call goes through that service. get and post set the static
 * HttpHandlerService.isLoading flag and clear it when the call ends. They also record each URL
 * through PublicService.addApiToTrackers, as "" at start and "success" or "failed" at the end.
 * uploadFileWithBody builds a multipart request with per-file progress shown in the caller's views
 * and stores the call in currentCall. cancelUpload cancels that stored call, which then resets
 * those views.
 */
package com.prilero.app.lib.implement.INetworkClient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadProgress;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.helpers.ProgressRequestBodyHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.INetworkClient;
import com.prilero.app.lib.interfaces.INetworkPrintCallback;
import com.prilero.app.lib.interfaces.IRetrofitApiService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit implementation of INetworkClient. All responses are parsed as raw JsonElement, and
 * every request gets the stored headers added. Callbacks are delivered on the main thread, which
 * Retrofit does by itself only where it detects an Android VM.
 */
public class RetrofitClient implements INetworkClient {
    /**
     * retrofit is only used to create apiService, and both stay fixed for the life of the client.
     */
    private final Retrofit retrofit;
    private final IRetrofitApiService apiService;
    /**
     * Holds the most recent upload call. Each uploadFileWithBody overwrites it, so cancelUpload
     * reaches only the latest upload; get, post and download calls are never stored here.
     */
    private Call<JsonElement> currentCall;


    /**
     * The base URL comes from HttpHandlerService.getServerAddress, given a literal address, and no
     * extra header list is used.
     */
    public RetrofitClient(List<String[]> myheaders) {
        OkHttpClient client = initHttpClient(myheaders, null, true);
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpHandlerService.getServerAddress("https://portal.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        apiService = retrofit.create(IRetrofitApiService.class);
    }

    /**
     * Retrofit throws IllegalArgumentException at build time for a base URL that does not end in
     * "/", so BASE_URL must end with a slash. extOption headers are applied after final_headers
     * and win on duplicate names.
     */
    public RetrofitClient(List<String[]> final_headers, String BASE_URL, List<String[]> extOption, boolean is_gzip) {
        OkHttpClient client = initHttpClient(final_headers, extOption, is_gzip);
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiService = retrofit.create(IRetrofitApiService.class);
    }

    /**
     * Each call builds a new OkHttpClient, so separate RetrofitClient instances share no
     * connection pool. Connect and read time out after 30 s, writes after 60 s, and only HTTP/1.1
     * is used.
     */
    public OkHttpClient initHttpClient(List<String[]> final_headers, List<String[]> extOption, boolean is_gzip) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies. Interceptors run
        // in the order added, so logging sees the request after headers are set.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();

                        Request.Builder requestBuilder = original.newBuilder();

                        // The captured lists are read again on every request rather than copied at
                        // construction, so later edits to them show up in later requests.
                        List<String[]> mergedHeaders = new ArrayList<>();
                        if (final_headers != null) {
                            mergedHeaders.addAll(final_headers);
                        }
                        if (extOption != null && !extOption.isEmpty()) {
                            mergedHeaders.addAll(extOption);
                        }

                        // header() replaces any earlier value with the same name, so later entries
                        // win: final_headers ["Accept","a"] then extOption ["Accept","b"] sends
                        // Accept: b. Null entries and arrays not exactly two long are skipped.
                        for (String[] header : mergedHeaders) {
                            if (header != null && header.length == 2) {
                                requestBuilder.header(header[0], header[1]);
                            }
                        }

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);
        return builder.build();
    }

    @Override
    public void get(String url, boolean cancellable, INetworkCallback callback) {
        // isLoading is one static flag shared by all requests; it is set before the null check and
        // cleared on each exit path below.
        HttpHandlerService.isLoading = true;
        if (url == null) {
            HttpHandlerService.isLoading = false;
            if (callback != null) {
                callback.onFailure(new Throwable("url is null"));
            }
        } else {
            // The "" entry marks the start of the request, and "success" or "failed" replaces it
            // when the call ends.
            PublicService.addApiToTrackers(url, "");
            Call<JsonElement> call = apiService.get(url);
            call.enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    HttpHandlerService.isLoading = false;
                    // A non-2xx status reaches onResponse, not onFailure. It is wrapped in an
                    // HttpException that carries the response, so the caller can read the code and
                    // error body.
                    if (response.isSuccessful()) {
                        PublicService.addApiToTrackers(url, "success");
                        if (callback != null) {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        PublicService.addApiToTrackers(url, "failed");
                        if (callback != null) {
                            callback.onFailure(new HttpException(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    HttpHandlerService.isLoading = false;
                    PublicService.addApiToTrackers(url, "failed");
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    @Override
    public void post(String url, boolean cancellable, Object requestBody, INetworkCallback callback) {
        HttpHandlerService.isLoading = true;
        if (url == null) {
            HttpHandlerService.isLoading = false;
            if (callback != null) {
                callback.onFailure(new Throwable("url is null"));
            }
        } else {
            PublicService.addApiToTrackers(url, "");
            apiService.post(url, requestBody).enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    HttpHandlerService.isLoading = false;
                    if (response.isSuccessful()) {
                        PublicService.addApiToTrackers(url, "success");
                        if (callback != null) {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        PublicService.addApiToTrackers(url, "failed");
                        if (callback != null) {
                            callback.onFailure(new HttpException(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    HttpHandlerService.isLoading = false;
                    PublicService.addApiToTrackers(url, "failed");
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    @Override
    public void uploadFileWithBody(
            String url, List<VmSelectedFilePicker> files, Object requestBody, Context context, INetworkCallback callback
    ) {
        // Unlike get and post, this method never changes isLoading, and a null url records no
        // tracker entry.
        if (url == null) {
            if (callback != null) {
                callback.onFailure(new Throwable("url is null"));
            }
        } else {
            List<MultipartBody.Part> partList = new ArrayList<>();

            if (files != null) {
                // index counts every list position, skipped ones included, so names follow
                // positions: for [a, null, b], b is sent as part "file2" and shown as file 3.
                int index = 0; // شمارنده جایگاه فایل در لیست

                for (VmSelectedFilePicker selectedFile : files) {
                    if (selectedFile == null || selectedFile.file == null) {
                        index++;
                        continue; // اگر فایل نبود بره پایین
                    }

                    File file = selectedFile.file;
                    ProgressBar progressBar = selectedFile.progressBar;
                    TextView txtPercent = selectedFile.percent;
                    TextView txtSize = selectedFile.size;

                    String mime = FileManagerService.getMimeTypeFromUrl(file.getPath());

                    // A file with no known MIME type produces an error toast and no part.
                    if (mime == null) {
                        ToastService.error("نوع فایل ناشناخته است", context);
                        index++;
                        continue; // فایل ناموفق → نمیره تو لیست
                    }

                    // File.length() returns 0 for a missing file, and the progress guard below
                    // then ignores every update for it.
                    long fileLength = file.length();

                    int fileNo = index + 1; // شماره فایل برای نمایش
                    var fileLengthTxt = FileManagerService.convertByteToMb(fileLength);

                    String fileUploadProgress = "فایل شماره " + fileNo + " پیشرفت ";
                    // isLast holds only for the item in the last position; if that item is
                    // skipped, no file reports completion through currentProgress.
                    boolean isLast = fileNo == files.size();

                    ProgressRequestBodyHelpers.UploadCallbacks progressListener = new ProgressRequestBodyHelpers.UploadCallbacks() {
                        @Override
                        public void onError() {
                            Log.d("TAG", "onError: ");
                        }

                        @Override
                        public void onProgressUpdate(long bytesWritten) {
                            if (fileLength <= 0) return; // محافظت در برابر تقسیم بر صفر
                            // The percentage uses long math and integer division: 512000 bytes
                            // written of 2048000 gives 25.
                            int percentage = (int) ((bytesWritten * 100) / fileLength);

                            // Updates are posted to the main looper, so views are touched on the
                            // main thread whichever thread writes the body.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                var sizeTxt = FileManagerService.convertByteToMb(bytesWritten) + " / " + fileLengthTxt;
                                String currentLog = fileUploadProgress + percentage + "%";

                                if (HttpHandlerService.currentProgress != null) {
                                    // The completion flag is true only when this file reaches 100%
                                    // and sits in the last list position.
                                    VmDownloadProgress currentProgress = new VmDownloadProgress(currentLog, percentage >= 100 && isLast, requestBody);
                                    HttpHandlerService.currentProgress.onChanged(currentProgress);
                                }

                                if (txtPercent != null) {
                                    txtPercent.setText(percentage + "%");
                                    txtPercent.setVisibility(View.VISIBLE);
                                }

                                if (txtSize != null) {
                                    txtSize.setText(sizeTxt);
                                }

                                if (progressBar != null) {
                                    int txtPercentInt = percentage;

                                    // The text read back is the value just set, so the threshold
                                    // uses the same percentage unless the text does not parse as a
                                    // number.
                                    if (txtPercent != null) {
                                        try {
                                            txtPercentInt = Integer.parseInt(txtPercent.getText().toString().replace("%", ""));
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    // The bar is hidden and reset to 0 from 99% on, so it is not
                                    // shown at 100%.
                                    if (txtPercentInt >= 99) {
                                        progressBar.setProgress(0);
                                        progressBar.setVisibility(View.GONE);
                                    } else {
                                        progressBar.setProgress(percentage);
                                        progressBar.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            // onFinish sets the bar to 100, even when the bar is already hidden.
                            try {
                                if (progressBar != null) {
                                    progressBar.setProgress(100);
                                }
                            } catch (Exception ex) {
                            }
                        }
                    };

                    ProgressRequestBodyHelpers progressRequestBody = new ProgressRequestBodyHelpers(file, mime, progressListener);

                    // The part is named "file" plus the list position, uses the file's name on
                    // disk, and streams the file while reporting progress.
                    partList.add(MultipartBody.Part.createFormData("file" + index, file.getName(), progressRequestBody));

                    // ⚠️ این قسمت فقط برای فایل‌هایی که فایل معتبر هستند اجرا می‌شه
                    if (selectedFile.meta_data != null) {
                        // The metadata part carries only the field name of its file, such as
                        // "file2"; the meta_data value itself is not sent. Each such part is named
                        // lmFileMetaData with a null filename.
                        RequestBody form_data = RequestBody.create(MediaType.parse("text/plain"), "file" + index);
                        partList.add(MultipartBody.Part.createFormData("lmFileMetaData", null, form_data));
                    }

                    index++; // افزایش بعد از استفاده
                }
            }

            // Gson serializes the whole requestBody into a single JSON part; a null requestBody
            // becomes the text "null".
            String json = new Gson().toJson(requestBody);
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), json);
            PublicService.addApiToTrackers(url, "");

            // The call is stored before it is enqueued, so cancelUpload can reach it while it
            // runs.
            currentCall = apiService.uploadFileWithBody(url, partList, jsonBody);
            currentCall.enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    if (response.isSuccessful()) {
                        PublicService.addApiToTrackers(url, "success");
                        if (callback != null) {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        PublicService.addApiToTrackers(url, "failed");
                        if (callback != null) {
                            callback.onFailure(new HttpException(response));
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A cancel from cancelUpload ends here: the views are reset and a toast is
                    // shown, and then the callback still receives the failure.
                    if (call.isCanceled()) {
                        resetUploadProgress(files, context);
                    }
                    PublicService.addApiToTrackers(url, "failed");
                    if (callback != null) {
                        callback.onFailure(t);
                    }
                }
            });
        }
    }

    private void resetUploadProgress(List<VmSelectedFilePicker> files, Context context) {
        // The toast uses plural wording when the list has more than one entry, null entries
        // counted. Each non-null item then has its bar and percent hidden and its size text
        // cleared.
        ToastService.error("ارسال " + (files != null && files.size() > 1 ? "فایل ها" : "فایل") + " لغو شد.", context);

        if (files == null) return;

        for (VmSelectedFilePicker item : files) {
            if (item == null) continue;

            if (item.progressBar != null) {
                item.progressBar.setVisibility(View.GONE);
            }
            if (item.percent != null) {
                item.percent.setVisibility(View.GONE);
            }
            if (item.size != null) {
                item.size.setText("");
            }
        }
    }


    @Override
    public void postAndDownloadFile(String url, Object requestBody, INetworkPrintCallback callback) {
        // There is no null check on url and no tracker entry. Success needs a 2xx status and a
        // non-null body, and the callback gets the whole Response so the caller reads the body
        // stream itself.
        HttpHandlerService.isLoading = true;
        apiService.downloadFile(url, requestBody).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                HttpHandlerService.isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new Exception("Response not successful"));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                HttpHandlerService.isLoading = false;
                Log.e("Download", "onFailure: ", t);
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }


    @Override
    public boolean cancelUpload() {
        // Cancel the current call
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
            return true;
        }
        return false;
    }

}
