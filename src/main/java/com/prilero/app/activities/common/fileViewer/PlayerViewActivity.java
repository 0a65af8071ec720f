/*
 * Plays one media URL from the launching intent in a media3 player and builds the whole control
 * layer in code. A tap toggles the player controller together with a custom bottom bar. Vertical
 * drags change screen brightness on the left half of the screen and music volume on the right
 * half. Bottom icons lock input, rotate, seek by ten seconds, cycle playback speed and cycle
 * resize mode. When the intent carries watermark info, a watermark view is attached inside the
 * player's content frame and shown once playback is ready and playing, either fixed at one corner
 * or hopping between random corners on a handler timer. The intent extras are read before init
 * because the player listeners and the watermark depend on them, and onDestroy tears down the
 * player and pending callbacks.
 */
package com.prilero.app.activities.common.fileViewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityVideoViewBinding;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.file.VmFileWatermarkInfo;
import com.prilero.app.lib.enums.WatermarkPositionTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Everything under binding.main is created programmatically by init. From the binding this class
 * uses only the root, the menu, the loading indicator and the main container.
 */
public class PlayerViewActivity extends BaseActivity {

    public static final int MINIMUM_DISTANCE = 100;

    private Context context;
    private Activity activity;

    /**
     * Created in GeneratePlayerView, then released and nulled in onDestroy. The seek and speed
     * handlers use it directly.
     */
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private RelativeLayout mainLayout;
    /**
     * The player's exo_content_frame, looked up from playerView. The watermark host goes inside it
     * so that corner positions follow the frame that lays out the video rather than the whole
     * screen.
     */
    private AspectRatioFrameLayout contentFrame;
    private RelativeLayout rootLayout;

    private FrameLayout overlayFrame;

    private Window window;
    private ContentResolver contentResolver;

    /**
     * brightness holds the system brightness read during the latest left-side drag step.
     * media_volume holds the music stream volume sampled at touch down and again on each
     * right-side move.
     */
    private int brightness;
    private RelativeLayout bodyBrightnessControl;
    private TextView txtBrightnessControl;
    private RelativeLayout bodyVolumeControl;
    private TextView txtVolumeControl;
    private ImageView volIcon;
    private int media_volume;
    private ImageView unlock;
    private ImageView rotate;
    private ImageView rewind;
    private ImageView forward;
    private ImageView scaling;
    private RelativeLayout unlockLayout;
    /**
     * Drawable ids looked up by name in init. getIdentifier returns 0 for a name it cannot find.
     */
    int ic_rotate, fit, fullscreen, ic_back, ic_forward, ic_lock, ic_rewind, ic_unlock, zoom, body_layout_brightness, ic_brightness, ic_volume, ic_volume_off;

    private int device_width;
    private int device_height;
    /**
     * True while the lock icon is in effect. The tap and touch handlers then do nothing, and only
     * the unlock button clears it.
     */
    boolean isLock = false;
    boolean double_tap = false;
    /**
     * Finger position at ACTION_DOWN. Each move measures diffX and diffY from this point, not from
     * the previous event.
     */
    private float baseX;
    private float baseY;
    private long diffX;
    private long diffY;
    /**
     * Records which half of the screen the current gesture started in: left drives brightness and
     * right drives volume. A touch exactly on the middle line keeps the values from the previous
     * gesture.
     */
    boolean left, right;
    private String path;
    String fileType;
    int currentScaleMode = 0;
    boolean start = false;
    boolean swipe_move = false;
    boolean success = false;
    /**
     * maxVol and newMediaVolumePercent are refreshed at every touch down. During a right-side drag
     * the percent then moves by one per move event.
     */
    AudioManager audioManager;
    int maxVol;
    long volumeLastValue;
    /**
     * Set after the first redirect to the write-settings screen, so later drags in this activity
     * instance do not open that screen again.
     */
    boolean isReqForChangeSetting;
    int newMediaVolumePercent = 0;
    VmFileWatermarkInfo watermark = null;
    private PlaybackParameters parameters;
    private TextView speedIcon;
    float speed;
    /**
     * The view that currently holds watermarkHost: the content frame when it is found, otherwise
     * playerView, otherwise mainLayout.
     */
    ViewGroup parent;
    ActivityVideoViewBinding binding;

    /**
     * Main-thread handler that runs the movable-watermark timer. onDestroy clears all of its
     * callbacks.
     */
    private Handler watermarkHandler = new Handler(Looper.getMainLooper());
    private RelativeLayout watermarkHost;
    private View watermarkView;
    private ImageView watermarkImage;
    private TextViewLm watermarkText;
    /**
     * The corner the watermark occupies or is heading to. For a movable watermark it starts at
     * TopLeft and changes on each timer tick.
     */
    private WatermarkPositionTypes currentCorner = WatermarkPositionTypes.TopLeft;
    private Runnable watermarkRunnable;
    private boolean watermarkVisible = true;
    private boolean wmIsMovable = false;
    /**
     * Animation length and pause between moves, in seconds. setupWatermark takes them from
     * distance_seconds and duration_seconds, using 1 and 5 when those are missing or not positive.
     */
    private int wmAnimSeconds = 1;
    private int wmDelaySeconds = 5;
    private boolean wmIsPlayingNow = false;
    /**
     * wmHasContentRect is set by setupWatermark. wmShownOnce makes the first display happen only
     * once, however many player callbacks arrive. wmScheduleRunning tracks whether the movable
     * timer is active.
     */
    private boolean wmHasContentRect = false;
    private boolean wmShownOnce = false;
    private boolean wmScheduleRunning = false;
    /**
     * wmMarginPx becomes dp(5) in setupWatermark. wmImageSize and wmTextSize switch between
     * portrait and landscape values on rotation.
     */
    private int wmMarginPx;
    private int wmImageSize;
    private int wmTextSize;

