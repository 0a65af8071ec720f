/*
 * Full-screen camera screen that takes one photo or records one video, hands it back as a content
 * URI through the shared HotValues.filesPickerCallback, and then finishes. startCamera gets the
 * ProcessCameraProvider asynchronously, and bindCameraUseCasesSafely binds the preview plus either
 * ImageCapture or VideoCapture, chosen by isVideoMode, or falls back to preview only if binding
 * throws. Mode switches and lens switches both change a field and then call startCamera again, so
 * the next bind picks up the new state. Recording moves through RecordState in step with the
 * VideoRecordEvent callbacks on the main executor, and the intent extras "image" and "video" can
 * lock the screen to one mode.
 */
package com.prilero.app.activities.common.filePicker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.prilero.app.R;
import com.prilero.app.databinding.ActivityCameraBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class Camera extends AppCompatActivity {
    /**
     * States of one video recording. STARTING is set just before pendingRecording.start, RECORDING
     * on the Start event, and STOPPING in stopRecording. IDLE returns on Finalize or when start
     * throws. switchToPhotoMode and startRecording only act in IDLE.
     */
    private enum RecordState {
        IDLE,
        STARTING,
        RECORDING,
        STOPPING
    }

    private static final int PERMISSIONS_REQUEST_CODE = 100;
    private ImageCapture imageCapture;
    private VideoCapture<Recorder> videoCapture;
    private PreviewView previewView;
    private androidx.camera.core.Camera camera;
    private ProcessCameraProvider cameraProvider;
    LinearLayout layoutBtn;
    public TextView btnTakePicture, btnRecordVideo;
    private ImageButton btnCapture, btnToggleFlash, btnSwitchCamera;
    private TextView timerTextView;
    /**
     * Blocks a second takePhoto until onImageSaved or onError of the first capture clears it.
     */
    private boolean isCapturing = false;
    /**
     * Set after a photo result is delivered; onImageSaved returns early once it is true.
     */
    private boolean isClosing = false;
    private boolean isVideoMode = false;
    /**
     * Read by the capture button handler to choose between start and stop. It becomes true only on
     * the Start event and is cleared on stop, on Finalize, on a failed start and on entering video
     * mode.
     */
    private boolean isRecording = false;
    private final boolean isFlashOn = false;
    /**
     * Lens used by getCameraSelector; switchCamera flips it and it takes effect on the next bind.
     */
    private int cameraFacing = CameraSelector.LENS_FACING_BACK;
    private boolean isTorchOn = false;
    /**
     * Window bar colors read in onCreate, before onResume paints the bars black, so that onPause
     * can put them back.
     */
    int statusBarColor, navigationBarColor;
    /**
     * Wall-clock milliseconds at the Start event; the timer derives elapsed time from it.
     */
    private long recordingStartTime = 0;
    private CountDownTimer recordingTimer;
    public boolean isOnlyImage = false;
    public boolean isOnlyVideo = false;
    private RecordState recordState = RecordState.IDLE;
    /**
     * Active recording handle, non-null from a successful start until stopRecording or Finalize
     * clears it; startRecording refuses to begin while it is set.
     */
    private Recording recording;

    ActivityCameraBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the ticker so it no longer updates the timer view after destroy.
        if (recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }

        // Stops a recording that is still running, then unbinds every use case from the provider.
        if (recording != null) {
            recording.stop();
            recording = null;
        }

        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrileroThemeUtils.applyTheme(this);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without extras both flags stay false and the screen opens in photo mode with both tabs
        // shown. If both are true, the photo branch only animates the icon (isVideoMode is still
        // false), then the video branch switches over. The screen ends in video mode with both
        // tabs invisible.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isOnlyImage = bundle.getBoolean("image");
            isOnlyVideo = bundle.getBoolean("video");

        }

        previewView = findViewById(R.id.previewView);
        // Read here, before onResume replaces them with black.
        statusBarColor = getWindow().getStatusBarColor();
        navigationBarColor = getWindow().getNavigationBarColor();

        // تهيئة الأزرار
        btnTakePicture = findViewById(R.id.btnTakePicture);
        btnRecordVideo = findViewById(R.id.btnRecordVideo);
        btnCapture = findViewById(R.id.btn_capture);
        layoutBtn = findViewById(R.id.layout_btn);
        timerTextView = findViewById(R.id.timer_text_view);
        btnToggleFlash = findViewById(R.id.btn_toggle_flash);
        btnSwitchCamera = findViewById(R.id.btn_switch_camera);

        // In video mode the button drives the continuous torch through CameraControl; in photo
        // mode it cycles the ImageCapture flash mode.
        btnToggleFlash.setOnClickListener(v -> {
            if (isVideoMode) {
                toggleTorch();
            } else {
                toggleFlash();
            }
        });
        btnSwitchCamera.setOnClickListener(v -> switchCamera());

        if (isOnlyImage) {
            switchToPhotoMode();
            btnRecordVideo.setVisibility(View.INVISIBLE);
        }
        if (isOnlyVideo) {
            switchToVideoMode();
            btnTakePicture.setVisibility(View.INVISIBLE);
        }

        // إعداد أحداث الأزرار
        btnTakePicture.setOnClickListener(v -> switchToPhotoMode());
        btnRecordVideo.setOnClickListener(v -> switchToVideoMode());

        // Video mode toggles between start and stop using isRecording; photo mode captures a still
        // image.
        btnCapture.setOnClickListener(v -> {
            if (isVideoMode) {
                if (isRecording) {
                    stopRecording();
                } else {
                    startRecording();
                }
            } else {
                takePhoto();
            }
        });

        // Binds the starting mode. If switchToVideoMode already queued a bind above, each listener
        // rebinds using the current isVideoMode, so the last bind matches the final mode.
        startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bars stay black while the camera is in the foreground; onPause restores the saved
        // colors.
        PublicService.changeNavigationBarColor(this, Color.BLACK);
        PublicService.changeStatusBarColor(this, Color.BLACK);
    }

    @Override
    public void onPause() {
        super.onPause();

        getWindow().setStatusBarColor(statusBarColor);
        getWindow().setNavigationBarColor(navigationBarColor);

    }

    private void switchToPhotoMode() {
        // Taps are ignored while a recording is starting, running or stopping. Icon animation runs
        // even when already in photo mode; the isVideoMode early return only skips the layout
        // shift and rebind.
        if (recordState != RecordState.IDLE) return;
        animationBtnCapture(R.drawable.icon_camera_white);
        if (!isVideoMode) return;
        btnToggleFlash.setImageResource(R.drawable.icon_flash_off);

        layoutBtn.animate().translationXBy(290).setDuration(300).start();

        isVideoMode = false;
        startCamera();
    }

    /**
     * The early return keeps the -290 shift paired with the +290 shift in switchToPhotoMode, so
     * repeated switches do not keep moving the tab row.
     */
    private void switchToVideoMode() {
        if (isVideoMode) return;
        isVideoMode = true;
        isRecording = false;
        animationBtnCapture(R.drawable.icon_videocam);

        btnToggleFlash.setImageResource(R.drawable.icon_flash_off);

        layoutBtn.animate().translationXBy(-290).setDuration(300).start();

        startCamera();
    }

    private void startCamera() {
        // The listener runs on the main executor, so binding and view access stay on the UI
        // thread. The finishing check covers an activity that closed while the provider future was
        // resolving.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                if (isFinishing() || isDestroyed()) return;
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCasesSafely();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCasesSafely() {
        if (cameraProvider == null || isFinishing() || isDestroyed()) return;

        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        CameraSelector cameraSelector = getCameraSelector();

        try {
            // Unbinding first leaves only the preview and the current mode's use case bound after
            // each call.
            cameraProvider.unbindAll();

            if (isVideoMode) {

                Recorder videoRecorder;
                // One brand and device pair gets SD recording quality; every other device gets HD.
                if (isProblematicDevice()) {
                    videoRecorder = new Recorder.Builder()
                            .setQualitySelector(QualitySelector.from(Quality.SD))
                            .build();
                } else {
                    videoRecorder = new Recorder.Builder()
                            .setQualitySelector(QualitySelector.from(Quality.HD))
                            .build();
                }

                videoCapture = VideoCapture.withOutput(videoRecorder);
                // Nulling the other mode's use case turns takePhoto and toggleFlash into no-ops in
                // video mode, and startRecording into a no-op in photo mode.
                imageCapture = null;
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture);

            } else {
                // Uses the preview's own display when it is attached, otherwise the window
                // manager's default display.
                int rotation = previewView.getDisplay() != null
                        ? previewView.getDisplay().getRotation()
                        : getWindowManager().getDefaultDisplay().getRotation();

                // Each bind creates a new ImageCapture with flash off, so a lens or mode switch
                // resets the flash mode to off.
                imageCapture = new ImageCapture.Builder()
                        .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetRotation(rotation)
                        .build();

                videoCapture = null;
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
            }

        } catch (AssertionError e) {
            e.printStackTrace();
            bindFallbackPreviewOnly(preview, cameraSelector);
        } catch (Throwable e) {
            e.printStackTrace();
            bindFallbackPreviewOnly(preview, cameraSelector);
        }
    }

    /**
     * If this second bind also throws, the error is printed and nothing stays bound, because
     * unbindAll already ran.
     */
    private void bindFallbackPreviewOnly(Preview preview, CameraSelector cameraSelector) {
        try {
            if (cameraProvider != null && !isFinishing() && !isDestroyed()) {
                cameraProvider.unbindAll();
                imageCapture = null;
                videoCapture = null;
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Cycles the flash mode OFF to ON to AUTO and back to OFF; any other value goes to OFF. The
     * mode is read inside the end action, after the 200 ms fade, and the new icon is swapped in
     * while the button is invisible.
     */
    private void toggleFlash() {
        if (imageCapture != null) {
            btnToggleFlash.animate()
                    .alpha(0f)
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .setDuration(200)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            int currentFlashMode = imageCapture.getFlashMode();
                            int newFlashMode;
                            int iconRes;

                            switch (currentFlashMode) {
                                case ImageCapture.FLASH_MODE_ON:
                                    newFlashMode = ImageCapture.FLASH_MODE_AUTO;
                                    iconRes = R.drawable.icon_flash_auto;
                                    break;
                                case ImageCapture.FLASH_MODE_OFF:
                                    newFlashMode = ImageCapture.FLASH_MODE_ON;
                                    iconRes = R.drawable.icon_flash_on;
                                    break;
                                case ImageCapture.FLASH_MODE_AUTO:
                                default:
                                    newFlashMode = ImageCapture.FLASH_MODE_OFF;
                                    iconRes = R.drawable.icon_flash_off;
                                    break;
                            }

                            imageCapture.setFlashMode(newFlashMode);
                            btnToggleFlash.setImageResource(iconRes);

                            btnToggleFlash.setScaleX(1.2f);
                            btnToggleFlash.setScaleY(1.2f);
                            btnToggleFlash.animate()
                                    .alpha(1f)
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(200)
                                    .start();
                        }
                    })
                    .start();
        }
    }

    private void toggleTorch() {
        // The torch flag is flipped locally and sent to CameraControl; the icon follows the local
        // flag.
        if (camera != null) {
            isTorchOn = !isTorchOn;
            camera.getCameraControl().enableTorch(isTorchOn);
            btnToggleFlash.setImageResource(isTorchOn ? R.drawable.icon_flash_on : R.drawable.icon_flash_off);
        }
    }

    /**
     * Each tap rotates the icon 180 degrees and flips between back and front lenses. The torch
     * flag is cleared to match a fresh binding before startCamera rebinds with the new selector.
     */
    private void switchCamera() {
        btnSwitchCamera.animate().rotationBy(180).setDuration(300).start();
        cameraFacing = (cameraFacing == CameraSelector.LENS_FACING_BACK)
                ? CameraSelector.LENS_FACING_FRONT
                : CameraSelector.LENS_FACING_BACK;
        isTorchOn = false;
        startCamera();
    }

    private void takePhoto() {
        if (imageCapture == null || isCapturing || isFinishing() || isDestroyed()) return;
        // Refreshes the target rotation at capture time, in case the device turned after the bind.
        if (previewView.getDisplay() != null) {
            imageCapture.setTargetRotation(previewView.getDisplay().getRotation());
        }
        isCapturing = true;

        // The file goes in the app-specific Pictures directory and is named with the current
        // milliseconds.
        final File photoFile = createFile(".jpg");

        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                        isCapturing = false;
                        if (isFinishing() || isDestroyed() || isClosing) return;

                        // With no callback registered, the photo stays on disk and the activity
                        // stays open.
                        if (HotValues.filesPickerCallback != null) {
                            try {

                                List<Uri> uris = new ArrayList<>();
                                // The authority is the package name plus ".provider", so the app's
                                // FileProvider must cover this external files directory.
                                Uri fileUri = FileProvider.getUriForFile(Camera.this, getPackageName() + ".provider", photoFile);
                                uris.add(fileUri);

                                HotValues.filesPickerCallback.onFilesPicked(uris);
                                // Marks the result as delivered, then posts finish to a later turn
                                // of the main looper.
                                isClosing = true;

                                new Handler(Looper.getMainLooper()).post(() -> {
                                    if (!isFinishing() && !isDestroyed()) closeFragment();
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // Clears the guard so another tap can retry.
                        isCapturing = false;
                        exception.printStackTrace();
                    }
                }
        );
    }


    /**
     * Taps while a recording is STARTING or STOPPING fall through both branches and do nothing.
     */
    private void onCaptureClicked() {
        if (recordState == RecordState.IDLE) {
            startRecording();
        } else if (recordState == RecordState.RECORDING) {
            stopRecording();
        }

    }

    @SuppressLint("MissingPermission")
    private void startRecording() {
        // Needs a bound VideoCapture and camera, the IDLE state and no live handle. Otherwise a
        // tap is ignored.
        if (videoCapture == null || camera == null) return;
        if (recordState != RecordState.IDLE) return;

        if (recording != null) return;

        // If either permission is missing, both are requested and the method returns. The tap does
        // not start recording; a later tap checks again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    PERMISSIONS_REQUEST_CODE
            );
            return;
        }

        final File videoFile = createFile(".mp4");

        // نحسب الـ Uri مباشرة
        Uri fileUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".provider",
                videoFile
        );

        FileOutputOptions fileOutputOptions =
                new FileOutputOptions.Builder(videoFile).build();

        PendingRecording pendingRecording = videoCapture.getOutput()
                .prepareRecording(this, fileOutputOptions)
                .withAudioEnabled();

        // STARTING plus a disabled button stop a second tap from starting another recording. The
        // button comes back on Start, on Finalize or in the catch below.
        recordState = RecordState.STARTING;

        btnCapture.setEnabled(false);

        try {
            recording = pendingRecording.start(
                    ContextCompat.getMainExecutor(this),
                    videoRecordEvent -> {
                        // Start confirms the recorder is actually running. Only now does the
                        // button become a stop button, the lens and flash controls hide, and the
                        // timer begins.
                        if (videoRecordEvent instanceof VideoRecordEvent.Start) {
                            isRecording = true;
                            // ✔ لما خلص start حصلياً
                            recordState = RecordState.RECORDING;
                            btnCapture.setEnabled(true);
                            animationBtnCapture(R.drawable.icon_stop_rec);
                            btnToggleFlash.setVisibility(View.GONE);
                            btnSwitchCamera.setVisibility(View.GONE);
                            recordingStartTime();

                            if (imageCapture != null && imageCapture.getFlashMode() != ImageCapture.FLASH_MODE_OFF) {
                                camera.getCameraControl().enableTorch(true);
                            }

                        } else if (videoRecordEvent instanceof VideoRecordEvent.Finalize) {
                            VideoRecordEvent.Finalize finalizeEvent =
                                    (VideoRecordEvent.Finalize) videoRecordEvent;

                            if (recordingTimer != null) {
                                recordingTimer.cancel();
                                timerTextView.setVisibility(View.GONE);
                            }

                            // Turning the torch off is wrapped in a catch so that a camera already
                            // closing cannot break the reset.
                            try {
                                camera.getCameraControl().enableTorch(false);
                            } catch (Exception ignored) {
                            }

                            recording = null;
                            recordState = RecordState.IDLE;
                            isRecording = false;
                            btnCapture.setEnabled(true);
                            btnCapture.setImageResource(R.drawable.icon_videocam);
                            btnToggleFlash.setVisibility(View.VISIBLE);
                            btnSwitchCamera.setVisibility(View.VISIBLE);

                            // Only ERROR_NONE delivers the file and finishes right away. Other
                            // codes are logged, the file is left on disk and the screen stays open
                            // for another try.
                            if (finalizeEvent.getError() == VideoRecordEvent.Finalize.ERROR_NONE) {
                                if (HotValues.filesPickerCallback != null) {
                                    try {
                                        List<Uri> files = new ArrayList<>();
                                        files.add(fileUri);
                                        HotValues.filesPickerCallback.onFilesPicked(files);
                                        closeFragment();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                Log.e("Camera", "Recording finalize error = " + finalizeEvent.getError(), finalizeEvent.getCause());
                            }
                        }
                    }
            );
        } catch (IllegalStateException e) {
            // لو حصل استثناء، نرجّع الحالة عشان الزر يشتغل تاني
            recordState = RecordState.IDLE;
            isRecording = false;
            recording = null;
            btnCapture.setEnabled(true);
            btnCapture.setImageResource(R.drawable.icon_videocam);
            btnToggleFlash.setVisibility(View.VISIBLE);
            btnSwitchCamera.setVisibility(View.VISIBLE);
            Log.e("Camera", "startRecording failed", e);
        }
    }

    private void recordingStartTime() {
        recordingStartTime = System.currentTimeMillis();
        timerTextView.setVisibility(View.VISIBLE);

        // Long.MAX_VALUE makes this a ticker with no practical end, firing every 1000 ms. Elapsed
        // time comes from the wall clock rather than a tick count, so late ticks do not make the
        // display drift.
        recordingTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long elapsedMillis = System.currentTimeMillis() - recordingStartTime;
                long seconds = elapsedMillis / 1000;
                updateTimerText(seconds);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Example: 125 seconds gives minutes 2 and seconds 5, shown as "02:05". Minutes are not
     * wrapped, so 6005 seconds shows "100:05".
     */
    private void updateTimerText(long seconds) {
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        timerTextView.setText(timeString);
    }

    private void stopRecording() {
        // Stopping is only valid from RECORDING with a live handle. Taps during STARTING or
        // STOPPING return here.
        if (recordState != RecordState.RECORDING || recording == null) return;

        // The button stays disabled until Finalize arrives; Finalize then sets IDLE and delivers
        // the file.
        recordState = RecordState.STOPPING;
        btnCapture.setEnabled(false);

        if (recordingTimer != null) {
            recordingTimer.cancel();
            timerTextView.setVisibility(View.GONE);
        }

        // Clearing the handle here means onDestroy will not stop this recording a second time.
        if (recording != null) {
            recording.stop();
            recording = null;
        }

        isRecording = false;
        btnCapture.setImageResource(R.drawable.icon_videocam);
    }

    /**
     * Photos and videos share the app-specific Pictures directory; only the extension differs, as
     * in "<millis>.jpg" or "<millis>.mp4".
     */
    private File createFile(String extension) {
        File outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(outputDir, System.currentTimeMillis() + extension);
    }

    /**
     * Finishes the activity. The picked files have already gone to the shared callback.
     */
    private void closeFragment() {
        finish();
    }

    /**
     * Fades and shrinks the button over 200 ms and swaps the icon while it is invisible. It then
     * pops the button from 1.2 back to 1.0 scale over another 200 ms.
     */
    private void animationBtnCapture(int res) {
        // تأثير بصري عند تغيير الأيقونة
        btnCapture.animate()
                .alpha(0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(200)
                .withEndAction(() -> {
                    btnCapture.setImageResource(res);
                    btnCapture.setScaleX(1.2f);
                    btnCapture.setScaleY(1.2f);
                    btnCapture.animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200)
                            .start();
                })
                .start();
    }


    /**
     * Matches a single brand and device pair, ignoring case. The only effect is the SD recording
     * quality chosen in bindCameraUseCasesSafely.
     */
    private boolean isProblematicDevice() {
        return "POCO".equalsIgnoreCase(Build.BRAND)
                && "citrus".equalsIgnoreCase(Build.DEVICE);
    }

    /**
     * If no camera has the requested facing, bindToLifecycle throws. The fallback then uses the
     * same selector, fails too, and leaves nothing bound.
     */
    private CameraSelector getCameraSelector() {
        return new CameraSelector.Builder()
                .requireLensFacing(cameraFacing)
                .build();
    }

}
