/*
 * A hold-to-record voice message widget that drives VoiceRecorderService from touch gestures and
 * plays the result back through an ExoPlayer. A press on btnAction (hold mode) or btnAction2
 * (locked mode) runs startRecordUI and then startRecording. Later moves either lock the recording
 * through onMoveUp or discard it through cancelRecording. Stopping goes through cancelRecording,
 * stopRecording and endRecordUI, and each path reports to onEndRecordingListener. The constructors
 * do not inflate anything, so init must run before any other method, after isImmediateLock and
 * isImmediateStart are set.
 */
package com.prilero.app.lib.customView.audioRecorder;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.VoiceRecorderService;

import java.io.File;
import java.util.Locale;

/**
 * Simple voice recorder widget:
 * - Hold to record; slide up to lock; slide left to cancel
 * - Locked recordings can be played back before sending
 * - Handles RECORD_AUDIO permission flow via ensureAudioPermission()
 * <p>
 * Hooks:
 * - setOnStartRecording(ICallbackResult)
 * - setOnEndRecording(ICallbackResult)  // callback.onResult(true, File) when a file is sent; (true,null) when recording stops; (false,null) after a cancel
 */
public class NewAudioRecorderCustom extends ConstraintLayout {

    /**
     * Set by init, not by the constructors; it is used to start the recorder and for the hint
     * animation.
     */
    Context context;

    public ICallbackResult onStartRecordingListener;
    public ICallbackResult onEndRecordingListener;

    ImageButton btnAction, btnAction2;

    TextView timer, hint, cancelRecord;

    ImageButton imgBlink, btnPlay;

    ImageButton btnLock, btnMic;

    ConstraintLayout recordLayout, recordPanel;

    LinearLayout playLayout;

    LottieAnimationView trash;

    AppCompatSeekBar seekBar;

    TextView tvDur;

    /**
     * True when the current stop should discard the audio: it turns the save flag off in
     * stopRecording, skips player preparation, and makes endRecordUI play the trash animation.
     */
    private boolean canceled = false;

    /**
     * Resting translation of btnLock, captured once after the first slide-up animation; 0 means it
     * has not been captured yet.
     */
    float btnLockY = 0.f;

    /**
     * Tags stored on imgBlink; its click handler only discards when the tag is TAG_TRASH, which is
     * set once the lock button has stopped a recording.
     */
    private static final int TAG_BLINK = 0;
    private static final int TAG_TRASH = 1;
    private Runnable tick;

    private float downX, downY;

    /**
     * Request code passed to requestPermissions when RECORD_AUDIO is missing.
     */
    private static final int REQ_AUDIO = 10;

    /**
     * Bound to the same view id as imgBlink, so the blink animation and the trash click share one
     * view.
     */
    ImageButton imgRec;

    ObjectAnimator blinkAnimator;
    File recordFile;

    /**
     * True once the recording is locked; after that, moves are ignored and lifting the finger
     * neither stops nor sends.
     */
    boolean isUpMoved = false;
    public boolean isImmediateLock = false;
    public boolean isImmediateStart = false;

    private boolean isRecording = false;

    /**
     * Main-thread handler shared by the timer tick and the playback progress loop; stopRecording
     * clears every post on it, so both loops stop there.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final VoiceRecorderService voiceRecorder = new VoiceRecorderService();

    private final int translateMicValue = 15;

    public ExoPlayer player;

    public NewAudioRecorderCustom(Context context) {
        super(context);
    }

    public NewAudioRecorderCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewAudioRecorderCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Inflates the layout, binds the views, builds the player and picks the start mode. With both
     * immediate flags set, recording starts and locks at once. With only isImmediateLock set,
     * btnAction2 replaces btnAction.
     */
    public void init(Context context) {
        this.context = context;

        inflate(getContext(), R.layout.custom_view_new_audio_recorder, this);

        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        recordLayout = findViewById(R.id.recordLayout);
        btnMic = findViewById(R.id.btnMic);
        btnLock = findViewById(R.id.btnLock);
        cancelRecord = findViewById(R.id.cancel_record);
        imgBlink = findViewById(R.id.img_blink);
        playLayout = findViewById(R.id.play_layout);
        timer = findViewById(R.id.timer);
        hint = findViewById(R.id.hint);
        recordPanel = findViewById(R.id.recordPanel);
        imgRec = findViewById(R.id.img_blink);
        trash = findViewById(R.id.trash);
        seekBar = findViewById(R.id.seekBar);
        btnPlay = findViewById(R.id.btnPlay);
        tvDur = findViewById(R.id.tv_dur);

        recordLayout.setVisibility(GONE);

        player = new ExoPlayer.Builder(context).build();


        if (isImmediateLock && isImmediateStart) {
            startRecordUI();
            startRecording();
            // Must follow startRecording, because startRecording resets isUpMoved to false.
            onMoveUp();
        } else if (isImmediateLock) {
            btnAction2.setVisibility(VISIBLE);
            btnAction.setVisibility(GONE);
        } else {
            btnAction2.setVisibility(GONE);
            btnAction.setVisibility(VISIBLE);
        }

        clickListener();
    }

