/*
 * Queues URL downloads and runs them through the OkDownload library, updating optional progress
 * views and notifying an IDownloadService listener and per-request callbacks. startDownload checks
 * and enqueues a request, and processNext turns it into a DownloadTask whose listener feeds
 * downloadFetchProgress and downloadTaskEnd. When a task ends, downloadTaskEnd renames the
 * finished file and calls preProcessNext, which resumes a paused request marked for resume before
 * taking the next queued one. Pause, resume and cancel find tasks by URL in taskMap, so one URL
 * maps to one task at a time. Two helpers open or download a single file, and fetch a URL into the
 * cache on a background thread.
 */
package com.prilero.app.lib.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IDownloadCallback;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DownloadManagerService {
    private final Context context;
    private IDownloadService listener;
    /**
     * Tasks keyed by request URL; a second request for the same URL replaces the earlier entry,
     * and entries stay after a task ends so resumeDownload can enqueue the same task again.
     */
    private final Map<String, DownloadTask> taskMap = new HashMap<>();
    /**
     * Running byte count per URL, reset to 0 when a fresh task starts and removed on completion;
     * downloadFetchProgress adds each increment to it.
     */
    private final Map<String, Long> currentOffsets = new HashMap<>();
    /**
     * Requests waiting for processNext, served first in, first out.
     */
    private final Queue<VmDownloadRequest> downloadQueue = new LinkedList<>();
    /**
     * Paused requests; an entry whose isResume is true is picked up by preProcessNext ahead of the
     * download queue.
     */
    public final Queue<VmDownloadRequest> pauseQueue = new LinkedList<>();
    /**
     * True while a task is believed to be running; startDownload and resumeDownload use it to
     * decide whether to start now or wait.
     */
    public boolean isDownloading = false;
    /**
     * When true, downloads run one after another; when false, every startDownload call starts a
     * task right away.
     */
    public boolean isActiveQueue = true;
    /**
     * Static, so the OkDownload singleton is configured at most once per process, whichever
     * instance does it.
     */
    private static boolean isInitialized;
    /**
     * Guards the scans and removals on both queues in resumeDownload, removeFromQueueByUrl and
     * preProcessNext.
     */
    private final Object queueLock = new Object();
    /**
     * The task being cancelled by pauseDownload, so downloadTaskEnd can tell that cancel apart
     * from others and not start a second next download.
     */
    private DownloadTask pausingTask;
    public int tag;

    public DownloadManagerService(Context context) {
        this.context = context;
    }

    /**
     * With isActiveQueue false, requests are started as soon as they are added instead of waiting
     * for the running one.
     */
    public DownloadManagerService(Context context,boolean isActiveQueue) {
        this.context = context;
        this.isActiveQueue=isActiveQueue;
    }

    public void setDownloadProgressListener(IDownloadService listener) {
        this.listener = listener;
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void prepareOkDownload() {
        if (isInitialized || context == null) return;

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .callTimeout(5, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true);

        DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
        factory.setBuilder(builder);
        OkDownload.Builder downloadBuilder = new OkDownload.Builder(context).connectionFactory(factory);
        OkDownload.setSingletonInstance(downloadBuilder.build());
        isInitialized = true;
    }

    /**
     * Rejects anything isOnlineUri does not accept with a toast, then queues the request and
     * starts it now or leaves it for preProcessNext depending on isActiveQueue and isDownloading.
     */
    public void startDownload(VmDownloadRequest finalRequest) {
        if (!isOnlineUri(finalRequest.url)) {
            Log.e("DownloadManager", "Invalid download URL: " + finalRequest.url);
            ToastService.error(this.context.getString(R.string.not_valid_address),this.context);
            return;
        }
        downloadQueue.add(finalRequest);
        if (!isActiveQueue){
            processNext();
        }else{
            if (!isDownloading) {
                processNext();
            }
        }
    }
    @SuppressLint("UnsafeOptInUsageError")
    private void processNext() {
        VmDownloadRequest finalRequest = downloadQueue.poll();
        if (finalRequest == null){
            isDownloading = false;
            return;
        }

        isDownloading = true;

        String fileName = "downloading_" + FileManagerService.getFileName(finalRequest.url);
        File saveFolder = FileManagerService.getSaveFolder(fileName, context);
        // A request with no save folder is skipped and the next one is tried, so one bad request
        // does not stop the queue.
        if (saveFolder == null) {
            Log.e("Download", "Save folder is null");
            processNext();
            return;
        }

        // One connection, progress callbacks at most every 800 ms, and passIfAlreadyCompleted
        // false so an already finished file of the same name is downloaded again rather than
        // reported as done.
        DownloadTask task = new DownloadTask.Builder(finalRequest.url, saveFolder)
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(800)
                .setFilename(fileName)
                .setPassIfAlreadyCompleted(false)
                .build();

        task.enqueue(new DownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask downloadTask) {
                if (finalRequest.progressBar != null) {
                    finalRequest.progressBar.setVisibility(View.VISIBLE);
                }
                // Starts the byte count at zero so downloadFetchProgress can add increments to it.
                currentOffsets.put(finalRequest.url, 0L);
                if (listener!=null){
                    listener.onStart(downloadTask,finalRequest.position);
                }
            }

            @Override
            public void fetchProgress(@NonNull DownloadTask downloadTask, int blockIndex, long increaseBytes) {
                downloadFetchProgress(finalRequest, increaseBytes,downloadTask);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask downloadTask, @NonNull EndCause cause, @Nullable Exception exception) {
                downloadTaskEnd(finalRequest, cause, downloadTask);
            }

            @Override
            public void connectEnd(@NonNull DownloadTask downloadTask, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {}

            @Override
            public void connectStart(@NonNull DownloadTask downloadTask, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {}

            @Override
            public void connectTrialEnd(@NonNull DownloadTask downloadTask, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {}

            @Override
            public void connectTrialStart(@NonNull DownloadTask downloadTask, @NonNull Map<String, List<String>> requestHeaderFields) {}

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {}

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo) {}

            @Override
            public void fetchEnd(@NonNull DownloadTask downloadTask, int blockIndex, long contentLength) {}

            @Override
            public void fetchStart(@NonNull DownloadTask downloadTask, int blockIndex, long contentLength) {}
        });

        // Registered after enqueue, so pause and cancel can reach the task by its URL.
        taskMap.put(finalRequest.url, task);
    }


    /**
     * Cancels a running task, starts whatever should run next, then records a copy of the request
     * in pauseQueue; a request that has no task yet is only dropped from the waiting queue.
     */
    public void pauseDownload(VmDownloadRequest request) {
        DownloadTask task = taskMap.get(request.url);
        if (task != null) {
            // Recorded before cancelling so the CANCELED end for this task makes downloadTaskEnd
            // return without calling preProcessNext again.
            pausingTask = task;
            OkDownload.with().downloadDispatcher().cancel(task);
            isDownloading = false;
            preProcessNext();
            VmDownloadRequest pausedRequest = new VmDownloadRequest(request.url, request.progressBar, request.txtProgress, request.txtSize, request.isResume, request.callback);
            pausedRequest.position = request.position;
            // Added after preProcessNext has run, so that call cannot pick up the request that is
            // being paused.
            pauseQueue.add(pausedRequest);
        }else{
            removeFromQueueByUrl(request.url);
        }
    }


    /**
     * Only acts on URLs that already have a task: cancels it through the dispatcher and deletes
     * the partial file at the task's path.
     */
    public void cancelDownload(String url) {
        DownloadTask task = taskMap.get(url);
        if (task != null) {
            OkDownload.with().downloadDispatcher().cancel(task);
            File temp = new File(task.getFile().getAbsolutePath());
            temp.delete();
        }
    }
    /**
     * While another download runs, only flags the request for resume; otherwise enqueues the
     * stored task again with a new listener, or starts a fresh download when no task exists for
     * the URL.
     */
    public void resumeDownload(VmDownloadRequest item) {
        if(item==null||item.url==null)return;

        synchronized (queueLock) {
            // while another download runs, mark the request to be resumed later
            if (isDownloading){
                // Flags every paused entry for this URL, and adds a flagged copy only when none
                // exists, so one URL is not queued twice.
                boolean findInQueue=false;
                for (VmDownloadRequest i : pauseQueue) {
                    if (i!=null){
                        if (i.url!=null&&i.url.equals(item.url)){
                            findInQueue=true;
                            i.isResume=true;
                        }
                    }
                }
                if (!findInQueue){
                    VmDownloadRequest pausedRequest= new VmDownloadRequest(item.url, item.progressBar, item.txtProgress, item.txtSize, true, item.callback);
                    pausedRequest.position=item.position;
                    pauseQueue.add(pausedRequest);
                }
                return;
            }
        }


        // Set outside the lock, after the check, so a second resume that arrives now is parked in
        // pauseQueue rather than started.
        isDownloading = true;
        DownloadTask task = taskMap.get(item.url);
        if (task != null) {
            {
                task.enqueue(new DownloadListener() {
                    @Override
                    public void taskStart(@NonNull DownloadTask downloadTask) {
                        // Unlike the first listener, this one leaves currentOffsets as it was, so
                        // the count continues from where the paused run left it.
                        if (item.progressBar != null) item.progressBar.setVisibility(View.VISIBLE);
                        if (listener != null) listener.onStart(downloadTask, item.position);
                    }

                    @Override
                    public void fetchProgress(@NonNull DownloadTask downloadTask, int blockIndex, long increaseBytes) {
                        downloadFetchProgress(item, increaseBytes,downloadTask);
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask downloadTask, @NonNull EndCause cause, @Nullable Exception exception) {
                        downloadTaskEnd(item, cause, downloadTask);
                    }

                    @Override
                    public void connectEnd(@NonNull DownloadTask downloadTask, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

                    }

                    @Override
                    public void connectStart(@NonNull DownloadTask downloadTask, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

                    }

                    @Override
                    public void connectTrialEnd(@NonNull DownloadTask downloadTask, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

                    }

                    @Override
                    public void connectTrialStart(@NonNull DownloadTask downloadTask, @NonNull Map<String, List<String>> requestHeaderFields) {

                    }

                    @Override
                    public void downloadFromBeginning(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

                    }

                    @Override
                    public void downloadFromBreakpoint(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo info) {

                    }

                    @Override
                    public void fetchEnd(@NonNull DownloadTask downloadTask, int blockIndex, long contentLength) {

                    }

                    @Override
                    public void fetchStart(@NonNull DownloadTask downloadTask, int blockIndex, long contentLength) {

                    }
                });
            }
        }else{
            // Without a stored task the request goes through startDownload's URL check and
            // queueing like a new download.
            startDownload(item);
        }
    }
    /**
     * Removes only the first waiting request with this URL, and marks the service idle once
     * nothing is left waiting.
     */
    public void removeFromQueueByUrl(String url) {
        if (url == null) return;
        synchronized (queueLock) {
            Iterator<VmDownloadRequest> iterator = downloadQueue.iterator();
            while (iterator.hasNext()) {
                VmDownloadRequest item = iterator.next();
                if (item != null && url.equals(item.url)) {
                    iterator.remove();
                    break;
                }
            }

            if (downloadQueue.isEmpty()) {
                isDownloading = false;
            }
        }
    }
    /**
     * Resumes the first paused request flagged isResume, or otherwise starts the next queued
     * request.
     */
    public void preProcessNext() {
        // requests marked for resume take priority over the download queue
        VmDownloadRequest itemResume=null;
        synchronized (queueLock) {
            Iterator<VmDownloadRequest> iterator = pauseQueue.iterator();
            while (iterator.hasNext()) {
                VmDownloadRequest item = iterator.next();
                if (item != null && item.isResume) {
                    iterator.remove();
                    itemResume=item;
                    break;
                }
            }
        }
        if (itemResume==null) {
            processNext();
        }else{
            resumeDownload(itemResume);
            synchronized (queueLock) {
                // Marks the service busy even when resumeDownload only parked the request again,
                // so startDownload will not start another task on top of it.
                isDownloading = true;
            }
        }
    }

    /**
     * COMPLETED and ERROR hide the progress bar and clear isDownloading; other causes, such as
     * CANCELED, leave both as they are.
     */
    public void downloadTaskEnd(VmDownloadRequest finalRequest, EndCause cause, DownloadTask downloadTask){
        File _file=null;
        if (cause == EndCause.COMPLETED) {
            if (finalRequest.progressBar != null) {
                finalRequest.progressBar.setVisibility(View.GONE);
            }
            // Only a completed download gets a file passed to the listener; for other causes _file
            // stays null.
            currentOffsets.remove(finalRequest.url);
            isDownloading = false;
            File finalFile = downloadTask.getFile();
            if (finalFile != null) {
                // drop the temporary "downloading_" prefix once the file is complete
                File renamed = new File(finalFile.getParent(), finalFile.getName().replace("downloading_", ""));
                finalFile.renameTo(renamed);
                _file =renamed;
            }
        } else if (cause == EndCause.ERROR) {
            if (finalRequest.progressBar != null) {
                finalRequest.progressBar.setVisibility(View.GONE);
            }
            isDownloading = false;
        }
        if (finalRequest.callback != null) {
            // Called with every end cause, not only errors, so implementers check the cause
            // themselves, as downloadSingleFile does for COMPLETED.
            finalRequest.callback.onDownloadError(cause);
        }
        if (listener != null) {
            listener.onDownloadFinished(downloadTask,_file,finalRequest.position);
        }
        // Each ended task moves on to the next paused or queued request, except a paused task,
        // whose next request pauseDownload has already started.
        if (cause == EndCause.CANCELED && downloadTask == pausingTask) {
            pausingTask = null;
            return;
        }
        preProcessNext();
    }
    public void downloadFetchProgress(VmDownloadRequest finalRequest,long increaseBytes,DownloadTask downloadTask){
        try {
            // A URL with no stored offset gives null here, and unboxing it throws, which the catch
            // below logs, so that progress event is skipped.
            long offset = currentOffsets.get(finalRequest.url);
            long newOffset = offset + increaseBytes;
            currentOffsets.put(finalRequest.url, newOffset);

            long totalLength = downloadTask.getInfo().getTotalLength();
            // Progress is reported only when the server gave a length; without one the offset is
            // still counted but no view or listener is updated.
            if (totalLength > 0) {
                // Example: 5,242,880 of 20,971,520 bytes gives 25; any value below 1 is raised to
                // 1 so early progress is never shown as 0%.
                int percent = (int) ((newOffset * 100) / totalLength);
                if (percent <= 0) percent = 1;

                if (finalRequest.progressBar != null) {
                    finalRequest.progressBar.setProgress(percent);
                }
                if (finalRequest.txtProgress != null) {
                    finalRequest.txtProgress.setText(percent + "%");
                }

                // Bytes to mebibytes (1,048,576 bytes each); the text shows the total first, so 20
                // MiB with 5 MiB done reads "20.00 / 5.00".
                double mbTotal = totalLength / 1048576.0;
                double mbDone = newOffset / 1048576.0;
                if (finalRequest.txtSize != null) {
                    finalRequest.txtSize.setText(String.format("%.2f", mbTotal) + " / " + String.format("%.2f", mbDone));
                }

                if (listener != null) {
                    listener.onProgress(downloadTask, increaseBytes, percent, mbDone, finalRequest.position);
                }
            }
        }catch (Exception e){
            Log.d("devtag","fetchProgress error: ",e);
        }
    }
    public static boolean isOnlineUri(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://"));
    }

    /**
     * Opens the file when findFilePath already knows a local copy, otherwise downloads it with the
     * icon's text view showing the percentage.
     */
    public void downloadSingleFile(String url ,TextViewIcon viewIcon) {
        if (url.isEmpty()){ToastService.error(this.context.getString(R.string.not_found_file_address),this.context); return;}
        VmFileItem fileItem=  new VmFileItem("",url,false,"");
        // Kept before the download, because progress text replaces the label; on completion the
        // label comes back with the "download" string swapped for "show".
        String oldText= viewIcon.getTextView().getText().toString();
        IDownloadCallback downloadCallback=new IDownloadCallback() {
            @Override
            public void onDownloadError(EndCause cause) {
                if (cause== EndCause.COMPLETED){
                    viewIcon.getTextView().setText(oldText.replace(DownloadManagerService.this.context.getString(R.string.download),DownloadManagerService.this.context.getString(R.string.show)));
                }
            }
        };
        String newFile= FileManagerService.findFilePath(fileItem.url,this.context);
        if (!newFile.isEmpty()){
            FileManagerService.showFile(context,newFile);
        }else {
            startDownload(new VmDownloadRequest(fileItem.url,null, viewIcon.getTextView(),null,false,downloadCallback));
        }

    }
    /**
     * Downloads the URL into the app cache under fileName on a new thread and reports success with
     * the File, or failure with the exception, on the UI thread; context has to be an Activity for
     * those casts.
     */
    public static void getFileFromUrlAsync(Context context, String urlString, String fileName, ICallbackResult callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                File file = new File(context.getCacheDir(), fileName);
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(file);

                // Copies in 4 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                ((Activity) context).runOnUiThread(() -> callback.onResult(true, file));

            } catch (Exception e) {
                ((Activity) context).runOnUiThread(() -> callback.onResult(false, e));
            } finally {
                // Closes output, then input, then the connection, whether or not the copy
                // succeeded; errors while closing are ignored.
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                    if (connection != null) connection.disconnect();
                } catch (IOException ignored) {}
            }
        }).start();
    }

}