    /**
     * The watermark extra is read before init because GeneratePlayerView registers the watermark
     * player listeners only when it is non-null. Android 13 and later use the typed
     * getParcelableExtra overload; older releases use the untyped one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoViewBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot()
        );

        wmImageSize = dp(PublicService.getDimen(R.dimen.general_size_13dp));
        wmTextSize = PublicService.getDimen(R.dimen.general_text_size_2sp);
        PublicService.setFullScreenActivity(this);
        path = getIntent().getStringExtra("url");
        fileType = getIntent().getStringExtra("type");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            watermark = getIntent().getParcelableExtra("watermark", VmFileWatermarkInfo.class);
        }
        else {
            watermark = getIntent().getParcelableExtra("watermark");
        }
        init();
    }
    /**
     * Teardown runs in this order: stop the watermark timer, detach the player from its view, stop
     * and release the player, then drop pending watermark callbacks. Nulling binding makes the
     * download callback's null check skip UI work if a download finishes afterwards.
     */
    @Override
    protected void onDestroy() {
        stopMovableSchedule();
        if (playerView != null) playerView.setPlayer(null);
        if (player != null) { player.stop(); player.release(); player = null; }
        watermarkHandler.removeCallbacksAndMessages(null);
        binding = null;
        super.onDestroy();
    }
    /**
     * Runs only for configuration changes the activity handles itself. The status bar and
     * watermark sizing are adjusted only when watermark info was passed in.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (watermark != null) {
            applyBarsForCurrentOrientation(newConfig.orientation);
        }
    }

    /**
     * The build order below matters. mainLayout must exist before every later step adds to it, and
     * playerView must exist before the lock, touch and watermark code use it. rootLayout must
     * exist before the toolbar and bottom bar are added to it. Views added later draw above
     * earlier ones, so the brightness and volume boxes sit above the bottom bar, which sits above
     * the video.
     */
    public void init() {
        String s = getPackageName();
        ic_rotate = getResources().getIdentifier("video_p_rotate", "drawable", s);
        fit = getResources().getIdentifier("video_p_fit", "drawable", s);
        fullscreen = getResources().getIdentifier("video_p_fullscreen", "drawable", s);
        ic_back = getResources().getIdentifier("video_p_back", "drawable", s);
        ic_forward = getResources().getIdentifier("video_p_forward", "drawable", s);
        ic_lock = getResources().getIdentifier("video_p_lock", "drawable", s);
        ic_rewind = getResources().getIdentifier("video_p_rewind", "drawable", s);
        ic_unlock = getResources().getIdentifier("video_p_unlock", "drawable", s);
        zoom = getResources().getIdentifier("video_p_zoom", "drawable", s);
        body_layout_brightness = getResources().getIdentifier("video_p_body_layout_brightness", "drawable", s);
        ic_brightness = getResources().getIdentifier("video_p_brightness", "drawable", s);
        ic_volume = getResources().getIdentifier("video_p_volume", "drawable", s);
        ic_volume_off = getResources().getIdentifier("video_p_volume_off", "drawable", s);

        context = getApplicationContext();
        activity = this;
        // A non-empty path from FileManagerService sets up the toolbar menu with a download
        // callback. The callback shows the loading view when a download starts and hides it when
        // it finishes. An empty path hides the menu instead.
        String filePath = FileManagerService.findFilePath(path, this);
        if(!filePath.isEmpty()){
            PublicService.initToolbarMenu(activity, binding.menu, filePath, new IDownloadService() {
                @Override
                public void onStart(DownloadTask task, int currentAttemptNumber) {
                    binding.loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDownloadFinished(DownloadTask task, File file, int currentAttemptNumber) {
                    // binding is null after onDestroy, so a download that outlives the activity
                    // skips the view update.
                    if (binding != null)
                        binding.loading.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(DownloadTask task, long currentOffset, int currentAttemptNumber, double percent, int speed) {
                }
            });
        }
        else {
            binding.menu.setVisibility(View.GONE);
        }

        GenerateMainLayout();
        GeneratePlayerView();
        UnlockLayout();
        GenerateRootLayout();
        GenerateToolbar();
        generateBottomIcons();
        GenerateBrightnessControl();
        GenerateVolumeControl();
        OnSwipePlayerView();

        // mainLayout holds the player and every overlay built above, and it is the child added to
        // binding.main here.
        binding.main.addView(mainLayout);

        // Runs after the player exists, so the watermark can attach to the player's content frame
        // and can appear at once if playback is already ready.
        if(watermark != null) {
            setupWatermark(watermark);
        }
    }

    /**
     * Returns without building anything unless enable_watermark is true; a null flag counts as
     * disabled.
     */
    private void setupWatermark(VmFileWatermarkInfo d) {
        if (d == null || d.enable_watermark == null || !d.enable_watermark) return;
        wmMarginPx = dp(5);

        // Prefers the content frame so that corner positions follow the video area, falling back
        // to the player view and then to mainLayout.
        if (contentFrame == null)
            contentFrame = playerView.findViewById(androidx.media3.ui.R.id.exo_content_frame);
        parent = contentFrame != null ? contentFrame : playerView;
        if (parent == null) parent = mainLayout;

        // The host fills its parent and stays GONE until maybeStartWatermarkIfAlreadyPlaying shows
        // it. On a later call it is moved to the current parent first, because adding a view that
        // already has a parent to another one throws.
        if (watermarkHost == null) {
            watermarkHost = new RelativeLayout(context);
            FrameLayout.LayoutParams hostLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            watermarkHost.setLayoutParams(hostLp);
            watermarkHost.setVisibility(View.GONE);
            parent.addView(watermarkHost);
        } else {
            if (watermarkHost.getParent() != parent) {
                ViewGroup old = (ViewGroup) watermarkHost.getParent();
                if (old != null) old.removeView(watermarkHost);
                parent.addView(watermarkHost);
            }
            watermarkHost.setVisibility(View.GONE);
        }

        // Built once and reused. It is not clickable, so taps reach the player underneath.
        if (watermarkView == null) {
            watermarkView = createWatermarkView();
            watermarkView.setClickable(false);
            watermarkView.setVisibility(View.GONE);
            watermarkHost.addView(watermarkView);
        }

        // Glide loads the image asynchronously into watermarkImage. If the Glide call throws, the
        // URL string is passed straight to setImageURI instead.
        if (d.image_url != null && !TextUtils.isEmpty(d.image_url)) {
            try { Glide.with(this).load(d.image_url).into(watermarkImage); }
            catch (Throwable t) { watermarkImage.setImageURI(android.net.Uri.parse(d.image_url)); }
        }
        // Example: current_user_info "abc<br/>1234" splits into "abc<br/" and "1234"; removing
        // "<br/" gives the text "abc\n1234", and limitEachLine then cuts each line to 11
        // characters. The half-transparent tinted background is used only while user info is
        // shown.
        if (Boolean.TRUE.equals(d.show_user_info) && !TextUtils.isEmpty(d.current_user_info)) {
            // The text is expected to hold a '>' separator. With no '>' the array has one element
            // and only that line is shown.
            String[] parts = d.current_user_info.split(">");
            watermarkText.setVisibility(View.VISIBLE);
            watermarkText.setText(
                    limitEachLine(parts[0].replace("<br/", "") + (parts.length > 1 ? "\n" + parts[1] : ""), 11)
            );
            watermarkView.setBackgroundResource(R.drawable.back_watermark);
            watermarkView.setAlpha(0.5f);
            PublicService.setColorDrawable(watermarkView, PrileroThemeUtils.iconColor);
        } else {
            watermarkText.setVisibility(View.GONE);
            watermarkView.setBackground(null);
        }

        // A null position counts as TopLeft. Movable is not itself a corner: the watermark starts
        // at TopLeft and the timer picks every later corner.
        WatermarkPositionTypes pos = d.position != null ? d.position : WatermarkPositionTypes.TopLeft;
        boolean movable = (pos == WatermarkPositionTypes.Movable);
        wmIsMovable = movable;
        currentCorner = movable ? WatermarkPositionTypes.TopLeft : pos;

        // Example: distance_seconds 2 and duration_seconds 0 give a 2 s animation and the default
        // 5 s pause.
        wmAnimSeconds = d.distance_seconds != null && d.distance_seconds > 0 ? d.distance_seconds : 1;
        wmDelaySeconds = d.duration_seconds != null && d.duration_seconds > 0 ? d.duration_seconds : 5;
        wmHasContentRect = true;
        // wmShownOnce is reset here, so running setup again lets the watermark be shown again.
        wmShownOnce = false;

        // If the player is already ready and playing, the watermark appears now. Otherwise the
        // player listener calls this again on READY or on a video size change.
        maybeStartWatermarkIfAlreadyPlaying();
    }

    /**
     * Shows the watermark the first time all conditions hold: the player, host and view exist, the
     * player is READY and actually playing, and setupWatermark has run. wmShownOnce is set before
     * any other work, so later callbacks return early.
     */
    private void maybeStartWatermarkIfAlreadyPlaying() {
        if (player == null || watermarkHost == null || watermarkView == null) return;
        if (player.getPlaybackState() != Player.STATE_READY || !player.isPlaying()) return;
        if (!wmHasContentRect || wmShownOnce) return;

        wmShownOnce = true;
        watermarkHost.setVisibility(View.VISIBLE);
        watermarkView.setVisibility(View.VISIBLE);

        // The positioning is posted so that it runs after the now-visible host has had a layout
        // pass.
        if (wmIsMovable) {
            anchorTopLeftForMovable();
            watermarkHost.post(() -> {
                moveImmediateToCorner(WatermarkPositionTypes.TopLeft);
                currentCorner = WatermarkPositionTypes.TopLeft;

                // startMovableSchedule also returns early when a runnable exists, so this check
                // only skips the call.
                if (!wmScheduleRunning) {
                    startMovableSchedule(wmDelaySeconds, wmAnimSeconds);
                }
            });
        } else {
            watermarkHost.post(() -> {
                placeWatermarkAtCorner(currentCorner);
            });
        }
    }

    /**
     * A movable watermark is laid out at the top-left margin and then moved only by translation,
     * which is what the offsets from cornerToXY assume.
     */
    private void anchorTopLeftForMovable() {
        if (watermarkView == null || watermarkHost == null) return;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        lp.setMargins(wmMarginPx, wmMarginPx, wmMarginPx, wmMarginPx);
        watermarkView.setLayoutParams(lp);
        watermarkView.setTranslationX(0f);
        watermarkView.setTranslationY(0f);
    }


    /**
     * Moves without animation. Widths and heights stay zero until the views are measured, so the
     * call re-posts itself to the host until all four sizes are known.
     */
    private void moveImmediateToCorner(WatermarkPositionTypes pos) {
        if (watermarkView == null || watermarkHost == null) return;
        int hw = watermarkHost.getWidth();
        int hh = watermarkHost.getHeight();
        int vw = watermarkView.getWidth();
        int vh = watermarkView.getHeight();

        if (hw == 0 || hh == 0 || vw == 0 || vh == 0) {
            watermarkHost.post(() -> moveImmediateToCorner(pos));
            return;
        }

        // The margin is subtracted because the layout params already place the view wmMarginPx in
        // from the top-left. For example, a TopLeft target of (margin, margin) gives a translation
        // of 0, 0.
        float[] xy = cornerToXY(pos, hw, hh, vw, vh);
        watermarkView.setTranslationX(xy[0] - wmMarginPx);
        watermarkView.setTranslationY(xy[1] - wmMarginPx);
    }


    /**
     * Builds a vertical stack with the logo image above at most two lines of bold black text,
     * padded and raised by 4 dp. The image size comes from wmImageSize at the time of the call.
     */
    private View createWatermarkView() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container.setPadding(dp(4), dp(4), dp(4), dp(4));
        container.setGravity(Gravity.CENTER);
        container.setElevation(dp(4));

        watermarkImage = new ImageView(context);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(wmImageSize, wmImageSize);
        imgLp.gravity = Gravity.CENTER_HORIZONTAL;
        watermarkImage.setLayoutParams(imgLp);
        watermarkImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        watermarkText = new TextViewLm(context);
        LinearLayout.LayoutParams txtLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        watermarkText.setGravity(Gravity.CENTER);
        watermarkText.setMaxLines(2);
        watermarkText.isBold = true;
        watermarkText.setLayoutParams(txtLp);
        watermarkText.setTextColor(Color.BLACK);
        watermarkText.setTextSize(wmTextSize);
        watermarkText.setEllipsize(TextUtils.TruncateAt.END);

        container.addView(watermarkImage);
        container.addView(watermarkText);

        return container;
    }
    /**
     * Counts user-perceived characters through a character BreakIterator, so a combined emoji or a
     * letter with combining marks is not split. The ellipsis is added only when characters are
     * left over: with maxChars 11, an 11-character text comes back unchanged, while "abcdefghijkl"
     * (12 characters) becomes "abcdefghijk…". A null text gives an empty string; a maxChars of
     * zero or less returns only the ellipsis, even for empty text.
     */
    private String truncateByGrapheme(String text, int maxChars, String ellipsis) {
        if (text == null) return "";
        if (maxChars <= 0) return ellipsis;
        BreakIterator it = BreakIterator.getCharacterInstance(Locale.getDefault());
        it.setText(text);
        StringBuilder sb = new StringBuilder();
        int start = it.first(), end = it.next(), count = 0;
        // For an empty string next() returns DONE straight after first(), so the loop body never
        // runs and the result is empty.
        while (end != BreakIterator.DONE) {
            if (count >= maxChars) { sb.append(ellipsis); break; }
            sb.append(text, start, end);
            start = end; end = it.next(); count++;
        }
        return sb.toString();
    }

    /**
     * Applies truncateByGrapheme to each line separately, splitting on \n or \r\n, and joins the
     * results with \n. String.split drops trailing empty lines, so "ab\n" comes back as "ab".
     */
    private CharSequence limitEachLine(CharSequence text, int maxChars) {
        if (text == null) return "";
        String[] lines = text.toString().split("\\r?\\n");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            out.append(truncateByGrapheme(lines[i], maxChars, "…"));
            if (i < lines.length - 1) out.append('\n');
        }
        return out.toString();
    }