    public void setBackPanel(int drawable) {
        recordPanel.setBackgroundResource(drawable);
    }

    public ImageButton getBtnAction() {
        return btnAction;
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    private void clickListener() {
        // Hold-to-record & gestures (gate start/stop with ensureAudioPermission)
        btnAction2.setOnTouchListener((v, e) -> {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    if (!ensureAudioPermission()) {
                        // Returning false leaves the press unconsumed; when permission is granted
                        // the user has to press again, and that press re-checks.
                        return false;
                    }
                    downX = e.getRawX();
                    downY = e.getRawY();
                    canceled = false;

                    btnAction2.setVisibility(GONE);

                    startRecordUI();
                    startRecording();
                    onMoveUp();
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!isRecording) {
                        return true;
                    }

                    // Raw screen coordinates are used, so the deltas are still valid after the
                    // layout changes under the finger.
                    float dx = e.getRawX() - downX;   // left = negative
                    float dy = e.getRawY() - downY;   // up   = negative

                    // At density 2.0, cancel needs a drag of more than 340 px to the left and lock
                    // needs a drag of more than 160 px upward.
                    float cancelThresholdX = -dp(170);
                    float lockThresholdY = -dp(80);

                    // The lock check runs before the cancel check, so a diagonal drag past both
                    // thresholds locks rather than cancels.
                    if (!isUpMoved) {
                        if (dy < lockThresholdY) {
                            onMoveUp();
                            return true;
                        }

                        if (dx < cancelThresholdX) {
                            canceled = true;
                            hint.setAlpha(0.7f);
                            // cancelRecording turns isRecording off, so later moves in the same
                            // gesture return early and cannot cancel twice.
                            cancelRecording();
                        } else {
                            canceled = false;
                            hint.setText(R.string.slide_to_cancel);
                            hint.setAlpha(1f);
                        }
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    if (!isRecording) {
                        return true;
                    }

                    if (isUpMoved) {
                        return true;
                    }

                    // Lifting before the lock stops with canceled still false: stopRecording
                    // saves, sends (true, file) to the listener, and endRecordUI then resets the
                    // panel.
                    cancelRecording();

                    return true;
                }
                case MotionEvent.ACTION_CANCEL: {
                    if (!isRecording) {
                        return true;
                    }

                    if (isUpMoved) {
                        return true;
                    }

                    cancelRecording();
                    return true;
                }
            }
            return false;
        });

