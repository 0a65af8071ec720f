/*
 * Records voice notes from the microphone with a hold-to-record gesture. Holding the record button
 * for 500 ms starts a MediaRecorder that writes AAC audio in an MPEG-4 container to the audio
 * directory from FileManagerService, starts an mm:ss timer, and swaps in a second button that
 * follows the finger. Dragging that button up more than 80 px locks the recording so the finger
 * can lift, and shows pause and delete controls; dragging it left more than 100 px discards the
 * recording. Lifting the finger, or tapping the locked button, passes the file to the
 * ICallbackResult with true. resetView is the shared teardown: it clears the flags, restores the
 * idle controls and releases the recorder.
 */
package com.prilero.app.lib.customView;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceTouchListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.io.File;
import java.util.Locale;

public class AudioRecorderCustom extends ConstraintLayout {
    TextViewLm cancelText;
    FrameLayout cancelView;
    TextViewLm duration;
    FrameLayout lock;
    FrameLayout recordBtn;
    FrameLayout recordLockedBtn;
    ImageView recordBtnIcon;
    ImageView delete;
    ImageView pause;
    TextView deleteWord, pauseWord;
    /**
     * Receives onResult(true, file) for a finished recording and onResult(false, null) from the
     * cancel view; the two XML constructors leave it null.
     */
    ICallbackResult callback = null;
    /**
     * isLongPressedRecordBtn is true from ACTION_DOWN until the finger lifts or the 500 ms task
     * runs, and it decides whether that task starts recording or cancels; isAllowedSendFile gates
     * whether getVoice passes the file on or only resets.
     */
    private boolean isRecording = false, isLocked = false, isCanceled = false, isPaused = false, isLongPressedRecordBtn = false, isAllowedSendFile = false;
    private MediaRecorder recorder;
    private File audioFile;
    /**
     * Raw screen coordinates of the press, stored when the delayed ACTION_DOWN is replayed into
     * recordOperate; every drag distance is measured from here.
     */
    private float startX, startY;
    private Handler timerHandler = new Handler();
    /**
     * startTime marks the start of the current unpaused stretch, and pausedTime adds up the time
     * recorded before the last pause, so the elapsed time is now - startTime + pausedTime.
     */
    private long startTime = 0, pausedTime = 0;
    /**
     * Read by setVisibleCancelView each time resetView runs, so a change takes effect at the next
     * reset.
     */
    public boolean isShowCancelView=true;

    public AudioRecorderCustom(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecorderCustom(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AudioRecorderCustom(@NonNull Context context, ICallbackResult callback) {
        super(context);
        this.callback = callback;
        init();
    }
    public AudioRecorderCustom(@NonNull Context context,boolean isShowCancelView, ICallbackResult callback) {
        super(context);
        this.callback = callback;
        // Assigned before init so that the first resetView inside init already shows or hides the
        // cancel view accordingly.
        this.isShowCancelView=isShowCancelView;
        init();
    }



    public void init() {
        inflate(getContext(), R.layout.custom_view_audio_recorder, this);
        cancelText = findViewById(R.id.audio_recorder_cancel_text);
        cancelView = findViewById(R.id.audio_recorder_cancel_btn);
        duration = findViewById(R.id.audio_recorder_duration);
        lock = findViewById(R.id.audio_recorder_lock);
        recordBtn = findViewById(R.id.audio_recorder_record_btn);
        recordLockedBtn = findViewById(R.id.audio_recorder_record_locked_btn);
        recordBtnIcon = findViewById(R.id.audio_recorder_record_btn_icon);
        delete = findViewById(R.id.audio_recorder_delete_btn);
        pause = findViewById(R.id.audio_recorder_pause_btn);
        deleteWord = findViewById(R.id.audio_recorder_delete_word);
        pauseWord = findViewById(R.id.audio_recorder_pause_word);

        // Puts the idle layout in place; no recorder exists yet, so only visibility changes.
        resetView();
        duration.setVisibility(INVISIBLE);

        PublicService.setRippleEffect(recordBtn);
        setRecordIcon(false);
        listeners();
    }
    public void setVisibleCancelView(){
        cancelView.setVisibility(isShowCancelView?VISIBLE:GONE);
    }

    private void listeners() {

        // Toggles on isPaused: pausing goes through pauseTimer, resuming restores the pause icon
        // and label and starts a new timer stretch.
        pause.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (!isPaused)
                pauseTimer();
            else {
                // Resume recording
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    recorder.resume();
                pause.setImageResource(R.drawable.icon_microphone_primary);
                pauseWord.setText(R.string.word_pause);
                resumeTimer();
            }
        }));