    /**
     * Places a fixed watermark using RelativeLayout rules with wmMarginPx on every side, and
     * clears any translation left from movable placement. Any value other than the three named
     * corners, Movable included, falls into BottomRight.
     */
    private void placeWatermarkAtCorner(WatermarkPositionTypes pos) {
        if (watermarkView == null || watermarkHost == null) return;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(wmMarginPx, wmMarginPx, wmMarginPx, wmMarginPx);

        switch (pos) {
            case TopLeft:
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                break;
            case TopRight:
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                break;
            case BottomLeft:
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                break;
            case BottomRight:
            default:
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                break;
        }
        watermarkView.setLayoutParams(lp);
        watermarkView.setTranslationX(0f);
        watermarkView.setTranslationY(0f);
    }

    // Repeatedly moves the watermark to a random other corner.
    private void startMovableSchedule(int intervalSeconds, int animSeconds) {
        // A schedule that is already running is left as it is. The first move comes after one full
        // pause, then the runnable re-posts itself. For example, interval 5 and anim 1 start moves
        // at about 5 s, 10 s and 15 s, each taking 1 s. currentCorner is updated as an animation
        // starts, not when it ends. Math.max turns negative seconds into zero.
        if (watermarkRunnable != null) return;
        stopMovableSchedule();
        wmScheduleRunning = true;

        final long delayMs = Math.max(0, intervalSeconds) * 1000L;
        final long animMs = Math.max(0, animSeconds) * 1000L;

        watermarkRunnable = new Runnable() {
            @Override public void run() {
                WatermarkPositionTypes next = pickNextCorner(currentCorner);
                animateToCorner(next, animMs);
                currentCorner = next;
                watermarkHandler.postDelayed(this, delayMs);
            }
        };
        watermarkHandler.postDelayed(watermarkRunnable, delayMs);
    }