        // Hold-mode button: the same gesture rules as btnAction2, except that the start listener
        // is notified and the recording is not locked on press.
        btnAction.setOnTouchListener((v, e) -> {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    if (!ensureAudioPermission()) {
                        return false;
                    }
                    downX = e.getRawX();
                    downY = e.getRawY();
                    canceled = false;

                    if (onStartRecordingListener != null) {
                        onStartRecordingListener.onResult(true, null);
                    }

                    startRecordUI();
                    startRecording();
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!isRecording) {
                        return true;
                    }

                    float dx = e.getRawX() - downX;   // left = negative
                    float dy = e.getRawY() - downY;   // up   = negative

                    float cancelThresholdX = -dp(170);
                    float lockThresholdY = -dp(80);

                    if (!isUpMoved) {
                        if (dy < lockThresholdY) {
                            onMoveUp();
                            return true;
                        }

                        if (dx < cancelThresholdX) {
                            canceled = true;
                            hint.setAlpha(0.7f);
                            cancelRecording();
                        } else {
                            canceled = false;
                            hint.setText(R.string.slide_to_cancel);
                            hint.setAlpha(1f);
                        }
                    }

                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    if (!isRecording) {
                        return true;
                    }

                    if (isUpMoved) {
                        return true;
                    }

                    cancelRecording();
                    return true;
                }
                case MotionEvent.ACTION_CANCEL: {
                    if (!isRecording) {
                        return true;
                    }

                    if (isUpMoved) {
                        return true;
                    }

                    cancelRecording();
                    return true;
                }
            }
            return false;
        });

        // Discards from the locked state. cancelRecording skips endRecordUI while locked, so it is
        // called here; it also runs when playback mode has already stopped the recorder.
        cancelRecord.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            canceled = true;
            cancelRecording();
            endRecordUI();
        }));

        // Tap lock: stop + show playback panel (blink → trash/reset)
        btnLock.setOnClickListener(v -> {
            canceled = false;
            // Must run before progressUpdater, because stopping clears every post on the shared
            // handler.
            cancelRecording();

            if (progressRunnable == null) {
                progressUpdater();
            }

            ImageViewCompat.setImageTintList(btnMic, ColorStateList.valueOf(Color.parseColor("#57ADF0")));
            ViewCreatorHelpers.drawableBackground(btnMic, R.color.transparent);
            timer.setVisibility(GONE);
            btnLock.setVisibility(GONE);
            findViewById(R.id.btnLock_word).setVisibility(GONE);
            imgBlink.setTag(TAG_TRASH);
            imgBlink.setImageResource(R.drawable.icon_trash_red);
            ImageViewCompat.setImageTintList(imgBlink, ColorStateList.valueOf(Color.parseColor("#7E7E7E")));
            imgBlink.setAlpha(btnLock.getAlpha());
            playLayout.setVisibility(VISIBLE);
        });

        // Only acts in playback mode; while recording, the tag is TAG_BLINK and a tap is ignored.
        imgBlink.setOnClickListener(v -> {
            if ((int) imgBlink.getTag() != TAG_TRASH) {
                return;
            }

            canceled = true;
            cancelRecording();
            endRecordUI();
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player.isPlaying()) {
                    player.pause();
                    btnPlay.setImageResource(R.drawable.icon_play_arrow);
                } else {
                    player.play();
                    btnPlay.setImageResource(R.drawable.icon_pause_idle);
                }
            }
        });

        // Maps the bar's 0–100 progress onto the track: progress 25 on an 8000 ms track gives 2000
        // ms. The seek is applied once, on release.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            boolean wasPlaying = false;

            long newPosition = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = player.getDuration();

                    if (duration > 0) {
                        // Keeps the previous value when the duration is not yet known.
                        newPosition = (progress * duration) / 100;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembers whether playback was running, so releasing the bar resumes only in
                // that case.
                wasPlaying = player.isPlaying();

                player.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(newPosition);

                if (wasPlaying) {
                    player.play();
                }
            }
        });

        // Sends the recording: if it is still recording, it stops and saves first; then it resets
        // the UI and passes recordFile (true, file) to the listener.
        btnMic.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            canceled = false;
            cancelRecording();
            endRecordUI();

            if (onEndRecordingListener != null) {
                onEndRecordingListener.onResult(true, recordFile);
            }
        }));
    }

    /**
     * Called when the user presses the record button, before recording starts.
     *
     * @param onStartRecordingListener Optional listener to be notified when recording begins. The callback receives true and no data.
     */
    public void setOnStartRecording(ICallbackResult onStartRecordingListener) {
        this.onStartRecordingListener = onStartRecordingListener;
    }

    /**
     * Called when recording ends.
     * <p>
     * - Receives (true, File) when a recording is sent.
     * - Receives (true, null) whenever an active recording is stopped.
     * - Receives (false, null) after the cancel animation.
     *
     * @param onEndRecordingListener Optional listener for recording completion. Receives a boolean for success and the resulting File, if available.
     */
    public void setOnEndRecording(ICallbackResult onEndRecordingListener) {
        this.onEndRecordingListener = onEndRecordingListener;
    }

    /**
     * Starts the recorder and a 60 ms loop that shows the elapsed time; the loop ends by itself
     * once isRecording is false. If the start throws, the UI is rolled back through endRecordUI.
     */
    private void startRecording() {
        try {
            voiceRecorder.start(context);

            isRecording = true;
            isUpMoved = false;

            // Timer updates
            tick = new Runnable() {
                @Override
                public void run() {
                    if (!isRecording) {
                        return;
                    }
                    long ms = voiceRecorder.getDurationMs();
                    timer.setText(formatTime(ms));
                    handler.postDelayed(this, 60);
                }
            };

            handler.post(tick);
        } catch (Exception e) {
            isRecording = false;
            endRecordUI();
        }
    }

    /**
     * Stops the recorder and keeps the file it returns in recordFile, to be sent or previewed. An
     * unlocked, saved stop is reported as (true, file) and returns at once. Other stops also
     * cancel the blink animation and restore imgBlink's alpha.
     */
    private void stopRecording(boolean saveRequested) {
        handler.removeCallbacksAndMessages(null);

        isRecording = false;

        recordFile = voiceRecorder.stop(saveRequested);

        // Prepare the recording for playback unless it was canceled
        if (!canceled) {
            // Loading the file here lets the preview and play buttons use it without another load
            // step.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(recordFile.getAbsolutePath()));

            player.setMediaItem(mediaItem);

            player.prepare();
        }

        boolean shouldAttach = (!isUpMoved) && saveRequested && recordFile != null;
        if (shouldAttach) {
            if (onEndRecordingListener != null) {
                onEndRecordingListener.onResult(true, recordFile);
            }
            return;
        }

        // Posted to run after the current touch or click handling has finished.
        new Handler().post(() -> {
            blinkAnimator.cancel();
            blinkAnimator = null;

            imgBlink.setAlpha(1f);
        });
    }


    /**
     * Truncates toward zero: 170 dp at density 2.625 is 446.25, which gives 446 px.
     */
    private int dp(int dp) {
        // Convert dp → px using screen density
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Puts the panel into recording mode: the red blinking dot, the lock button sliding up, the
     * slide-to-cancel hint, and the panel fading in. It stores blinkAnimator, which stopRecording
     * later cancels.
     */
    private void startRecordUI() {
        // Initial idle state for mic/lock/cancel rows
        if (!isImmediateLock && !isImmediateStart) {
            // In the immediate modes btnMic is not made visible here.
            btnMic.setVisibility(VISIBLE);
        }
        btnLock.setVisibility(VISIBLE);
        findViewById(R.id.btnLock_word).setVisibility(VISIBLE);
        btnLock.setImageResource(R.drawable.icon_lock_primary);
        cancelRecord.setVisibility(GONE);

        imgBlink.setTag(TAG_BLINK);
        imgBlink.setImageResource(R.drawable.icon_circle_red);
        ImageViewCompat.setImageTintList(imgBlink, ColorStateList.valueOf(Color.parseColor("#d10f0f")));

        playLayout.setVisibility(GONE);

        ImageViewCompat.setImageTintList(btnMic, ColorStateList.valueOf(Color.WHITE));
        ViewCreatorHelpers.drawableBackground(btnMic, R.drawable.back_blue_rounded);

        timer.setVisibility(VISIBLE);
        hint.setVisibility(VISIBLE);
        imgBlink.setVisibility(VISIBLE);
        trash.setVisibility(GONE);

        trash.cancelAnimation();

        // 45 dp converted to pixels for the slide-up of the lock button and its label.
        float offsetPx = 45 * getResources().getDisplayMetrics().density;

        AnimationService.slideUp(btnLock, offsetPx, 400);
        AnimationService.slideUp(findViewById(R.id.btnLock_word), offsetPx, 400);

        // Waits 600 ms so the 400 ms slide-up has finished before the resting translation is read.
        new android.os.Handler().postDelayed(() -> {
            if (btnLockY == 0.f) {
                btnLockY = btnLock.getTranslationY();
            }

            AnimationService.translationY(btnLock, 10, btnLockY);
            AnimationService.translationY(findViewById(R.id.btnLock_word), 10, btnLockY);
        }, 600);

        recordPanel.setVisibility(VISIBLE);
        recordLayout.setVisibility(VISIBLE);
        // endRecordUI leaves the panel transparent and shifted 20 dp down, so this animation fades
        // it in and slides it up.
        recordPanel
                .animate()
                .alpha(1f)
                .translationY(0)
                .setDuration(150)
                .start();

        AnimationService.slide(hint, context, 18);
        hint.setText(R.string.slide_to_cancel);
        hint.setAlpha(1f);

        blinkAnimator = AnimationService.blink(imgRec);
    }

    /**
     * Returns to the button row, resets playback and stops the progress loop. After a discard, it
     * delays the panel fade and the (false, null) callback by 1000 ms so the trash animation can
     * play.
     */
    private void endRecordUI() {
        // Always hide recorder-mode buttons
        btnMic.setVisibility(GONE);
        btnLock.setVisibility(GONE);
        findViewById(R.id.btnLock_word).setVisibility(GONE);
        timer.setVisibility(GONE);
        hint.setVisibility(GONE);
        imgBlink.setVisibility(GONE);
        cancelRecord.setVisibility(GONE);

        // Show btnAction2 in locked mode without immediate start
        if (isImmediateLock && !isImmediateStart) {
            btnAction2.setVisibility(VISIBLE);
        } else {
            btnAction2.setVisibility(GONE);
        }

        int delay = 0;

        // If user canceled recording → play trash animation briefly
        if (canceled) {
            trash.setVisibility(VISIBLE);
            trash.playAnimation();

            delay = 1000;

            new Handler()
                    .postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         if (onEndRecordingListener != null) {
                                             onEndRecordingListener.onResult(false, null);
                                         }
                                     }
                                 },
                            delay
                    );
        }

        // Hide playback controls and reset player/timer
        playLayout.setVisibility(GONE);
        cancelRecord.setVisibility(GONE);

        // The player keeps its prepared media; only the position and the play icon are reset, so a
        // later preview starts from 0.
        player.pause();

        seekBar.setProgress(0);
        player.seekTo(0);

        timer.setText("00:00");
        btnPlay.setImageResource(R.drawable.icon_play_arrow);

        progressClear();

        // The delay is 0 after a send and 1000 ms after a discard.
        new Handler()
                // Fade out recordPanel after returning to button row
                .postDelayed(() ->
                                recordPanel
                                        .animate()
                                        .alpha(0f)
                                        .translationY(dp(20))
                                        .setDuration(150)
                                        .withEndAction(() -> {
                                            recordLayout.setVisibility(GONE);
                                            recordPanel.setVisibility(GONE);
                                            // Leaves the panel shifted down, ready for the
                                            // slide-up in startRecordUI.
                                            recordPanel.setTranslationY(dp(20));
                                        })
                                        .start(),
                        delay
                );
    }

    /**
     * Formats milliseconds as minutes, zero-padded seconds and one digit after the comma, taken
     * from ms/100 mod 10 (tenths of a second); 83450 ms gives "1:23,4".
     */
    private String formatTime(long ms) {
        long totalSec = ms / 1000;
        long m = totalSec / 60;
        long s = totalSec % 60;
        long hundredths = (ms / 100) % 10;
        return String.format(Locale.US, "%d:%02d,%d", m, s, hundredths);
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted; otherwise it asks for it, which
     * requires the context to be an Activity, and returns false.
     */
    public boolean ensureAudioPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        ActivityCompat.requestPermissions(
                (Activity) getContext(),
                new String[]{Manifest.permission.RECORD_AUDIO},
                REQ_AUDIO
        );

        return false;
    }

    /**
     * Does nothing unless recording, so the same gesture cannot stop twice. It stops, saving
     * unless canceled, and resets the UI only when not locked. Every real stop also reports (true,
     * null), even after a send or a discard.
     */
    private void cancelRecording() {
        if (!isRecording) {
            return;
        }

        stopRecording(!canceled);

        // UI state after stop
        if (!isUpMoved) {
            endRecordUI();
        }

        if (onEndRecordingListener != null) {
            onEndRecordingListener.onResult(true, null);
        }
    }

    /**
     * Locks the recording once: the hint is hidden, the lock button becomes a stop button, the mic
     * becomes a send button, and the cancel text appears.
     */
    private void onMoveUp() {
        if (isUpMoved) {
            return;
        }

        isUpMoved = true;
        hint.setVisibility(View.GONE);
        btnLock.setImageResource(R.drawable.icon_stop_rec);
        btnMic.setImageResource(R.drawable.icon_send);
        cancelRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Non-null while the playback progress loop is posted; progressClear resets it to null.
     */
    private Runnable progressRunnable;

    /**
     * Polls the player every 500 ms for as long as it stays posted, whatever the state. In the
     * ready state, 3000 ms of a 12000 ms track sets progress to 25. At the end, the bar, label and
     * icon are reset and playback is rewound and paused.
     */
    public void progressUpdater() {
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                int state = player.getPlaybackState();

                if (state == Player.STATE_READY) {
                    long position = player.getCurrentPosition();
                    long duration = player.getDuration();

                    if (duration > 0) {
                        int progress = (int) ((position * 100) / duration);

                        seekBar.setProgress(progress);

                        tvDur.setText(formatTime(position));

                        if (tvDur.getText().toString().isEmpty()) {
                            tvDur.setText(formatTime(duration));
                        }
                    }
                } else if (state == Player.STATE_ENDED) {
                    // End
                    seekBar.setProgress(0);
                    tvDur.setText("00:00");
                    btnPlay.setImageResource(R.drawable.icon_play_arrow);

                    player.seekTo(0);
                    player.pause();
                }

                handler.postDelayed(this, 500);
            }
        };

        handler.post(progressRunnable);
    }

    /**
     * Removes the loop and clears the reference so the lock button can start a new one.
     */
    private void progressClear() {
        if (progressRunnable == null) {
            return;
        }

        handler.removeCallbacks(progressRunnable);

        progressRunnable = null;
    }
}
