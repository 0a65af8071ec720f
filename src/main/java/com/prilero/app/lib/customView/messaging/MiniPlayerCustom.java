/*
 * Provides a compact, initially hidden audio control bar for messaging, built entirely in code. It
 * holds a play/pause button, a one-line title, a speed toggle and a close button. bindPlayer takes
 * the shared ExoPlayer from PlayerManager, and each control returns early while no player is
 * bound. Tapping the bar reads the current item's metadata trackNumber as a message id and asks
 * MessagingService to scroll to it; this also needs setMsgService. The static
 * PlayerManager.isShowMiniPlayer flag is cleared on creation, on a failed bind and on close.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.services.messaging.PlayerManager;

public class MiniPlayerCustom extends LinearLayout {


    private ImageButton btnClose;
    private AppCompatImageButton btnPlayPause;
    private ProgressBar lineProgress;
    private ExoPlayer player;
    private float speed = 1f;
    private TextView tvTitle, tvSpeed;
    private MessagingService msgService;

    public MiniPlayerCustom(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public MiniPlayerCustom(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    private void init(Context ctx) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
        setElevation(dp(8));
        // Each new bar starts hidden, so the shared flag is reset to match.
        PlayerManager.isShowMiniPlayer = false;


        int cSurface = MaterialColors.getColor(ctx, R.attr.colorSurface, Color.WHITE);
        setBackgroundColor(cSurface);

        int hPad = dp(12);
        setPaddingRelative(hPad, 0, dp(8), 0);

        // Fixed 48dp height across the full width, with children in one horizontal, vertically
        // centred row.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, dp(48));
        setLayoutParams(lp);

        btnPlayPause = new AppCompatImageButton(ctx);
        int playPauseBtnId = View.generateViewId();
        btnPlayPause.setId(playPauseBtnId);
        btnPlayPause.setLayoutParams(new LayoutParams(dp(50), dp(50)));
        btnPlayPause.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btnPlayPause.setAdjustViewBounds(true);

        btnPlayPause.setImageResource(com.prilero.app.R.drawable.asld_play_pause_blue);

        // قابلیت کلیک و ریپل
        TypedValue outVal = new TypedValue();
        ctx.getTheme().resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless, outVal, true);
        // A resourceId of 0 means the theme supplied no borderless ripple, so the default
        // background is kept.
        if (outVal.resourceId != 0) {
            btnPlayPause.setBackgroundResource(outVal.resourceId);
        }
        addView(btnPlayPause);

        tvTitle = new TextView(ctx);
        int tvTitleId = View.generateViewId();
        tvTitle.setId(tvTitleId);
        // Zero width with weight 1 lets the title take all the space the buttons leave and end
        // with an ellipsis when too long.
        LayoutParams _lp1 = new LayoutParams( 0, LayoutParams.WRAP_CONTENT);
        _lp1.weight = 1; // وزن کامل به این آیتم بده
        tvTitle.setLayoutParams(_lp1);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText("—");
        tvTitle.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        tvTitle.setGravity(Gravity.LEFT);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int tvTitleTxtColor = MaterialColors.getColor(ctx, R.attr.colorOnSurface, Color.BLACK);
        tvTitle.setTextColor(tvTitleTxtColor);

        addView(tvTitle);

        // دکمه تغییر سرعت
        tvSpeed = new TextView(ctx);
        int tvSpeedId = View.generateViewId();
        tvSpeed.setId(tvSpeedId);
        tvSpeed.setText("1X");
        int padding = dp(1);
        int padding_LR = dp(5);
        tvSpeed.setPadding(padding_LR, padding, padding_LR, padding);
        tvSpeed.setTextSize(10);
        tvSpeed.setTypeface(Typeface.DEFAULT_BOLD);
        tvSpeed.setTextColor(Color.parseColor("#439bde"));
        ViewCreatorHelpers.drawableBackground(tvSpeed,com.prilero.app.R.drawable.back_border_speed_contol);
        addView(tvSpeed);

        // دکمه بستن
        btnClose = new ImageButton(ctx);
        int btnCloseId = View.generateViewId();
        btnClose.setId(btnCloseId);
        LayoutParams _lp2 = new LayoutParams(dp(40), dp(40));
        btnClose.setLayoutParams(_lp2);
        int closeBgResId = resolveAttrResId(android.R.attr.selectableItemBackgroundBorderless);
        if (closeBgResId != 0) {
            btnClose.setBackgroundResource(closeBgResId);
        }
        btnClose.setImageResource(com.prilero.app.R.drawable.icon_close_smoke);
        btnClose.setContentDescription("Close");
        addView(btnClose);

        setupViewClickListeners();

    }

    private void setupViewClickListeners(){
        // کلیک روی کل مینی‌پلیر برای نمایش
        this.setOnClickListener(new DebounceClickListenerHelpers( v -> {
            // The player, the service and the static scroll listener must all be present;
            // otherwise the tap does nothing.
            if (player != null && msgService != null && MessagingService.scrollToItemListener != null) {
                MediaMetadata metadata = player.getMediaMetadata();
                // The playing item's trackNumber serves as the message id. It is stored as
                // highlightedMsgId before the scroll callback fires.
                if (metadata != null && metadata.trackNumber != null) {
                    Integer messageId = metadata.trackNumber;
                    msgService.highlightedMsgId = messageId;
                    MessagingService.scrollToItemListener.onResult(true,messageId);
                }
            }
        }));

        // کلیک پلی/پاز
        btnPlayPause.setOnClickListener(v -> {
            if(player == null) return;
            // Which action runs depends on the player's actual state at tap time, not on a stored
            // flag.
            if (player.isPlaying()) {
                player.pause();
                updateIcon(false);
            } else {
                player.play();
                updateIcon(true);
            }
        });

        tvSpeed.setOnClickListener(view -> {
            if(player == null) return;
            // Cycles 1x, then 1.5x, then 2x, then back to 1x. Exact float comparison works because
            // speed only ever holds these literal values, and any other value falls back to 1x.
            if (speed == 1.0f){
                speed = 1.5f;
                tvSpeed.setText("1.5X");
            }else if (speed == 1.5f){
                speed = 2.0f;
                tvSpeed.setText("2X");
            }else{
                speed = 1.0f;
                tvSpeed.setText("1X");
            }
            player.setPlaybackSpeed(speed);
        });

        // بستن مینی‌پلیر
        btnClose.setOnClickListener(v -> closeMiniPlayer());
    }

    public void bindPlayer() {
        try {
            // Any exception from the manager leaves the bar hidden with no player, so every
            // control becomes a no-op.
            player = PlayerManager.getInstance().getPlayer();
        } catch (Exception e) {
            player = null;
            this.setVisibility(GONE);
            PlayerManager.isShowMiniPlayer = false;
            e.printStackTrace();
        }
    }

    public void updateIcon(boolean isPlaying) {
        if (btnPlayPause != null) {
            // The selected state switches the button's drawable state, and an Animatable drawable
            // is started so its transition plays.
            btnPlayPause.setSelected(isPlaying);

            Drawable d = btnPlayPause.getDrawable();
            if (d instanceof Animatable) ((Animatable) d).start();
        }
    }

    private int dp(int v) {
        // Converts dp to pixels and truncates, for example 12dp at density 2.75 gives 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int resolveAttrResId(int attr) {
        TypedValue tv = new TypedValue();
        // Returns 0 when the theme does not define the attribute; callers then skip setting the
        // background.
        if (getContext().getTheme().resolveAttribute(attr, tv, true)) return tv.resourceId;
        return 0;
    }


    public ImageButton getBtnClose() { return btnClose; }

    public ImageButton getBtnPlayPauseOld() { return btnPlayPause; }

    public TextView getTvTitle() { return tvTitle; }

    public ProgressBar getLineProgress() { return lineProgress; }

    /**
     * Pauses and rewinds the bound player to position 0 without releasing it, and sets the icon
     * back to the paused state.
     */
    public void closeMiniPlayer(){
        this.setVisibility(GONE);
        updateIcon(false);
        if (player != null) {
            player.pause();
            player.seekTo(0);
        }
        PlayerManager.isShowMiniPlayer = false;
    }

    public void setMsgService(MessagingService msgService) {
        this.msgService = msgService;
    }
}