    /**
     * With nothing scheduled, it only clears wmScheduleRunning.
     */
    private void stopMovableSchedule() {
        if (watermarkRunnable != null) {
            watermarkHandler.removeCallbacks(watermarkRunnable);
            watermarkRunnable = null;
        }
        wmScheduleRunning = false;
    }

    /**
     * Picks uniformly among the corners other than exclude. With TopLeft excluded, three remain
     * and idx is 0, 1 or 2. If exclude is not one of the four corners, all four stay possible.
     */
    private WatermarkPositionTypes pickNextCorner(WatermarkPositionTypes exclude) {
        List<WatermarkPositionTypes> list = new ArrayList<>();
        list.add(WatermarkPositionTypes.TopLeft);
        list.add(WatermarkPositionTypes.TopRight);
        list.add(WatermarkPositionTypes.BottomLeft);
        list.add(WatermarkPositionTypes.BottomRight);
        list.remove(exclude);
        int idx = (int) (Math.random() * list.size());
        return list.get(idx);
    }

    /**
     * Animates the translation with a decelerating curve over durationMs. Until both views have a
     * size, the call retries every 50 ms. A new animate() call on the same view replaces the
     * translation targets of an animation still running.
     */
    private void animateToCorner(WatermarkPositionTypes pos, long durationMs) {
        if (watermarkView == null || watermarkHost == null) return;

        int hw = watermarkHost.getWidth();
        int hh = watermarkHost.getHeight();
        int vw = watermarkView.getWidth();
        int vh = watermarkView.getHeight();

        if (hw == 0 || hh == 0 || vw == 0 || vh == 0) {
            watermarkHost.postDelayed(() -> animateToCorner(pos, durationMs), 50);
            return;
        }
        float[] xy = cornerToXY(pos, hw, hh, vw, vh);
        watermarkView.animate()
                .translationX(xy[0] - wmMarginPx)
                .translationY(xy[1] - wmMarginPx)
                .setDuration(durationMs)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Returns the target left and top of the watermark inside the host, keeping wmMarginPx from
     * the edges. Example: host 1000x500, view 100x40 and margin 10 give BottomRight (890, 450) and
     * TopRight (890, 10). The results go negative when the view is wider or taller than the host
     * minus the margins.
     */
    private float[] cornerToXY(WatermarkPositionTypes pos, int hw, int hh, int vw, int vh) {
        float x, y;
        switch (pos) {
            case TopLeft: x = wmMarginPx; y = wmMarginPx; break;
            case TopRight: x = hw - vw - wmMarginPx; y = wmMarginPx; break;
            case BottomLeft: x = wmMarginPx; y = hh - vh - wmMarginPx; break;
            case BottomRight:
            default: x = hw - vw - wmMarginPx; y = hh - vh - wmMarginPx; break;
        }
        return new float[]{x, y};
    }

    /**
     * Converts using the current display metrics and truncates the result. For example, 5 dp at
     * density 2.75 is 13.75, returned as 13.
     */
    private int dp(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    private int sp(int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Builds the black full-screen container that holds the player and every overlay built after
     * it.
     */
    private void GenerateMainLayout() {
        mainLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setBackgroundColor(Color.BLACK);
    }

    /**
     * rootLayout holds the toolbar row and the bottom icon bar. The tap handler shows and hides it
     * together with the player controller, and locking sets it to GONE.
     */
    private void GenerateRootLayout() {
        rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams root_Layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(root_Layout);
        mainLayout.addView(rootLayout);
    }

    /**
     * Adds a 100 px high horizontal row, 10 px from the top, to rootLayout.
     */
    private void GenerateToolbar(){
        LinearLayout toolbarLayout = new LinearLayout(context);
        toolbarLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams toolbarLayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        toolbarLayout_params.topMargin = 10;
        toolbarLayout_params.gravity = Gravity.CENTER_VERTICAL;
        toolbarLayout.setLayoutParams(toolbarLayout_params);

        rootLayout.addView(toolbarLayout);

        TextView exo_video_txt = new TextView(context);
        exo_video_txt.setTextSize(18);
        TableLayout.LayoutParams exo_video_txt_params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
        exo_video_txt.setLayoutParams(exo_video_txt_params);
        exo_video_txt.setEllipsize(TextUtils.TruncateAt.END);
        exo_video_txt.setMaxLines(2);
        exo_video_txt.setTextColor(Color.WHITE);
        exo_video_txt.setGravity(Gravity.CENTER_VERTICAL);
        exo_video_txt.setText("this is title of video");
    }

    /**
     * Builds the player view with the stock controller but without the next, previous,
     * fast-forward and rewind buttons. A show timeout of 0 keeps the controller up until it is
     * hidden. It then creates the player, adds the watermark listeners when watermark info exists,
     * prepares the single URL and starts playback at once.
     */
    private void GeneratePlayerView() {
        playerView = new PlayerView(context);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.setUseController(true);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.setControllerShowTimeoutMs(0);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowFastForwardButton(false);
        playerView.setShowRewindButton(false);

        contentFrame = playerView.findViewById(androidx.media3.ui.R.id.exo_content_frame);

        Uri uri = Uri.parse(path);
        player = new SimpleExoPlayer.Builder(context).build();

        overlayFrame = playerView.getOverlayFrameLayout();

        // These listeners are registered only when the watermark extra was present in onCreate.
        // READY and video size changes are the points at which the watermark may first appear.
        if(watermark != null) {
            player.addListener(new Player.Listener() {
                @Override
                public void onVideoSizeChanged(@NonNull VideoSize size) {
                    maybeStartWatermarkIfAlreadyPlaying();
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // The controller is brought back once the media ends or the player goes idle.
                    if (state == Player.STATE_ENDED || state == Player.STATE_IDLE) {
                        playerView.showController();
                    }
                    if (state == Player.STATE_READY) {
                        maybeStartWatermarkIfAlreadyPlaying();
                    }
                }
                @Override public void onIsPlayingChanged(boolean isPlaying) { wmIsPlayingNow = isPlaying; }
            });

            // After the first display, any layout change of the overlay frame or of the player
            // view re-anchors a fixed watermark to its corner. A movable watermark is not touched
            // here, and its timer keeps running.
            if (overlayFrame != null) {
                overlayFrame.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                    if (!wmShownOnce) return;
                    if (!wmIsMovable) {
                        placeWatermarkAtCorner(currentCorner);
                        stopMovableSchedule();
                    }
                });
            }
            playerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (!wmShownOnce) return;
                if (!wmIsMovable) {
                    stopMovableSchedule();
                    placeWatermarkAtCorner(currentCorner);
                }
            });
        }

