/*
 * Sends a print or Excel-export request for given data to the server, then saves the returned file
 * to the device's Downloads and opens it in another app. printGrid first checks the
 * deny-permission rules, while printSpecial skips that check; both serialize the data and pass it
 * to doPrint. doPrint blocks overlapping requests through isPrinting, swaps the caller's view for
 * a loading animation and posts the request. On success handleResponse moves to a worker thread,
 * builds a unique file name from the response headers and writes the body through MediaStore or
 * the public Downloads folder, depending on the Android version. It then returns to the UI thread
 * to launch a viewer; setObjectLoading must be called first, since the view swap uses those views
 * directly.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmRequestPrint;
import com.prilero.app.lib.enums.DenyPermissionTypes;
import com.prilero.app.lib.enums.FastReportFiles;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkPrintCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class PrileroPrintService {

    /**
     * Sent to the server as IsExcel, and used by checkPrintPermissions to choose between the
     * export and print rules when no explicit choice is passed.
     */
    public boolean isForExcel = false;

    private final Activity activity;

    /**
     * Default Gson, which leaves out null fields; it serializes OtherData and printSpecial's data,
     * while printGrid builds its own null-keeping instance.
     */
    private final Gson gson = new Gson();
    /**
     * The caller's content view and its loading animation, swapped by setLoading; both are set by
     * setObjectLoading and used without null checks.
     */
    private View view;
    private LottieAnimationView loadingView;

    public PrileroPrintService(Activity activity) {
        this.activity = activity;
    }

    /**
     * True from the start of a request until either network callback runs, so a second print while
     * one is in flight gets a warning and is not sent.
     */
    private boolean isPrinting = false;

    private void doPrint(
            String data,
            Object otherData,
            FastReportFiles fastReportFile,
            String endPoint,
            boolean isSpecial
    ) {

        // Without media permission nothing is sent and isPrinting stays false, so a later attempt
        // is not blocked.
        if (!PublicService.getMediaPermission(activity)) {
            return;
        }

        if (isPrinting) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ToastService.warning("در حال پردازش درخواست قبلی", activity.getApplicationContext());
                }
            });
            return;
        }

        isPrinting = true;

        VmRequestPrint selectedGridData = new VmRequestPrint();
        selectedGridData.token = HttpHandlerService.getToken();
        selectedGridData.ins_key = HttpHandlerService.getInsKey();
        selectedGridData.Data = data;
        selectedGridData.OtherData = gson.toJson(otherData);
        selectedGridData.File = fastReportFile;
        selectedGridData.InstituteId = HotValues.insId;
        selectedGridData.IsExcel = isForExcel;

        // Reads isPrinting, which is now true, so this hides the content view and shows the
        // animation.
        setLoading();

        new HttpHandlerService(
                activity,
                HttpHandlerService.getServerAddress("https://site.example/"),
                null,
                false
        ).postAndDownloadFile(
                endPoint,
                selectedGridData,
                activity.getApplicationContext(),
                new INetworkPrintCallback() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // The flag is cleared before setLoading so that setLoading restores the
                        // content view.
                        isPrinting = false;
                        setLoading();
                        try {
                            handleResponse(response);
                        } catch (Exception e) {
                            Log.d("TAG", "onError: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Same reset as on success, so a failed request does not leave printing
                        // blocked or the animation showing.
                        isPrinting = false;
                        setLoading();
                        ToastService.error(
                                activity.getString(R.string.error_receive_data),
                                activity.getApplicationContext()
                        );
                    }
                }
        );
    }

    // Returns "2" when excel export is denied, "3" when printing is denied, otherwise an empty string
    public String checkPrintPermissions(boolean isPrint, Boolean isExport) {

        // A non-null isExport overrides the isForExcel field; printGrid passes null, so an
        // instance with isForExcel true is checked against the Excel rule and can return "2".
        if ((isExport != null ? isExport : isForExcel)) {
            if (PublicService.hasDeniedPermission(DenyPermissionTypes.PreventOutputExcelList)) {
                // isPrint only decides whether a toast is shown; the returned code is the same
                // either way.
                if (isPrint) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            ToastService.error(activity.getString(R.string.export_excel_list), activity.getApplicationContext());
                        }
                    });
                }
                return "2";
            }
        } else {
            if (PublicService.hasDeniedPermission(DenyPermissionTypes.PreventPrintList)) {
                if (isPrint) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            ToastService.error(activity.getString(R.string.prevent_print_list), activity.getApplicationContext());
                        }
                    });
                }
                return "3";
            }
        }

        return "";
    }

    public void printGrid(Object selectData, FastReportFiles fastReportFile, Object otherData) {

        // Any non-empty code means a deny rule matched; the toast has already been queued because
        // isPrint is true.
        final String message = checkPrintPermissions(true, null);
        if (!message.isEmpty()) {
            return;
        }

        // serializeNulls keeps null properties as explicit nulls in the grid JSON, unlike the
        // shared gson field.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String cleanData = gson.toJson(selectData);
        doPrint(
                cleanData,
                otherData,
                fastReportFile,
                "Print/Show",
                false
        );
    }

    public void printData(Object printData, FastReportFiles fastReportFile, HttpHandlerService API, Map<String, Object> InstData) {
    }

    /**
     * Posts to Print/Special with a null OtherData, which Gson turns into the JSON text null.
     */
    public void printSpecial(Object printData, FastReportFiles fastReportFile) {
        String cleanData = gson.toJson(printData);
        doPrint(
                cleanData,
                null,
                fastReportFile,
                "Print/Special",
                true
        );
    }
    private void handleResponse(Response<ResponseBody> response) throws Exception {
        // Reading the body and writing it to storage run on a new thread to stay off the UI
        // thread; only opening the file is posted back through runOnUi.
        new Thread(() -> {
            ResponseBody body = response.body();
            // A missing body ends the flow silently, with the loading view already restored by the
            // callback.
            if (body == null) return;

            String contentTypeStr = null;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                contentTypeStr = contentType.toString();
            }

            String fileName = getFileNameFromResponse(response, contentTypeStr);
            String uniqueFileName = attachId(fileName);

            // getFileNameFromResponse never returns an empty name, so attachId is empty only for a
            // name made of dots alone, and then the plain name is kept.
            if (!uniqueFileName.isEmpty()) {
                fileName = uniqueFileName;
            }

            Uri savedFileUri = null;
            try {
                savedFileUri = saveResponseBodyToDownloads(activity, body, fileName);
            } catch (Exception ignored) {
                ToastService.error(activity.getString(R.string.error_download_file), activity.getApplicationContext());
            }

            // When saving threw, savedFileUri stays null and nothing is opened.
            if (savedFileUri == null) return;

            Uri finalSavedFileUri = savedFileUri;
            String finalFileName = fileName;
            runOnUi(() -> {
                // Android 10 and up get a MediaStore content URI; older versions get a file URI
                // that openDownloadedFile converts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openDownloadedFileAndroid10Plus(activity, finalSavedFileUri, finalFileName);
                } else {
                    openDownloadedFile(activity, finalSavedFileUri, finalFileName);
                }
            });
        }).start();
    }

    private void runOnUi(Runnable action) {
        // The activity is checked here and again inside the posted task, because it may finish or
        // be destroyed between posting and running; a dropped task is not retried.
        if (activity == null || activity.isFinishing()) return;

        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                action.run();
            }
        });
    }

    // Inserts a unique id before the file extension
    private String attachId(String fileName) {
        // The split drops the dots between leading parts: "report.pdf" becomes "report_<id>.pdf",
        // while "sales.list.pdf" gives sales, list, pdf and returns "saleslist_<id>.pdf".
        String[] fileNameParts = fileName.split("\\.");

        // A name made only of dots splits into an empty array and falls through to the empty
        // result.
        if (fileNameParts.length > 0){
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < fileNameParts.length - 1; i++){
                sb.append(fileNameParts[i]);
            }

            return sb.append('_')
                    .append(PublicHelpers.generateUniqueId())
                    .append('.')
                    .append(fileNameParts[ fileNameParts.length - 1 ])
                    .toString();
        }

        return "";
    }

    public Uri saveResponseBodyToDownloads(Context context, ResponseBody body, String fileName) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        Uri savedUri = null;

        try {
            // The body stream is owned here and closed in the finally block along with the output,
            // whether the copy succeeds or throws.
            inputStream = body.byteStream();

            String mimeType = getMimeTypeFromName(fileName);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Downloads.MIME_TYPE, mimeType);
                // IS_PENDING set to 1 hides the entry from other apps while its bytes are still
                // being written.
                contentValues.put(MediaStore.Downloads.IS_PENDING, 1);

                ContentResolver resolver = context.getContentResolver();
                Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                savedUri = resolver.insert(collection, contentValues);
                // Both IOExceptions here reach the catch in handleResponse, which shows the
                // download error.
                if (savedUri == null) throw new IOException("Failed to create MediaStore record.");

                outputStream = resolver.openOutputStream(savedUri);
                if (outputStream == null) throw new IOException("Failed to open output stream.");

                final int BUFFER_SIZE = 8 * 1024;
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead;
                // Copies in 8 KB chunks until read returns -1 at end of stream, so a large file is
                // never held whole in memory.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();

                // Mark the download as complete so it becomes visible
                contentValues.clear();
                contentValues.put(MediaStore.Downloads.IS_PENDING, 0);
                resolver.update(savedUri, contentValues, null, null);
            } else {
                // Before Android 10 the file is written directly to the public Downloads folder,
                // and FileOutputStream replaces any file of the same name; attachId's unique id
                // keeps such clashes unlikely.
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                if (!downloadsDir.exists()) {
                    if (!downloadsDir.mkdirs()) {
                        throw new IOException("Failed to create downloads directory.");
                    }
                }
                File outFile = new File(downloadsDir, fileName);
                outputStream = new FileOutputStream(outFile);
                final int BUFFER_SIZE = 8 * 1024;
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();

                savedUri = Uri.fromFile(outFile);
            }
            return savedUri;
        } finally {
            if (inputStream != null) inputStream.close();
            if (outputStream != null) outputStream.close();
        }
    }

    private String getFileNameFromResponse(Response<ResponseBody> response, String contentTypeHeader) {
        String contentDisposition = response.headers().get("Content-Disposition");
        String fileName;

        if (contentDisposition != null) {
            // RFC 5987 encoded form: filename*=charset'lang'value
            Pattern utfPattern = Pattern.compile("filename\\*=[^']*'[^']*'([^;]+)");
            // Example: filename*=UTF-8''sales%20list.xlsx captures sales%20list.xlsx, which is
            // decoded to "sales list.xlsx".
            Matcher matcher = utfPattern.matcher(contentDisposition);

            if (matcher.find()) {
                fileName = matcher.group(1);

                try {
                    // URLDecoder also turns a plus sign into a space.
                    fileName = URLDecoder.decode(fileName, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {}

                fileName = sanitizeFileName(fileName);

                // If sanitizing leaves nothing, the plain filename= form is tried next.
                if (!fileName.isEmpty()) {
                    return fileName;
                }
            }

            // Matches quoted or bare names, so filename="report.pdf" captures report.pdf; the
            // character class stops at a quote or semicolon.
            Pattern pattern = Pattern.compile("filename=\"?([^\";]+)\"?");
            matcher = pattern.matcher(contentDisposition);

            if (matcher.find()) {
                fileName = matcher.group(1);
                if (fileName != null) fileName = fileName.trim();

                fileName = sanitizeFileName(fileName);

                if (!fileName.isEmpty()) {
                    return fileName;
                }
            }
        }

        // Fallback when no header name survives, with the extension taken from the content type:
        // application/pdf gives downloaded_file.pdf, and an unknown type gives no extension.
        fileName = "downloaded_file";
        if (contentTypeHeader != null) {
            String extension = getExtensionFromContentType(contentTypeHeader);
            if (extension != null) {
                fileName = "downloaded_file" + extension;
            }
        }

        return fileName;
    }

    private String sanitizeFileName(String fileName) {
        if (fileName == null || fileName.isEmpty()) return "";
        // Removes path separators, quotes, brackets, semicolons and the other listed characters,
        // then trims spaces the removal leaves at the ends.
        return fileName.replaceAll("[\\\\/:*?\"<>|\\[\\]{};']", "").trim();
    }

    private String getExtensionFromContentType(String contentType) {
        if (contentType == null) return null;

        // Case-insensitive substring matching, so a parameter such as a charset after the type
        // does not change the result.
        contentType = contentType.toLowerCase();

        if (contentType.contains("pdf")) {
            return ".pdf";
        }
        if (contentType.contains("spreadsheetml")) {
            return ".xlsx";
        }
        if (contentType.contains("ms-excel")) {
            return ".xls";
        }

        return null;
    }

    public String getMimeTypeFromName(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);

        if (extension != null && !extension.isEmpty()) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            if (mimeType != null && !mimeType.isEmpty()) {
                return mimeType;
            }
        }

        String lowerFileName = fileName.toLowerCase();
        if (lowerFileName.endsWith(".pdf")) {
            return "application/pdf";
        } else if (lowerFileName.endsWith(".xls")) {
            return "application/vnd.ms-excel";
        } else if (lowerFileName.endsWith(".xlsx")) {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else {
            return "*/*";
        }
    }

    public void setLoading() {
        // Driven only by isPrinting, so callers set the flag before calling; both views must
        // already be set through setObjectLoading.
        if (isPrinting) {
            view.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before any print, since setLoading uses these views without checks.
     */
    public void setObjectLoading(View view, LottieAnimationView loadingView) {
        this.view = view;
        this.loadingView = loadingView;
    }

    public void openDownloadedFileAndroid10Plus(Context context, Uri uri, String fileName) {
        String mimeType = getMimeTypeFromName(fileName);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(uri, mimeType);
        // The read grant lets the viewer app open the MediaStore content URI; NEW_TASK allows
        // starting it from a non-activity context.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // handleResponse already calls this on the UI thread, so this posts once more and checks
        // again that the activity is alive.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                try {
                    context.startActivity(viewIntent);
                }
                catch (ActivityNotFoundException e) {
                    ToastService.error(context.getString(R.string.not_found_app_for_open_file), activity.getApplicationContext());
                }
            }
        });
    }

    public void openDownloadedFile(final Context context, final Uri uri, final String fileName) {

        File file = new File(uri.getPath());
        if (!file.exists()) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ToastService.error(context.getString(R.string.file_not_found), activity.getApplicationContext());
                }
            });
            return;
        }

        String mimeType = getMimeTypeFromName(fileName);
        if (mimeType == null || mimeType.isEmpty()) {
            mimeType = "*/*";
        }

        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);

            Uri fileUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        file
                );
            } else {
                fileUri = Uri.fromFile(file);
            }

            viewIntent.setDataAndType(fileUri, mimeType);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The ClipData carries the same URI, so the read grant also covers the URI passed
            // through it.
            viewIntent.setClipData(ClipData.newUri(
                    context.getContentResolver(),
                    fileName,
                    fileUri
            ));

            runOnUi(new Runnable() {
                @Override
                public void run() {
                    // startActivity runs later on the UI thread, so its ActivityNotFoundException
                    // is caught here rather than by the catch below.
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        ToastService.error(context.getString(R.string.not_found_app_for_open_file), activity.getApplicationContext());
                    }
                }
            });

        } catch (ActivityNotFoundException e) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ToastService.error(context.getString(R.string.not_found_app_for_open_file), activity.getApplicationContext());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ToastService.error(context.getString(R.string.open_file_error), activity.getApplicationContext());
                }
            });
        }
    }
}