        delete.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            cancel();
        }));

        // Only reports dismissal; callback is null when the view is inflated from XML, so the
        // click then does nothing.
        cancelView.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (callback != null)
                callback.onResult(false, null);
        }));

        // Sends the recording made in locked mode; getVoice passes a file on only while a recorder
        // exists.
        recordLockedBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            isAllowedSendFile = true;
            getVoice();
        }));
        recordBtn.setOnTouchListener(new DebounceTouchListenerHelpers((view, motionEvent) -> {
            // Stops a parent container from taking over the touch stream while the finger drags
            // the button.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // After locking, this listener declines every touch, so the pause, delete and locked
            // buttons drive the rest of the recording.
            if (!isLocked) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isLongPressedRecordBtn = true;
                        // The event passed in can be reused by the framework after this call, so a
                        // copy is kept to replay as the drag origin when the delay ends.
                        MotionEvent downCopy = MotionEvent.obtain(motionEvent);
                        new Handler().postDelayed(new Runnable() { // start recording after a 500 ms long press
                            @Override
                            public void run() {
                                // If the finger lifted within 500 ms, ACTION_UP has already
                                // cleared the flag, so this branch is skipped and cancel runs
                                // instead.
                                if (isLongPressedRecordBtn) {
                                    cancelText.setVisibility(VISIBLE);
                                    lock.setVisibility(VISIBLE);
                                    cancelView.setVisibility(GONE);
                                    isRecording = true;
                                    isAllowedSendFile = true;
                                    startRecord();
                                    setRecordIcon(true);
                                    // Replaying ACTION_DOWN stores startX/startY and clears
                                    // isLocked and isCanceled for the new gesture.
                                    recordOperate(downCopy);
                                    isLongPressedRecordBtn = false;
                                } else {
                                    cancel();
                                }
                            }
                        }, 500);

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Clearing the flag before the 500 ms task runs makes that task cancel
                        // instead of starting a recording.
                        isLongPressedRecordBtn = false;
                        return recordOperate(motionEvent);
                    case MotionEvent.ACTION_MOVE:
                        return recordOperate(motionEvent);
                }

            } else {
                return false;
            }
            return false;
        }));
    }

    /**
     * Drives the drag once recording has started. DOWN stores the origin, MOVE moves
     * recordLockedBtn and decides between locking, discarding and aborting, and UP/CANCEL moves
     * the button back and then either sends or discards.
     */
    private boolean recordOperate(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = motionEvent.getRawX();
                startY = motionEvent.getRawY();
                isLocked = false;
                isCanceled = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = motionEvent.getRawX() - startX;
                float dy = motionEvent.getRawY() - startY;

                float moveX = 0;
                float moveY = 0;

                // The button moves along one axis only, whichever is larger: dx = -30 and dy = -50
                // give moveY = -50 and moveX = 0.
                if (Math.abs(dy) > Math.abs(dx))
                    moveY = dy;
                else
                    moveX = dx;

                recordLockedBtn.setTranslationX(moveX);
                recordLockedBtn.setTranslationY(moveY);

                // Track when the button is moved to the locked position
                if (isRecording && !isLocked && !isCanceled) {

                    // Screen y grows downward, so this means dragged up more than 80 px; the lock
                    // check comes first, so dx = -120 with dy = -90 locks the recording instead of
                    // discarding it.
                    if (dy < -80f) {
                        isLocked = true;
                        isAllowedSendFile = true;
                        lockedView();
                    } else if (dx < -100f) {
                        isCanceled = true;
                        isRecording = false;
                        cancel();
                    } else if (dx >= 10f || dy >= 10f) {
                        isCanceled = true;
                        resetView();
                    }
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Runs before any branch, so the dragged button returns to its place whether the
                // recording is sent or discarded.
                resetButtonPosition();
                if (isCanceled) {
                    cancel();
                    duration.setVisibility(INVISIBLE);
                    setRecordIcon(false);
                } else {
                    // isRecording is still false when the finger lifts before the 500 ms delay
                    // ends, so a short tap discards and shows the long-press hint; a release while
                    // recording sends the file.
                    if (!isRecording || isLocked || isLongPressedRecordBtn) {
                        cancel();
                        ToastService.info(getContext().getString(R.string.audio_recorder_long_press_warning), getContext());
                    }
                    else
                        getVoice();
                }

                return false;


        }
        return false;
    }

    private void resetButtonPosition() {
        animateBack(recordLockedBtn, "translationX");
        animateBack(recordLockedBtn, "translationY");
    }

    /**
     * Animates the property back to 0 over 200 ms, slowing toward the end.
     */
    private void animateBack(View view, String property) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view, property, 0f);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * true shows the draggable recordLockedBtn in place of recordBtn; INVISIBLE keeps the hidden
     * button's space in the layout, so nothing shifts.
     */
    public void setRecordIcon(boolean isOpen) {
        if (isOpen) {
            recordLockedBtn.setVisibility(VISIBLE);
            recordBtn.setVisibility(INVISIBLE);
        } else {
            recordBtn.setVisibility(VISIBLE);
            recordLockedBtn.setVisibility(INVISIBLE);

        }
    }

    // ==================== Record  Sound =========================

    private void startRecord() {
        // Without the permission it resets the view and returns before creating a recorder, so
        // getVoice later finds recorder null and sends nothing.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastService.error(getContext().getString(R.string.audio_permission_denied), getContext());
            resetView();
            return;
        }

        lock.setVisibility(VISIBLE);
        cancelText.setVisibility(VISIBLE);
        try {
            // Any recorder left from a previous take is released before a new one is created.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            // The name carries the current time in milliseconds, so each take gets its own file.
            audioFile = new File(FileManagerService.getSaveDir(getContext(), FilePickerType.Audio), "record_" + System.currentTimeMillis() + ".mp3");
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source before output format, encoder after format,
            // prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            duration.setVisibility(VISIBLE);
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
            ToastService.error(getContext().getString(R.string.start_record_error), getContext());
            resetView();
        }
    }

    /**
     * Shared discard path for the delete button, a left drag, a short tap and a release after a
     * canceled drag: the take's file is deleted, the timer zeroed and the view reset.
     */
    public void cancel() {
        try {
            if (audioFile != null && audioFile.exists()) {
                audioFile.delete();
            }
            stopTimer();
            resetView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the lock and cancel hints for the pause and delete controls and moves the dragged
     * button back, since the finger may now lift.
     */
    private void lockedView() {
        lock.setVisibility(GONE);
        cancelText.setVisibility(GONE);
        delete.setVisibility(VISIBLE);
        pause.setVisibility(VISIBLE);
        deleteWord.setVisibility(VISIBLE);
        pauseWord.setVisibility(VISIBLE);
        resetButtonPosition();
    }

    private void resetView() {
        resetButtonPosition();
        setRecordIcon(false);
        setVisibleCancelView();
        pause.setVisibility(GONE);
        delete.setVisibility(GONE);
        pauseWord.setVisibility(GONE);
        pauseWord.setText(R.string.word_pause);
        deleteWord.setVisibility(GONE);
        cancelText.setVisibility(GONE);
        lock.setVisibility(GONE);
        duration.setVisibility(INVISIBLE);
        // isCanceled and isAllowedSendFile are not reset here; recordOperate and getVoice manage
        // them.
        isRecording = false;
        isLocked = false;
        isLongPressedRecordBtn = false;
        isPaused = false;
        // A failed stop is logged, and recorder is always released and nulled in finally so no
        // later call reuses it.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Hands the file to the callback only while a recorder exists; resetView first tears down the
     * recorder, so the file is complete when handed over, and the sent file is then forgotten.
     */
    public void getVoice() {
        if (isAllowedSendFile) {
            try {
                if (recorder != null) {
                    resetView();
                    callback.onResult(true, audioFile);
                    audioFile = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timer is stopped and the flag cleared whether or not a file was sent, so a
            // second call only resets the view.
            stopTimer();
            duration.setVisibility(INVISIBLE);
            isAllowedSendFile = false;
        }
        else
            resetView();

    }

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Redraws the elapsed time and posts itself again every 1000 ms. When isPaused is set, it
     * skips the repost, which ends the loop until resumeTimer posts it again. Example: startTime
     * 10,000, now 75,500 and pausedTime 4,000 give 69,500 ms, which is 69 s and shows as "01:09".
     */
    private final Runnable updateTimerRunnable = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            if (!isPaused) {
                long elapsedTime = System.currentTimeMillis() - startTime + pausedTime;
                int seconds = (int) (elapsedTime / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                duration.setText(timeString);
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * pausedTime is zeroed so that each new take counts from 00:00.
     */
    public void startTimer() {
        pausedTime = 0;
        startTime = System.currentTimeMillis();
        isPaused = false;
        timerHandler.post(updateTimerRunnable);
    }

    /**
     * The stretch just ended is added to pausedTime; a stretch from 10,000 to 25,000 adds 15,000
     * ms.
     */
    public void pauseTimer() {
        isPaused = true;
        // MediaRecorder.pause exists only from API level N; below that the timer stops while the
        // recorder keeps capturing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            recorder.pause();
        }
        pause.setImageResource(R.drawable.icon_pause_primary);
        pauseWord.setText(R.string.word_resume);
        pausedTime += System.currentTimeMillis() - startTime;
    }

    /**
     * Starts a new stretch; the time recorded before the pause stays in pausedTime.
     */
    public void resumeTimer() {
        startTime = System.currentTimeMillis();
        isPaused = false;
        timerHandler.post(updateTimerRunnable);
    }

    public void stopTimer() {
        // Setting isPaused as well as removing the callback means a run that is already
        // dispatching will not post itself again.
        isPaused = true;
        pausedTime = 0;
        timerHandler.removeCallbacks(updateTimerRunnable);
        duration.setText("00:00");
    }

}