        // A ConcatenatingMediaSource holding one progressive source wraps the URL and is kept in
        // the concatenatingMediaSource field. The user agent is built from the name "app".
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "app"));
        concatenatingMediaSource = new ConcatenatingMediaSource();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        concatenatingMediaSource.addMediaSource(mediaSource);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        player.prepare(concatenatingMediaSource);
        player.play();

        // When not locked, each tap flips rootLayout between VISIBLE and INVISIBLE and shows or
        // hides the controller to match, so both layers appear and disappear together.
        // rootLayout's visibility is the state: GONE, as left by locking, counts as hidden, so the
        // next tap shows everything.
        playerView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (!isLock) {
                    int visb = (rootLayout.getVisibility() == View.VISIBLE) ? View.INVISIBLE : View.VISIBLE;
                    if(visb == View.VISIBLE){
                        playerView.showController();
                    }
                    else {
                        playerView.hideController();
                    }

                    rootLayout.setVisibility(visb);
                }
            }
        });

        // playerView is the first child of mainLayout, so every overlay added later draws above
        // the video.
        mainLayout.addView(playerView);

        fileType.equals("audio");
    }

    /**
     * Builds a 270x270 px box centred over the player, with a brightness icon above a percentage
     * label. It stays INVISIBLE except during a left-side vertical drag and is hidden again on
     * ACTION_UP.
     */
    private void GenerateBrightnessControl() {
        bodyBrightnessControl = new RelativeLayout(context);
        RelativeLayout.LayoutParams bodyBrightnessControlParams = new RelativeLayout.LayoutParams(270, 270);
        bodyBrightnessControlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bodyBrightnessControl.setLayoutParams(bodyBrightnessControlParams);
        bodyBrightnessControl.setBackgroundResource(body_layout_brightness);
        bodyBrightnessControl.setVisibility(View.INVISIBLE);
        mainLayout.addView(bodyBrightnessControl);

        LinearLayout centerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        centerLayout.setLayoutParams(centerLayoutParams);
        centerLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        centerLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        bodyBrightnessControl.addView(centerLayout);

        ImageView load_image = new ImageView(context);
        LinearLayout.LayoutParams load_image_params = new LinearLayout.LayoutParams(100, 100);
        load_image.setLayoutParams(load_image_params);
        // The margin is set on the params object after it was assigned to the view. It still
        // applies, because the view holds that same object and reads it at layout time.
        load_image_params.setMargins(0,10,0,0);
        load_image.setImageResource(ic_brightness);
        centerLayout.addView(load_image);

        txtBrightnessControl = new TextView(context);
        ViewGroup.LayoutParams txtBrightnessControlParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtBrightnessControl.setTextColor(Color.WHITE);
        txtBrightnessControl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 25);
        txtBrightnessControl.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txtBrightnessControl.setLayoutParams(txtBrightnessControlParams);
        centerLayout.addView(txtBrightnessControl);
    }

    /**
     * Uses the same layout as the brightness box. The drag handler swaps the icon to the muted
     * drawable when the set volume reaches 0.
     */
    public void GenerateVolumeControl() {
        bodyVolumeControl = new RelativeLayout(context);
        RelativeLayout.LayoutParams bodyVolumeControlParams = new RelativeLayout.LayoutParams(270, 270);
        bodyVolumeControlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bodyVolumeControl.setLayoutParams(bodyVolumeControlParams);
        bodyVolumeControl.setBackgroundResource(body_layout_brightness);
        bodyVolumeControl.setVisibility(View.INVISIBLE);
        mainLayout.addView(bodyVolumeControl);

        LinearLayout centerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        centerLayout.setLayoutParams(centerLayoutParams);
        centerLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        centerLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        bodyVolumeControl.addView(centerLayout);

        volIcon = new ImageView(context);
        LinearLayout.LayoutParams volIcon_params = new LinearLayout.LayoutParams(100, 100);
        volIcon.setLayoutParams(volIcon_params);
        volIcon_params.setMargins(0,10,0,0);
        volIcon.setImageResource(ic_volume);
        centerLayout.addView(volIcon);

        txtVolumeControl = new TextView(context);
        ViewGroup.LayoutParams txtVolumeControlParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtVolumeControl.setLayoutParams(txtVolumeControlParams);
        txtVolumeControl.setTextColor(Color.WHITE);
        txtVolumeControl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 25);
        txtVolumeControl.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        centerLayout.addView(txtVolumeControl);
    }

    /**
     * Reads the display size once, at setup, and uses half of its width to decide which side a
     * gesture starts on. It also caches the AudioManager used by the volume drag.
     */
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    private void OnSwipePlayerView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        device_width = displayMetrics.widthPixels;
        device_height = displayMetrics.heightPixels;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        playerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ShowToast")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The action codes are MotionEvent's ACTION_DOWN (0), ACTION_UP (1) and
                // ACTION_MOVE (2); other actions, such as cancel, are ignored. The listener
                // returns false, so the player view still handles the event itself and taps still
                // reach its click listener.
                if (!isLock) {
                    switch (motionEvent.getAction()) {
                        case 0:
                            start = true;
                            if (motionEvent.getX() < device_width/2) {
                                left = true;
                                right = false;
                            }
                            else if (motionEvent.getX() > device_width/2) {
                                left = false;
                                right = true;
                            }
                            baseX = motionEvent.getX();
                            baseY = motionEvent.getY();
                            // Example: maxVol 15 and a current volume of 7 give
                            // newMediaVolumePercent 700 / 15 = 46 by integer division.
                            maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            media_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            newMediaVolumePercent = (media_volume*100)/maxVol;
                            break;
                        case 1:
                            swipe_move = false;
                            start = false;
                            bodyBrightnessControl.setVisibility(View.INVISIBLE);
                            bodyVolumeControl.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            swipe_move = true;
                            diffX = (long)Math.ceil(motionEvent.getX() - baseX);
                            diffY = (long)Math.ceil(motionEvent.getY() - baseY);
                            start = true;
                            // Only drags that are more vertical than horizontal do anything; a
                            // mostly horizontal drag changes nothing.
                            if (Math.abs(diffY) > Math.abs(diffX)) {
                                // Changing system settings needs the write-settings permission.
                                // Without it, the first vertical drag shows a toast and opens the
                                // system screen for granting it.
                                if (Settings.System.canWrite(context)) {
                                    // Direction comes from comparing diffY with volumeLastValue.
                                    // While that value is 0, a finger above its starting point
                                    // (negative diffY) means increase. Each move event applies one
                                    // step, so a longer drag makes more steps, not larger ones.
                                    boolean increase = diffY < volumeLastValue;
                                    if (left) {
                                        contentResolver = activity.getContentResolver();
                                        window = activity.getWindow();
                                        try {
                                            // Before each step, the brightness mode setting is
                                            // written as 0 and the current system brightness is
                                            // read back.
                                            Settings.System.putInt(contentResolver, "screen_brightness_mode", 0);
                                            brightness = Settings.System.getInt(contentResolver, "screen_brightness");
                                        } catch (Settings.SettingNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        // Each move event adds or subtracts 4 and clamps the
                                        // result to 1..250. Example: brightness 100 going up gives
                                        // 104, shown as ceil(104 / 250 * 100) = 42%.
                                        int new_brightness = increase ? (int) ((double) brightness + 4.0) : (int) ((double) brightness - 4.0);
                                        if (new_brightness > 250) {
                                            new_brightness = 250;
                                        } else if (new_brightness < 1) {
                                            new_brightness = 1;
                                        }
                                        double abs = Math.ceil(((double) new_brightness / (double) 250) * 100.0);
                                        bodyBrightnessControl.setVisibility(View.VISIBLE);
                                        txtBrightnessControl.setText(String.format("%.0f", abs) + "%");
                                        // The new value goes to the system setting. The window
                                        // override is set to brightness / 255, using the value
                                        // read before this step.
                                        Settings.System.putInt(contentResolver, "screen_brightness", new_brightness);
                                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                                        layoutParams.screenBrightness = (float) brightness / (float) 255;
                                        window.setAttributes(layoutParams);
                                    }
                                    else if (right) {
                                        // Each move changes the percent by one, clamps it to
                                        // 0..100, then scales it back to the stream range by
                                        // integer division. Example: maxVol 15 at 47% gives 15 *
                                        // 47 / 100 = 7.
                                        media_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                        if (increase) {
                                            newMediaVolumePercent += 1;
                                        } else {
                                            newMediaVolumePercent -= 1;
                                        }
                                        if (newMediaVolumePercent > 100) {
                                            newMediaVolumePercent = 100;
                                        } else if (newMediaVolumePercent < 1) {
                                            // Any value below 1 becomes 0, so the bottom of the
                                            // range is 0%, not 1%.
                                            newMediaVolumePercent = 0;
                                        }
                                        bodyVolumeControl.setVisibility(View.VISIBLE);
                                        txtVolumeControl.setText(" " + newMediaVolumePercent + "%");
                                        int new_volume = ((maxVol * newMediaVolumePercent) / 100);
                                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, new_volume, 8);
                                        if (new_volume < 1) {
                                            volIcon.setImageResource(ic_volume_off);
                                        } else if (new_volume >= 1) {
                                            volIcon.setImageResource(ic_volume);
                                        }
                                    }
                                    success = true;
                                } else if (!isReqForChangeSetting) {
                                    isReqForChangeSetting = true;
                                    Toast.makeText(context, getString(R.string.change_setting_alert, getString(R.string.app_name)), Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    activity.startActivityForResult(intent, 111);
                                }
                            }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the unlock button at the bottom right, 50 px from the right edge and 100 px from the
     * bottom. It is visible only while the screen is locked and stays GONE otherwise.
     */
    private void UnlockLayout() {
        unlockLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams unlockLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unlockLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        unlockLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        unlockLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        unlockLayoutParams.rightMargin = 50;
        unlockLayoutParams.bottomMargin = 100;
        unlockLayout.setLayoutParams(unlockLayoutParams);
        unlockLayout.setVisibility(View.GONE);

        ImageView unLockBtn = new ImageView(context);
        unLockBtn.setImageResource(ic_lock);
        LinearLayout.LayoutParams txtUnlockBtnParams = new LinearLayout.LayoutParams(100, 100);
        unLockBtn.setLayoutParams(txtUnlockBtnParams);
        unlockLayout.addView(withWord(unLockBtn, R.string.word_unlock));

        mainLayout.addView(unlockLayout);

        // Unlocking turns the controller back on, clears isLock and hides this button, then
        // performClick runs the tap handler. rootLayout is GONE after locking, which is not
        // VISIBLE, so the bar and controller come back.
        unLockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerView.setUseController(true);
                isLock = false;
                unlockLayout.setVisibility(View.GONE);
                playerView.performClick();
            }
        });
    }

    /**
     * Builds the bottom bar inside rootLayout. The row order is lock, rotate (video only), rewind,
     * an empty weight-3 spacer, forward, the speed label, then resize (video only). Every control
     * except the spacer sits above its word through withWord, so its weight sets its share of the
     * row.
     */
    private void generateBottomIcons(){
        RelativeLayout bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomLayout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PublicService.getDimen(R.dimen.general_size_140dp));
        bottomLayout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayout_params);

        LinearLayout bottomLayout_icon = new LinearLayout(context);
        bottomLayout_icon.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bottomLayout_icon_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomLayout_icon_params.bottomMargin = 10;
        bottomLayout_icon_params.gravity = Gravity.CENTER_VERTICAL;
        bottomLayout_icon.setLayoutParams(bottomLayout_icon_params);

        bottomLayout.addView(bottomLayout_icon);

        // Icons are 70 px square with weight 1. rotate and scaling are created and given listeners
        // for any file type, but they are added to the row only for video.
        unlock = createImageViewBottomIcons(70, 70, ic_unlock);
        rotate = createImageViewBottomIcons(70, 70, ic_rotate);
        rewind = createImageViewBottomIcons(70, 70, ic_rewind);

        LinearLayout speedLayout = new LinearLayout(context);
        LinearLayout.LayoutParams speedLayoutParams = new LinearLayout.LayoutParams(50, 50);
        speedLayoutParams.weight = 3f;
        speedLayout.setLayoutParams(speedLayoutParams);

        forward = createImageViewBottomIcons(70, 70, ic_forward);

        LinearLayout scalingLayout = new LinearLayout(context);
        LinearLayout.LayoutParams scalingLayoutParams = new LinearLayout.LayoutParams(70, 70);
        scalingLayoutParams.weight = 1f;
        scalingLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        scalingLayout.setLayoutParams(scalingLayoutParams);

        speedIcon = new TextView(context);
        LinearLayout.LayoutParams speedIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        speedIcon.setLayoutParams(speedIconParams);
        speedIcon.setTextSize(20f);
        speedIcon.setTextColor(Color.WHITE);
        speedIcon.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        speedIcon.setText("1X");

        scalingLayout.addView(speedIcon);

        // The resize icon starts with the fullscreen drawable, and the click handler swaps it as
        // it cycles modes.
        scaling = createImageViewBottomIcons(70, 70, fullscreen);

        // SpeedControl must run after speedIcon exists, and bottomIconsHandleClick after all the
        // icons exist, because both attach listeners to these fields.
        SpeedControl();

        bottomLayout_icon.addView(withWord(unlock, R.string.word_lock));
        if(fileType.equals("video")) bottomLayout_icon.addView(withWord(rotate, R.string.word_rotate));
        bottomLayout_icon.addView(withWord(rewind, R.string.word_rewind));
        bottomLayout_icon.addView(speedLayout);
        bottomLayout_icon.addView(withWord(forward, R.string.forward));
        bottomLayout_icon.addView(withWord(scalingLayout, R.string.word_speed));
        if(fileType.equals("video")) bottomLayout_icon.addView(withWord(scaling, R.string.word_resize));

        bottomIconsHandleClick();

        rootLayout.addView(bottomLayout);
    }

    /**
     * The label text is the speed state. Each tap reads it and moves one step along 1X, 1.25X,
     * 1.5X, 2X, 0.5X and back to 1X, setting the player speed to match. A label outside these five
     * strings matches no case, after which taps do nothing, so the labels and the cases must
     * change together.
     */
    private void SpeedControl() {
        speedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String speedTxt = speedIcon.getText().toString();
                switch (speedTxt){
                    case "1X":
                        speed = 1.25f;
                        parameters = new PlaybackParameters(speed);
                        player.setPlaybackParameters(parameters);
                        speedIcon.setText("1.25X");
                        break;
                    case "1.25X":
                        speed = 1.5f;
                        parameters = new PlaybackParameters(speed);
                        player.setPlaybackParameters(parameters);
                        speedIcon.setText("1.5X");
                        break;
                    case "1.5X":
                        speed = 2f;
                        parameters = new PlaybackParameters(speed);
                        player.setPlaybackParameters(parameters);
                        speedIcon.setText("2X");
                        break;
                    case "2X":
                        speed = .5f;
                        parameters = new PlaybackParameters(speed);
                        player.setPlaybackParameters(parameters);
                        speedIcon.setText("0.5X");
                        break;
                    case "0.5X":
                        speed = 1f;
                        parameters = new PlaybackParameters(speed);
                        player.setPlaybackParameters(parameters);
                        speedIcon.setText("1X");
                        break;
                }
            }
        });
    }

    /** The control over its word, in a column that takes the control's place (and weight) in its row. */
    private LinearLayout withWord(View control, int word) {
        // The control must already carry LinearLayout.LayoutParams, or the cast throws. Example: a
        // 70x70 icon with weight 1 becomes a weight-1 column holding a full-width, 70 px high icon
        // above an 11 sp white label with a black shadow.
        LinearLayout.LayoutParams place = (LinearLayout.LayoutParams) control.getLayoutParams();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, place.weight));
        control.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, place.height));
        column.addView(control);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setText(word);
        text.setTextSize(11);
        text.setTextColor(Color.WHITE);
        text.setShadowLayer(3, 0, 0, Color.BLACK);
        column.addView(text);
        return column;
    }

    /**
     * Every bottom icon gets weight 1, so withWord gives each icon's column an equal share of the
     * row's free space.
     */
    private ImageView createImageViewBottomIcons(int width, int height, int imageResource){
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageView_params = new LinearLayout.LayoutParams(width, height);
        imageView_params.weight = 1f;
        imageView.setLayoutParams(imageView_params);
        imageView.setImageResource(imageResource);
        return imageView;
    }

    /**
     * Wires the rotate, forward, rewind, lock and resize icons; the speed label is wired in
     * SpeedControl.
     */
    @SuppressLint({"SourceLockedOrientationActivity", "ClickableViewAccessibility"})
    private void bottomIconsHandleClick(){
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the system-wide configuration and requests the opposite fixed orientation.
                // After the first tap the activity stays fixed to that orientation rather than
                // following the sensor. Orientations other than portrait and landscape leave the
                // request unchanged.
                if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps 10 000 ms ahead of the current position; rewind below subtracts the same
                // amount.
                long setTimeForward = player.getCurrentPosition();
                player.seekTo(setTimeForward + 10000);
            }
        });

        rewind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long setTimeRewind = player.getCurrentPosition();
                player.seekTo(setTimeRewind - 10000);
            }
        });

        unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking turns off the controller, hides the toolbar and bottom bar with GONE,
                // and shows the unlock button. Taps and drags on the player are ignored until
                // unlock.
                if (!isLock) {
                    playerView.setUseController(false);
                    rootLayout.setVisibility(View.GONE);
                    isLock = true;
                    unlockLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        scaling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles FIT, FILL, ZOOM and back to FIT. currentScaleMode names the mode in
                // effect before the click (0 fit, 1 fill, 2 zoom), and the icon shows the mode
                // just applied. Every step sets the video scaling mode to scale-to-fit.
                switch (currentScaleMode) {
                    case 0:
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                        scaling.setImageResource(fullscreen);
                        currentScaleMode = 1;
                        break;
                    case 1:
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                        scaling.setImageResource(zoom);
                        currentScaleMode = 2;
                        break;
                    case 2:
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                        scaling.setImageResource(fit);
                        currentScaleMode = 0;
                        break;
                }
            }
        });
    }

    /**
     * Holds the single-item media source passed to player.prepare in GeneratePlayerView.
     */
    private ConcatenatingMediaSource concatenatingMediaSource;

    /**
     * Resizes the watermark for the new orientation. After 200 ms it attaches the host to the
     * content frame again, because the player may rebuild its views. It then animates a movable
     * watermark to the current corner, or places a fixed one at its corner.
     */
    private void applyBarsForCurrentOrientation(int orientation) {
        // Returns before any change when the watermark views were never built, which includes
        // watermark info whose enable_watermark is not true; the status bar is then left as it is.
        if (watermarkImage == null || watermarkText == null) return;
        // Landscape hides the status bar and uses the general_size_17dp and general_text_size_3sp
        // dimensions; portrait shows it and uses the 12dp and 2sp ones.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PublicHelpers.hideStatusBar(activity);
            this.wmImageSize = dp(PublicService.getDimen(R.dimen.general_size_17dp));
            this.wmTextSize = PublicService.getDimen(R.dimen.general_text_size_3sp);
        } else {
            PublicHelpers.showStatusBar(activity);
            this.wmImageSize = dp(PublicService.getDimen(R.dimen.general_size_12dp));
            this.wmTextSize = PublicService.getDimen(R.dimen.general_text_size_2sp);
        }
        // The new sizes are applied to the existing image and text views; the watermark container
        // stays the same object.
        watermarkImage.setLayoutParams(new LinearLayout.LayoutParams(wmImageSize, wmImageSize));
        watermarkText.setTextSize(wmTextSize);
        // The delayed runnable is posted through a Handler on the calling thread's looper, which
        // here is the main thread that delivers configuration changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentFrame = playerView.findViewById(androidx.media3.ui.R.id.exo_content_frame);
                parent = contentFrame != null ? contentFrame : playerView;

                if (watermarkHost.getParent() != parent) {
                    ViewGroup old = (ViewGroup) watermarkHost.getParent();
                    if (old != null) old.removeView(watermarkHost);
                    parent.addView(watermarkHost);
                }
                // A movable watermark animates over the movement time; a fixed one is re-anchored
                // by layout rules.
                if (wmIsMovable) animateToCorner(currentCorner, wmAnimSeconds * 1000L);
                else placeWatermarkAtCorner(currentCorner);
            }
        }, 200);

    }


    /**
     * Releases the player held in the field; the field itself and playerView's link to the player
     * are left in place.
     */
    public void stopPlayer() {
        player.release();
    }
}
