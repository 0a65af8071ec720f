/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports the running byte count
 * to a listener. Once every byte is written, it calls onFinish.
 */
package com.prilero.app.lib.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBodyHelpers  extends RequestBody {
    private File file;
    private String contentType;
    private UploadCallbacks listener;
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {

        void onProgressUpdate(long uploadedBytes);

        void onError();

        void onFinish();
    }

    public ProgressRequestBodyHelpers(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a malformed string.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() throws IOException {
        // The reported length is the file size at call time, which writeTo is expected to send in
        // full.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            long uploaded = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                long p = 100 * uploaded / fileLength;
                // The listener gets the cumulative count, not a percentage. A 5000-byte file
                // typically reports 2048, 4096, then 5000.
                listener.onProgressUpdate(uploaded);
            }
        }catch (Exception ex) {
            // Read and write errors are reported through onError and rethrown, so OkHttp sees the
            // failure and onFinish does not fire.
            listener.onError();
            throw ex;
        }
        listener.onFinish();
    }
}
